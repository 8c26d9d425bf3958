/*
 * Fills the shared IConfig base with this SDK's fixed settings (storage names, log and account
 * file names, allowed domains and service hosts), all set once when an instance is built.
 */
package com.welnemex.sdk.unlockgame;

import com.welnemex.sdk.frame.IConfig;

public class UnlockGameConfig extends IConfig {
	
	public UnlockGameConfig()
	{
		setSdkConfigName("unlockgame-sdkconfig");
		setLocaldataProtectionKey("<LOCALDATA_PROTECTION_KEY>");
		setExternalStorageDirectory("unlock");
		setSdkDirectoryName("com.unlock.sdk");
		setSdkGuestOpenIdFileName("unlock_sdk_guest_openid");
        setSdkAccountInfoFileName("unlock_sdk_accountinfo");
        setSdkGoogleOrderFileName("unlock_sdk_googleorder");
        setSdkLogFileName("unlock_sdk_log");
        // Three domains are passed to the base class in a single call.
        addSdkDoMainList("api.vendor-org.example", "api.hub.example", "www.vendor-org.example");
        setSdkWebJSInterfaceExposeName("vsdk");
        
		// Each host here ends with a slash, while the web login entry below is a full page address
		// rather than a host.
		setApiHost("https://api.vendor.example/");
        setGamHost("https://assistant.vendor.example/");
        setFeedbackHost("https://feedback.vendor.example/");
        setBulletinHost("https://assistant.vendor.example/");
        setUGCoinHost("https://pay.vendor.example/");
        setCdnLogHost("https://cdnlog.hub.example/");
        setWebLoginUrl("https://cdn.hub.example/html/sdklogin.html");
        setApiLogHost("https://apilog.vendor.example/");
	}
}
