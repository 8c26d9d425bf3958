package com.en.ayjt.an;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import com.dornebex.constant.Constant;
import com.welnemex.sdk.unlockgame.UnlockGame;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The host's part in tests and the start: the stand-in server, waiting on the main looper while
 * background work answers, and reading what the screen shows from the view tree.
 */
public class Host {

    /** Starts the stand-in server on the port (0: a free one) and points the SDK at it. */
    public static StandInServer startServer(int port) throws Exception {
        StandInServer server = new StandInServer(port);
        // BaseUrl is static and outlives each test, so every test sets it again once its own
        // server knows its port.
        Constant.BaseUrl = server.url();
        return server;
    }

    /**
     * Clears what the process keeps between runs (singletons and the stand-in SDK's state), as a new
     * process would have it.
     */
    public static void reset() throws Exception {
        clear("com.dornebex.sdk.SDKEntry", "instance");
        clear("com.dornebex.sdk.SDKEntry", "sdkActivity");
        clear("com.dornebex.window.BigViewFactory", "mInstance");
        clear("com.dornebex.window.FloatViewService", "sPopWindowManager");
        clear("com.renrivel.installapk.platform.TapfunsPlatform", "platform");
        clear("com.renrivel.installapk.util.JsonUtil", "googleBean");
        clear("com.dornebex.common.utils.ProgressDialogUtils", "progressDialog");
        clear("com.ixbevia.tools.res.ResIdUtils", "instance");
        UnlockGame.resetForTest();
    }

    /**
     * Reflection fails loudly: a renamed class or field throws here rather than leaving old state
     * behind. Only static fields can be set with a null target.
     */
    private static void clear(String type, String field) throws Exception {
        java.lang.reflect.Field f = Class.forName(type).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline uses wall-clock time. The condition is checked before the deadline, so a
        // condition met on the last round still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // This runs only what is posted to the main looper so far. Callbacks that background
            // threads post later are picked up on a later round.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The sleep gives background threads time to answer between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The root views of the windows on screen (activities, dialogs, popups), oldest first. */
    public static List<View> windows() {
        List<View> shown = new ArrayList<View>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Windows that are still added but hidden are left out.
            if (view.isShown()) {
                shown.add(view);
            }
        }
        return shown;
    }

    /** The texts, pages and (for views without either) ids that a view shows, in tree order. */
    public static List<String> shows(View view) {
        List<String> shown = new ArrayList<String>();
        collect(view, shown);
        return shown;
    }

    private static void collect(View view, List<String> shown) {
        // An invisible or gone view hides its whole subtree, so it returns before visiting the
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text falls through to the branches below, so an empty button can
        // still show its id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.add(((TextView) view).getText().toString());
        } else if (view instanceof WebView) {
            shown.add("page " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view.getId() > 0 && !(view instanceof ViewGroup)
                && view.getResources().getResourcePackageName(view.getId()).equals(view.getContext().getPackageName())) {
            shown.add("#" + view.getResources().getResourceEntryName(view.getId()));
        }
        // Children are visited even when the view itself was listed.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
