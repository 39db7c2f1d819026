/* Stand-in for the com.ax ad SDK's native ad helper: an ad service, not rebuilt, so no fill. */
package com.ax.mylibrary.core.helper;

import android.app.Activity;

import com.ax.mylibrary.core.entity.AxNativeResponse;
import com.ax.mylibrary.core.listener.NativeListener;

public class AdHelperNativePro {
    private static final String PROVIDER = "stand-in";
    private static AxNativeResponse sServedAd;

    public AdHelperNativePro(Activity activity) {
    }

    /** For tests: the ad that the next requests load, or null for no fill. */
    public static void setServedAd(AxNativeResponse ad) {
        sServedAd = ad;
    }

    public void getNative(NativeListener listener) {
        listener.onAdStartRequest(PROVIDER);
        if (sServedAd != null) {
            listener.onAdLoaded(PROVIDER, sServedAd);
            return;
        }
        listener.onAdFailed(PROVIDER, "no fill");
        listener.onAdFailedAll();
    }
}
