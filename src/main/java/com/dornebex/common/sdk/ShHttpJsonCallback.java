/*
 * Default JSON HTTP callback that logs each success object or error string; subclasses override to
 * act on results.
 */
package com.dornebex.common.sdk;

import com.renrivel.installapk.util.SHLog;

import org.json.JSONObject;

public class ShHttpJsonCallback {
    public void httpSuccess(JSONObject jsonObject) {
        SHLog.d("httpSuccess" + jsonObject.toString());
    }

    public void httpError(String jsonObject) {
        SHLog.d("httpError" + jsonObject);
    }
}
