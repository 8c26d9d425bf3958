/*
 * Share outcome: a no-argument success, or an error with its message text.
 */
package com.dornebex.sdk.callback;

public interface FacebookShareCallback {

    public void onSuccess();

    public void onError(String errorMessage);

}
