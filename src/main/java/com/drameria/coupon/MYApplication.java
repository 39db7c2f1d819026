/*
 * Holds the running Application in a static, set in onCreate, for code that has no Context at
 * hand.
 */
package com.drameria.coupon;

import android.app.Application;

public class MYApplication extends Application {
    private static MYApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static MYApplication getInstance() {
        return sInstance;
    }
}
