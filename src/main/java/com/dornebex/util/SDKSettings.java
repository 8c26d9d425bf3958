package com.dornebex.util;

import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK's settings. gameId, isDebug and gameNoticeUrl come from sdk_settings.properties, which
 * ships with the code; isFirstRun, uname, uid and timestamp are filled at run time.
 */
public class SDKSettings {
    private static final Properties settings = new Properties();

    static {
        try (InputStream in = SDKSettings.class.getClassLoader().getResourceAsStream("sdk_settings.properties")) {
            settings.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String gameId = setting("game_id");
    public static boolean isDebug = Boolean.parseBoolean(setting("debug"));
    public static boolean isFirstRun = true;
    public static String gameNoticeUrl = setting("notice_url");
    public static String uname = "";
    public static String uid = "";
    public static String timestamp = "";

    /**
     * The value of a key in sdk_settings.properties, "" when it is not there.
     */
    public static String setting(String key) {
        return settings.getProperty(key, "");
    }
}
