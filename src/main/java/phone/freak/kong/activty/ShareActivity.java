/*
 * Shows a three-column grid of image paths from MemeModel, chosen by the integer "type" extra, and
 * opens a full-screen preview of the tapped image. A banner ad fills the bound banner container.
 */
package phone.freak.kong.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import phone.freak.kong.R;
import phone.freak.kong.ad.BaseAdActivity;
import phone.freak.kong.adapter.MemeGridAdapter;
import phone.freak.kong.decoration.GridSpacingDecoration;
import phone.freak.kong.entity.MemeModel;

public class ShareActivity extends BaseAdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private MemeGridAdapter adapter;
    /**
     * The adapter and the preview both use this list, so grid positions match preview indexes.
     */
    private List<String> imagePaths;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share;
    }


    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        list1.setLayoutManager(new GridLayoutManager(activity, 3));
        // Three columns with 8 dp gaps, converted to pixels for this display.
        list1.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(activity, 8), QMUIDisplayHelper.dp2px(activity, 8)));
        // Type 1 loads the hot list and type 2 the newest list; only these two values choose a
        // title and a list.
        int type = getIntent().getIntExtra("type", 0);
        adapter = new MemeGridAdapter(null);
        if (type == 1) {
            topBar.setTitle("更多热门");
            imagePaths = MemeModel.getMoreHotWallpapers();
        } else if (type == 2) {
            topBar.setTitle("更多最新");
            imagePaths = MemeModel.getMoreNewWallpapers();
        }

        adapter.addData(imagePaths);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                ImagePreview preview = ImagePreview.getInstance();
                preview.setContext(activity);
                // The preview gets the whole list and starts at the tapped position, so swiping
                // moves through the same images the grid shows. It also offers close and download
                // buttons.
                preview.setIndex(position);
                preview.setImageList(imagePaths);
                preview.setShowCloseButton(true);
                preview.setShowDownButton(true);
                preview.start();
            }
        });
        showBanner(bannerView);
    }


}
