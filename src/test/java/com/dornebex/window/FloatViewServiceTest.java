package com.dornebex.window;

import static com.dornebex.window.PopWindowManagerTest.window;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.en.ayjt.an.Host;
import com.en.ayjt.an.MainActivity;
import com.en.ayjt.an.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FloatViewServiceTest {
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
    public void showDismissAndDestroyReachTheBall() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.waitFor("the float ball", () -> window(R.id.btn_small) != null);
        window(R.id.btn_small).findViewById(R.id.btn_small).performClick();
        FloatViewService.dismissPopView();
        assertNull(window(R.id.btn_big));
        assertNull(window(R.id.btn_small));
        FloatViewService.showPopView();
        assertNotNull(window(R.id.btn_small));
        Robolectric.buildService(FloatViewService.class).create().destroy();
        assertNull(window(R.id.btn_small));
    }
}
