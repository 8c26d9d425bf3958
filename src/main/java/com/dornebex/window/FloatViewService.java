/*
 * Holds one static PopWindowManager that any caller can show or dismiss. initPopupWindowManager
 * must run first, otherwise show and dismiss do nothing. Destroying the service destroys the
 * manager.
 */
package com.dornebex.window;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FloatViewService extends Service {


    private static PopWindowManager sPopWindowManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    public static void initPopupWindowManager(Activity act) {
        // Each call builds a new manager for the given activity and replaces the previous one.
        sPopWindowManager = new PopWindowManager(act);
    }

    public static void showPopView() {
        if (sPopWindowManager != null) {
            sPopWindowManager.show();
        }
    }

    public static void dismissPopView() {
        if (sPopWindowManager != null) {
            sPopWindowManager.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sPopWindowManager != null) {
            sPopWindowManager.destroy();
        }
    }

}
