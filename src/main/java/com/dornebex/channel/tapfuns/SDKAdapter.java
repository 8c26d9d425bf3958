/*
 * Wraps the UnlockGame singleton so game code can log in, pay, fetch Google Play prices, report
 * role events and forward Activity events through one shared adapter. Nearly every method passes
 * mActivity to UnlockGame, and many post the call to its UI thread, so setActivity has to run
 * first. Results come back as maps or JSONObjects through the Channel* callback types. roleDataUp
 * stores the server id, role id and role level in fields. The order listener registered by
 * setSubmitCpTradeSnFlow later reads those fields. pay keeps its callback in a field so that
 * payCallback can turn the integer codes 0, 1 and 2 into success, cancel and error.
 */
package com.dornebex.channel.tapfuns;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;

import com.dornebex.sdk.SDKEntry;
import com.dornebex.sdk.callback.ChannelBindCallback;
import com.dornebex.sdk.callback.ChannelExitGameCallback;
import com.dornebex.sdk.callback.ChannelFbShareLinkCallback;
import com.dornebex.sdk.callback.ChannelGrantAuthorizationCallback;
import com.dornebex.sdk.callback.ChannelInitCallback;
import com.dornebex.sdk.callback.ChannelLoginCallback;
import com.dornebex.sdk.callback.ChannelLogoutCallback;
import com.dornebex.sdk.callback.ChannelPayCallback;
import com.dornebex.sdk.callback.ChannelProductsInfoCallback;
import com.dornebex.sdk.callback.ChannelRedPointCallback;
import com.dornebex.util.SDKSettings;
import com.renrivel.installapk.util.SHLog;
import com.dornebex.util.Utils;
import com.welnemex.sdk.frame.ISDK;
import com.welnemex.sdk.frame.info.ErrorInfo;
import com.welnemex.sdk.frame.info.OrderInfo;
import com.welnemex.sdk.unlockgame.UnlockGame;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * There is one shared instance, reached through getInstance; its fields keep their values from one
 * call to the next, since nothing shown resets them.
 */
public class SDKAdapter {
    private static final String TAG = "SDKAdapter";

    /**
     * Set only by setActivity and null until then; any method that posts to its UI thread or hands
     * it to UnlockGame needs it set first.
     */
    private Activity mActivity;

    private ChannelInitCallback mChannelInitCallback;
    private ChannelLoginCallback mChannelLoginCallback;
    private ChannelLogoutCallback mChannelLogoutCallback;
    /**
     * Replaced on every pay call, and payCallback reports to whichever callback was stored last,
     * so payments that overlap share one receiver.
     */
    private ChannelPayCallback mChannelPayCallback;

    private ChannelBindCallback mFacebookChannelBindCallback;
    private ChannelBindCallback mGoogleChannelBindCallback;

    private ChannelGrantAuthorizationCallback mChannelGrantAuthorizationCallback;

    private ChannelExitGameCallback mChannelExitGameCallback;
    private AlertDialog alertDialog;


    private ChannelPayCallback channelPayCallback;

    /**
     * Role context filled in by roleDataUp and read when UnlockGame asks for an order; the strings
     * stay empty until then, and parsing an empty roleLevel throws NumberFormatException.
     */
    private String roleId = "";
    private String serverId = "";
    private String roleLevel = "";
    private boolean isOrderCreated = false;

    public static final String LOG_EVENT = "event";
    public static final String LOG_REVENUE ="revenue";
    public static final String LOG_CURRENCY ="currency";
    public static final String LOG_ORDER_ID ="orderId";

    private Map<String, String> sdkOrderInfo;


    // 单例
    private static volatile SDKAdapter instance;


