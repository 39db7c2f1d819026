/*
 * One home banner; when an ad response is attached, getImageUrl returns the ad's image instead of
 * imageUrl.
 */
package com.drameria.coupon.model.home;

import com.ax.mylibrary.core.entity.AxNativeResponse;

public class HomeBannerInfo {
    public String topicId;
    public String imageUrl;
    public AxNativeResponse mADBean;

    public String getImageUrl() {
        return mADBean != null ? mADBean.getImageUrl() : imageUrl;
    }
}
