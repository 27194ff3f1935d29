/*
 * Lets a tab put an action behind a full-screen ad: subclasses call showAd and put the action in
 * onAdClosed.
 */
package phone.freak.kong.ad;

import phone.freak.kong.base.BaseFragment;

/**
 * The ad gate of the tabs: showAd() shows a full-screen ad and onAdClosed() runs when it closes,
 * or at once when no ad is shown.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        if (AdConstants.firstCount < AdConstants.firstLimit) {
            AdManager adManager = AdManager.getInstance();
            adManager.attach(requireActivity());
            // The count rises only when an ad really shows; with no loaded ad this falls through
            // and runs the action straight away.
            if (adManager.show(this::onAdClosed)) {
                AdConstants.firstCount++;
                return;
            }
        }
        onAdClosed();
    }

    protected void onAdClosed() {
    }
}
