/*
 * Drives AndroidBug5497Workaround under Robolectric by shrinking the display, which Robolectric
 * reports as the visible frame, to mimic a soft keyboard, then reads back the height the
 * workaround leaves on the content view's child. setUp installs the workaround on an activity that
 * already has its layout. It records the root view's height as the full height every check
 * compares against.
 */
package com.dornebex.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.en.ayjt.an.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class AndroidBug5497WorkaroundTest {
    private View game;
    private int full;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.sh_gameview);
        AndroidBug5497Workaround.assistActivity(activity);
        game = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Runs the pending first layout so the root view has a real height before it is read as
        // the baseline.
        shadowOf(Looper.getMainLooper()).idle();
        full = game.getRootView().getHeight();
    }

    /** Robolectric's visible display frame is the display's size: shrink it as a keyboard would. */
    private int heightWhileVisible(int visible) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(visible);
        game.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // The root view keeps its full height each time; only the content child's height is
        // expected to change.
        assertEquals(full, game.getRootView().getHeight());
        return game.getHeight();
    }

    @Test
    public void contentTakesTheVisibleHeightWhileAKeyboardShowsAndAllWhenItHides() {
        // A visible height of two thirds is a keyboard-sized shrink, and the second call restores
        // the full display, so the content must regain all of it.
        assertEquals(full * 2 / 3, heightWhileVisible(full * 2 / 3));
        assertEquals(full, heightWhileVisible(full));
    }

    @Test
    public void aShrinkCountsAsAKeyboardOnlyAboveAQuarter() {
        // With a full height of 1200, a visible height of 900 is a shrink of exactly a quarter and
        // leaves the content at 1200, while 899 is more than a quarter and the content follows it
        // down to 899.
        assertEquals(full, heightWhileVisible(full - full / 4));
        assertEquals(full - full / 4 - 1, heightWhileVisible(full - full / 4 - 1));
    }
}
