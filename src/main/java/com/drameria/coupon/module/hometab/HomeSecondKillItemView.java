/*
 * Reuses the hot-product cell unchanged and offers only the Context constructor.
 */
package com.drameria.coupon.module.hometab;

import android.content.Context;

public class HomeSecondKillItemView extends HomeHotProductItemView {
    public HomeSecondKillItemView(Context context) {
        super(context);
    }
}
