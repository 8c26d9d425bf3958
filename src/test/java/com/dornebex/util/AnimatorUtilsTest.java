/*
 * Exercises AnimatorUtils' hide animation on a bare view: doHideSmallView slides the view's
 * translationX to a target and then calls an end listener, isSmallViewAnimRunning reports whether
 * it is still going, and cancleSmallViewAnim stops it where it is. Time is moved with the main
 * looper, so progress can be read at chosen moments.
 */
package com.dornebex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AnimatorUtilsTest {
    private final View ball = new View(RuntimeEnvironment.getApplication());
    private final AnimatorUtils animator = new AnimatorUtils(RuntimeEnvironment.getApplication());
    /**
     * Counts end-listener calls; JUnit builds a new test object per test, so each test starts from
     * zero.
     */
    private final AtomicInteger ends = new AtomicInteger();

    @Test
    public void hideSlidesTheViewOutAndCallsItsEndListener() {
        animator.doHideSmallView(ball, -25, ends::incrementAndGet);
        assertTrue(animator.isSmallViewAnimRunning());
        // One second of looper time is enough for the hide to reach its target, as the assertions
        // after it require.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(-25f, ball.getTranslationX(), 0f);
        assertEquals(1, ends.get());
        assertFalse(animator.isSmallViewAnimRunning());
        // a second hide calls its end listener once, not the first one again
        ball.setTranslationX(0);
        // The view was put back at 0 so this hide moves again; if the first listener were also
        // called, the count would reach 3 instead of 2.
        animator.doHideSmallView(ball, -25, ends::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(2, ends.get());
    }

    @Test
    public void cancelStopsTheHideWhereItIs() {
        // frames come only as the clock moves, so the hide can be caught midway
        ShadowChoreographer.setPaused(true);
        animator.doHideSmallView(ball, -25, ends::incrementAndGet);
        // After 600 ms the view sits between 0 and -25, as the assertNotEquals below confirms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        float midway = ball.getTranslationX();
        animator.cancleSmallViewAnim();
        assertFalse(animator.isSmallViewAnimRunning());
        // More time after cancelling must not move the view, so its position still equals the
        // value read midway.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNotEquals(-25f, midway, 0f);
        assertEquals(midway, ball.getTranslationX(), 0f);
    }
}
