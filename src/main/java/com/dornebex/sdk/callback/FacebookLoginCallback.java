/*
 * One success hook taking two strings, a user id and a token.
 */
package com.dornebex.sdk.callback;

public interface FacebookLoginCallback {
	void onSuccess(String userId, String userToken);
}
