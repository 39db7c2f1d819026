/*
 * Plain holder for a single url field, with no behaviour.
 */
package com.drameria.coupon.model.home;

public class HomeActivityListInfo {
    public String url;
}
