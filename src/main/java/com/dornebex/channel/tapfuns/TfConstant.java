/*
 * Broadcast action names for login results, extra keys for login errors, and SharedPreferences
 * keys for login state; each value is the same text as its constant name.
 */
package com.dornebex.channel.tapfuns;

/**
 * 常量
 */
public class TfConstant {

    /**
     * 广播事件
     */
    public static final String BROAD_ACTION_LOGIN_SUCCESS = "BROAD_ACTION_LOGIN_SUCCESS";
    public static final String BROAD_ACTION_LOGIN_ERROR = "BROAD_ACTION_LOGIN_ERROR";
    public static final String BROAD_ACTION_TEMPORARY_TOKEN_AND_LOGIN_SUCCESS = "BROAD_ACTION_TEMPORARY_TOKEN_AND_LOGIN_SUCCESS";


    /**
     * Extra keys carrying the error code and message in a login-error broadcast.
     */
    public static final String BROAD_ACTION_LOGIN_ERROR_DATA_CODE = "BROAD_ACTION_LOGIN_ERROR_DATA_CODE";
    public static final String BROAD_ACTION_LOGIN_ERROR_DATA_MESSAGE = "BROAD_ACTION_LOGIN_ERROR_DATA_MESSAGE";


    /**
     * SharedPreferences
     */


    public static final String SP_LOGIN_TOKEN = "SP_LOGIN_TOKEN";




    public static final String SP_LOGIN_LOGIN_ID = "SP_LOGIN_LOGIN_ID";


    public static final String SP_IS_SAVE_ACCOUNT = "SP_IS_SAVE_ACCOUNT";

}
