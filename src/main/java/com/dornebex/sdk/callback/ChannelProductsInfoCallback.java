/*
 * Success delivers a JSONObject; error and cancel each deliver a String.
 */
package com.dornebex.sdk.callback;

import org.json.JSONObject;

public interface ChannelProductsInfoCallback extends ChannelBaseCallback<JSONObject,String,String> {

}
