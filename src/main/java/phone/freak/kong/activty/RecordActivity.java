/*
 * Lists saved attention records from the LitePal database, newest first, with totals above the
 * list. refreshStats recomputes the figures from the records field, so each path that reloads
 * records (initViews, onResume and the long-press delete) calls it afterwards. Tapping an item
 * shows an interstitial ad, and a banner is shown in the bannerView layout.
 */
package phone.freak.kong.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.text.DecimalFormat;
import java.util.List;

import org.litepal.LitePal;

import phone.freak.kong.R;
import phone.freak.kong.ad.BaseAdActivity;
import phone.freak.kong.adapter.RecordAdapter;
import phone.freak.kong.entity.RecordModel;

public class RecordActivity extends BaseAdActivity {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.totalTime)
    TextView totalTime;
    @BindView(R.id.totalTime2)
    TextView totalTime2;
    @BindView(R.id.avgTime)
    TextView avgTime;
    private RecordAdapter adapter;
    /**
     * Holds the latest query result, ordered by id descending; the adapter is given the same list.
     */
    public List<RecordModel> records;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_record;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Tapping a record only shows an interstitial ad.
     */
    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        showInterstitialAd();
    }

    /**
     * Sums attention time over all records and shows the total, the count and the average to two
     * decimals. For example, records of 30 and 45 give 75分钟, 2次 and 37.50分钟. An empty list skips
     * the division and shows zeros with the empty image.
     */
    private void refreshStats() {
        int attentionTimes = 0;
        for (RecordModel record : records) {
            attentionTimes += record.getAttentionTime();
        }
        totalTime.setText(attentionTimes + "分钟");
        DecimalFormat df = new DecimalFormat("0.00");
        if (records.size() > 0) {
            double avg = (double) attentionTimes / records.size();
            totalTime2.setText(records.size() + "次");
            avgTime.setText(df.format(avg) + "分钟");
            iv_empty.setVisibility(View.GONE);
        } else {
            totalTime2.setText("0次");
            avgTime.setText("0分钟");
            iv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {
        topBar.setTitle("记录");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        records = LitePal.order("id desc").find(RecordModel.class);
        refreshStats();
        list1.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecordAdapter();
        adapter.addData(records);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseAdapter, View view, int position) {
                new QMUIDialog.MessageDialogBuilder(activity)
                        .setTitle("提示信息：")
                        .setMessage("确定要删除这条记录吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog qmuiDialog, int index) {
                                qmuiDialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog qmuiDialog, int index) {
                                // Deletes by the id of the adapter's item at the pressed position,
                                // then re-queries so the list and totals match the database.
                                LitePal.delete(RecordModel.class, RecordActivity.this.adapter.getItem(position).getId());
                                records = LitePal.order("id desc").find(RecordModel.class);
                                adapter.setList(records);
                                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                                refreshStats();
                                qmuiDialog.dismiss();
                            }
                        })
                        .show();
                // Returning true consumes the long press.
                return true;
            }
        });
        showBanner(findViewById(R.id.bannerView));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so records saved elsewhere appear. The adapter must already
        // exist from initViews.
        records = LitePal.order("id desc").find(RecordModel.class);
        adapter.setList(records);
        refreshStats();
    }

}
