/*
 * Shows SPDialog over a plain activity and checks that it inflates sp_dialog as its content and
 * covers the whole screen: a MATCH_PARENT window in both directions, with the fullscreen,
 * hidden-navigation and sticky-immersive flags set.
 */
package com.en.ayjt.an;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SPDialogTest {

    @Test
    public void opensFullScreenWithItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SPDialog dialog = new SPDialog(activity);
        dialog.show();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the view that setContentView added, and its
        // source layout id names the layout that was inflated.
        assertEquals(R.layout.sp_dialog, shadowOf(content.getChildAt(0)).getSourceLayoutResId());
        WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.height);
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Masking with these flags checks only these three bits, so other system UI flags may also
        // be set.
        assertEquals(flags, dialog.getWindow().getDecorView().getSystemUiVisibility() & flags);
    }
}
