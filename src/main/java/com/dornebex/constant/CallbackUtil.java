/*
 * Keeps the current pay, login and start-Google-pay listeners in static fields so one part of the
 * SDK can register a listener and another can fetch it later.
 */
package com.dornebex.constant;

import com.dornebex.sdk.callback.LoginCallback;
import com.dornebex.sdk.callback.PayCallback;
import com.dornebex.sdk.callback.StartGooglePayCallback;

public class CallbackUtil {

    /**
     * Public fields, so code may also read or assign them directly instead of using the setters.
     */
    public static PayCallback callback;
    public static LoginCallback loginCallback;
    public static StartGooglePayCallback startGooglePayCallback;


    /**
     * 设置回调
     *
     * @param callbackInfo
     */
    public static void setCallback(PayCallback callbackInfo) {
        // Each setter overwrites the previous listener; only the last one registered is kept, and
        // getters return null until a setter has run.
        callback = callbackInfo;
    }

    public static PayCallback getCallback() {
        return callback;
    }

    /**
     * 设置登录回调
     *
     * @param callbackInfo
     */
    public static void setLoginCallback(LoginCallback callbackInfo) {
        loginCallback = callbackInfo;
    }

    public static LoginCallback getLoginCallback() {
        return loginCallback;
    }

    /**
     * 设置开始Google支付回调
     *
     * @param startGooglePayCallback
     */
    public static void setStartGooglePayCallback(StartGooglePayCallback startGooglePayCallback) {
        CallbackUtil.startGooglePayCallback = startGooglePayCallback;
    }

    public static StartGooglePayCallback getStartGooglePayCallback() {
        return startGooglePayCallback;
    }

}
