/*
 * Success reports a Boolean; error and cancel each report a String.
 */
package com.dornebex.sdk.callback;

public interface ChannelExitGameCallback extends ChannelBaseCallback<Boolean,String,String> {

}
