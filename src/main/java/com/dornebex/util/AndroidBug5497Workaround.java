/*
 * Resizes an activity's content view when the visible window area shrinks, so the layout fits
 * above a soft keyboard. assistActivity creates an instance kept alive only by the global layout
 * listener it registers on the first child of android.R.id.content. On each layout pass, the
 * visible frame height is compared with the last one seen; when it changes, the child's height is
 * set and a layout is requested. The content frame must already have a child, so call it after the
 * content view is set.
 */
package com.dornebex.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    /**
     * 辅助工具类，用于解决Android中软键盘挡住输入框的bug
     * @param activity 需要解决bug的activity
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first pass applies a height unless the visible
        // frame has zero height.
        if (usableHeightNow != usableHeightPrevious) {
            //获取可用高度,设置subView的可用高度为剩余空间不被遮挡的高度
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;

            // Hiding more than a quarter of the root counts as a keyboard: root 2000 and visible
            // 1200 give a difference of 800, which is over 500, so the height becomes 1200;
            // visible 1900 gives 100, so the height resets to 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height =  usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // Stored only after a change, so the pass triggered by requestLayout sees equal
            // heights and stops.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        // The visible display frame excludes areas covered by system decorations and the keyboard.
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

}
