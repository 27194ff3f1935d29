/*
 * Binds FeedbackActivity's views by id. The two toggle images and the submit button get click
 * listeners that all forward to the activity's single onClick, which tells them apart by id.
 * ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it re-enables
 * itself on the main thread.
 */
package phone.freak.kong.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.freak.kong.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topbar'", QMUITopBarLayout.class);
    // One lookup serves both the field cast and the listener; the view variable is reused for each
    // later lookup.
    View view = Utils.findRequiredView(source, R.id.iv_jianyi, "field 'iv_jianyi' and method 'onClick'");
    target.iv_jianyi = Utils.castView(view, R.id.iv_jianyi, "field 'iv_jianyi'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wenti, "field 'iv_wenti' and method 'onClick'");
    target.iv_wenti = Utils.castView(view, R.id.iv_wenti, "field 'iv_wenti'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
      target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // Submit has no field, so only the listener is attached.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Listeners and field references are left in place.
   */
  @Override
  public void unbind() {
  }
}
