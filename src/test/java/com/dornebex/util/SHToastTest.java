/*
 * Checks that SHToast.show displays a toast whatever SDKSettings.isDebug holds, while dshow
 * displays one only when it is true. The test changes that static flag, so the field keeps the
 * value from construction and tearDown puts it back for later tests.
 */
package com.dornebex.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SHToastTest {
    private final boolean debug = SDKSettings.isDebug;

    @After
    public void tearDown() {
        SDKSettings.isDebug = debug;
    }

    @Test
    public void showAlwaysShowsAndDshowOnlyWhenDebugging() {
        Context context = RuntimeEnvironment.getApplication();
        SDKSettings.isDebug = false;
        SHToast.dshow(context, "for debugging");
        // No toast at all was shown, so dshow did nothing while debugging was off.
        assertEquals(0, ShadowToast.shownToastCount());
        SHToast.show(context, "for everyone");
        assertEquals("for everyone", ShadowToast.getTextOfLatestToast());
        SDKSettings.isDebug = true;
        SHToast.dshow(context, "for debugging");
        assertEquals("for debugging", ShadowToast.getTextOfLatestToast());
    }
}
