/*
 * One promotion: a label, plus a URI that the promotion grid opens when it is tapped.
 */
package com.drameria.coupon.model;

public class MYPromote {
    public String title;
    public String url;
}
