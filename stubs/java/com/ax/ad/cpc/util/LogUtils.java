/*
 * Stand-in for the log helper of the com.ax ad SDK, an ad service that is not rebuilt here.
 */
package com.ax.ad.cpc.util;

import android.util.Log;

public class LogUtils {
    public static void d(String message) {
        Log.d("AxAd", message);
    }
}
