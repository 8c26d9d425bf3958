package com.renrivel.installapk.CallBack;

/** 支付流程回调 */
public interface GooglePurchPlugCallBack {
	/** 不走钱包通道，使用原生支付 */
	void nativePurch();

	/** 钱包安装包开始下载 */
	void downloading();

	/** 钱包安装包下载完成，开始安装 */
	void installing();
}
