/* Stand-in for the com.ax ad SDK's native ad: an ad service, not rebuilt. */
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
