/*
 * Entry points for opening screens: a generic view intent for any URI, the product list for a
 * topic, and a fixed price-limit page.
 */
package com.drameria.coupon.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.drameria.coupon.module.productlist.ProductListActivity;

public class UiNavigation {
    public static void startActivityWithUri(Context context, String uri) {
        // If no app can view the URI, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public static void startProductListActivity(Context context, String topicId) {
        context.startActivity(new Intent(context, ProductListActivity.class)
                .putExtra(ProductListActivity.EXTRA_TOPIC_ID, topicId));
    }

    public static void startPriceLimitActivity(Context context) {
        startActivityWithUri(context, "http://www.deals-hub.example/index.php?r=activity/sc#/priceLimit/?price=20");
    }
}
