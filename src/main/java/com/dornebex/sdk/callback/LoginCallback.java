package com.dornebex.sdk.callback;

/**
 * The game's login callback, held by CallbackUtil.
 */
public interface LoginCallback {
}
