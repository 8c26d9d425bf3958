package com.dornebex.constant;

import com.dornebex.util.SDKSettings;

/**
 * 常量
 */
public class Constant {
    /**
     * The SDK server's base URL, ending in "/"; every API path is appended to it.
     */
    public static String BaseUrl = SDKSettings.setting("base_url");
}
