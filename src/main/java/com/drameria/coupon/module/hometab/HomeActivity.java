/*
 * Home screen. It puts the product-list fragment, with an empty category, into the list container,
 * then asks the header view to load its data on every create.
 */
package com.drameria.coupon.module.hometab;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.drameria.coupon.R;

public class HomeActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.home_list_container, CategoryProductListFragment.newInstance("")).commit();
        }
        ((HomeHeaderView) findViewById(R.id.home_header_view)).refreshHeaderData();
    }
}
