/*
 * Starts the ad SDK with the fixed app id and the app's display name and reports the outcome to
 * the caller's callback. getAdManager then gives every ad class the SDK's shared manager.
 */
package phone.freak.kong.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import phone.freak.kong.App;
import phone.freak.kong.R;

/**
 * Starts the ad SDK with the app's id and hands out its manager.
 */
public class AdSdkManager {
    private static final String APP_ID = "5270001";

    public static void init(TTAdSdk.InitCallback callback) {
        App app = App.getContext();
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(APP_ID)
                .appName(app.getString(R.string.app_name))
                .build();
        TTAdSdk.init(app, config, callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
