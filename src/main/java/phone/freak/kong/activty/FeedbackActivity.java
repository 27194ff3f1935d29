/*
 * Collects feedback text alongside two toggle images. A tap on either image flips its flag between
 * 0 and 1 and swaps its background between two icons. Submit shows a success tip, clears the text
 * and closes the screen. The generated binding wires all three clicks to onClick.
 */
package phone.freak.kong.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.freak.kong.R;
import phone.freak.kong.ad.BaseAdActivity;

public class FeedbackActivity extends BaseAdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topbar;

    @BindView(R.id.iv_jianyi)
    ImageView iv_jianyi;
    @BindView(R.id.iv_wenti)
    ImageView iv_wenti;

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * 0 means not selected and 1 means selected; taps only ever set these two values.
     */
    private int jianyiChecked = 0;
    private int wentiChecked = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("我的");
        topbar.addRightImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(view -> {
            onBackClick(view);
        });
        showBanner(bannerView);
    }

    private void onBackClick(View view) {
        finish();
    }
    @OnClick({R.id.iv_jianyi, R.id.iv_wenti, R.id.submit})
    public void onClick(View view) {
        // Views are told apart by id; ids other than these three fall through with no action.
        switch (view.getId()) {
            case R.id.iv_jianyi:
                // Example: from 0, a tap sets 1 and shows jianyi_icon; the next tap sets 0 and
                // shows unjianyi_icon.
                if (jianyiChecked == 0) {
                    //说明没点击
                    jianyiChecked = 1;
                    iv_jianyi.setBackgroundResource(R.mipmap.jianyi_icon);
                } else {
                    jianyiChecked = 0;
                    iv_jianyi.setBackgroundResource(R.mipmap.unjianyi_icon);
                }
                break;
            case R.id.iv_wenti:
                if (wentiChecked == 0) {
                    //说明没点击
                    wentiChecked = 1;
                    iv_wenti.setBackgroundResource(R.mipmap.jianyi_icon);
                } else {
                    wentiChecked = 0;
                    iv_wenti.setBackgroundResource(R.mipmap.unjianyi_icon);
                }
                break;
            case R.id.submit:
                // The text is cleared before finish closes the screen.
                showSuccessTip(etContent, "提交成功");
                etContent.setText("");
                finish();
                break;
        }
    }
}
