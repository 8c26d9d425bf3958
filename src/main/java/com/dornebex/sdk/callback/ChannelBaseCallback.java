/*
 * Generic three-outcome callback; the type parameters fix the success, error and cancel payload
 * types.
 */
package com.dornebex.sdk.callback;

public interface ChannelBaseCallback<T, X, Y> {

    void onSuccess(T succResult);

    void onError(X errResult);

    void onCancel(Y cancelResult);

}
