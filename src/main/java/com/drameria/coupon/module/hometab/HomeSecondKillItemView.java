package com.drameria.coupon.module.hometab;

import android.content.Context;

/**
 * A product of the header's second-kill rows, shown as in the home list.
 */
public class HomeSecondKillItemView extends HomeHotProductItemView {
    public HomeSecondKillItemView(Context context) {
        super(context);
    }
}
