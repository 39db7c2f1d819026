/*
 * Envelope fields shared by the JSON answers; HttpHelper treats code 200 as success and any other
 * code as an error.
 */
package com.drameria.coupon.dto;

public class BaseDTO {
    public int code;
    public String msg;
}
