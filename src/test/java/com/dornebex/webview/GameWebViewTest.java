/*
 * Launches MainActivity against a local server until it starts GameWebView, then runs that
 * activity with the started intent and checks its WebView, its loading dialog, link handling and
 * what back does. The second test gives JsonUtil a new GoogleBean and checks that GameWebView
 * falls back to a default address.
 */
package com.dornebex.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Process;
import android.webkit.WebView;

import com.en.ayjt.an.Host;
import com.en.ayjt.an.MainActivity;
import com.en.ayjt.an.R;
import com.renrivel.installapk.entity.GoogleBean;
import com.renrivel.installapk.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GameWebViewTest {

    @Test
    public void theGameShowsTheConfiguredUrlAndBackEndsTheApp() throws Exception {
        Host.reset();
        StandInServer server = Host.startServer(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The game activity is started later, not during setup, so the test waits until a started
        // activity is queued.
        Host.waitFor("the game", () -> shadowOf(main).peekNextStartedActivity() != null);
        server.stop();
        // getNextStartedActivity takes the intent that peekNextStartedActivity only looked at.
        GameWebView game = Robolectric.buildActivity(GameWebView.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView webView = game.findViewById(R.id.web_gameview);
        // the game_url of the wallet config from the stand-in server
        assertEquals(List.of("page http://127.0.0.1:18650/h5/index.html"), Host.shows(webView));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(Host.shows(loading.getWindow().getDecorView()).contains("Loading..."));
        // Robolectric loads no page, so the test calls onPageFinished itself; that is what closes
        // the loading dialog.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertFalse(loading.isShowing());
        // a link in the game opens where it points
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1:18650/h5/level2.html");
        // The link is loaded in the same WebView rather than passed elsewhere.
        assertEquals("http://127.0.0.1:18650/h5/level2.html", shadowOf(webView).getLastLoadedUrl());

        // killProcess is a shadow here: it only records the pid
        game.onBackPressed();
        // Back finishes both the game and MainActivity, then kills the app's own process.
        assertTrue(game.isFinishing());
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void withoutAGameUrlTheDefaultOpens() {
        // Sets a new GoogleBean on JsonUtil's instance before the activity starts, so GameWebView
        // reads it during setup.
        JsonUtil.getIntance().setGoogleBean(new GoogleBean());
        WebView webView = Robolectric.buildActivity(GameWebView.class).setup().get().findViewById(R.id.web_gameview);
        assertEquals("http://h5.sample.example/", shadowOf(webView).getLastLoadedUrl());
    }
}
