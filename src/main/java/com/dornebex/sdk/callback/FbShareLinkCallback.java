/*
 * Single result hook passing an int tag and a post id string.
 */
package com.dornebex.sdk.callback;

public interface FbShareLinkCallback {
    public void result(int tag, String postId);
}
