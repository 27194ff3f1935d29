/*
 * Shows a horizontal article list and a vertical video list. A tap on either list, or on iv_npc,
 * only records the selection and shows an ad. onAdClosed then opens the chosen article, or plays
 * the chosen video when no article was chosen, and clears both selections.
 */
package phone.freak.kong.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import phone.freak.kong.R;
import phone.freak.kong.activty.ArticleDetailActivity;
import phone.freak.kong.activty.SimplePlayer;
import phone.freak.kong.ad.AdFragment;
import phone.freak.kong.adapter.ArticleAdapter;
import phone.freak.kong.adapter.VideoAdapter;
import phone.freak.kong.entity.ArticleModel;
import phone.freak.kong.entity.VideoModel;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.iv_npc)
    ImageView iv_npc;
    private ArticleAdapter articleAdapter;
    private VideoAdapter videoAdapter;
    /**
     * Set by taps and cleared on each ad close, so each ad close acts on at most one selection.
     */
    private VideoModel selectedVideo;
    private ArticleModel selectedArticle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        list1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The article list comes from ArticleModel.getData(), the same source ArticleAdapter uses
        // to find its last row.
        articleAdapter = new ArticleAdapter(ArticleModel.getData());
        list1.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedArticle = articleAdapter.getItem(position);
                showAd();
            }
        });

        list2.setLayoutManager(new LinearLayoutManager(getContext()));
        videoAdapter = new VideoAdapter(VideoModel.getVideos());
        list2.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedVideo = videoAdapter.getItem(position);
                showAd();
            }
        });

        iv_npc.setOnClickListener(v->{
            selectDefaultArticle(v);
        });
    }

    /**
     * Builds an ArticleModel with empty first and third arguments, a fixed title and "t.txt" as
     * the fourth argument. Opening it waits for the ad close, like a list tap.
     */
    private void  selectDefaultArticle(View v){
        selectedArticle = new ArticleModel(
                "",
                "2022如何戒掉手机瘾？这些答案早点知道就好了！",
                "",
                "t.txt");
        showAd();
    }

    @Override
    protected void onAdClosed() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                // An article selection wins. The video plays with its title and url only when no
                // article is selected.
                if (selectedArticle!=null){
                    ArticleDetailActivity.start(getContext(),selectedArticle);
                }else if (selectedVideo!=null){
                    SimplePlayer.playVideo(getContext(),selectedVideo.title,selectedVideo.url);
                }
                // Both are cleared, so an ad close with no new tap opens nothing.
                selectedArticle = null;
                selectedVideo = null;
            }
        });

    }
}
