/*
 * Three-outcome callback using String-to-String maps for every outcome.
 */
package com.dornebex.sdk.callback;

import java.util.Map;

public interface ChannelTemporaryCallback extends ChannelBaseCallback<Map<String,String>, Map<String,String>, Map<String,String>> {

}
