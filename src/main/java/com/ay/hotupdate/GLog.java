package com.ay.hotupdate;

import android.util.Log;

public class GLog {
    private static final String TAG = "HotUpdate";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
