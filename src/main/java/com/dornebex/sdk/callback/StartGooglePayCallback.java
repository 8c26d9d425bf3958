package com.dornebex.sdk.callback;

/**
 * @description Google支付回调 开始支付
 */

public interface StartGooglePayCallback {
    /**
     * Called to signal that Google pay is about to start.
     */
    void startGooglePay();
}
