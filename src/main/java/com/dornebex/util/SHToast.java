/*
 * Shows long-duration toasts: show always does, dshow only when SDKSettings.isDebug is true.
 */
package com.dornebex.util;

import android.content.Context;
import android.widget.Toast;

public class SHToast {

	public static void show(Context mContext, String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
	}
	public static void dshow(Context mContext, String msg) {
		// With isDebug false, the toast is skipped entirely.
		if(SDKSettings.isDebug){
			Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
		}
	}
	
}
