/*
 * Every outcome of this three-way callback delivers a single String payload.
 */
package com.dornebex.sdk.callback;

public interface ChannelFbInviteCallback extends ChannelBaseCallback<String,String,String>  {

}
