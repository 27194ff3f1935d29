/*
 * Wires HomeFrament's tomatoView and cancel button fields to views found in source. It sends
 * clicks on the cancel, set and record views to its onClick through debouncing listeners.
 * findRequiredView throws if a view id is missing from the layout.
 */
package phone.freak.kong.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import phone.freak.kong.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.tomatoView = Utils.findRequiredViewAsType(source, R.id.tomatoView, "field 'tomatoView'", TextView.class);
        // The cancel view is both a field and a click target, so it is found once, then cast and
        // given a listener.
        View view = Utils.findRequiredView(source, R.id.cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.cancel, "field 'btnCancel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.set, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.record, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
