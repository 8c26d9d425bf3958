// Stand-in for the platform SDK: the configuration base class. It keeps the values its subclass
// sets; the stand-in reads only the guest file name (the SharedPreferences file of the guest token).
package com.welnemex.sdk.frame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class IConfig {
    private String sdkConfigName;
    private String localdataProtectionKey;
    private String externalStorageDirectory;
    private String sdkDirectoryName;
    private String sdkGuestOpenIdFileName;
    private String sdkAccountInfoFileName;
    private String sdkGoogleOrderFileName;
    private String sdkLogFileName;
    private final List<String> sdkDoMainList = new ArrayList<>();
    private String sdkWebJSInterfaceExposeName;
    private String apiHost;
    private String gamHost;
    private String feedbackHost;
    private String bulletinHost;
    private String ugCoinHost;
    private String cdnLogHost;
    private String webLoginUrl;
    private String apiLogHost;

    public void setSdkConfigName(String sdkConfigName) {
        this.sdkConfigName = sdkConfigName;
    }

    public void setLocaldataProtectionKey(String localdataProtectionKey) {
        this.localdataProtectionKey = localdataProtectionKey;
    }

    public void setExternalStorageDirectory(String externalStorageDirectory) {
        this.externalStorageDirectory = externalStorageDirectory;
    }

    public void setSdkDirectoryName(String sdkDirectoryName) {
        this.sdkDirectoryName = sdkDirectoryName;
    }

    public void setSdkGuestOpenIdFileName(String sdkGuestOpenIdFileName) {
        this.sdkGuestOpenIdFileName = sdkGuestOpenIdFileName;
    }

    public String getSdkGuestOpenIdFileName() {
        return sdkGuestOpenIdFileName;
    }

    public void setSdkAccountInfoFileName(String sdkAccountInfoFileName) {
        this.sdkAccountInfoFileName = sdkAccountInfoFileName;
    }

    public void setSdkGoogleOrderFileName(String sdkGoogleOrderFileName) {
        this.sdkGoogleOrderFileName = sdkGoogleOrderFileName;
    }

    public void setSdkLogFileName(String sdkLogFileName) {
        this.sdkLogFileName = sdkLogFileName;
    }

    public void addSdkDoMainList(String... domains) {
        sdkDoMainList.addAll(Arrays.asList(domains));
    }

    public void setSdkWebJSInterfaceExposeName(String sdkWebJSInterfaceExposeName) {
        this.sdkWebJSInterfaceExposeName = sdkWebJSInterfaceExposeName;
    }

    public void setApiHost(String apiHost) {
        this.apiHost = apiHost;
    }

    public void setGamHost(String gamHost) {
        this.gamHost = gamHost;
    }

    public void setFeedbackHost(String feedbackHost) {
        this.feedbackHost = feedbackHost;
    }

    public void setBulletinHost(String bulletinHost) {
        this.bulletinHost = bulletinHost;
    }

    public void setUGCoinHost(String ugCoinHost) {
        this.ugCoinHost = ugCoinHost;
    }

    public void setCdnLogHost(String cdnLogHost) {
        this.cdnLogHost = cdnLogHost;
    }

    public void setWebLoginUrl(String webLoginUrl) {
        this.webLoginUrl = webLoginUrl;
    }

    public void setApiLogHost(String apiLogHost) {
        this.apiLogHost = apiLogHost;
    }
}
