/*
 * Reports success, error or cancel, each with one String argument.
 */
package com.dornebex.sdk.callback;

public interface ChannelFbShareLinkCallback  extends ChannelBaseCallback<String,String,String> {

}
