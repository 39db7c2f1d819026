/*
 * JSON answer of the product request; the products sit one level down, under data.productInfos.
 */
package com.drameria.coupon.dto;

import com.drameria.coupon.model.home.MYProductInfo;

import java.util.ArrayList;

public class HomeProductListDTO extends BaseDTO {
    public Data data;

    public static class Data {
        public ArrayList<MYProductInfo> productInfos;
    }
}
