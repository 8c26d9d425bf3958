/*
 * Sends AsyncHttp.doPostAsync requests to a local server from Host and checks which callback of
 * ShHttpResponse or ShAutoLoginResponse receives the status and message. Both callbacks format the
 * same way, status then message, so each expected string shows which one ran. It also checks that
 * an ShHttpResponse built with a message shows a progress dialog that closes when the answer
 * arrives, and that ProgressDialogUtils builds each dialog on the activity it is given.
 */
package com.dornebex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;

import com.dornebex.common.utils.ProgressDialogUtils;
import com.en.ayjt.an.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.HashMap;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AsyncHttpTest {
    private StandInServer server;
    private Activity activity;
    /**
     * Written by whichever callback runs; post clears it and then waits on it, so only one request
     * may be in flight at a time.
     */
    private String answer;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        server = Host.startServer(0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String post(String path, AsyncHttp.OnAsyncResponse response) {
        // Clearing first makes the wait below end only on this request's callback, not on a value
        // left by an earlier one.
        answer = null;
        AsyncHttp.doPostAsync(1, server.url() + path, new HashMap<String, String>(), response);
        Host.waitFor("the answer", () -> answer != null);
        return answer;
    }

    private ShHttpResponse response(String dialogMsg) {
        return new ShHttpResponse(activity, dialogMsg) {
            @Override
            public void onError(int status, String msg) {
                answer = "error " + status + " " + msg;
            }

            @Override
            public void onSuccess(int status, String msg) {
                answer = "success " + status + " " + msg;
            }
        };
    }

    @Test
    public void theAnswersRetAndMsgReachOnSuccessWhileTheProgressDialogShows() {
        // Constructing the response with a non-empty message is what shows the progress dialog
        // that is read back next.
        ShHttpResponse response = response("Asking the server");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(List.of("Asking the server"), Host.shows(progress.getWindow().getDecorView()));
        // The server's ret of 1 and its msg arrive as onSuccess's status and message, and the
        // dialog is gone once the answer is in.
        assertEquals("success 1 bad sign", post("api/float_ball_init.php", response));
        assertFalse(progress.isShowing());

        // another activity's progress dialog is its own
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialogUtils.show(activity, "one");
        ProgressDialogUtils.show(other, "two");
        // The latest dialog wraps the second activity, so the second show does not reuse the first
        // activity's dialog.
        assertSame(other, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        ProgressDialogUtils.dismiss();
    }

    @Test
    public void aFailedStatusConnectionOrBodyReachesOnError() {
        // A 404 reaches onError with the generic connection message instead of the server's reason
        // phrase.
        assertEquals("error 404 Check your connection and try again.", post("screens/none.html", response("")));
        // A 200 whose body is an HTML page rather than JSON also reaches onError, with the body
        // and the reason phrase in the message; (?s) lets .* cross the page's line breaks.
        assertTrue(post("notice.html", response("")).matches("(?s)error 200 json=<!DOCTYPE html>.*;message=OK"));
        AsyncHttp.OnAsyncResponse autoLogin = new ShAutoLoginResponse(activity, "Signing in") {
            @Override
            public void onError(int status, String msg) {
                answer = "error " + status + " " + msg;
            }

            @Override
            public void onSuccess(int status, String msg) {
                answer = "success " + status + " " + msg;
            }
        };
        assertEquals("success 1 bad sign", post("api/float_ball_init.php", autoLogin));
        // Unlike ShHttpResponse, the auto-login response passes the server's own reason phrase for
        // a 404.
        assertEquals("error 404 Not Found", post("screens/none.html", autoLogin));
        // None of these responses, with an empty message or from the auto-login class, showed any
        // dialog.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        server.stop();
        // With the server stopped the connection itself fails, and onError gets -1 with the
        // connection message.
        assertEquals("error -1 Check your connection and try again.", post("api/float_ball_init.php", response("")));
    }
}
