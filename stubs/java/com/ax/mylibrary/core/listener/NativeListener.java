/* Stand-in for the com.ax ad SDK's native ad listener: an ad service, not rebuilt. */
package com.ax.mylibrary.core.listener;

import com.ax.mylibrary.core.entity.AxNativeResponse;

public interface NativeListener {
    void onAdStartRequest(String providerType);

    void onAdFailedAll();

    void onAdFailed(String providerType, String failedMsg);

    void onAdLoaded(String providerType, AxNativeResponse data);
}
