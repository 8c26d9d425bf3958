/*
 * Plain no-argument success hook, or an error carrying a message string.
 */
package com.dornebex.sdk.callback;

public interface TransferToAppstoreCallback {
    public void onSuccess();

    public void onError(String msg);
}
