// Stand-in for the platform SDK: the UnlockGame entry point the app's SDKAdapter calls. It does no
// real login, billing or pages: login hands out a per-install guest token, purchases and product
// prices answer only what a test set, and every other call leaves a trace (a log line and an entry
// in the public "calls" list) so tests can see it arrive.
package com.welnemex.sdk.unlockgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.welnemex.sdk.frame.IConfig;
import com.welnemex.sdk.frame.ISDK;
import com.welnemex.sdk.frame.info.ErrorInfo;
import com.welnemex.sdk.frame.info.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Implements ISDK only so that UnlockGame.Callback names the same type as ISDK.Callback. */
public class UnlockGame implements ISDK {
    private static final String TAG = "UnlockGame";

    static final String GUEST_KEY = "guest_openid";

    /** Trace of calls, e.g. "openLinks:<url>" or "onResume:main" (":main" = ran on the main thread). */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /** Trace of the last payInApp/paySubs call: "inapp" or "subs", and its product id. */
    public static volatile String lastPayType;
    public static volatile String lastPayProductId;

    private static volatile boolean paid;
    private static volatile String answer;
    private static volatile Map<String, String> productPrices;
    private static volatile AlertDialog lastExitDialog;

    private static final UnlockGame INSTANCE = new UnlockGame();

    /** The project's configuration, loaded as the SDK would. */
    private final IConfig config = new UnlockGameConfig();

    private volatile SubmitCpTradeSnListener submitCpTradeSnListener;
    private volatile CustomerRedPointListener customerRedPointListener;

    private UnlockGame() {
    }

    public static UnlockGame getInstance() {
        return INSTANCE;
    }

    // ---- test hooks ----

    /** Test hook: when true, purchases answer onSuccess(cpTradeSn); otherwise onError "unpaid". */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * Test hook: "cancel" makes login, purchases and getProducts answer onCancel, "error" makes
     * login answer onError; null: answer as usual.
     */
    public static void setAnswerForTest(String what) {
        answer = what;
    }

    /** Test hook: product id to price text (e.g. "US$4.99") that getProducts answers; null = none. */
    public static void setProductPricesForTest(Map<String, String> prices) {
        productPrices = prices == null ? null : new LinkedHashMap<>(prices);
    }

    /** Test hook: the dialog shown by the last exitGameDialogPopUp, or null. */
    public static AlertDialog getLastExitDialog() {
        return lastExitDialog;
    }

    /** Test hook: clears the trace, test settings and registered listeners. */
    public static void resetForTest() {
        calls.clear();
        lastPayType = null;
        lastPayProductId = null;
        paid = false;
        answer = null;
        productPrices = null;
        lastExitDialog = null;
        INSTANCE.submitCpTradeSnListener = null;
        INSTANCE.customerRedPointListener = null;
    }

