package com.welnemex.sdk.core.data.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnemex.sdk.core.ui.widget.FloatBallView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FloatBallInfoTest {
    private static final String PAGE = "https://pay.example/coin";

    private final FloatBallInfo info = FloatBallInfo.getInstance();
    private final FloatBallView ball = FloatBallView.getInstance();

    @Before
    public void setUp() {
        // Clearing the info and the call count before each test keeps earlier tests from changing
        // what these assertions see.
        info.clearFloatBallInfo();
        ball.resetForTest();
    }

    /** Every item in the given state and every page at the given URL. */
    private void load(int state, String url) {
        // Only the first argument and the three zeros stay fixed. Every other int takes the given
        // state, every string the given URL, and the list is empty.
        info.setFloatBallInfo(1, state, state, state, state, state, state, state, state, url, url, 0, 0, 0,
                url, url, url, state, state, url, new ArrayList<String>(), state, url);
    }

    @Test
    public void infoLoadsTakesARedDotAndARechargeUrlAndClears() {
        assertTrue(info.isEmpty());
        load(1, PAGE);
        assertFalse(info.isEmpty());

        info.addUGCoinRedDot();
        assertTrue(info.hasRedDot());
        // Adding the coin's red dot is expected to show the logo dot exactly once.
        assertEquals(1, ball.getLogoRedDotCount());
        // the red bag opened while the coin's dot is pending shows the logo dot again
        info.removeReaPacketRedDot();
        assertEquals(2, ball.getLogoRedDotCount());
        info.removeUGCoinRedDot();
        assertFalse(info.hasRedDot());

        info.updateUGCoinRechargeUrl("https://pay.example/new");
        // A javascript: URL is expected to be ignored, so the earlier https one stays.
        info.updateUGCoinRechargeUrl("javascript:alert(1)");
        assertEquals("https://pay.example/new", info.getUGCoinRechargeUrl());

        info.clearFloatBallInfo();
        assertTrue(info.isEmpty());
    }

    @Test
    public void hiddenItemsTakeNoDotButTheLogoDotShows() {
        load(1, PAGE);
        // hidden (0) items count as loaded; empty URLs keep the earlier ones
        load(0, "");
        assertFalse(info.isEmpty());
        info.addUserCenterRedDot();
        // Items loaded in state 0 are expected to take no red dot when one is added.
        assertFalse(info.hasRedDot());
        // with no dot pending, clearing the red bag's shows no logo dot
        info.removeReaPacketRedDot();
        assertEquals(1, ball.getLogoRedDotCount());
    }
}
