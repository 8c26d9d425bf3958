/*
 * Three-outcome callback with Void payloads, so every method receives only null.
 */
package com.dornebex.sdk.callback;

public interface ChannelBindCallback extends ChannelBaseCallback<Void, Void, Void> {
	 
}
