/*
 * Builds ExitGameDialog through its Builder and checks the layout it shows, the window size
 * derived from dp values, a click handler tied to a view id, and the effect of a style. The xhdpi
 * qualifier sets a density of 2, which makes the pixel sizes easy to predict.
 */
package com.dornebex.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.en.ayjt.an.Host;
import com.en.ayjt.an.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ExitGameDialogTest {

    @Test
    public void theBuilderShowsTheLayoutAtItsSizeInDpWithItsClickHandlerAndStyle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicked = new ArrayList<String>();
        ExitGameDialog dialog = new ExitGameDialog.Builder(activity).view(R.layout.dialog_exitgame_protrait)
                .heightdp(300).widthdp(200).addViewOnclick(R.id.btn_yes, view -> clicked.add("yes")).build();
        dialog.show();
        assertEquals(List.of("btn no", "btn yes", "#img_red", "tv exit", "tv tip"),
                Host.shows(dialog.findViewById(android.R.id.content)));
        // 300 dp at density 2 gives a window height of 600 px, and 200 dp a width of 400 px.
        assertEquals(600, dialog.getWindow().getAttributes().height);
        assertEquals(400, dialog.getWindow().getAttributes().width);
        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals(List.of("yes"), clicked);
        // Without a style the dialog's window floats.
        assertTrue(dialog.getWindow().isFloating());

        ExitGameDialog styled = new ExitGameDialog.Builder(activity).view(R.layout.dialog_exitgame_protrait)
                .style(R.style.progress_dialog).build();
        // create builds the window with the style applied without showing it; with progress_dialog
        // the window no longer floats.
        styled.create();
        assertFalse(styled.getWindow().isFloating());
    }
}
