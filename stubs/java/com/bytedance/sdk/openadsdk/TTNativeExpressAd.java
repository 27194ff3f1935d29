// Plain stand-in for the Pangle ad SDK's TTNativeExpressAd (not served): a labelled banner.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(Context context) {
        view = TTAdNative.placeholder(context, 0xFF1565C0, "广告", null, null);
    }

    public View getExpressAdView() {
        return view;
    }
}
