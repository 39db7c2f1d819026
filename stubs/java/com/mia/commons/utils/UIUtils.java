/* Stand-in for the com.mia.commons UIUtils (not served): sizes from the system display metrics. */
package com.mia.commons.utils;

import android.content.res.Resources;

public class UIUtils {
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
