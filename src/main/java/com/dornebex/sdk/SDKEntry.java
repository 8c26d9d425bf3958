package com.dornebex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dornebex.common.utils.ShDigestUtils;
import com.dornebex.constant.Constant;
import com.dornebex.util.AsyncHttp;
import com.dornebex.util.SDKSettings;
import com.renrivel.installapk.util.SHLog;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The SDK's entry: the first getInstance call keeps its activity as the SDK activity and loads the
 * run-time settings.
 */
public class SDKEntry {
    private static final String PREFERENCES_NAME = "sdk_settings";
    private static final String KEY_LAUNCHED = "launched";

    private static SDKEntry instance;
    private static Activity sdkActivity;

    private SDKEntry(Activity activity) {
        sdkActivity = activity;
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SDKSettings.isFirstRun = !preferences.getBoolean(KEY_LAUNCHED, false);
        preferences.edit().putBoolean(KEY_LAUNCHED, true).commit();
        SDKSettings.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static synchronized SDKEntry getInstance(Activity activity) {
        if (instance == null) {
            instance = new SDKEntry(activity);
        }
        return instance;
    }

    public static Activity getSDKActivity() {
        return sdkActivity;
    }

    /**
     * Creates the order on the SDK server and answers its order object, or null when the request
     * or the server fails. Blocks, so call it off the UI thread.
     */
    public JSONObject createOrder(String productId, String roleId, String serverId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uname", SDKSettings.uname);
        params.put("game_code", SDKSettings.gameId);
        params.put("product_id", productId);
        params.put("role_id", roleId);
        params.put("server_id", serverId);
        params.put("timestamp", SDKSettings.timestamp);
        params.put("sign", ShDigestUtils.md5(SDKSettings.uname + SDKSettings.gameId + productId + roleId + serverId + SDKSettings.timestamp));
        try {
            JSONObject json = new JSONObject(AsyncHttp.doPost(Constant.BaseUrl + "api/create_order.php", params));
            if (json.getInt("ret") != 0) {
                SHLog.e("create order refused : " + json.optString("msg"));
                return null;
            }
            return json.getJSONObject("msg");
        } catch (Exception e) {
            SHLog.e("create order failed : " + e.getMessage());
            return null;
        }
    }
}
