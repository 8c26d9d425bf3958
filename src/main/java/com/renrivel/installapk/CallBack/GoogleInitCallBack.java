package com.renrivel.installapk.CallBack;

/** 初始化请求成功后的回调 */
public interface GoogleInitCallBack {
	/**
	 * No argument is passed; the call itself is the only signal.
	 */
	void CallBack();
}
