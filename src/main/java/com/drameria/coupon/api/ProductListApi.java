/*
 * Builds the product-list request from a category id string and a page number, then hands it to
 * the shared HTTP helper.
 */
package com.drameria.coupon.api;

import android.net.Uri;

import com.drameria.coupon.dto.HomeProductListDTO;
import com.drameria.coupon.network.HttpDelegate;
import com.drameria.coupon.network.HttpHelper;

public class ProductListApi {
    public static void getCategoryProductList(String cids, int page, HttpDelegate<HomeProductListDTO> delegate) {
        // A null cids is sent as an empty value, and Uri.encode escapes reserved characters such
        // as & so the value stays one parameter.
        String path = "/products?cids=" + Uri.encode(cids == null ? "" : cids) + "&page=" + page;
        HttpHelper.get(path, HomeProductListDTO.class, delegate);
    }
}
