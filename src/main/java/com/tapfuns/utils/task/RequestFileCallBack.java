/*
 * Receives the fully written download on the main thread; it is never called when the download
 * fails.
 */
package com.tapfuns.utils.task;

import java.io.File;

/** 下载完成回调，在主线程调用；下载失败时不回调 */
public interface RequestFileCallBack {
	void getRequestResult(File result);
}
