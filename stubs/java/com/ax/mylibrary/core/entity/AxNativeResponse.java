/*
 * Stand-in for a native ad of the com.ax ad SDK, an ad service that is not rebuilt here.
 */
package com.ax.mylibrary.core.entity;

public class AxNativeResponse {
    private final String mImageUrl;

    public AxNativeResponse(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
