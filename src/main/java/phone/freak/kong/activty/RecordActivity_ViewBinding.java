/*
 * Butterknife binding that finds six views by id under the given root view and assigns them to
 * RecordActivity's fields: the top bar, the list, the empty-state image and the three statistic
 * text views. Each lookup fails with an error naming its field when the view is missing, and
 * unbind does nothing.
 */
package phone.freak.kong.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.freak.kong.R;

public class RecordActivity_ViewBinding implements Unbinder {
  public RecordActivity_ViewBinding(RecordActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", TextView.class);
    target.totalTime2 = Utils.findRequiredViewAsType(source, R.id.totalTime2, "field 'totalTime2'", TextView.class);
    target.avgTime = Utils.findRequiredViewAsType(source, R.id.avgTime, "field 'avgTime'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
