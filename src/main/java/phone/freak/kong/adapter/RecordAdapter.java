/*
 * Fills item_record rows from saved RecordModel focus sessions. It is built with no data, so the
 * list must be supplied later.
 */
package phone.freak.kong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import phone.freak.kong.R;
import phone.freak.kong.entity.RecordModel;

public class RecordAdapter extends BaseQuickAdapter<RecordModel,BaseViewHolder> {
    public RecordAdapter() {
        super(R.layout.item_record);
    }
    @Override
    protected void convert(BaseViewHolder helper, RecordModel record) {
        // The numbers get unit text added, so a set time of 25 shows "25分钟" and an off count of 2
        // shows "中断2次".
        helper.setText(R.id.clock, record.getClock());
        helper.setText(R.id.setTime, record.getSetTime() + "分钟");
        helper.setText(R.id.off, "中断" + record.getOffTime() + "次");
        helper.setText(R.id.attTime, "实际专注" + record.getAttentionTime() + "分钟");
        helper.setText(R.id.state, record.getState());
    }
}
