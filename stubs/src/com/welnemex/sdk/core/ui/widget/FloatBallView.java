// Stand-in for the platform SDK: the floating-ball widget. There is no view here; showLogoRedDot
// only counts its calls so a test can see them.
package com.welnemex.sdk.core.ui.widget;

import android.util.Log;

public class FloatBallView {
    private static final FloatBallView INSTANCE = new FloatBallView();

    private int logoRedDotCount;

    private FloatBallView() {
    }

    public static FloatBallView getInstance() {
        return INSTANCE;
    }

    public synchronized void showLogoRedDot() {
        logoRedDotCount++;
        Log.i("FloatBallView", "showLogoRedDot #" + logoRedDotCount);
    }

    /** Test hook: how many times showLogoRedDot ran. */
    public synchronized int getLogoRedDotCount() {
        return logoRedDotCount;
    }

    /** Test hook: sets the count back to zero. */
    public synchronized void resetForTest() {
        logoRedDotCount = 0;
    }
}
