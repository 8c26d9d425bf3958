package com.dornebex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.en.ayjt.an.Host;
import com.en.ayjt.an.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShHttpResponseTest {
    private final List<String> answers = new ArrayList<String>();
    private StandInServer server;
    private Activity activity;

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

    private static View progress() {
        return Host.windows().stream().filter(window -> window.findViewById(R.id.id_tv_loadingmsg) != null)
                .findFirst().orElse(null);
    }

    private void post(String url, String dialogMsg) {
        answers.clear();
        AsyncHttp.doPostAsync(1, url, new HashMap<String, String>(), new ShHttpResponse(activity, dialogMsg) {
            @Override
            public void onError(int status, String msg) {
                answers.add("error " + status + " " + msg);
            }

            @Override
            public void onSuccess(int status, String msg) {
                answers.add("success " + status + " " + msg);
            }
        });
    }

    private String answer() {
        Host.waitFor("the answer", () -> !answers.isEmpty());
        return answers.get(0);
    }

    @Test
    public void theAnswersRetAndMsgReachOnSuccessWhileTheProgressDialogShows() {
        post(server.url() + "api/float_ball_init.php", "Asking the server");
        assertEquals(Arrays.asList("Asking the server"), Host.shows(progress()));
        assertEquals("success 1 bad sign", answer());
        assertNull(progress());
    }

    @Test
    public void aFailedStatusConnectionOrBodyReachesOnError() throws Exception {
        post(server.url() + "screens/none.html", "");
        assertNull(progress());
        assertEquals("error 404 Check your connection and try again.", answer());
        post(server.url() + "notice.html", "");
        assertTrue(answer().startsWith("error 200 json=<!DOCTYPE html>"));
        assertTrue(answers.get(0).endsWith(";message=OK"));
        StandInServer gone = new StandInServer(0);
        gone.stop();
        post(gone.url() + "api/float_ball_init.php", "");
        assertEquals("error -1 Check your connection and try again.", answer());
    }
}
