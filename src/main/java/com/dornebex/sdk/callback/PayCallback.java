package com.dornebex.sdk.callback;

/**
 * The game's pay callback, held by CallbackUtil.
 */
public interface PayCallback {
}
