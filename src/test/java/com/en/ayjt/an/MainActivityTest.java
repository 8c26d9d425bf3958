/*
 * Drives MainActivity through its lifecycle against a local StandInServer and checks each stage:
 * the splash dialog and the SDK calls made on creation, the FloatViewService start, the switch to
 * GameWebView once the wallet config answers, the float ball window, and a rotation handled in
 * place. setUp clears process-wide state with Host.reset before starting the server, because
 * singletons would otherwise carry one test's SDK state and URL into the next.
 */
package com.en.ayjt.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.dornebex.webview.GameWebView;
import com.dornebex.window.FloatViewService;
import com.welnemex.sdk.unlockgame.UnlockGame;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        // Port 0 lets the server take any free port, and startServer also sets Constant.BaseUrl,
        // so the app's requests reach this server.
        server = Host.startServer(0);
    }

    @After
    public void tearDown() {
        // Stopping frees the port and the server's threads before the next test starts its own
        // server.
        server.stop();
    }

    @Test
    public void startShowsTheSplashBindsTheSdkAndOpensTheGame() {
        // setup() runs create, start, resume and makes the activity visible, so the splash is
        // already shown when it returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Dialog splash = ShadowDialog.getShownDialogs().get(0);
        assertTrue(splash instanceof SPDialog);
        assertTrue(UnlockGame.calls.contains("onCreate:main"));
        assertTrue(UnlockGame.calls.contains("setSubmitCpTradeSnFlow:main"));
        assertTrue(UnlockGame.calls.contains("onResume:main"));
        assertEquals(FloatViewService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // the wallet config's game switch names another version than this app's: the H5 game opens
        Host.waitFor("the wallet config", () -> !splash.isShowing());
        // getNextStartedActivity takes the first activity intent off Robolectric's queue; services
        // such as FloatViewService are kept on a separate queue.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameWebView.class.getName(), started.getComponent().getClassName());

        // the float ball of the four items from the server
        Host.waitFor("the float ball", () -> Host.windows().stream()
                .anyMatch(window -> window.findViewById(R.id.btn_small) != null));
        assertTrue(server.requests.contains("/api/float_ball_init.php"));
        // first run: no notice
        assertFalse(Host.windows().stream().anyMatch(window -> window.findViewById(R.id.wv_notice) != null));

        // a rotation keeps this activity: no second start, the SDK hears of it
        int requests = Collections.frequency(server.requests, "/api/float_ball_init.php");
        // Flipping whichever orientation the current configuration has makes this a real change,
        // so configurationChange cannot be a no-op.
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = turned.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        // Robolectric keeps the same instance only when the activity declares that it handles this
        // change itself; otherwise it recreates the activity and controller.get() returns a new
        // one.
        assertSame(activity, controller.get());
        assertTrue(UnlockGame.calls.contains("onConfigurationChanged:main"));
        // An unchanged count of float ball init requests shows that the rotation did not run the
        // start again.
        assertEquals(requests, Collections.frequency(server.requests, "/api/float_ball_init.php"));

        // Ending the lifecycle must reach the SDK's onDestroy.
        controller.pause().stop().destroy();
        assertTrue(UnlockGame.calls.contains("onDestroy:main"));
    }
}
