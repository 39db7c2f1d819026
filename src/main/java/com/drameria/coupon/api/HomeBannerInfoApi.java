/*
 * Requests the home banners over HTTP; the answer arrives later through the delegate on the main
 * thread, not as a return value.
 */
package com.drameria.coupon.api;

import com.drameria.coupon.dto.HomeBannerInfoDTO;
import com.drameria.coupon.network.HttpDelegate;
import com.drameria.coupon.network.HttpHelper;

public class HomeBannerInfoApi {
    public static void getHomeBannerInfo(HttpDelegate<HomeBannerInfoDTO> delegate) {
        HttpHelper.get("/banners", HomeBannerInfoDTO.class, delegate);
    }
}
