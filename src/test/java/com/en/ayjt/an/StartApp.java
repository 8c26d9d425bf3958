/*
 * Runs the app once from end to end and prints what happened instead of asserting it. It waits for
 * the float ball after launch, lists the texts of every shown window, and taps the ball to open
 * the menu. It then plays the game's side through SDKAdapter: login, role data, a product query,
 * an order and its payment, the exit dialog, and an asset copy followed by a hot update from the
 * server. Each callback goes through print, which also fills answer, so Host.waitFor can poll for
 * a callback's text before the next step starts.
 */
package com.en.ayjt.an;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ay.hotupdate.DownloadMsg;
import com.ay.hotupdate.GameUpdateComponent;
import com.ay.hotupdate.UpdateListener;
import com.dornebex.channel.tapfuns.SDKAdapter;
import com.dornebex.sdk.callback.ChannelExitGameCallback;
import com.dornebex.sdk.callback.ChannelLoginCallback;
import com.dornebex.sdk.callback.ChannelPayCallback;
import com.dornebex.sdk.callback.ChannelProductsInfoCallback;
import com.dornebex.util.SDKSettings;
import com.welnemex.sdk.frame.info.OrderInfo;
import com.welnemex.sdk.unlockgame.UnlockGame;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/**
 * The start (README): the stand-in server on the settings' port, the launcher activity as Android
 * launches it, what the screen shows, then the game's calls and what they answered. Robolectric is
 * entered through JUnit, so this is a class under src/test that the default test run leaves out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Holds every printed line; the waits below search it for a callback's text, so each
     * callback's line must contain the word its wait looks for.
     */
    private final StringBuilder answer = new StringBuilder();

    @Test
    public void start() throws Exception {
        // Taking the port from the settings' base_url means URLs built from the settings, and not
        // only from Constant.BaseUrl, also reach this server.
        StandInServer server = Host.startServer(new URL(SDKSettings.setting("base_url")).getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions must hold: the request shows that the init was asked for, and a window
        // with btn_small shows that its answer was drawn.
        Host.waitFor("the float ball", () -> server.requests.contains("/api/float_ball_init.php")
                && Host.windows().stream().anyMatch(window -> window.findViewById(R.id.btn_small) != null));
        System.out.println("== after start");
        System.out.println("splash showing: " + ShadowDialog.getShownDialogs().get(0).isShowing());
        for (View window : Host.windows()) {
            System.out.println("window " + window.getClass().getSimpleName() + " shows " + Host.shows(window));
        }
        // Taps the ball in each window that holds one; the menu then appears as a window
        // containing btn_big.
        for (View window : Host.windows()) {
            View ball = window.findViewById(R.id.btn_small);
            if (ball != null) {
                System.out.println("tapping the float ball");
                ball.performClick();
            }
        }
        Host.waitFor("the float menu", () -> Host.windows().stream().anyMatch(window -> window.findViewById(R.id.btn_big) != null));
        for (View window : Host.windows()) {
            if (window.findViewById(R.id.btn_big) != null) {
                System.out.println("float menu shows " + Host.shows(window));
            }
        }
        System.out.println("notice shown: " + Host.windows().stream().anyMatch(window -> window.findViewById(R.id.wv_notice) != null)
                + (SDKSettings.isFirstRun ? " (first run)" : ""));
        // A null next activity means nothing was started over MainActivity, so MainActivity is
        // reported as the one on top.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("activity on top: " + (next == null ? "MainActivity" : next.getComponent().getShortClassName()));

        System.out.println("== the game's calls");
        SDKAdapter sdk = SDKAdapter.getInstance();
        sdk.login(new ChannelLoginCallback() {
            public void onSuccess(Map<String, String> result) { print("login: success " + result); }
            public void onError(Map<String, Object> result) { print("login: error " + result.get("msg")); }
            public void onCancel(Map<String, Object> result) { print("login: cancel"); }
        });
        HashMap<String, String> role = new HashMap<String, String>();
        role.put("type", "enterGame");
        role.put("server_id", "1");
        role.put("server_name", "S1 Dawn");
        role.put("role_id", "1001");
        role.put("role_name", "Aria");
        role.put("role_level", "12");
        sdk.roleDataUp(role);
        // The last two entries of UnlockGame.calls show what roleDataUp passed on; subList needs
        // at least two recorded calls, which the activity's start has already made.
        print("roleDataUp enterGame reached: " + UnlockGame.calls.subList(UnlockGame.calls.size() - 2, UnlockGame.calls.size()));
        sdk.getGoogleProducts(1, new ArrayList<String>(Arrays.asList("gem_60", "gem_330")), new ChannelProductsInfoCallback() {
            public void onSuccess(JSONObject result) { print("getGoogleProducts: " + result); }
            public void onError(String result) { print("getGoogleProducts: error " + result); }
            public void onCancel(String result) { print("getGoogleProducts: cancel"); }
        });

        // submitOrder returns the order whose getCpTradeSn value goes into payInfo as order_num,
        // so the payment refers to this same order.
        OrderInfo order = UnlockGame.getInstance().submitOrder("gem_330");
        print("order for gem_330: " + order.getCpTradeSn() + ", remark " + order.getRemark() + ", " + order.getAmount() + " USD");
        JSONObject payInfo = new JSONObject().put("order_num", order.getCpTradeSn()).put("server_id", "1")
                .put("server_name", "S1 Dawn").put("role_name", "Aria").put("role_id", "1001").put("type", "1")
                .put("product_id", "gem_330").put("role_level", "12").put("order_money", "4.99")
                .put("game_id", SDKSettings.gameId).put("game_name", "AYJT");
        sdk.pay(payInfo, new ChannelPayCallback() {
            public void onSuccess(JSONObject result) { print("pay: success " + result); }
            public void onError(JSONObject result) { print("pay: error " + result); }
            public void onCancel(JSONObject result) { print("pay: cancel " + result); }
        });

        sdk.exitGame(new ChannelExitGameCallback() {
            public void onSuccess(Boolean result) { print("exitGame: exit " + result); }
            public void onError(String result) { print("exitGame: error " + result); }
            public void onCancel(String result) { print("exitGame: cancel"); }
        });
        // The exit dialog only appears once the looper has run, so the test waits for it; tapping
        // its positive button is what lets exitGame call back, and that callback is awaited in
        // turn.
        Host.waitFor("the exit dialog", () -> UnlockGame.getLastExitDialog() != null);
        print("exit dialog shows " + Host.shows(UnlockGame.getLastExitDialog().getWindow().getDecorView()) + ", tapping Exit");
        UnlockGame.getLastExitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor("exitGame", () -> answer.toString().contains("exitGame"));

        GameUpdateComponent update = new GameUpdateComponent(activity, activity, server.url() + "h5/index.html");
        // The copy is awaited before startUpdate, so the update begins only after the copy has
        // called back.
        update.copyAssetsToPreloadPath(new GameUpdateComponent.CopyAssetsCallback() {
            public void onSuccess() { print("copyAssetsToPreloadPath: done, game version " + update.readGameVersion()); }
            public void onFailed() { print("copyAssetsToPreloadPath: failed"); }
        });
        Host.waitFor("the copy", () -> answer.toString().contains("copyAssetsToPreloadPath"));
        // The manifest URL and the resource base both point at this server's update folder; either
        // outcome ends the wait below, so a failed update also lets the run finish.
        update.startUpdate(server.url() + "update/m.json", server.url() + "update/res/", -1, -1, "start", new UpdateListener() {
            public void showUpdateProgress(DownloadMsg msg) { print("update progress: " + msg.percent + "%"); }
            public void updateComplete(String ext, DownloadMsg msg) { print("update complete: " + msg + ", m.json now " + update.readMJSON()); }
            public void updateFailed(String errInfo, String ext) { print("update failed: " + errInfo); }
        });
        Host.waitFor("the update", () -> answer.toString().contains("update complete") || answer.toString().contains("update failed"));
        // The server is stopped here because this class has no teardown method.
        server.stop();
    }

    /**
     * Writes each line to standard output and also appends it to answer, so the same line can be
     * read and polled.
     */
    private void print(String line) {
        answer.append(line).append('\n');
        System.out.println(line);
    }
}
