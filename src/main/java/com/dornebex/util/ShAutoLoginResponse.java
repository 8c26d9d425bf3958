/*
 * Turns an AsyncHttp response into onSuccess or onError for subclasses: a 200 status whose body
 * parses as JSON with an int ret and a string msg calls onSuccess(ret, msg), and anything else
 * calls onError.
 */
package com.dornebex.util;

import android.app.Activity;

import com.renrivel.installapk.util.SHLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ShAutoLoginResponse implements AsyncHttp.OnAsyncResponse{

	/**
	 * Both arguments are ignored, and no dialog is shown.
	 */
	public ShAutoLoginResponse(Activity context, String dialogMsg) {
	}

	@Override
	public void respond(String json, int status, String message) {
		SHLog.i("code=" + status + ";json=" + json + ";message=" + message);
		if (status == 200) {
			try {
				JSONObject o = new JSONObject(json);
				int code = o.getInt("ret");
				String msg = o.getString("msg");
				// The first argument is the body's ret value, not the HTTP status.
				onSuccess(code, msg);
			} catch (JSONException e) {
				// Parse failures keep status 200 but pass on the raw body and message.
				onError(status, "json=" + json + ";message=" + message);
				e.printStackTrace();
			}
		} else {
			onError(status, message);
		}
	}
	
	public abstract void onError(int status, String msg);
	
	public abstract void onSuccess(int status, String msg);
}