    /**
     * The SDK asking the game for an order: runs the registered SubmitCpTradeSnListener on a new
     * background thread, waits for it and returns its answer (null when none is registered).
     * Anything the listener throws is rethrown here wrapped in a RuntimeException.
     */
    public OrderInfo submitOrder(String productId) {
        trace("submitOrder:" + productId);
        SubmitCpTradeSnListener listener = submitCpTradeSnListener;
        if (listener == null) {
            return null;
        }
        OrderInfo[] result = new OrderInfo[1];
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                result[0] = listener.submitRequestSync(productId);
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "unlock-submit-order");
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException("interrupted while waiting for the order", e);
        }
        if (failure[0] != null) {
            throw new RuntimeException("submitRequestSync failed", failure[0]);
        }
        return result[0];
    }

    /** Calls the registered CustomerRedPointListener; false when none is registered. */
    public boolean updateRedPoint(int state, int num) {
        CustomerRedPointListener listener = customerRedPointListener;
        return listener != null && listener.updateView(state, num);
    }

    // ---- account ----

    /** Answers a guest token made once per install and kept in the activity's SharedPreferences. */
    public void login(Activity activity, Callback<String> callback) {
        trace("login");
        if ("cancel".equals(answer)) {
            callback.onCancel();
            return;
        }
        if ("error".equals(answer)) {
            callback.onError(new ErrorInfo(4, "sign-in failed"));
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(config.getSdkGuestOpenIdFileName(), Context.MODE_PRIVATE);
        String token = prefs.getString(GUEST_KEY, null);
        if (token == null) {
            token = "guest-" + UUID.randomUUID();
            prefs.edit().putString(GUEST_KEY, token).commit();
        }
        callback.onSuccess(token);
    }

    // ---- purchases ----

    public void payInApp(Activity activity, double amount, Currency currency, String gameName,
                         String serverId, String serverName, String userId, String userName,
                         int roleLevel, String productId, String productName, String productDesc,
                         String channelProductId, String desc, String cpTradeSn, String remark,
                         Callback<String> callback) {
        pay("inapp", productId, cpTradeSn, callback);
    }

    public void paySubs(Activity activity, double amount, Currency currency, String gameName,
                        String serverId, String serverName, String userId, String userName,
                        int roleLevel, String productId, String productName, String productDesc,
                        String channelProductId, String desc, String cpTradeSn, String remark,
                        Callback<String> callback) {
        pay("subs", productId, cpTradeSn, callback);
    }

    private void pay(String type, String productId, String cpTradeSn, Callback<String> callback) {
        lastPayType = type;
        lastPayProductId = productId;
        trace("pay:" + type + ":" + productId);
        if ("cancel".equals(answer)) {
            callback.onCancel();
        } else if (paid) {
            callback.onSuccess(cpTradeSn);
        } else {
            callback.onError(new ErrorInfo(1, "unpaid"));
        }
    }

    public void getProducts(Activity activity, ArrayList<String> productIds, String type,
                            Callback<HashMap<String, String>> callback) {
        trace("getProducts:" + type + ":" + productIds);
        if ("cancel".equals(answer)) {
            callback.onCancel();
            return;
        }
        Map<String, String> prices = productPrices;
        if (prices == null || prices.isEmpty()) {
            callback.onError(new ErrorInfo(2, "no products"));
            return;
        }
        HashMap<String, String> result = new LinkedHashMap<>();
        try {
            for (String id : productIds) {
                if (prices.containsKey(id)) {
                    JSONObject json = new JSONObject();
                    json.put("productId", id);
                    json.put("price", prices.get(id));
                    result.put(id, json.toString());
                }
            }
        } catch (JSONException e) {
            callback.onError(new ErrorInfo(3, e.getMessage()));
            return;
        }
        callback.onSuccess(result);
    }

    public void setSubmitCpTradeSnFlow(SubmitCpTradeSnListener listener) {
        trace("setSubmitCpTradeSnFlow");
        this.submitCpTradeSnListener = listener;
    }

    public void setCustomerRedPointListener(CustomerRedPointListener listener) {
        trace("setCustomerRedPointListener");
        this.customerRedPointListener = listener;
    }

    // ---- dialogs and pages ----

    public void exitGameDialogPopUp(Activity activity, ExitGameCallback callback) {
        trace("exitGameDialogPopUp");
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (d, which) -> callback.onExitGame())
                .setNegativeButton("Return", (d, which) -> callback.onReturnGame(false))
                .setOnCancelListener(d -> callback.onCancel())
                .create();
        lastExitDialog = dialog;
        dialog.show();
    }

    public void cdnResourcesRequestFlowError(Activity activity, String cdnUrl, String extData) {
        trace("cdnResourcesRequestFlowError:" + cdnUrl + ":" + extData);
    }

    public void jumpGooglePlaySubsPage(Activity activity, String channelProductId) {
        trace("jumpGooglePlaySubsPage:" + channelProductId);
    }

    public void gamDialogPopUp(Activity activity) {
        trace("gamDialogPopUp");
    }

    public void openLinks(Activity activity, String pageUrl) {
        trace("openLinks:" + pageUrl);
    }

    public void openCustomerServicePage(Activity activity) {
        trace("openCustomerServicePage");
    }

    public void fiveStarPraiseDialogPopUp(Activity activity) {
        trace("fiveStarPraiseDialogPopUp");
    }

    public void feedBackDialogPopUp(Activity activity) {
        trace("feedBackDialogPopUp");
    }

    public void openInAppGooglePlayReviews(Activity activity) {
        trace("openInAppGooglePlayReviews");
    }

    public void bulletinEventDialogPopup(Activity activity) {
        trace("bulletinEventDialogPopup");
    }

    public boolean openMoreGame(Activity activity) {
        trace("openMoreGame");
        return true;
    }

    public boolean openGooglePlayStore(Activity activity) {
        trace("openGooglePlayStore");
        return true;
    }

    public boolean openFacebookPage(Activity activity, String pageUrl) {
        trace("openFacebookPage:" + pageUrl);
        return true;
    }

    public boolean fbLikeFanPage(Activity activity) {
        trace("fbLikeFanPage");
        return true;
    }

    public void fbShareLink(Activity activity, int shareType, String link, String title,
                            Callback<String> callback) {
        trace("fbShareLink:" + link);
        callback.onSuccess(link);
    }

    // ---- reports ----

    public void reportServerEnter(Activity activity, String gameName, String serverId,
                                  String serverName, String extra, Callback<String> callback) {
        report("reportServerEnter:" + serverId, callback);
    }

    public void reportRoleCreate(Activity activity, String gameName, String serverId, String serverName,
                                 String roleId, String roleName, int roleLevel, Callback<String> callback) {
        report("reportRoleCreate:" + serverId + ":" + roleId + ":" + roleLevel, callback);
    }

    public void reportRoleEnter(Activity activity, String gameName, String serverId, String serverName,
                                String roleId, String roleName, int roleLevel, Callback<String> callback) {
        report("reportRoleEnter:" + serverId + ":" + roleId + ":" + roleLevel, callback);
    }

    public void reportRoleLevelUp(Activity activity, String gameName, String serverId, String serverName,
                                  String roleId, String roleName, int roleLevel, Callback<String> callback) {
        report("reportRoleLevelUp:" + serverId + ":" + roleId + ":" + roleLevel, callback);
    }

    public void reportRoleCompleteNewbie(Activity activity, String gameName, String serverId, String serverName,
                                         String roleId, String roleName, int roleLevel, Callback<String> callback) {
        report("reportRoleCompleteNewbie:" + serverId + ":" + roleId + ":" + roleLevel, callback);
    }

    public void reportRoleCompleteAllDailyTask(Activity activity, String gameName, String serverId, String serverName,
                                               String roleId, String roleName, int roleLevel, Callback<String> callback) {
        report("reportRoleCompleteAllDailyTask:" + serverId + ":" + roleId + ":" + roleLevel, callback);
    }

    public void reportRoleJoinGameGuild(Activity activity, String gameName, String serverId, String serverName,
                                        String roleId, String roleName, int roleLevel, Callback<String> callback) {
        report("reportRoleJoinGameGuild:" + serverId + ":" + roleId + ":" + roleLevel, callback);
    }

    public void reportRoleQuit(Activity activity, String gameName, String serverId, String serverName,
                               String roleId, String roleName, int roleLevel, Callback<String> callback) {
        report("reportRoleQuit:" + serverId + ":" + roleId + ":" + roleLevel, callback);
    }

    private void report(String entry, Callback<String> callback) {
        trace(entry);
        callback.onSuccess("ok");
    }

    // ---- lifecycle and input ----

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        trace("onCreate");
    }

    public void onPause(Activity activity) {
        trace("onPause");
    }

    public void onStart(Activity activity) {
        trace("onStart");
    }

    public void onStop(Activity activity) {
        trace("onStop");
    }

    public void onRestart(Activity activity) {
        trace("onRestart");
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        trace("onWindowFocusChanged");
    }

    public void onResume(Activity activity) {
        trace("onResume");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        trace("onNewIntent");
    }

    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        trace("onRestoreInstanceState");
    }

    public void onDestroy(Activity activity) {
        trace("onDestroy");
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        trace("onConfigurationChanged");
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        trace("onSaveInstanceState");
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults) {
        trace("onRequestPermissionsResult");
    }

    public boolean dispatchTouchEvent(Activity activity, MotionEvent event) {
        trace("dispatchTouchEvent");
        return false;
    }

    public void onBackPressed(Activity activity) {
        trace("onBackPressed");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        trace("onActivityResult");
    }

    public boolean onTouchEvent(Activity activity, MotionEvent event) {
        trace("onTouchEvent");
        return false;
    }

    public boolean onKeyUp(Activity activity, int keyCode, KeyEvent event) {
        trace("onKeyUp");
        return false;
    }

    public boolean onCreateOptionsMenu(Activity activity, Menu menu) {
        trace("onCreateOptionsMenu");
        return false;
    }

    public boolean onOptionsItemSelected(Activity activity, MenuItem item) {
        trace("onOptionsItemSelected");
        return false;
    }

    /** Logs the entry and appends it to calls, with ":main" when it ran on the main thread. */
    private static void trace(String entry) {
        String line = Looper.myLooper() == Looper.getMainLooper() ? entry + ":main" : entry;
        Log.i(TAG, line);
        calls.add(line);
    }
}
