/*
 * One product row parsed from JSON, with an optional ad response in mAdData.
 */
package com.drameria.coupon.model.home;

import com.ax.mylibrary.core.entity.AxNativeResponse;

public class MYProductInfo {
    public String title;
    public String price;
    public String imageUrl;
    public AxNativeResponse mAdData;
}
