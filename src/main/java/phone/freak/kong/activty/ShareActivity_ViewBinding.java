/*
 * Fills ShareActivity's top bar, list and banner container fields from the inflated view hierarchy
 * in one constructor call, so the activity can use them right after binding.
 */
package phone.freak.kong.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.freak.kong.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws when the id is missing or the view has another type; the quoted field name
   * only goes into that error message.
   */
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
