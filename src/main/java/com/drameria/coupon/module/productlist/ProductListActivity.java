/*
 * Screen for one topic's products. It passes the topic id from the intent extra to the list
 * fragment, which is placed straight into the window content; a missing extra passes null.
 */
package com.drameria.coupon.module.productlist;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.drameria.coupon.module.hometab.CategoryProductListFragment;

public class ProductListActivity extends FragmentActivity {
    public static final String EXTRA_TOPIC_ID = "topic_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, where the restored fragment already exists.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    CategoryProductListFragment.newInstance(getIntent().getStringExtra(EXTRA_TOPIC_ID))).commit();
        }
    }
}
