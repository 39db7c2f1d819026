/* Stand-in for the com.ax ad SDK's log helper: an ad service, not rebuilt. */
package com.ax.ad.cpc.util;

import android.util.Log;

public class LogUtils {
    public static void d(String message) {
        Log.d("AxAd", message);
    }
}
