/*
 * Three-outcome callback whose success, error and cancel each carry one String.
 */
package com.dornebex.sdk.callback;

public interface ChannelFbHomeCallback  extends ChannelBaseCallback<String,String,String>{

}
