package com.tapfuns.utils.task;

/** GET 请求结果回调，在主线程调用；请求失败时 result 为 "" */
public interface RequestCallBack {
	/**
	 * An empty body from a successful request looks the same as a failure.
	 */
	void getRequestResult(String result);
}
