package com.dornebex.sdk.callback;

/**
 * Friend pick outcome; success carries no data, error carries a message.
 */
public interface FbInviteCallback {
    /**
     * invoke when facebook friends pick success
     */
    public void onSuccess();

    /**
     * invoke when facebook friends pick error
     */
    public void onError(String errorMessage);
}
