/*
 * Shows a grid of images from item_share rows. Each item string is handed to Glide as the image
 * source, with ic_empty shown until it loads.
 */
package phone.freak.kong.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import phone.freak.kong.R;

public class MemeGridAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public MemeGridAdapter(List<String> data) {
        super(R.layout.item_share, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext())
                .load(item)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));

    }
}
