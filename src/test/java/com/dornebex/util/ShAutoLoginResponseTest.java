package com.dornebex.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.en.ayjt.an.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShAutoLoginResponseTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        server = Host.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void retAndMsgReachOnSuccessAndAFailedStatusItsMessageWithoutDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<String>();
        for (String path : Arrays.asList("api/float_ball_init.php", "screens/none.html")) {
            int before = answers.size();
            AsyncHttp.doPostAsync(1, server.url() + path, new HashMap<String, String>(), new ShAutoLoginResponse(activity, "Signing in") {
                @Override
                public void onError(int status, String msg) {
                    answers.add("error " + status + " " + msg);
                }

                @Override
                public void onSuccess(int status, String msg) {
                    answers.add("success " + status + " " + msg);
                }
            });
            Host.waitFor("the answer", () -> answers.size() > before);
        }
        assertEquals(Arrays.asList("success 1 bad sign", "error 404 Not Found"), answers);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }
}
