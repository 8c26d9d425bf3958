package com.ixbevia.tools.log;

import android.util.Log;

/**
 * Info logging under one shared tag.
 */
public class BlackLog {
	protected static final String TAG = "BlackLog";

	private BlackLog() {
	}

	public static void showLogI(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}
}
