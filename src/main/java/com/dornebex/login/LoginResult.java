package com.dornebex.login;

/**
 * The result of an automatic login, handed to AutoLoginListener.
 */
public class LoginResult {
}
