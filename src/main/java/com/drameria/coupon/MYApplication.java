package com.drameria.coupon;

import android.app.Application;

/**
 * Keeps the application context for the helpers that need one outside a view or screen.
 */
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
