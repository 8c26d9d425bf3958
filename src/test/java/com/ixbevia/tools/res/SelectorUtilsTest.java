/*
 * Checks SelectorUtils against resources looked up by name: the state-list drawables and colour
 * lists it builds, and the touch listeners that make a view look pressed while a finger is inside
 * its enlarged bounds. gesture sends the same four touches each time and samples what is shown
 * after each one, so one list of four values describes press, leave, return and release.
 */
package com.ixbevia.tools.res;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.en.ayjt.an.Host;
import com.en.ayjt.an.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class SelectorUtilsTest {
    private static final int NORMAL = R.drawable.tf_ball_normal;
    private static final int PRESSED = R.drawable.tf_ball_pressed;

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void selectorsGiveThePressedAndNormalResourcesByName() throws Exception {
        // Clears cached singletons such as ResIdUtils' instance, so name lookups start without
        // state left by earlier tests.
        Host.reset();
        StateListDrawable drawable = SelectorUtils.getDrawableSelector(context, "tf_ball_normal", "tf_ball_pressed");
        ColorStateList colors = SelectorUtils.getColorSelector(context, "tf_text_normal", "tf_text_pressed");
        List<Integer> seen = new ArrayList<>();
        // Three state sets are tried: pressed and enabled, enabled only, and none. Only the first
        // should pick the pressed resources, and the last shows that the normal ones are the
        // default.
        for (int[] state : new int[][] {{android.R.attr.state_pressed, android.R.attr.state_enabled}, {android.R.attr.state_enabled}, {}}) {
            drawable.setState(state);
            seen.add(shadowOf(drawable.getCurrent()).getCreatedFromResId());
            seen.add(colors.getColorForState(state, 0));
        }
        assertEquals(List.of(PRESSED, 0xFFFF8800, NORMAL, 0xFF333333, NORMAL, 0xFF333333), seen);
    }

    @Test
    public void touchSelectorsPressInsideTheEnlargedBoundsAndRestoreOnLeavingOrRelease() throws Exception {
        Host.reset();
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_tf_login_email, null);
        // Laying the layout out at 200 by 100 gives the bounds that the gesture's x values are
        // measured against.
        layout.layout(0, 0, 200, 100);

        ImageView image = layout.findViewById(R.id.tf_iv_save_account);
        SelectorUtils.setLayoutImageViewOnTouchImageDrawableSelector(context, layout, "tf_iv_save_account", "tf_ball_normal", "tf_ball_pressed");
        // The events are sent to the layout, yet the image's drawable changes, so the listener
        // that was set up by name drives the child's look.
        assertEquals(List.of(PRESSED, NORMAL, PRESSED, NORMAL), gesture(layout, () -> shadowOf(image.getDrawable()).getCreatedFromResId()));

        TextView text = layout.findViewById(R.id.tf_tv_save_account);
        SelectorUtils.setLayoutTextViewOnTouchTextColorSelector(context, layout, "tf_tv_save_account", "tf_text_normal", "tf_text_pressed");
        assertEquals(List.of(0xFFFF8800, 0xFF333333, 0xFFFF8800, 0xFF333333), gesture(layout, text::getCurrentTextColor));

        // no pressed colour: the normal white less 0x353737
        IntSupplier background = () -> ((ColorDrawable) layout.getBackground()).getColor();
        // Worked per channel, FF−35 is CA, FF−37 is C8 and FF−37 is C8, which gives 0xFFCAC8C8
        // while pressed.
        SelectorUtils.setLayoutOnTouchBackgroundColorSelector(context, layout, "tf_bg_normal");
        assertEquals(List.of(0xFFCAC8C8, 0xFFFFFFFF, 0xFFCAC8C8, 0xFFFFFFFF), gesture(layout, background));
        // each channel of a dark colour stops at 0, borrowing from no other
        SelectorUtils.setLayoutOnTouchBackgroundColorSelector(context, layout, R.color.tf_text_normal);
        // tf_text_normal is 0xFF333333; 0x33 less 0x35 and 0x33 less 0x37 would go negative, so
        // each channel is clamped to 0, giving 0xFF000000.
        assertEquals(0xFF000000, (int) gesture(layout, background).get(0));
        SelectorUtils.setLayoutOnTouchBackgroundColorSelector(context, layout, "tf_bg_normal", "tf_bg_pressed");
        // When a pressed colour is given, the pressed value is that colour rather than one derived
        // from the normal colour.
        assertEquals(0xFFDDDDDD, (int) gesture(layout, background).get(0));
    }

    /** Presses right of the 200 wide layout, leaves its enlarged bounds, comes back on its left, releases. */
    private static List<Integer> gesture(ViewGroup layout, IntSupplier shown) {
        // x 215 lies past the right edge of the 200 wide layout but inside the enlarged bounds,
        // 225 lies beyond them, and −15 lies inside them on the left; y 50 is at mid-height.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 215}, {MotionEvent.ACTION_MOVE, 225}, {MotionEvent.ACTION_MOVE, -15},
                {MotionEvent.ACTION_UP, -15}};
        List<Integer> seen = new ArrayList<>();
        for (int[] step : steps) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], step[1], 50, 0));
            seen.add(shown.getAsInt());
        }
        return seen;
    }
}
