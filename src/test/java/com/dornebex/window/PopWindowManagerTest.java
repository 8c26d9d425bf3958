/*
 * Drives the float ball end to end: MainActivity starts against a local server, the ball window
 * appears once the answer for SDKSettings.gameId arrives, and touches, clicks and looper time then
 * open the menu, hide the ball, drag it to the close area, or reach it through FloatViewService.
 * Windows are found by a view id inside them. Different gameId values pick an answer with one,
 * four or five items, or an error; tearDown restores gameId and stops the server.
 */
package com.dornebex.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.dornebex.util.SDKSettings;
import com.dornebex.util.Utils;
import com.en.ayjt.an.Host;
import com.en.ayjt.an.MainActivity;
import com.en.ayjt.an.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PopWindowManagerTest {
    private final String gameId = SDKSettings.gameId;
    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        server = Host.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
        SDKSettings.gameId = gameId;
    }

    private View startWithBall() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ball appears only after the answer arrives, so the test waits for its window instead
        // of checking right after setup.
        Host.waitFor("the float ball", () -> window(R.id.btn_small) != null);
        return window(R.id.btn_small).findViewById(R.id.btn_small);
    }

    static View window(int id) {
        // Returns the first of Host's windows whose view tree holds the id, or null when none
        // does; callers read null as closed.
        return Host.windows().stream().filter(window -> window.findViewById(id) != null).findFirst().orElse(null);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void touch(View view, int action, float x, float y) {
        // Each event has down time 0, the current uptime, view coordinates x and y, and no meta
        // state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private static void longPressAndMove(View ball, float x, float y) {
        touch(ball, MotionEvent.ACTION_DOWN, 10, 10);
        // Holding for the long-press timeout makes the press a long one, so the move below counts
        // as a drag.
        idleFor(ViewConfiguration.getLongPressTimeout());
        touch(ball, MotionEvent.ACTION_MOVE, x, y);
        // idleFor(0) runs what the move posted without moving the clock.
        idleFor(0);
    }

    @Test
    public void theBallOpensTheMenuOfTheFourItemsAndAnItemItsPage() {
        View ball = startWithBall();
        ball.performClick();
        View menu = window(R.id.btn_big);
        // The default gameId gives four named items plus the btn_big image.
        assertEquals(List.of("Account", "Help", "FB fans", "News", "#btn_big"), Host.shows(menu));
        // getDrawable returns a new object each call, so comparing constant states is how the test
        // checks the item uses fb_fans.
        assertSame(activity.getDrawable(R.drawable.fb_fans).getConstantState(),
                menu.findViewWithTag("FB fans").getBackground().getConstantState());

        menu.findViewWithTag("Help").performClick();
        // Choosing an item closes the menu and starts SHWebViewActivity.
        assertNull(window(R.id.btn_big));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SHWebViewActivity.class.getName(), intent.getComponent().getClassName());
        View page = Robolectric.buildActivity(SHWebViewActivity.class, intent).setup().get().findViewById(android.R.id.content);
        // While loading, the page shows a progress bar along with the help page's WebView.
        assertEquals(List.of("#sh_progressBar", "page " + server.url() + "pages/help.html"), Host.shows(page));
        WebView webView = page.findViewById(R.id.sh_webview);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
        // After onPageFinished only the page remains.
        assertEquals(List.of("page " + server.url() + "pages/help.html"), Host.shows(page));
        idleFor(200);
        // 200 ms later the very same ball view is back in a window, not a newly built one.
        assertSame(ball, window(R.id.btn_small).findViewById(R.id.btn_small));
    }

    @Test
    public void untouchedTheBallHidesAndTheMenuCloses() {
        View ball = startWithBall();
        // Three untouched seconds slide the ball's window left by half of 50 dp, -25 px at density
        // 1, and switch the ball to the tf_hide image.
        idleFor(3000);
        assertEquals(-Utils.dip2px(activity, 50) / 2, (int) ((View) ball.getParent()).getTranslationX());
        assertSame(activity.getDrawable(R.drawable.tf_hide).getConstantState(), ball.getBackground().getConstantState());
        // A menu opened from the hidden ball closes itself within four seconds, and the ball
        // returns about 200 ms after.
        ball.performClick();
        idleFor(4000);
        assertNull(window(R.id.btn_big));
        idleFor(200);
        assertNotNull(window(R.id.btn_small));
    }

    @Test
    public void aLongPressDraggedOntoTheCloseAreaRemovesTheBall() {
        View ball = startWithBall();
        // A drag that ends away from the close area removes the close window and keeps the ball.
        longPressAndMove(ball, 200, 300);
        View close = window(R.id.btn_close).findViewById(R.id.btn_close);
        // The target is read while the close window exists, since lifting the finger removes it; x
        // is 10 px inside the button's left edge.
        float x = close.getX() + 10;
        // y is counted from the bottom: with a device height of 800 and a button bottom of 100 it
        // is 710.
        float y = Utils.getDeviceHeight(activity) - close.getBottom() + 10;
        touch(ball, MotionEvent.ACTION_UP, 200, 300);
        assertNull(window(R.id.btn_close));
        assertNotNull(window(R.id.btn_small));

        longPressAndMove(ball, x, y);
        touch(ball, MotionEvent.ACTION_UP, x, y);
        // Dropping on the close area removes both the close window and the ball.
        assertNull(window(R.id.btn_close));
        assertNull(window(R.id.btn_small));
        FloatViewService.showPopView();
        // Once removed this way, showPopView does not bring the ball back.
        assertNull(window(R.id.btn_small));
    }

    @Test
    public void floatViewServiceShowDismissAndDestroyReachTheBall() {
        startWithBall().performClick();
        // dismissPopView removes the open menu as well as the ball.
        FloatViewService.dismissPopView();
        assertNull(window(R.id.btn_big));
        assertNull(window(R.id.btn_small));
        FloatViewService.showPopView();
        assertNotNull(window(R.id.btn_small));
        // Destroying a FloatViewService removes the ball that showPopView brought back.
        Robolectric.buildService(FloatViewService.class).create().destroy();
        assertNull(window(R.id.btn_small));
    }

    @Test
    public void oneItemOpensInTheBallAndTheTimerClosesIt() {
        // Game 8 has one item, shown in the ball's own menu with the btn_big image, and the
        // four-second timer closes it back to the ball.
        SDKSettings.gameId = "8";
        startWithBall().performClick();
        assertEquals(List.of("Cha", "#btn_big"), Host.shows(window(R.id.btn_big)));
        idleFor(4000);
        assertNull(window(R.id.btn_big));
        assertNotNull(window(R.id.btn_small));
    }

    @Test
    public void fiveItemsOpenAMenuWithAWidth() {
        SDKSettings.gameId = "10";
        startWithBall().performClick();
        View menu = window(R.id.btn_big);
        assertEquals(List.of("Account", "Help", "FB fans", "News", "Cha", "#btn_big"), Host.shows(menu));
        // Game 10 has five items, and that menu's layout gets a positive width rather than the
        // negative wrap or match constants.
        assertTrue(menu.getLayoutParams().width > 0);
    }

    @Test
    public void anAnswerOtherThanRetZeroShowsNoBall() {
        // Game 9's answer has a code other than 0, so a toast ends with that code and message and
        // no ball window appears.
        SDKSettings.gameId = "9";
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("code=2;msg=no float ball for game 9"));
        assertNull(window(R.id.btn_small));
    }
}
