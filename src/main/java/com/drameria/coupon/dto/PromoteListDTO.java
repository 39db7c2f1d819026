/*
 * Promotion list parsed from the bundled resource, with its entries under data.
 */
package com.drameria.coupon.dto;

import com.drameria.coupon.model.MYPromote;

import java.util.ArrayList;

public class PromoteListDTO extends BaseDTO {
    public ArrayList<MYPromote> data;
}
