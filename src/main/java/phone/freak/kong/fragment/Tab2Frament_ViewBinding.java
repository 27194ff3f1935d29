/*
 * Assigns Tab2Frament's two RecyclerViews and iv_npc image from source. findRequiredViewAsType
 * throws if an id is missing or has another type. Click handling for these views is set in
 * Tab2Frament itself.
 */
package phone.freak.kong.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import phone.freak.kong.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        target.iv_npc = Utils.findRequiredViewAsType(source, R.id.iv_npc, "field 'iv_npc'",
                ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
