/*
 * Shows two wallpaper grids (two columns of hot items, three of new items) and one header image,
 * and defers every tap until an ad has been shown. A tap stores either the grid position with its
 * list or the clicked view id, then calls showAd from the AdFragment base. onAdClosed reads that
 * stored state and opens the image preview at the chosen position, a single-image preview of the
 * header, or ShareActivity with a type of 1 or 2. A grid selection is checked first, so it wins
 * over a recorded button click.
 */
package phone.freak.kong.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import phone.freak.kong.R;
import phone.freak.kong.activty.ShareActivity;
import phone.freak.kong.ad.AdFragment;
import phone.freak.kong.adapter.MemeGridAdapter;
import phone.freak.kong.adapter.MemeListAdapter;
import phone.freak.kong.decoration.GridSpacingDecoration;
import phone.freak.kong.entity.MemeModel;

/**
 * Grid taps and button clicks are only recorded here. The preview or share screen opens later from
 * onAdClosed, which reads the recorded state.
 */
public class Tab3Frament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.img1)
    QMUIRadiusImageView2 img1;

    private MemeListAdapter memeListAdapter;
    private MemeGridAdapter memeGridAdapter;

    /**
     * Position of the pending grid tap; -1 means no tap is waiting.
     */
    private int selectedIndex = -1;
    /**
     * Id of the last tapped view among img1, more1 and more2; -1 until the first click, and
     * onAdClosed does not set it back.
     */
    private int clickedViewId = -1;
    private List<String> selectedDatas;
    private Intent shareIntent;
    private String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The first argument matches the two-column span, and both spacings are converted from dp
        // to pixels for the screen density.
        list1.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 20), QMUIDisplayHelper.dp2px(getContext(), 10)));
        memeListAdapter = new MemeListAdapter(MemeModel.getHotWallpapers());
        list1.setAdapter(memeListAdapter);
        memeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only records the tap. For example, tapping the third hot item stores 2 and the
                // hot list, and the preview later opens on that image.
                selectedIndex = position;
                // Read from the same MemeModel method that built this adapter, so the stored
                // position refers to that list.
                selectedDatas = MemeModel.getHotWallpapers();
                showAd();
            }
        });

        list2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list2.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 8), QMUIDisplayHelper.dp2px(getContext(), 8)));
        memeGridAdapter = new MemeGridAdapter(MemeModel.getNewWallpapers());
        list2.setAdapter(memeGridAdapter);
        memeGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedIndex = position;
                // Points the pending selection at the new-wallpaper list, replacing any earlier
                // choice from the other grid.
                selectedDatas = MemeModel.getNewWallpapers();
                showAd();

            }
        });


        // Kept in a field because the img1 preview in onAdClosed loads the same address again.
        imageUrl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang." +
            "com%2Fuploads%2Fitem%2F201911%2F15%2F20191115225941_nathg.thumb.1000_0.jpg" +
            "&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt" +
            "=auto?sec=1650798423&t=06a6ac5e3d57e887f24c0a93df3719d1";
        Glide.with(activity).load(imageUrl).into(img1);
    }

    @Override
    protected void onAdClosed() {
        // Queues the work on list1's message queue, so it runs on the UI thread after the current
        // callback returns rather than inside it.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // A pending grid tap is handled first, and the return skips the button branch even
                // when clickedViewId is also set.
                if (selectedIndex != -1) {
                    ImagePreview preview = ImagePreview.getInstance();
                    preview.setContext(requireContext());
                    preview.setIndex(selectedIndex);
                    preview.setImageList(selectedDatas);
                    preview.setShowCloseButton(true);
                    preview.setShowDownButton(true);
                    preview.start();
                    // Cleared so a later ad close does not reopen the same preview.
                    selectedIndex = -1;
                    return;
                }
                if (clickedViewId != -1) {
                    switch (clickedViewId) {
                        case R.id.more1:
                            shareIntent = new Intent(getContext(), ShareActivity.class);
                            shareIntent.putExtra("type", 1);
                            startActivity(shareIntent);
                            break;
                        case R.id.more2:
                            shareIntent = new Intent(getContext(), ShareActivity.class);
                            shareIntent.putExtra("type", 2);
                            startActivity(shareIntent);
                            break;
                        case R.id.img1: {
                            ImagePreview preview = ImagePreview.getInstance();
                            preview.setContext(requireContext());
                            // Previews only the single header image, reusing the address already
                            // shown in img1.
                            preview.setImage(imageUrl);
                            preview.setShowCloseButton(true);
                            preview.setShowDownButton(true);
                            preview.start();
                            break;
                        }
                    }
                }
                selectedIndex = -1;
            }
        });
    }

    @OnClick({R.id.img1, R.id.more1, R.id.more2})
    public void onClick(View view) {
        // Records which of the three bound views was tapped; the matching action runs from
        // onAdClosed.
        clickedViewId = view.getId();
        showAd();
    }
}
