/*
 * Grid of tappable text promotions. fillData rebuilds the children from a list, with each cell
 * opening its promotion's URI and the columns sharing the width evenly.
 */
package com.drameria.coupon.module.hometab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import com.drameria.coupon.model.MYPromote;
import com.drameria.coupon.utils.UiNavigation;

import java.util.ArrayList;

public class HomeOperationColumnView extends GridLayout {
    public HomeOperationColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fillData(ArrayList<MYPromote> promotes, int textColor, int columns) {
        // Old cells are cleared first so that a repeated fillData replaces rather than appends;
        // with a null list the grid is left empty.
        removeAllViews();
        setColumnCount(columns);
        if (promotes == null) {
            return;
        }
        for (MYPromote promote : promotes) {
            TextView view = new TextView(getContext());
            view.setText(promote.title);
            view.setTextColor(textColor);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> UiNavigation.startActivityWithUri(getContext(), promote.url));
            // Width 0 together with column weight 1 gives each cell an equal share of the row; for
            // example, 5 columns in a 500px grid give roughly 100px each. An undefined row lets
            // cells flow in order.
            LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            params.width = 0;
            addView(view, params);
        }
    }
}
