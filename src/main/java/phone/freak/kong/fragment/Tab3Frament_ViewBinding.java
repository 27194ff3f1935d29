/*
 * Binds Tab3Frament's views: it looks up img1, list1 and list2 by id, casts them to their declared
 * types, and routes clicks on img1, more1 and more2 to target.onClick through debouncing
 * listeners.
 */
package phone.freak.kong.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import phone.freak.kong.R;

public class Tab3Frament_ViewBinding implements Unbinder {
    public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
        // The description string goes into the exception ButterKnife throws when a required view
        // is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
        target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", QMUIRadiusImageView2.class);
        // DebouncingOnClickListener ignores a repeat click that arrives before the UI thread has
        // processed the first one, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        Utils.findRequiredView(source, R.id.more1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.more2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Empty, so the bound fields and click listeners stay in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
