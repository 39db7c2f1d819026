/*
 * Adds 8 dp of space below every item in a RecyclerView; CategoryProductListFragment uses it to
 * space out its product rows.
 */
package com.drameria.coupon.module.hometab;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mia.commons.utils.UIUtils;

public class HomeHotListDecoration extends RecyclerView.ItemDecoration {
    /**
     * Converted to pixels once, when the decoration is created.
     */
    private int middle = UIUtils.dp2px(8);

    public HomeHotListDecoration(Context context) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so the other sides stay 0 and item widths are unchanged.
        outRect.bottom = middle;
    }
}
