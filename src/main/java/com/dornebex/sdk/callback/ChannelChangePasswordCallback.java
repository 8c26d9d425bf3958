/*
 * Three-outcome callback passing a String-to-String map for success, error and cancel alike.
 */
package com.dornebex.sdk.callback;

import java.util.Map;

public interface ChannelChangePasswordCallback extends ChannelBaseCallback<Map<String,String>, Map<String,String>, Map<String,String>>   {

}
