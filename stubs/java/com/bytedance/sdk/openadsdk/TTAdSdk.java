// Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, an ad service that is not
// served): its ads are placeholder views made on this device, nothing is fetched.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static TTAdManager adManager;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static boolean isInitSuccess() {
        return adManager != null;
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            adManager = new TTAdManager();
            callback.success();
        });
    }

    public static TTAdManager getAdManager() {
        return adManager != null ? adManager : new TTAdManager();
    }
}
