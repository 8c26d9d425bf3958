/*
 * Outcome-only callback: Void payloads mean each method receives only null.
 */
package com.dornebex.sdk.callback;

public interface ChannelGrantAuthorizationCallback extends ChannelBaseCallback<Void,Void,Void> {

}
