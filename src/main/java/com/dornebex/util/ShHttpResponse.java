/*
 * Handles an AsyncHttp response and can show the shared progress dialog while the request runs.
 * Any response dismisses that dialog; a 200 status whose JSON holds an int ret and a string msg
 * goes to onSuccess(ret, msg), and everything else goes to onError.
 */
package com.dornebex.util;

import android.app.Activity;

import com.renrivel.installapk.util.SHLog;

import com.dornebex.common.utils.ProgressDialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ShHttpResponse implements AsyncHttp.OnAsyncResponse{

	public ShHttpResponse(Activity context, String dialogMsg) {
		// An empty message shows no dialog; a null message throws here.
		if (!dialogMsg.equals("") && !context.isFinishing()) {
			ProgressDialogUtils.show(context, dialogMsg);
		}
	}

    /**
     * This form never shows a dialog, though respond still dismisses the shared one.
     */
    public ShHttpResponse(){

    }
	@Override
	public void respond(String json, int status, String message) {
		SHLog.i("code=" + status + ";json=" + json + ";message=" + message);
		ProgressDialogUtils.dismiss();
		if (status == 200) {
			try {
				JSONObject o = new JSONObject(json);
				int code = o.getInt("ret");
				String msg = o.getString("msg");
				onSuccess(code, msg);
			} catch (JSONException e) {
				onError(status, "json=" + json + ";message=" + message);
				e.printStackTrace();
			}
		} else {
			// Non-200 statuses replace the transport message with a fixed connection hint.
			onError(status, "Check your connection and try again.");
		}
	}
	
	public abstract void onError(int status, String msg);
	
	public abstract void onSuccess(int status, String msg);
}
