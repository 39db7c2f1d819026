/*
 * Stand-in for the native ad helper of the com.ax ad SDK, an ad service that is not rebuilt here:
 * no ad network, so every request has no fill, unless a test's own call has set the ad to serve.
 */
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
