/*
 * Shows a fixed about screen with a title, a literal version string, and a top-bar image button on
 * the right that closes the activity.
 */
package phone.freak.kong.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.freak.kong.R;
import phone.freak.kong.base.BaseActivity;

public class AboutActivity extends BaseActivity {
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.version)
  TextView version;

  @Override
  protected int getLayoutResId() {
    return R.layout.about_ui;
  }

  @Override
  protected void initViews() {
    topBar.setTitle("关于我们");
    // The right-side button serves as the back control; its click only calls finish.
    topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClicked(v));
    version.setText("V1.1");
  }

  private void onBackClicked(View v) {
    finish();
  }
}
