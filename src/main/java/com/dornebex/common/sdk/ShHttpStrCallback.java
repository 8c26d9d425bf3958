/*
 * Default string HTTP callback that logs success results and errors, only while
 * SDKSettings.isDebug is true; override to handle them.
 */
package com.dornebex.common.sdk;

import com.dornebex.util.SDKSettings;
import com.renrivel.installapk.util.SHLog;

public class ShHttpStrCallback {
    public void httpSuccess(String result) {
        if (SDKSettings.isDebug) {
            SHLog.d("httpSuccess" + result);
        }
    }

    public void httpError(String error) {
        if (SDKSettings.isDebug) {
            SHLog.d("httpError" + error);
        }
    }
}
