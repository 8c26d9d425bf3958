/*
 * Success, error and cancel each hand back an org.json JSONObject.
 */
package com.dornebex.sdk.callback;

import org.json.JSONObject;

public interface ChannelPayCallback extends ChannelBaseCallback<JSONObject,JSONObject,JSONObject> {

}
