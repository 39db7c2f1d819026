package com.drameria.coupon.model.home;

import com.ax.mylibrary.core.entity.AxNativeResponse;

public class MYProductInfo {
    public String title;
    public String price;
    public String imageUrl;
    /** A native ad shown in the list in place of a product; the server never sends it. */
    public AxNativeResponse mAdData;
}
