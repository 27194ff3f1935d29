/*
 * Shows article items in item_tab2 rows. Glide loads each item's img into the image view, using
 * ic_empty as the placeholder while it loads, and the title goes into the text view. An extra icon
 * in the row is hidden only on the row whose position equals the last index of the list from
 * ArticleModel.getData().
 */
package phone.freak.kong.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import phone.freak.kong.R;
import phone.freak.kong.entity.ArticleModel;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel,BaseViewHolder> {

    /**
     * Read once when the adapter is built. Only its size is used, to find the last index.
     */
    private List<ArticleModel> articles = ArticleModel.getData();

    public ArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_tab2, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));

        helper.setText(R.id.title, item.title);

        int curPos = helper.getAdapterPosition();
        int lastPos = articles.size()-1;
        // With five articles, lastPos is 4, so the row at position 4 hides iv_npc and rows 0 to 3
        // show it.
        helper.getView(R.id.iv_npc).setVisibility(curPos==lastPos?View.GONE:View.VISIBLE);

    }
}
