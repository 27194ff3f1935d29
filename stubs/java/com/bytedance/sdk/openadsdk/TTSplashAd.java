// Plain stand-in for the Pangle ad SDK's TTSplashAd (not served): a placeholder with a skip
// button that times over after three seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    private static final long SHOW_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private AdInteractionListener listener;
    private final Runnable timeOver = () -> listener.onAdTimeOver();

    TTSplashAd(Context context) {
        view = TTAdNative.placeholder(context, 0xFF2E7D32, "开屏广告", "跳过", v -> {
            handler.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    /**
     * The ad counts as shown from here on; it times over unless skipped first.
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        listener.onAdShow(view, getInteractionType());
        handler.postDelayed(timeOver, SHOW_MILLIS);
    }

    public int getInteractionType() {
        return 2;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
