/*
 * Shows the personal centre screen with a titled top bar. Three rows open either the feedback
 * screen or PrivacyActivity.
 */
package phone.freak.kong.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.freak.kong.R;
import phone.freak.kong.activty.FeedbackActivity;
import phone.freak.kong.activty.PrivacyActivity;
import phone.freak.kong.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("个人中心");
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View v) {
        switch (v.getId())
        {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;

            case R.id.policy:
                // The int argument picks what PrivacyActivity shows: policy passes 1 and the
                // privacy row passes 0.
                PrivacyActivity.startPrivacyActivity(getContext(), 1);
                break;

            case R.id.layoutPrivacy:
                PrivacyActivity.startPrivacyActivity(getContext(), 0);
                break;
        }
    }

}
