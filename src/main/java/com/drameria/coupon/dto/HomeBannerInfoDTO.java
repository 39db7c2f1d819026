/*
 * JSON answer of the banner request, with the banners under data.
 */
package com.drameria.coupon.dto;

import com.drameria.coupon.model.home.HomeBannerInfo;

import java.util.ArrayList;

public class HomeBannerInfoDTO extends BaseDTO {
    public ArrayList<HomeBannerInfo> data;
}
