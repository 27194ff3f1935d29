/*
 * Gives each activity two ad calls, and both stop early when AdConstants.isAdOff holds. showBanner
 * loads one banner into a given container, and showInterstitialAd hands a full-screen ad to the
 * shared AdManager, capped per launch.
 */
package phone.freak.kong.ad;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import phone.freak.kong.base.BaseActivity;

/**
 * Activities with a banner and interstitial ads. With ads off, neither shows.
 */
public abstract class BaseAdActivity extends BaseActivity {
    private static final String BANNER_CODE_ID = "946000001";

    public void showBanner(ViewGroup container) {
        if (AdConstants.isAdOff()) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(BANNER_CODE_ID).build();
        AdSdkManager.getAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used. Emptying the container first makes a repeat call
                // replace the banner instead of adding a second one, and a finishing activity gets
                // nothing.
                if (!ads.isEmpty() && !isFinishing()) {
                    container.removeAllViews();
                    container.addView(ads.get(0).getExpressAdView());
                }
            }
        });
    }

    /**
     * Counts against AdConstants.secondLimit for this launch.
     */
    public void showInterstitialAd() {
        if (AdConstants.isAdOff() || AdConstants.secondCount >= AdConstants.secondLimit) {
            return;
        }
        // Counted before loading, so with secondLimit 8 the ninth call returns at once even if
        // earlier loads failed.
        AdConstants.secondCount++;
        AdManager adManager = AdManager.getInstance();
        // Attaching this activity makes the ad show here once it loads.
        adManager.attach(this);
        adManager.load(true);
    }
}
