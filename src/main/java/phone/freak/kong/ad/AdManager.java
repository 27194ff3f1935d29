/*
 * Keeps one shared instance that remembers the last attached activity and at most one loaded
 * full-screen ad. attach must come before load or show, and both do nothing without an activity.
 * BaseAdActivity loads with showNow for interstitials, while AdFragment shows whatever is already
 * loaded. Every close loads a replacement for the next gate.
 */
package phone.freak.kong.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Loads full-screen ads and shows them in the attached activity. One loaded ad is kept for the
 * next show; closing it loads the next one.
 */
public class AdManager {
    private static final String FULL_SCREEN_CODE_ID = "947000001";
    private static AdManager instance;

    private Activity activity;
    private TTFullScreenVideoAd fullScreenAd;

    /**
     * Creates the single instance lazily; synchronized so two threads can't each create one.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    /**
     * With showNow the ad shows as soon as it is loaded; otherwise it is kept for the next show.
     */
    public void load(boolean showNow) {
        if (AdConstants.isAdOff() || activity == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(FULL_SCREEN_CODE_ID).build();
        AdSdkManager.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load leaves fullScreenAd as it was, so a later gate finds no ad and
                // runs at once.
                Log.d("广告TAG", "full screen ad: " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                fullScreenAd = ad;
                if (showNow) {
                    show(null);
                }
            }
        });
    }

    /**
     * Shows the loaded ad and runs onClosed when it closes. Returns false, showing nothing, when
     * ads are off or no ad is loaded.
     */
    public boolean show(Runnable onClosed) {
        TTFullScreenVideoAd ad = fullScreenAd;
        if (AdConstants.isAdOff() || ad == null || activity == null || activity.isFinishing()) {
            return false;
        }
        // Cleared before showing, so the same ad is never shown twice, and later shows return
        // false until the next load lands.
        fullScreenAd = null;
        ad.setFullScreenVideoAdInteractionListener(() -> {
            if (onClosed != null) {
                onClosed.run();
            }
            // The replacement loads only after the close callback has run.
            load(false);
        });
        ad.showFullScreenVideoAd(activity);
        return true;
    }
}
