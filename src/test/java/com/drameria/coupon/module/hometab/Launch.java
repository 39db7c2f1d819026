/*
 * Reruns every home test on another data file and adds two runs that print what the home screen
 * and the Flutter screen show, for reading rather than asserting.
 */
package com.drameria.coupon.module.hometab;

import android.widget.TextView;

import com.drameria.coupon.model.home.MYProductInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import xyz.ad365.shipu.MainActivity;

public class Launch extends HomeTabTest {
    @Override
    protected String dataFile() {
        // The coupon.data system property picks the data file; when it is unset, a bundled sample
        // file is used.
        return System.getProperty("coupon.data", "stubs/coupon-api.json");
    }

    @Test
    public void home() throws Exception {
        launch(HomeActivity.class, null);
        // Scrolls to the end footer first so that every page has loaded before printing.
        scrollToFooter("没有更多了");
        System.out.println("Banners: " + header.getImageUrl());
        for (int i = 0; i < header.mPromoteView.getChildCount(); i++) {
            System.out.println("Promote: " + ((TextView) header.mPromoteView.getChildAt(i)).getText());
        }
        for (Object product : products()) {
            System.out.println("Product: " + ((MYProductInfo) product).title + " ¥" + ((MYProductInfo) product).price);
        }
    }

    @Test
    public void flutter() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Flutter engine configured: " + activity.getFlutterEngine());
    }
}
