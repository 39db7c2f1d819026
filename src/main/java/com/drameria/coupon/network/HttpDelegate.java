package com.drameria.coupon.network;

import com.drameria.coupon.dto.BaseDTO;

/**
 * On the main thread: onRequestFinish first, then exactly one of the other three.
 */
public abstract class HttpDelegate<T> {
    public void onRequestFinish() {
    }

    public void onRequestSuccess(T dto) {
    }

    public void onRequestError(BaseDTO dto) {
    }

    public void onNetworkFailure(Exception e) {
    }
}
