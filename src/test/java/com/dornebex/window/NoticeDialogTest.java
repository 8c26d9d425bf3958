/*
 * Checks NoticeDialog, whose window holds the WebView with id wv_notice and is found among Host's
 * windows by the helper from PopWindowManagerTest. The first test launches MainActivity twice: the
 * first launch shows no notice, and the second loads SDKSettings.gameNoticeUrl, which the page
 * closes through closeNoticeView on its sdk JavaScript interface. The second test builds the
 * dialog directly: links are swallowed, a load error closes it, and an empty URL keeps it from
 * showing. Static settings changed here are saved at construction and restored in tearDown.
 */
package com.dornebex.window;

import static com.dornebex.window.PopWindowManagerTest.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dornebex.util.SDKSettings;
import com.en.ayjt.an.Host;
import com.en.ayjt.an.MainActivity;
import com.en.ayjt.an.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeDialogTest {
    private final String noticeUrl = SDKSettings.gameNoticeUrl;
    private final boolean firstRun = SDKSettings.isFirstRun;

    @After
    public void tearDown() {
        SDKSettings.gameNoticeUrl = noticeUrl;
        SDKSettings.isFirstRun = firstRun;
    }

    private static WebView notice() {
        // Returns null while no window contains the notice, else the WebView inside that window.
        return window(R.id.wv_notice) == null ? null : (WebView) window(R.id.wv_notice).findViewById(R.id.wv_notice);
    }

    @Test
    public void theSecondLaunchShowsTheNoticeUntilThePageClosesIt() throws Exception {
        Host.reset();
        StandInServer server = Host.startServer(0);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(notice());
        Host.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        server.stop();
        WebView notice = notice();
        // The notice WebView loaded the configured notice URL.
        assertEquals(List.of("page " + SDKSettings.gameNoticeUrl), Host.shows(notice));

        Object sdk = shadowOf(notice).getJavascriptInterface("sdk");
        // Reflection reaches closeNoticeView without the test naming the interface's class;
        // setAccessible lets invoke succeed even when that class is not public.
        Method close = sdk.getClass().getMethod("closeNoticeView");
        close.setAccessible(true);
        close.invoke(sdk);
        assertNull(notice());
    }

    @Test
    public void aLoadErrorClosesTheNoticeLinksDoNothingAndWithoutUrlNothingShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeDialog dialog = new NoticeDialog.Builder(activity).view(R.layout.webview_notice).build();
        // The flag is cleared before showing, as on a launch after the first.
        SDKSettings.isFirstRun = false;
        dialog.show();
        WebView notice = notice();
        WebViewClient client = shadowOf(notice).getWebViewClient();
        // Returning true means the WebView does not load the link itself.
        assertTrue(client.shouldOverrideUrlLoading(notice, "http://127.0.0.1/pages/news.html"));
        // A connection error for the notice URL dismisses the dialog.
        client.onReceivedError(notice, WebViewClient.ERROR_CONNECT, "refused", SDKSettings.gameNoticeUrl);
        assertFalse(dialog.isShowing());

        SDKSettings.gameNoticeUrl = "";
        // With no notice URL set, show leaves the dialog closed.
        dialog.show();
        assertFalse(dialog.isShowing());
    }
}
