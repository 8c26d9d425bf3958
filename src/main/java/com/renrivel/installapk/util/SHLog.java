package com.renrivel.installapk.util;

import android.util.Log;

/**
 * Log 管理类 通过 SHLog.i 这种形式实现打印
 */
public class SHLog {
	/** 是否为debug模式 */
	public static boolean isDebug;
	/** 前缀 */
	protected static final String TAG = "TPSHLog";

	/**
	 * 防止外部实例化
	 */
	private SHLog() {
	}

	/**
	 * 打印调试信息
	 */
	public static void d(String msg) {
		// Every method logs only when isDebug is true. It defaults to false, and
		// tapfunsInitGoogleBill sets it from its debug argument.
		if (isDebug)
			Log.d(TAG, buildMessage(msg));
	}

	/**
	 * 打印调试信息
	 */
	public static void d(String msg, Throwable thr) {
		if (isDebug)
			Log.d(TAG, buildMessage(msg), thr);
	}

	/**
	 * 打印详细信息
	 */
	public static void v(String msg) {
		if (isDebug)
			Log.v(TAG, buildMessage(msg));
	}

	/**
	 * 打印详细信息
	 */
	public static void v(String msg, Throwable thr) {
		if (isDebug)
			Log.v(TAG, buildMessage(msg), thr);
	}

	/**
	 * 打印警告信息
	 */
	public static void w(String msg) {
		if (isDebug)
			Log.w(TAG, buildMessage(msg));
	}

	/**
	 * 打印警告信息
	 */
	public static void w(Throwable thr) {
		if (isDebug)
			Log.w(TAG, thr);
	}

	/**
	 * 打印警告信息
	 */
	public static void w(String msg, Throwable thr) {
		if (isDebug)
			Log.w(TAG, buildMessage(msg), thr);
	}

	/**
	 * 打印信息
	 */
	public static void i(String msg) {
		if (isDebug)
			Log.i(TAG, buildMessage(msg));
	}

	/**
	 * 打印信息
	 */
	public static void i(String msg, Throwable thr) {
		if (isDebug)
			Log.i(TAG, buildMessage(msg), thr);
	}

	/**
	 * 打印错误信息
	 */
	public static void e(String msg) {
		if (isDebug)
			Log.e(TAG, buildMessage(msg));

	}

	/**
	 * 打印错误信息
	 */
	public static void e(String msg, Throwable thr) {
		if (isDebug)
			Log.e(TAG, buildMessage(msg), thr);
	}

	/**
	 * 封装修饰信息
	 */
	protected static String buildMessage(String msg) {
		// Index 2 skips buildMessage and the SHLog method to name the real caller; calling
		// buildMessage from any other depth shifts the frame.
		StackTraceElement caller = new Throwable().fillInStackTrace()
				.getStackTrace()[2];

		return caller.getClassName() + "." + caller.getMethodName() + "(): "
				+ msg;
	}
}
