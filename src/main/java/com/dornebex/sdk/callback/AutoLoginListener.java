/*
 * Receives an auto-login outcome: success with a LoginResult, failure with id and message, or a
 * request error.
 */
package com.dornebex.sdk.callback;

import com.dornebex.login.LoginResult;

public interface AutoLoginListener {

	// autologin 相关

	public void onLoginSuccess(int retId, LoginResult result); // 自动登陆成功

	public void onLoginFailed(int retId, String msg); // 自动登陆失败

	public void onLoginError(String error); // 请求返回失败

}