    private SDKAdapter() {
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static SDKAdapter getInstance() {
        if (instance == null) {
            synchronized (SDKAdapter.class) {
                if (instance == null) {
                    instance = new SDKAdapter();
                }
            }
        }
        return instance;
    }


    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Reports success at once with a null payload; no UnlockGame call is made here.
     */
    public void init(ChannelInitCallback initCallback) {
        initCallback.onSuccess(null);
    }

    /**
     * Shows the exit dialog on the UI thread; only onExitGame becomes success(true), while
     * returning to the game and cancelling both report onCancel with an empty message.
     */
    public void exitGame(ChannelExitGameCallback callback) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                UnlockGame.getInstance().exitGameDialogPopUp(mActivity, new ISDK.ExitGameCallback() {
                    @Override
                    public void onExitGame() {
                        callback.onSuccess(true);
                    }

                    @Override
                    public void onReturnGame(boolean fromDialog) {
                        callback.onCancel("");
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel("");
                    }
                });

            }
        });


    }


    /**
     * Toasts have to be shown on the UI thread, so both helpers post through runOnUiThread, and
     * these helpers may be called from any thread.
     */
    private void showToastBindSuccess() {
        mActivity.runOnUiThread(() -> Toast.makeText(mActivity, "綁定成功", Toast.LENGTH_SHORT).show());
    }


    private void showToastBindError(final String message) {
        mActivity.runOnUiThread(() -> Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * On success the token is wrapped under the key "token"; an error passes both the ErrorInfo
     * object ("error") and its message ("msg"), and a cancel passes null.
     */
    public void login(final ChannelLoginCallback channelLoginCallback) {
        this.mChannelLoginCallback = channelLoginCallback;
        UnlockGame.getInstance().login(mActivity, new UnlockGame.Callback<String>() {
            @Override
            public void onSuccess(String token) {
                SHLog.i("unlock登录成功, token : " + token);
                Map<String, String> result = new HashMap<String, String>();
                result.put("token", token);
                channelLoginCallback.onSuccess(result);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                SHLog.d("unlock登录失败 : " + errorInfo.getMsg());
                Map<String, Object> result = new HashMap<String, Object>();
                result.put("error", errorInfo);
                result.put("msg", errorInfo.getMsg());
                channelLoginCallback.onError(result);
            }

            @Override
            public void onCancel() {
                SHLog.d("unlock登录取消");

                channelLoginCallback.onCancel(null);
            }
        });
    }


    // 自定义客服红点事件监听
    public void setCustomerRedPointListener(final ChannelRedPointCallback channelRedPointCallback){
        // Each badge update reaches the caller as a map holding state and msg_num, and true is
        // returned to UnlockGame for every update.
        UnlockGame.getInstance().setCustomerRedPointListener(new ISDK.CustomerRedPointListener() {
            @Override
            public boolean updateView(int state, int msgNum) {
                Map<String, Integer> result = new HashMap<String, Integer>();
                result.put("state", state);
                result.put("msg_num", msgNum);
                channelRedPointCallback.onSuccess(result);
                return true;
            }
        });
    }


    //CDN请求资源失败后回调该方法上报
    public void uploadCdnError(final String cdnUrl, final String extData) {
        // Posted to the UI thread, so the report runs later and this method returns before it is
        // made.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                UnlockGame.getInstance().cdnResourcesRequestFlowError(mActivity, cdnUrl, extData);
            }
        });
    }

    //跳转谷歌订阅界面,channelProductId 为谷歌渠道商品id
    public void jumpGooglePlaySubsPage(final String channelProductId) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                UnlockGame.getInstance().jumpGooglePlaySubsPage(mActivity, channelProductId);
            }
        });
    }


        //试玩引导框弹出
        public void gamDialogPopUp(){
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    UnlockGame.getInstance().gamDialogPopUp(mActivity);
                }
            });
        }



            //联运url链接出弹窗
            public void openLinks(String pageUrl){
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    UnlockGame.getInstance().openLinks(mActivity, pageUrl);
                }
            });

        }


    //客服中心打开跳转
    public void openCustomerService(){
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                UnlockGame.getInstance().openCustomerServicePage(mActivity);
            }
        });
    }

    //外部浏览器
    public void openLinkOnBrowser(String pageUrl){
        // Runs on the calling thread; startActivity throws ActivityNotFoundException when no
        // installed app handles a VIEW intent for the parsed URL.
        Intent intent= new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url= Uri.parse(pageUrl);
        intent.setData(content_url);
        mActivity.startActivity(intent);

    }

    //指定商品类型货币获取

    /***
     * @param type 商品类型：1、inapp商品 2、订阅商品
     * @param channelProductIds google play 后台设置中对应类型的商品id
     * @param channelProductsInfoCallback 商品价格结果回调，失败时返回默认内容
     */
    public void getGoogleProducts (final int type, final ArrayList<String> channelProductIds, final ChannelProductsInfoCallback channelProductsInfoCallback) {
        // Type 1 maps to "inapp" and 2 to "subs"; any other value passes an empty type string to
        // getProducts.
        String sType = "";
        if (type == 1) {
            sType = "inapp";
        } else if (type == 2) {
            sType = "subs";
        }
        UnlockGame.getInstance().getProducts(mActivity, channelProductIds, sType, new ISDK.Callback<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> hashMap) {
                // Matches the trailing run of digits, dots and commas, so "US$1,234.50" yields
                // "1,234.50" and leaves "US$" as the flag; "1,99 €" ends in a symbol, does not
                // match, and sends the default result.
                Pattern p = Pattern.compile("([0-9\\.,]+)$");
                JSONObject ret = new JSONObject();
                JSONObject products = new JSONObject();
                try {
                    // Each value is a JSON string with a price field; one bad product abandons
                    // every product already gathered and sends the default result once.
                    for (String productId : hashMap.keySet()) {
                        String json = hashMap.get(productId);
                        JSONObject jObj = new JSONObject(json);
                        String price = jObj.getString("price");
                        if ("".equals(price) || price == null) {
                            SHLog.w("google products faild, return default content.");
                            channelProductsInfoCallback.onSuccess(buidlFailedGoogleProductsRet());
                            return;
                        }
                        Matcher m = p.matcher(price);
                        if (m.find()) {
                            String mStr = m.group(0);
                            products.put(productId, mStr);
                            // The flag comes only from the first product iterated, and HashMap
                            // order is unspecified, so prices with different prefixes can yield
                            // either prefix. replace drops every occurrence of the matched number,
                            // not only the trailing one.
                            if (!ret.has("flag")) {
                                ret.put("flag", price.replace(mStr, ""));
                            }
                        } else {
                            // A price that does not parse drops the whole result too and sends
                            // the default content once.
                            channelProductsInfoCallback.onSuccess(buidlFailedGoogleProductsRet());
                            return;
                        }
                    }
                    // The result looks like {"flag":"US$","type":1,"product":{"id":"1.99"}}, with
                    // each price kept as a string.
                    ret.put("type", type);
                    ret.put("product", products);
                    SHLog.w("google products json : " + ret.toString());
                    channelProductsInfoCallback.onSuccess(ret);
                } catch (JSONException e) {
                    SHLog.e("google products execption : " + e.getMessage());
                    // Failures of every kind, whether a JSON error, onError or onCancel, still go
                    // through onSuccess with the default result, so the caller never gets an error
                    // callback here.
                    channelProductsInfoCallback.onSuccess(buidlFailedGoogleProductsRet());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                SHLog.e("google products error : " + errorInfo.getMsg());
                channelProductsInfoCallback.onSuccess(buidlFailedGoogleProductsRet());
            }

            @Override
            public void onCancel() {
                SHLog.e("google products cancel");
                channelProductsInfoCallback.onSuccess(buidlFailedGoogleProductsRet());
            }
        });
    }

    /**
     * Holds an empty flag and an empty product object; unlike a real result it has no "type" key.
     */
    private JSONObject buidlFailedGoogleProductsRet() {
        JSONObject ret = new JSONObject();
        try {
            ret.put("flag", "");
            ret.put("product", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }


    //5星好评弹出
    public void fiveStarPraiseDialogPopUp() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                UnlockGame.getInstance().fiveStarPraiseDialogPopUp(mActivity);
            }
        });
    }

    // SDK 提交订单时回调，由游戏服务端创建订单并返回订单信息
    public void setSubmitCpTradeSnFlow(){
        // UnlockGame calls submitRequestSync with a product id and takes the OrderInfo it returns;
        // null is returned when createOrder gives nothing or a required field is missing from its
        // response.
        UnlockGame.getInstance().setSubmitCpTradeSnFlow(new ISDK.SubmitCpTradeSnListener() {
            @Override
            public OrderInfo submitRequestSync(String productId) {
                // createOrder gets the role id and server id stored by roleDataUp, so roleDataUp
                // has to have run for the current role first.
                JSONObject result = SDKEntry.getInstance(mActivity).createOrder(productId, roleId, serverId);
                if(result == null)
                    return null;
                try {
                    SHLog.i("create order success : " + result.toString());
                    String orderId = result.getString("order_num");
                    // This local serverId shadows the field: the OrderInfo uses the server id
                    // echoed in the response, while createOrder above got the stored one.
                    String serverId = result.getString("server_id");
                    String serverName = result.getString("server_name");
                    String userName = result.getString("role_name");
                    String userId = result.getString("role_id");
                    // A non-numeric order_money throws NumberFormatException, which the
                    // JSONException handler below does not catch.
                    double amount = Double.parseDouble(result.getString("order_money"));
                    // The currency is USD for every order, whatever the response holds.
                    Currency currency = Currency.getInstance("USD");
                    String gameName = Utils.getAppName(mActivity);
                    // Reads the field through SDKAdapter.this because this method declares locals
                    // with the same names; a level that is empty or not an integer throws
                    // NumberFormatException.
                    int roleLevel = Integer.parseInt(SDKAdapter.this.roleLevel);
                    String desc = "";
                    // product_desc is preferred over order_desc, and the description stays empty
                    // when neither key is present.
                    if(result.has("product_desc"))
                        desc = result.getString("product_desc");
                    else if(result.has("order_desc"))
                        desc = result.getString("order_desc");
                    // Joins the order number to the configured game id: order 1001 with game id 7
                    // gives "1001_7".
                    String remarkInfo = orderId + "_" + SDKSettings.gameId;
                    // The arguments follow the same order as the payInApp call in pay, with desc
                    // passed three times and productId twice.
                    OrderInfo orderInfo = new OrderInfo(
                            amount, currency, gameName, serverId,
                            serverName, userId, userName, roleLevel, productId, desc,
                            desc, productId, desc, orderId, remarkInfo);
                    SHLog.i("return order info : " + orderInfo.getCpTradeSn());
                    return orderInfo;
                } catch (JSONException e) {
                    SHLog.e("create order parse error : " + e.getMessage());
                    e.printStackTrace();
                    return null;
                }
            }
        });
    }

    /**
     * Any missing required key throws JSONException, which is only printed; in that case no
     * payment starts and the pay callback is never called.
     */
    public void pay(JSONObject payinfo, final ChannelPayCallback channelPayCallback) {
        SHLog.w("channel to pay:"+payinfo);
        this.mChannelPayCallback = channelPayCallback;

        //回调支付结果
        try {
            String order_Id = payinfo.getString("order_num");
            String serverId = payinfo.getString("server_id");
            String serverName = payinfo.getString("server_name");
            String userName = payinfo.getString("role_name");
            String userId = payinfo.getString("role_id");
            String payType = payinfo.getString("type");
            // product_id wins over productId, and the product id stays empty when neither key is
            // present.
            String productId = "";
            if(payinfo.has("product_id"))
                productId = payinfo.getString("product_id");
            else if(payinfo.has("productId"))
                productId = payinfo.getString("productId");
            String roleLevel = payinfo.getString("role_level");
            // Defaults to 1 when neither money key is present, and order_money wins over
            // pay_money.
            double amount =1;
            if(payinfo.has("order_money"))
                amount = Double.parseDouble(payinfo.getString("order_money"));
            else if(payinfo.has("pay_money"))
                amount = Double.parseDouble(payinfo.getString("pay_money"));

            String desc = "";
            if(payinfo.has("product_desc"))
                desc = payinfo.getString("product_desc");
            else if(payinfo.has("order_desc"))
                desc = payinfo.getString("order_desc");

            // Only checks that game_id is present, because getString throws JSONException when it
            // is absent; the remark below takes its id from SDKSettings instead.
            payinfo.getString("game_id");
            String gameName = payinfo.getString("game_name");
            Currency currency = Currency.getInstance("USD");
            String remarkInfo = order_Id + "_" + SDKSettings.gameId;

            // Type "1" buys in-app and "2" subscribes; any other value starts no purchase and
            // calls no callback.
            if ("1".equals(payType)) {
                UnlockGame.getInstance().payInApp(mActivity, amount, currency, gameName, serverId, serverName, userId, userName,
                        Integer.parseInt(roleLevel), productId, desc, desc, productId, desc, order_Id, remarkInfo, new ISDK.Callback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                SHLog.i("channel pay success:"+result);
                                payCallback(0);
                            }

                            @Override
                            public void onError(ErrorInfo errorInfo) {
                                SHLog.e("channel pay error:"+errorInfo.getMsg());
                                payCallback(2);
                            }


                            @Override
                            public void onCancel() {
                                SHLog.i("channel pay cancel:");
                                payCallback(1);
                            }
                        });
            } else if ("2".equals(payType)) {
                UnlockGame.getInstance().paySubs(mActivity, amount, currency, gameName, serverId, serverName, userId, userName,
                        Integer.parseInt(roleLevel), productId, desc, desc, productId, desc, order_Id, remarkInfo, new ISDK.Callback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                SHLog.i("channel pay success:"+result);
                                payCallback(0);
                            }

                            @Override
                            public void onError(ErrorInfo errorInfo) {
                                SHLog.e("channel pay error:"+errorInfo.getMsg());
                                payCallback(2);
                            }

                            @Override
                            public void onCancel() {
                                SHLog.i("channel pay cancel:");
                                payCallback(1);
                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }






    }
    /**
     * Maps 0 to onSuccess, 1 to onCancel and 2 to onError, each with {code, msg}; any other code
     * builds the object but calls nothing. pay has to have stored the callback first.
     */
    public void payCallback(int code){
        JSONObject result = new JSONObject();

        try{
            result.put("code", code);
            if(code == 0) {
                result.put("msg", "pay success");
                mChannelPayCallback.onSuccess(result);
            }
            if(code == 2) {
                result.put("msg", "pay fail");
                mChannelPayCallback.onError(result);
            }
            if(code == 1) {
                result.put("msg", "pay cancel");
                mChannelPayCallback.onCancel(result);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    /**
     * 角色数据统计上传
     *
     * */
    public void roleDataUp(HashMap<String, String> roleData) {
        // The server id is stored for every type, while the role id and level are updated only for
        // types other than enterServer.
        serverId = roleData.get("server_id");
        String dateType = roleData.get("type");
        String serverName = roleData.get("server_name");
        // Only enterServer is matched without regard to case; every other type must match exactly.
        if("enterServer".equalsIgnoreCase(dateType)) {
            UnlockGame.getInstance().reportServerEnter(mActivity, Utils.getAppName(mActivity), serverId, serverName, "", callback);
        } else {
            roleId = roleData.get("role_id");
            String userName = roleData.get("role_name");
            roleLevel = roleData.get("role_level");
            // Parsed before the type is checked, so every type other than enterServer, including
            // types not listed below, needs a numeric role_level. The role fields are already
            // overwritten before a bad level throws.
            int level = Integer.parseInt(roleLevel);

            String vip = roleData.get("vip_level");
            String gold = roleData.get("has_gold");
            if ("createRole".equals(dateType)) {
                UnlockGame.getInstance().reportRoleCreate(mActivity, Utils.getAppName(mActivity), serverId, serverName, roleId, userName, level, callback);
            } else if ("enterGame".equals(dateType)) {
                UnlockGame.getInstance().reportRoleEnter(mActivity, Utils.getAppName(mActivity), serverId, serverName, roleId, userName, level, callback);
                //角色登录，弹出板报类事件
                UnlockGame.getInstance().bulletinEventDialogPopup(mActivity);
            } else if ("levelUp".equals(dateType)) {
                UnlockGame.getInstance().reportRoleLevelUp(mActivity, Utils.getAppName(mActivity), serverId, serverName, roleId, userName, level, callback);
            } else if ("completeNewbie".equals(dateType)) {
                //完成新手
                UnlockGame.getInstance().reportRoleCompleteNewbie(mActivity, Utils.getAppName(mActivity), serverId, serverName, roleId, userName, level, callback);
            } else if ("completeAllTask".equals(dateType)) {
                //完成每日任务
                UnlockGame.getInstance().reportRoleCompleteAllDailyTask(mActivity, Utils.getAppName(mActivity), serverId, serverName, roleId, userName, level, callback);
            } else if ("joinGameGuild".equals(dateType)) {
                //加入公会
                UnlockGame.getInstance().reportRoleJoinGameGuild(mActivity, Utils.getAppName(mActivity), serverId, serverName, roleId, userName, level, callback);
            } else if ("exitGame".equals(dateType)) {
                UnlockGame.getInstance().reportRoleQuit(mActivity, Utils.getAppName(mActivity), serverId, serverName, roleId, userName, level, callback);

            }
        }
    }
    /**
     * Sends the same report as the enterServer branch of roleDataUp, but the parameter shadows the
     * field, so the stored serverId is not updated.
     */
    public void uploadServerInfo(String serverId, String serverName) {
        UnlockGame.getInstance().reportServerEnter(mActivity, Utils.getAppName(mActivity), serverId, serverName, "", callback);
    }


    /**
     * The same callback serves every report call; each of its methods is empty, so report results
     * are ignored.
     */
    private ISDK.Callback<String> callback = new ISDK.Callback<String>() {
        @Override
        public void onSuccess(String result) {

        }

        @Override
        public void onError(ErrorInfo errorInfo) {

        }

        @Override
        public void onCancel() {

        }
    };



    /**
     * Each lifecycle method only forwards to UnlockGame with the stored Activity, so UnlockGame
     * sees these events only when the host Activity calls them from its own overrides.
     */
    public void onCreate(Bundle savedInstanceState) {
        UnlockGame.getInstance().onCreate(this.mActivity, savedInstanceState);
    }

    public void  onPause () {
        UnlockGame.getInstance().onPause(this.mActivity);
    }
    public void  onStart () {
        UnlockGame.getInstance().onStart(this.mActivity);
    }
    public void  onStop () {
        UnlockGame.getInstance().onStop(this.mActivity);
    }

    public void  onRestart () {
        UnlockGame.getInstance().onRestart(this.mActivity);
    }

    public void  onWindowFocusChanged (boolean hasFocus) {
        UnlockGame.getInstance().onWindowFocusChanged(this.mActivity, hasFocus);
    }

    public void  onResume () {
        UnlockGame.getInstance().onResume(this.mActivity);
    }

    public void  onNewIntent (Intent intent) {
        UnlockGame.getInstance().onNewIntent(this.mActivity, intent);
    }

    public void  onRestoreInstanceState (Bundle bundle) {
        UnlockGame.getInstance().onRestoreInstanceState(this.mActivity, bundle);
    }

    public void  onDestroy () {
        UnlockGame.getInstance().onDestroy(this.mActivity);
    }

    public void  onConfigurationChanged (Configuration newConfig) {
        UnlockGame.getInstance().onConfigurationChanged(this.mActivity, newConfig);
    }

    public void  onSaveInstanceState (Bundle outState) {
        UnlockGame.getInstance().onSaveInstanceState(this.mActivity, outState);
    }

    public void  onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
        UnlockGame.getInstance().onRequestPermissionsResult(this.mActivity, requestCode, permissions, grantResults);
    }

    /**
     * The boolean comes straight from UnlockGame and tells the Activity whether the event was
     * consumed.
     */
    public boolean  dispatchTouchEvent (MotionEvent ev) {
       return UnlockGame.getInstance().dispatchTouchEvent(mActivity, ev);
    }

    public void  onBackPressed () {
        UnlockGame.getInstance().onBackPressed(mActivity);
    }

    public void  onActivityResult (int requestCode, int resultCode, Intent data) {
        UnlockGame.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    /**
     * Returns false without calling UnlockGame, unlike onKeyUp, so key-down events are left to the
     * Activity.
     */
    public boolean  onKeyDown (int keyCode, KeyEvent event) {
     return false;
    }

    public boolean  onTouchEvent (MotionEvent event) {
        return UnlockGame.getInstance().onTouchEvent(mActivity,event);
    }

    public boolean  onKeyUp (int keyCode, KeyEvent event) {
       return UnlockGame.getInstance().onKeyUp(mActivity, keyCode, event);
    }

    public boolean  onCreateOptionsMenu (Menu menu) {
        return UnlockGame.getInstance().onCreateOptionsMenu(mActivity, menu);
    }

    public boolean  onOptionsItemSelected (MenuItem item) {
       return UnlockGame.getInstance().onOptionsItemSelected(mActivity, item);
    }
    public void feedBackDialog(){
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                UnlockGame.getInstance().feedBackDialogPopUp(mActivity);
            }
        });
    }

    /**
     * These run on the calling thread rather than being posted, and return UnlockGame's boolean
     * unchanged.
     */
    public boolean openMoreGame() {
        return UnlockGame.getInstance().openMoreGame(mActivity);
    }
    public boolean openGooglePlayStore() {
        return UnlockGame.getInstance().openGooglePlayStore(mActivity);
    }
    public boolean openFacebookPage(String pageUrl) {
        return UnlockGame.getInstance().openFacebookPage(mActivity, pageUrl);
    }
    public boolean fbLikeFanPage() {
        return UnlockGame.getInstance().fbLikeFanPage(mActivity);
    }
    public void openInAppGooglePlayReviews() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                UnlockGame.getInstance().openInAppGooglePlayReviews(mActivity);
            }
        });
    }

    /**
     * Passes a fixed 0 and the app name along with the link; an error reaches the caller as its
     * message only, and a cancel as the string "cancel".
     */
    public void fbShareLink(String link, final ChannelFbShareLinkCallback callback) {
        UnlockGame.getInstance().fbShareLink(mActivity, 0, link, Utils.getAppName(mActivity), new ISDK.Callback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                callback.onError(errorInfo.getMsg());
            }

            @Override
            public void onCancel() {
                callback.onCancel("cancel");
            }
        });
    }


}
