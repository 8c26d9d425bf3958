package com.dornebex.sdk.callback;

/**
 * Facebook home page outcome; success carries no data, error carries a message.
 */
public interface FbHomeCallback {
    /**
     * invoke when facebook home page request success
     */
    public void onSuccess();

    /**
     * invoke when facebook home page request error
     */
    public void onError(String errorMessage);
}
