package com.drameria.coupon;

import static com.drameria.coupon.TestServer.waitUntil;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drameria.coupon.model.home.MYProductInfo;
import com.drameria.coupon.module.hometab.HomeActivity;
import com.drameria.coupon.module.hometab.HomeHeaderView;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.ad365.shipu.MainActivity;

/**
 * Starts a screen under Robolectric and prints what it shows: mvn -q test -Dtest=Launch#home
 * (the API stand-in's data: -Dcoupon.data=FILE) or -Dtest=Launch#flutter.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void home() throws Exception {
        HttpServer server = TestServer.start(System.getProperty("coupon.data", "stubs/coupon-api.json"));
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            HomeHeaderView header = activity.findViewById(R.id.home_header_view);
            RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.product_recycler_view)).getRefreshableView();
            BaseQuickAdapter<MYProductInfo, ?> adapter = (BaseQuickAdapter<MYProductInfo, ?>) list.getAdapter();
            waitUntil(() -> header.getImageUrl() != null && !adapter.getData().isEmpty());
            // Showing the end of the list asks for the next page.
            int firstPage = adapter.getData().size();
            Thread.sleep(400);
            list.scrollToPosition(adapter.getItemCount() - 1);
            waitUntil(() -> adapter.getData().size() > firstPage);

            System.out.println("Banners: " + header.getImageUrl());
            ViewGroup promote = activity.findViewById(R.id.homepage_top_promote);
            for (int i = 0; i < promote.getChildCount(); i++) {
                System.out.println("Promote: " + ((TextView) promote.getChildAt(i)).getText());
            }
            for (MYProductInfo product : adapter.getData()) {
                System.out.println("Product: " + product.title + " ¥" + product.price);
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void flutter() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Flutter screen started, engine configured: " + activity.getFlutterEngine());
    }
}
