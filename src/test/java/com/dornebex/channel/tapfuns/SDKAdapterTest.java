/*
 * Drives SDKAdapter under Robolectric and checks how it forwards the game's calls to UnlockGame
 * and passes the answers back. UnlockGame is set up through its test setters, and its calls log is
 * read back afterwards. Each test resets Host, starts a local server and a MainActivity, and takes
 * the adapter instance. Callbacks append strings to the shared answers list, and assertions
 * compare whole expected lists, so both the content and the number of answers are checked. Log
 * entries end with :main for calls made on the main thread, and the thread test depends on that
 * suffix.
 */
package com.dornebex.channel.tapfuns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dornebex.sdk.callback.ChannelExitGameCallback;
import com.dornebex.sdk.callback.ChannelFbShareLinkCallback;
import com.dornebex.sdk.callback.ChannelInitCallback;
import com.dornebex.sdk.callback.ChannelLoginCallback;
import com.dornebex.sdk.callback.ChannelPayCallback;
import com.dornebex.sdk.callback.ChannelProductsInfoCallback;
import com.dornebex.sdk.callback.ChannelRedPointCallback;
import com.en.ayjt.an.Host;
import com.en.ayjt.an.MainActivity;
import com.welnemex.sdk.frame.info.ErrorInfo;
import com.welnemex.sdk.frame.info.OrderInfo;
import com.welnemex.sdk.unlockgame.UnlockGame;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SDKAdapterTest {
    /**
     * Synchronized because answers may be added from threads other than the test thread.
     */
    private final List<String> answers = Collections.synchronizedList(new ArrayList<String>());
    private StandInServer server;
    private ActivityController<MainActivity> start;
    private SDKAdapter sdk;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        server = Host.startServer(0);
        // setup runs the activity's create, start and resume, which the lifecycle test later
        // expects to find in the call log.
        start = Robolectric.buildActivity(MainActivity.class).setup();
        sdk = SDKAdapter.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * init answers during the call with a null result map, so the list is checked right after it
     * without waiting.
     */
    @Test
    public void initAnswersSuccessAtOnce() {
        sdk.init(new ChannelInitCallback() {
            public void onSuccess(Map<String, String> r) { answers.add("success " + r); }
            public void onError(Map<String, Object> r) { answers.add("error"); }
            public void onCancel(Map<String, Object> r) { answers.add("cancel"); }
        });
        assertEquals(List.of("success null"), answers);
    }

    /**
     * With no answer set, login succeeds with a token starting with guest-. setAnswerForTest then
     * turns the next login into an error map holding msg and an ErrorInfo, and the one after into
     * a cancel carrying null.
     */
    @Test
    public void loginGivesTheTokenMapTheErrorMapOrNullOnCancel() {
        sdk.login(login());
        assertTrue(answers.get(0), answers.get(0).startsWith("token guest-"));
        UnlockGame.setAnswerForTest("error");
        sdk.login(login());
        UnlockGame.setAnswerForTest("cancel");
        sdk.login(login());
        assertEquals(List.of("error sign-in failed true", "cancel null"), answers.subList(1, answers.size()));
    }

    /**
     * Type "1" buys the order's product as inapp. While the account is unpaid, the answer is an
     * error JSON with code 2.
     */
    @Test
    public void payInAppAnswersFailWhileUnpaid() throws Exception {
        sdk.pay(payInfo("1"), pay());
        assertEquals("inapp", UnlockGame.lastPayType);
        assertEquals("gem_330", UnlockGame.lastPayProductId);
        assertEquals(List.of("error {\"code\":2,\"msg\":\"pay fail\"}"), answers);
    }

    /**
     * With payment allowed, type "2" pays as subs and answers code 0, and a cancel answer gives
     * code 1. Type "3" starts no purchase and gets no callback, which the null lastPayType and the
     * two-entry list show.
     */
    @Test
    public void paySubsAndResultCodes() throws Exception {
        UnlockGame.setPaidForTest(true);
        sdk.pay(payInfo("2"), pay());
        assertEquals("subs", UnlockGame.lastPayType);
        UnlockGame.setAnswerForTest("cancel");
        sdk.pay(payInfo("1"), pay());
        UnlockGame.lastPayType = null;
        sdk.pay(payInfo("3"), pay());
        assertNull(UnlockGame.lastPayType);
        assertEquals(List.of("success {\"code\":0,\"msg\":\"pay success\"}",
                "cancel {\"code\":1,\"msg\":\"pay cancel\"}"), answers);
    }

    /**
     * Prices split into a currency flag and the numbers: NT$30 and NT$1,200 give flag NT$ with 30
     * and 1,200, plus the requested type. Type 1 requests inapp products.
     */
    @Test
    public void productsGiveTheFlagAndPrices() {
        UnlockGame.setProductPricesForTest(prices("NT$30", "NT$1,200"));
        sdk.getGoogleProducts(1, ids(), products());
        assertTrue(UnlockGame.calls.contains("getProducts:inapp:[gem_60, gem_330]:main"));
        assertEquals(List.of("{\"flag\":\"NT$\",\"type\":1,\"product\":{\"gem_60\":\"30\",\"gem_330\":\"1,200\"}}"), answers);
    }

    /**
     * Four failing requests each give the default exactly once: the first subs request, a cancel,
     * an empty price and the unparsable price "free". setAnswerForTest(null) clears the cancel
     * before the price cases.
     */
    @Test
    public void productsGiveTheDefaultOnceOnErrorCancelEmptyOrUnparsedPrice() {
        sdk.getGoogleProducts(2, ids(), products());
        assertTrue(UnlockGame.calls.contains("getProducts:subs:[gem_60, gem_330]:main"));
        UnlockGame.setAnswerForTest("cancel");
        sdk.getGoogleProducts(1, ids(), products());
        UnlockGame.setAnswerForTest(null);
        UnlockGame.setProductPricesForTest(prices("", "US$4.99"));
        sdk.getGoogleProducts(1, ids(), products());
        UnlockGame.setProductPricesForTest(prices("free", "US$4.99"));
        sdk.getGoogleProducts(1, ids(), products());
        assertEquals(Collections.nCopies(4, "{\"flag\":\"\",\"product\":{}}"), answers);
    }

    /**
     * Once roleDataUp has given the adapter a role, an order the SDK asks for by product id comes
     * back with a trade number starting with 7-. Its remark is that number plus _7, with server 2
     * and amount 4.99.
     */
    @Test
    public void orderComesFromTheServerWhenTheSdkAsks() {
        sdk.roleDataUp(role("enterGame"));
        OrderInfo order = UnlockGame.getInstance().submitOrder("gem_330");
        assertTrue(order.getCpTradeSn(), order.getCpTradeSn().startsWith("7-"));
        assertEquals(order.getCpTradeSn() + "_7", order.getRemark());
        assertEquals("gem_330", order.getProductId());
        assertEquals("2", order.getServerId());
        assertEquals(4.99, order.getAmount(), 0);
    }

    /**
     * An unknown product gets no order, so submitOrder answers null.
     */
    @Test
    public void refusedOrderGivesNull() {
        assertNull(UnlockGame.getInstance().submitOrder("gem_unknown"));
    }

    /**
     * Each role type maps to one report carrying server 2, role 1002 and level 3; ENTERSERVER and
     * uploadServerInfo carry only the server id. enterGame also opens the bulletin dialog.
     * Matching is case-sensitive, so EnterGame reports nothing.
     */
    @Test
    public void roleDataUpReachesTheMatchingReportForEachType() {
        String[][] cases = {
            {"ENTERSERVER", "[reportServerEnter:2:main]"},
            {"createRole", "[reportRoleCreate:2:1002:3:main]"},
            {"enterGame", "[reportRoleEnter:2:1002:3:main, bulletinEventDialogPopup:main]"},
            {"levelUp", "[reportRoleLevelUp:2:1002:3:main]"},
            {"completeNewbie", "[reportRoleCompleteNewbie:2:1002:3:main]"},
            {"completeAllTask", "[reportRoleCompleteAllDailyTask:2:1002:3:main]"},
            {"joinGameGuild", "[reportRoleJoinGameGuild:2:1002:3:main]"},
            {"exitGame", "[reportRoleQuit:2:1002:3:main]"},
            {"EnterGame", "[]"},
        };
        // The log is cleared before each case, so each expected list holds only that case's calls.
        for (String[] c : cases) {
            UnlockGame.calls.clear();
            sdk.roleDataUp(role(c[0]));
            assertEquals(c[0], c[1], UnlockGame.calls.toString());
        }
        UnlockGame.calls.clear();
        sdk.uploadServerInfo("1", "S1 Dawn");
        assertEquals(List.of("reportServerEnter:1:main"), UnlockGame.calls);
    }

    /**
     * The exit dialog's positive button answers success true, while its negative button and a
     * plain cancel both answer cancel. Each step waits for its answer before the next exitGame
     * opens a new dialog.
     */
    @Test
    public void exitGivesSuccessAndReturnOrCancelGiveCancel() {
        ChannelExitGameCallback exit = new ChannelExitGameCallback() {
            public void onSuccess(Boolean r) { answers.add("exit " + r); }
            public void onError(String r) { answers.add("error"); }
            public void onCancel(String r) { answers.add("cancel"); }
        };
        sdk.exitGame(exit);
        // getLastExitDialog gives the dialog opened by the latest exitGame call.
        UnlockGame.getLastExitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor("exit", () -> answers.size() == 1);
        sdk.exitGame(exit);
        UnlockGame.getLastExitDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.waitFor("return", () -> answers.size() == 2);
        sdk.exitGame(exit);
        UnlockGame.getLastExitDialog().cancel();
        Host.waitFor("cancel", () -> answers.size() == 3);
        assertEquals(List.of("exit true", "cancel", "cancel"), answers);
    }

    /**
     * Once the listener is set, an SDK red-point update with state 1 and 5 messages arrives as
     * state and msg_num, and updateRedPoint reports true.
     */
    @Test
    public void redPointGivesStateAndMsgNum() {
        sdk.setCustomerRedPointListener(new ChannelRedPointCallback() {
            public void onSuccess(Map<String, Integer> r) { answers.add(r.get("state") + " " + r.get("msg_num")); }
            public void onError(Map<String, Object> r) { answers.add("error"); }
            public void onCancel(Map<String, Object> r) { answers.add("cancel"); }
        });
        assertTrue(UnlockGame.getInstance().updateRedPoint(1, 5));
        assertEquals(List.of("1 5"), answers);
    }

    /**
     * All eight pass-throughs are called from a separate thread, yet each must appear in the log
     * with :main, so the adapter hands them over to the UI thread.
     */
    @Test
    public void passThroughsReachTheSdkOnTheUiThread() throws Exception {
        Thread game = new Thread(() -> {
            sdk.uploadCdnError("http://cdn/a.png", "x");
            sdk.jumpGooglePlaySubsPage("month_card");
            sdk.gamDialogPopUp();
            sdk.openLinks("http://l/p");
            sdk.openCustomerService();
            sdk.fiveStarPraiseDialogPopUp();
            sdk.feedBackDialog();
            sdk.openInAppGooglePlayReviews();
        });
        // join only proves the calls were made; the SDK side runs once the main looper handles
        // them, hence the waitFor below.
        game.start();
        game.join();
        List<String> expected = List.of("cdnResourcesRequestFlowError:http://cdn/a.png:x:main",
                "jumpGooglePlaySubsPage:month_card:main", "gamDialogPopUp:main", "openLinks:http://l/p:main",
                "openCustomerServicePage:main", "fiveStarPraiseDialogPopUp:main", "feedBackDialogPopUp:main",
                "openInAppGooglePlayReviews:main");
        Host.waitFor("the pass-throughs", () -> UnlockGame.calls.containsAll(expected));
        // these answer the SDK's result, so they call it on the caller's thread, here the UI thread
        assertTrue(sdk.openMoreGame() && sdk.openGooglePlayStore() && sdk.openFacebookPage("http://f/p")
                && sdk.fbLikeFanPage());
        // The share callback is answered during the call with the shared link, so the list is
        // checked at once.
        sdk.fbShareLink("http://s/l", new ChannelFbShareLinkCallback() {
            public void onSuccess(String r) { answers.add("shared " + r); }
            public void onError(String r) { answers.add("error " + r); }
            public void onCancel(String r) { answers.add("cancel " + r); }
        });
        assertEquals(List.of("shared http://s/l"), answers);
        assertTrue(UnlockGame.calls.containsAll(List.of("openMoreGame:main", "openGooglePlayStore:main",
                "openFacebookPage:http://f/p:main", "fbLikeFanPage:main", "fbShareLink:http://s/l:main")));
    }

    /**
     * Other activities may have been started before the browser one, so started intents are
     * drained until an ACTION_VIEW turns up. Its data must be the link as given.
     */
    @Test
    public void openLinkOnBrowserStartsAViewIntent() {
        sdk.openLinkOnBrowser("http://l/news");
        Intent next;
        do {
            next = shadowOf(start.get()).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(next.getAction()));
        assertEquals("http://l/news", next.getDataString());
    }

    /**
     * Drives the activity through its lifecycle and input callbacks, then checks that MainActivity
     * forwarded each one on the main thread. onCreate, onStart and onResume come from setUp, and
     * onTouchEvent comes from the dispatched touch.
     */
    @Test
    public void lifecycleAndInputReachTheSdk() {
        MainActivity a = start.get();
        start.pause().stop().restart().resume().windowFocusChanged(true).newIntent(new Intent());
        Bundle state = new Bundle();
        start.saveInstanceState(state).restoreInstanceState(state);
        a.onConfigurationChanged(a.getResources().getConfiguration());
        a.onRequestPermissionsResult(1, new String[0], new int[0]);
        shadowOf(a).callOnActivityResult(1, Activity.RESULT_OK, null);
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        a.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        a.onCreateOptionsMenu(new RoboMenu(a));
        a.onOptionsItemSelected(new RoboMenuItem());
        a.onBackPressed();
        start.pause().stop().destroy();
        for (String call : ("onCreate onStart onResume onPause onStop onRestart onWindowFocusChanged onNewIntent"
                + " onSaveInstanceState onRestoreInstanceState onConfigurationChanged onRequestPermissionsResult"
                + " onActivityResult dispatchTouchEvent onTouchEvent onKeyUp onCreateOptionsMenu"
                + " onOptionsItemSelected onBackPressed onDestroy").split(" ")) {
            assertTrue(call, UnlockGame.calls.contains(call + ":main"));
        }
    }

    /**
     * Each answer becomes one string: the token on success, msg plus whether error holds an
     * ErrorInfo on error, and the whole map on cancel.
     */
    private ChannelLoginCallback login() {
        return new ChannelLoginCallback() {
            public void onSuccess(Map<String, String> r) { answers.add("token " + r.get("token")); }
            public void onError(Map<String, Object> r) { answers.add("error " + r.get("msg") + " " + (r.get("error") instanceof ErrorInfo)); }
            public void onCancel(Map<String, Object> r) { answers.add("cancel " + r); }
        };
    }

    private ChannelPayCallback pay() {
        return new ChannelPayCallback() {
            public void onSuccess(JSONObject r) { answers.add("success " + r); }
            public void onError(JSONObject r) { answers.add("error " + r); }
            public void onCancel(JSONObject r) { answers.add("cancel " + r); }
        };
    }

    private ChannelProductsInfoCallback products() {
        return new ChannelProductsInfoCallback() {
            public void onSuccess(JSONObject r) { answers.add(r.toString()); }
            public void onError(String r) { answers.add("error " + r); }
            public void onCancel(String r) { answers.add("cancel " + r); }
        };
    }

    /**
     * Order fields in the shape pay receives them; only type changes between tests, and gem_330 is
     * the product the pay tests expect.
     */
    private static JSONObject payInfo(String type) throws Exception {
        return new JSONObject().put("order_num", "7-1").put("server_id", "2").put("server_name", "S2 Dusk")
                .put("role_name", "Borin").put("role_id", "1002").put("type", type).put("product_id", "gem_330")
                .put("role_level", "3").put("order_money", "4.99").put("game_id", "7").put("game_name", "AYJT");
    }

    /**
     * Role map for roleDataUp; server 2, role 1002 and level 3 are the values the expected report
     * strings contain.
     */
    private static HashMap<String, String> role(String type) {
        return new HashMap<String, String>(Map.of("type", type, "server_id", "2", "server_name", "S2 Dusk",
                "role_id", "1002", "role_name", "Borin", "role_level", "3"));
    }

    private static ArrayList<String> ids() {
        return new ArrayList<String>(List.of("gem_60", "gem_330"));
    }

    /**
     * Maps each product id to the price string that UnlockGame will report for it.
     */
    private static Map<String, String> prices(String gem60, String gem330) {
        return Map.of("gem_60", gem60, "gem_330", gem330);
    }
}
