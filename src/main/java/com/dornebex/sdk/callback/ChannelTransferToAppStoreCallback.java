/*
 * Success, error and cancel are each reported with a single String.
 */
package com.dornebex.sdk.callback;

public interface ChannelTransferToAppStoreCallback extends ChannelBaseCallback<String,String,String>{

}
