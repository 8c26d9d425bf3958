/*
 * Shows a floating ball over the activity and, when it is tapped, a menu of links that each open
 * in SHWebViewActivity. Construction only starts a signed request to the float-ball endpoint. The
 * response builds the menu items, then the views, the listeners and the first show. The ball lives
 * in mPopupFloatBall. With several items a tap opens the separate mPopupFloatMenu; with exactly
 * one item the ball popup swaps its own content to the big view. One Handler runs the delayed
 * steps (half-hiding an idle ball, re-showing it after the menu closes, collapsing the menu), and
 * each interaction first cancels pending steps through removeTimer.
 */
package com.dornebex.window;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dornebex.common.utils.ShDigestUtils;
import com.dornebex.constant.Constant;
import com.dornebex.sdk.SDKEntry;
import com.dornebex.util.AnimatorUtils;
import com.dornebex.util.AsyncHttp;
import com.dornebex.util.ResourceUtil;
import com.dornebex.util.SDKSettings;
import com.renrivel.installapk.util.SHLog;
import com.dornebex.util.SHToast;
import com.dornebex.util.ShHttpResponse;
import com.dornebex.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PopWindowManager {

    /**
     * Delays in milliseconds: an idle ball half-hides after 2 s, an open menu collapses after 4 s,
     * and the ball reappears 200 ms after the menu popup closes.
     */
    private static final int HIDE_SMALL_TIME = 2000;
    private static final int HIDE_BIG_TIME = 4000;
    private static final int SHOW_SMALL_TIME = 200;
    /**
     * Message.what codes for mTimeHandler; removeTimer clears all three.
     */
    private static final int HIDE_SMALL_VIEW = 1;
    private static final int HIDE_BIG_VIEW = 2;
    private static final int SHOW_SMALL_VIEW = 3;

    private PopupWindow mPopupFloatMenu;
    private RelativeLayout mCloseView;
    private PopupWindow mPopupCloseWindow;
    private Button btn_close;
    /**
     * Set by the long-click listener; while it is true every touch event shows the close bar, and
     * ACTION_UP checks whether the ball was dropped on the close button.
     */
    private boolean isLongClick = false;
    private Button btn_big;
    private Button btn_small;
    /**
     * Top-left of the ball popup in pixels relative to the decor view. X is reset to 0 whenever
     * the ball snaps back to the left edge, and during a drag it holds the finger-driven position.
     */
    private int mFloatWindowY;
    private int mFloatWindowX;
    private PopupWindow mPopupFloatBall;
    /**
     * Pixel sizes set in initViewsAndDatas; bigBallWidth (55dp) is the actual square size of the
     * ball popup.
     */
    private int deviceHeight;
    private int deviceWidth;
    private int bigBallWidth;
    /**
     * 四项菜单视图宽度
     */
    public static final int BIG_VIEW4_WIDTH = 230;
    /**
     * 小球直径
     */
    public static final int SMALL_BALL_WIDTH = 50;
    /**
     * Half of the 50dp ball in pixels; hideSmallView slides the small view left by this much so
     * half the ball stays visible.
     */
    private int halfSmallBallWidth;
    /**
     * Side of the square menu popup: 180dp for two items, 230dp for three to five. It stays 0 for
     * one item or more than five.
     */
    private int bigViewWidth;
    private int halfBigViewWidth;
    private Activity mActivity;
    private View rootView;
    /**
     * True only when exactly one item arrived; it decides whether the menu opens inside the ball
     * popup or in mPopupFloatMenu.
     */
    private boolean singleItem = false;
    private View mSmallView;
    private View mBigView;
    /**
     * Returned from the touch listener, so a true value consumes the event and a drag does not
     * also fire the click that opens the menu.
     */
    private boolean mIsMoving;
    private AnimatorUtils mAnimatorUtils;
    /**
     * Finger position inside the ball at ACTION_DOWN; subtracting it from raw screen coordinates
     * keeps the ball from jumping under the finger.
     */
    int mTouchStartX;
    int mTouchStartY;
    /**
     * item点击事件
     */
    Map<String, String> itemActionMap = new HashMap<String, String>();
    /**
     * Filled together with itemActionMap by addItem, in response order; itemActionMap maps each
     * label to its jump_url, and both are handed to BigViewFactory.
     */
    List<FloatItem> mFloatItemList = new ArrayList<FloatItem>();

    /**
     * Dismiss listeners act only while this is true. Code that dismisses a popup on purpose clears
     * it around the call, so the listener does not repeat the snap-back and timers that code
     * already handles.
     */
    private boolean isOutSideTouce = true;
    /**
     * Single-item mode only: true while the ball popup shows the big view, so its dismiss listener
     * restores the ball only in that state.
     */
    private boolean isBigViewShowing = false;
    /**
     * Set once the ball is dropped on the close button; from then on show() does nothing.
     */
    private boolean isRemoved = false;

    /**
     * Endpoint for the menu items; initItems posts its signed parameters here.
     */
    private String floatWindowServiceUrlRq =Constant.BaseUrl+ "api/float_ball_init.php?";

    /**
     * The no-argument Handler binds to the Looper of the constructing thread; its messages touch
     * views, so that must be the UI thread.
     */
    private Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Views are nulled by destroy(), so a message still queued must not touch them.
                case HIDE_SMALL_VIEW:
                    if (mSmallView == null || btn_small == null)
                        return;
                    hideSmallView();
                    break;
                // Re-shows the ball at the left edge and the Y that a menu dismissal has already
                // converted back to ball coordinates.
                case SHOW_SMALL_VIEW:
                    if (!mActivity.isFinishing())
                        mPopupFloatBall.showAtLocation(rootView, Gravity.TOP | Gravity.LEFT, 0, mFloatWindowY);
                    btn_small.setBackgroundResource(
                            ResourceUtil.getDrawableId(mActivity, "tf_seletor"));
                    break;
                // Fires 4 s after the menu opened with no interaction, collapsing it back to the
                // ball.
                case HIDE_BIG_VIEW:
                    changeToFloatBall();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The views are built only once the server response arrives, not here.
     */
    public PopWindowManager(Activity activity) {
        this.mActivity = activity;
        initItems(); // 获取菜单选项
    }

    /**
     * Needs btn_small and btn_big, so it runs after initViewsAndDatas.
     */
    private void initEvents() {
        btn_small.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return dealWithOnTouchEvent(event);
            }
        });
        btn_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToFloatMenu();
            }
        });
        btn_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToFloatBall();
            }
        });
        // Opens the tapped item's URL (unless the activity is finishing) and always collapses the
        // menu afterwards.
        BigViewFactory.getInstance(mActivity).setOnItemClickListener(new BigViewFactory.OnItemClickListener() {
            @Override
            public void click(String jumpUrl) {
                SHLog.i("jump url : " + jumpUrl);
                if (!mActivity.isFinishing()) {
                    Intent intent = new Intent(mActivity, SHWebViewActivity.class);
                    intent.putExtra("url", jumpUrl);
                    mActivity.startActivity(intent);
                }
                changeToFloatBall();
            }
        });
        // Returns false, so the long press is not consumed; the flag is what the following touch
        // events act on.
        btn_small.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                btn_small.setBackgroundResource(
                        ResourceUtil.getDrawableId(mActivity, "tf_seletor"));
                isLongClick = true;
                return false;
            }
        });
    }

    /**
     * Inverse of changeToFloatMenu: maps the menu's Y back to a ball Y, closes the menu and
     * restores the ball. Example at density 2 with two items: bigViewWidth 360, half 180, 25dp =
     * 50, so a menu at Y 670 gives a ball at 670 + 180 - 50 = 800.
     */
    private void changeToFloatBall() {
        mSmallView.setX(0);
        removeTimer();
        if (!singleItem) {
            // A menu within 10dp of the top puts the ball at 0. A menu placed at the bottom by
            // changeToFloatMenu (deviceHeight - bigViewWidth - 30) always meets the next test and
            // pins the ball to the bottom edge.
            if (mFloatWindowY <= Utils.dip2px(mActivity, 10)) {
                mFloatWindowY = 0;
                mPopupFloatMenu.setAnimationStyle(
                        ResourceUtil.getStyleId(mActivity, "PopupAnimationTop"));
            } else if (mFloatWindowY >= deviceHeight - bigViewWidth - 30) {
                mFloatWindowY = deviceHeight - bigBallWidth;
                mPopupFloatMenu.setAnimationStyle(
                        ResourceUtil.getStyleId(mActivity, "PopupAnimationBottom"));
            } else {
                mFloatWindowY = mFloatWindowY + halfBigViewWidth
                        - Utils.dip2px(mActivity, 25);
                mPopupFloatMenu.setAnimationStyle(
                        ResourceUtil.getStyleId(mActivity, "PopupAnimationMiddle"));
            }
            // The flag is cleared so the menu's dismiss listener does not also convert Y and start
            // timers. The ball is re-shown 200 ms later and half-hidden after 2 s.
            isOutSideTouce = false;
            if (!mActivity.isFinishing())
                mPopupFloatMenu.dismiss();
            isOutSideTouce = true;
            startTimer(SHOW_SMALL_VIEW, SHOW_SMALL_TIME);
            startTimer(HIDE_SMALL_VIEW, HIDE_SMALL_TIME);
        } else {
            // Single-item case: the big view sits in the ball popup itself, so the content is
            // swapped back to mSmallView and shown at once at x 0.
            isOutSideTouce = false;
            if (!mActivity.isFinishing())
                mPopupFloatBall.dismiss();
            isOutSideTouce = true;
            mPopupFloatBall.setContentView(mSmallView);
            mPopupFloatBall.setWidth(bigBallWidth);
            mPopupFloatBall.setHeight(bigBallWidth);
            mFloatWindowX = 0;
            // The small ball must survive taps elsewhere; it is outside-touchable only while the
            // big view shows.
            mPopupFloatBall.setOutsideTouchable(false);
            if (!mActivity.isFinishing())
                mPopupFloatBall.showAtLocation(rootView, Gravity.TOP | Gravity.LEFT, mFloatWindowX,
                        mFloatWindowY);
            isBigViewShowing = false;
            startTimer(HIDE_SMALL_VIEW, HIDE_SMALL_TIME);
        }

    }

    /**
     * 让整个悬浮修改消失
     *
     *
     */
    public void dismiss() {
        // The flag is cleared so none of the dismiss listeners re-show the ball or restart timers.
        // The popups stay allocated, so show() can reuse them.
        isOutSideTouce = false;
        if (mPopupFloatBall != null && !mActivity.isFinishing()) {
            mPopupFloatBall.dismiss();
        }
        if (mPopupFloatMenu != null && !mActivity.isFinishing()) {
            mPopupFloatMenu.dismiss();
        }
        if (mPopupCloseWindow != null && !mActivity.isFinishing()) {
            mPopupCloseWindow.dismiss();
        }
        isOutSideTouce = true;
        removeTimer();
    }

    /**
     * After this the Handler guard ignores HIDE_SMALL_VIEW, and initWindowParams re-creates the
     * small view if show() is called again.
     */
    public void destroy() {
        dismiss();
        mSmallView = null;
        mBigView = null;
        mCloseView = null;
    }

    /**
     * Maps the ball's Y to a menu Y so the menu opens level with the ball. Example at density 2,
     * two items (half 180, 25dp = 50): a ball at Y 800 gives a menu at 800 - (180 - 50) = 670. A
     * ball above 180 px opens the menu at 30 px. A ball too low opens it at deviceHeight -
     * bigViewWidth - 30.
     */
    private void changeToFloatMenu() {
        btn_small.setBackgroundResource(
                ResourceUtil.getDrawableId(mActivity, "tf_seletor"));
        isLongClick = false;
        removeTimer();
        if (!singleItem) {
            if (!mActivity.isFinishing())
                mPopupFloatBall.dismiss();
            if (mFloatWindowY < halfBigViewWidth) {
                mFloatWindowY = 30;
                mPopupFloatMenu.setAnimationStyle(
                        ResourceUtil.getStyleId(mActivity, "PopupAnimationTop"));
            } else if (mFloatWindowY >= halfBigViewWidth && mFloatWindowY < (deviceHeight - (halfBigViewWidth
                    + Utils.dip2px(mActivity, 25) + Utils.dip2px(mActivity, 30)))) {
                mFloatWindowY = mFloatWindowY - (halfBigViewWidth - Utils.dip2px(mActivity, 25));
                mPopupFloatMenu.setAnimationStyle(
                        ResourceUtil.getStyleId(mActivity, "PopupAnimationMiddle"));
            } else {
                mFloatWindowY = deviceHeight - bigViewWidth - 30;
                mPopupFloatMenu.setAnimationStyle(
                        ResourceUtil.getStyleId(mActivity, "PopupAnimationBottom"));
            }
            // The menu is placed 30 px from the left and collapses after 4 s unless touched again.
            if (!mActivity.isFinishing())
                mPopupFloatMenu.showAtLocation(rootView, Gravity.TOP | Gravity.LEFT, 30, mFloatWindowY);
            startTimer(HIDE_BIG_VIEW, HIDE_BIG_TIME);
        } else {
            // isBigViewShowing is still false here, so the single-item dismiss listener ignores
            // this dismissal.
            if (!mActivity.isFinishing())
                mPopupFloatBall.dismiss();
            mPopupFloatBall.setContentView(mBigView);
            mPopupFloatBall.setWidth(Utils.dip2px(mActivity, 130));
            mPopupFloatBall.setHeight(bigBallWidth);
            isBigViewShowing = true;
            // Outside-touchable now, so a tap elsewhere closes the big view and the dismiss
            // listener puts the ball back.
            mPopupFloatBall.setOutsideTouchable(true);
            if (!mActivity.isFinishing())
                mPopupFloatBall.showAtLocation(rootView, Gravity.TOP | Gravity.LEFT,
                        Utils.dip2px(mActivity, 10), mFloatWindowY);
            startTimer(HIDE_BIG_VIEW, HIDE_BIG_TIME);
        }
    }

    /**
     * Each event cancels the pending timers; ACTION_UP re-arms the 2 s hide. Returning true
     * consumes the event, which keeps a drag from also counting as a click.
     */
    private boolean dealWithOnTouchEvent(MotionEvent event) {
        removeTimer();
        // 触摸关闭按钮，显示出来
        if (isLongClick)
            showCloseWindow();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Offsets inside the ball at touch-down; ACTION_MOVE subtracts them from raw
                // screen coordinates.
                mTouchStartX = (int) event.getX();
                mTouchStartY = (int) event.getY();
                mIsMoving = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Y is clamped to [0, deviceHeight - bigBallWidth]; X is not clamped. The popup
                // only moves when the new position is more than 3 px from the origin on either
                // axis.
                int newX = (int) event.getRawX() - mTouchStartX;
                int newY = (int) event.getRawY() - mTouchStartY;

                mFloatWindowX = newX;
                mFloatWindowY = newY;
                if (mFloatWindowY < 0) {
                    mFloatWindowY = 0;
                } else if (mFloatWindowY >= deviceHeight - bigBallWidth) {
                    mFloatWindowY = deviceHeight - bigBallWidth;
                }
                // Counts as a drag only while X is positive, so a ball held at the left edge still
                // reports not moving.
                if (Math.abs(newX) > 3 || Math.abs(newY) > 3) {
                    if (mFloatWindowX > 0 ) {
                        mIsMoving = true;
                    }
                    else {
                        mIsMoving = false;
                    }
                    // 更新浮动窗口位置参数
                    mPopupFloatBall.update(mFloatWindowX, mFloatWindowY, -1, -1, true); // 刷新显示
                }
                break;
            case MotionEvent.ACTION_UP:
                //长按
                if (isLongClick && mCloseView != null) {
                    // Dropped on the close button: the ball is dismissed and isRemoved blocks
                    // later shows. Otherwise it snaps back to x 0 at its current Y. The close bar
                    // is then dismissed and mCloseView is nulled, so the next long press inflates
                    // a new one.
                    if (shouldRemoveView()) {
                        if (!mActivity.isFinishing())
                            mPopupFloatBall.dismiss();
                        isRemoved = true;
                    } else {
                        mFloatWindowX = 0;
                        mPopupFloatBall.update(mFloatWindowX, mFloatWindowY, -1, -1); // 刷新显示
                    }
                    if (!mActivity.isFinishing())
                        mPopupCloseWindow.dismiss();
                    isLongClick = false;
                    mCloseView = null;
                } else {
                    mFloatWindowX = 0;
                    mPopupFloatBall.update(mFloatWindowX, mFloatWindowY, -1, -1); // 刷新显示
                }
                startTimer(HIDE_SMALL_VIEW, HIDE_SMALL_TIME);
                break;
        }

        // When not dragging, a touched half-hidden ball is brought fully back, with its offset
        // reset, the hide animation cancelled and the normal background set. The exception is a
        // ball at positive X with no hide animation running.
        if (!mIsMoving) {
            if (mFloatWindowX > 0 && !mAnimatorUtils.isSmallViewAnimRunning()) {

            } else {
                mSmallView.setX(0);
                mAnimatorUtils.cancleSmallViewAnim();
                btn_small.setBackgroundResource(
                        ResourceUtil.getDrawableId(mActivity, "tf_seletor"));
            }
        }
        return mIsMoving;
    }

    /**
     * 显示关闭选项
     */
    private void showCloseWindow() {
        // Inflated at most once per long-press gesture; later touch events return here at once.
        if (mCloseView != null)
            return;
        // 加载根View
        mCloseView = (RelativeLayout) LayoutInflater.from(mActivity)
                .inflate(ResourceUtil.getLayoutId(mActivity, "close_view"), null);
        mCloseView.setLayoutParams(new ViewGroup.LayoutParams(deviceWidth,
                Utils.dip2px(mActivity, 120)));
        btn_close = mCloseView.findViewById(ResourceUtil.getId(mActivity, "btn_close"));
        // 关闭按钮View
        mPopupCloseWindow = new PopupWindow(mActivity);

        mPopupCloseWindow.setContentView(mCloseView);
        mPopupCloseWindow.setWidth(deviceWidth);
        mPopupCloseWindow.setHeight(Utils.dip2px(mActivity, 120));
        mPopupCloseWindow.setBackgroundDrawable(new BitmapDrawable());
        // Full-width bar 120dp high, placed flush with the bottom of the screen.
        int closeWindowY = deviceHeight - Utils.dip2px(mActivity, 120);
        if (!mActivity.isFinishing())
            mPopupCloseWindow.showAtLocation(rootView, Gravity.TOP | Gravity.LEFT, 0, closeWindowY);
    }

    /**
     * Compares the ball's position with the close button. Both distances must be under 25dp.
     * Example: deviceHeight 1920, ball Y 1700, button bottom 200 gives yDistance 1920 - 1700 - 200
     * = 20, under 50 px at density 2.
     */
    private boolean shouldRemoveView() {
        float xDistance = Math.abs(btn_close.getX() - mFloatWindowX);
        float yDistance = Math
                .abs(deviceHeight - mFloatWindowY - btn_close.getBottom());
        if (xDistance < Utils.dip2px(mActivity, 25)
                && yDistance < Utils.dip2px(mActivity, 25)) {
            return true;
        }
        return false;
    }

    /**
     * Must run after the items are added, because their count picks the mode and menu size, and
     * before initEvents, because it creates btn_small and btn_big.
     */
    private void initViewsAndDatas() {
        // 获取屏幕高
        deviceHeight = Utils.getDeviceHeight(mActivity);
        deviceWidth = Utils.getDeviceWidth(mActivity);
        bigBallWidth = Utils.dip2px(mActivity, 55);
        halfSmallBallWidth = Utils.dip2px(mActivity, SMALL_BALL_WIDTH) / 2;
        rootView = mActivity.getWindow().getDecorView();
        // Example: three items at density 2 give bigViewWidth 460 and halfBigViewWidth 230.
        switch (mFloatItemList.size()) {
            case 1:
                singleItem = true;
                break;
            case 2:
                singleItem = false;
                bigViewWidth = Utils.dip2px(mActivity, 180);
                halfBigViewWidth = bigViewWidth / 2;
                break;
            case 3:
            case 4:
            case 5:
                singleItem = false;
                bigViewWidth = Utils.dip2px(mActivity, BIG_VIEW4_WIDTH);
                halfBigViewWidth = bigViewWidth / 2;
                break;
            default:
                break;
        }
        mSmallView = createSmallView();
        mBigView = createBigView();
        mAnimatorUtils = new AnimatorUtils(mActivity);
    }

    /**
     * The factory receives the item list and the label-to-URL map before loadViews builds the
     * menu, and btn_big is looked up inside the result.
     */
    private View createBigView() {
        BigViewFactory.getInstance(mActivity).setItemList(mFloatItemList);
        BigViewFactory.getInstance(mActivity).setItemAction(itemActionMap);
        View bigView = BigViewFactory.getInstance(mActivity).loadViews();
        btn_big = bigView.findViewById(ResourceUtil.getId(mActivity, "btn_big"));
        return bigView;
    }

    private View createSmallView() {
        View smallView = LayoutInflater.from(mActivity).inflate(ResourceUtil.getLayoutId(mActivity, "small_view"), null);
        btn_small = smallView.findViewById(ResourceUtil.getId(mActivity, "btn_small"));
        return smallView;
    }

    /**
     * 初始化Item并调用initViewsAndDatas()和initEvents()初始化布局
     *
     *
     */
    private void initItems() {
        // The sign is the ShDigestUtils.md5 digest of uname, gameId and timestamp joined in that
        // order, sent beside those same values.
        HashMap<String, String> params = new HashMap<String, String>();
        String signKey = SDKSettings.uname + SDKSettings.gameId + SDKSettings.timestamp;
        String sign = ShDigestUtils.md5(signKey);

        params.put("uname", SDKSettings.uname);
        params.put("game_code", SDKSettings.gameId);
        params.put("timestamp", SDKSettings.timestamp);
        params.put("extra", "icon_cha");
        params.put("sign", sign);

        SHLog.e("uid:" + SDKSettings.uid);

        SHLog.e("the URL:" + floatWindowServiceUrlRq);
        // Status 0 with a non-empty body builds and shows the ball. Empty content shows nothing.
        // Any other status shows a toast with the code and body, and onError shows nothing.
        AsyncHttp.doPostAsync(2, floatWindowServiceUrlRq, params,
                new ShHttpResponse(SDKEntry.getSDKActivity(),
                        SDKEntry.getSDKActivity()
                                .getString(ResourceUtil.getStringId(mActivity, "shsdk_float_windows_ing"))) {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        if (statusCode == 0) {
                            try {
                                if (content != null && !content.equals("")) {
                                    JSONObject json = new JSONObject(content);
                                    SHLog.d("the json : " + json);
                                    // Keys are checked in a fixed order, so the menu order is
                                    // Account, Help, FB fans, News, Cha; each key present adds one
                                    // item.
                                    if (json.has("icon_usr")) {
                                        addItem("Account", json, "icon_usr");
                                    }
                                    if (json.has("icon_que")) {
                                        addItem("Help", json, "icon_que");
                                    }
                                    if (json.has("icon_fb")) {
                                        addItem("FB fans", json, "icon_fb");
                                    }
                                    if (json.has("icon_msg")) {
                                        addItem("News", json, "icon_msg");
                                    }
                                    if (json.has("icon_cha")) {
                                        addItem("Cha", json, "icon_cha");
                                    }

                                    // The order matters: the views need the item list, the
                                    // listeners need the views, and show needs both.
                                    initViewsAndDatas();
                                    initEvents();
                                    show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The toast carries the raw status code and response body.
                            SHToast.dshow(SDKEntry.getSDKActivity(), "Please ask the operational staff to deploy the Suspension box in the background!\n" + "code="
                                    + statusCode + ";msg=" + content);
                        }
                    }

                    @Override
                    public void onError(int error_code, String msg) {

                    }
                });
    }

    /**
     * Reads jump_url from the nested object under enName. If either lookup throws, the exception
     * is caught and nothing is added for that key.
     */
    private void addItem(String msg, JSONObject json, String enName) {
        try {
            FloatItem item = new FloatItem(msg, json.getJSONObject(enName).getString("jump_url"));
            mFloatItemList.add(item);
            itemActionMap.put(msg, json.getJSONObject(enName).getString("jump_url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示浮动小球
     *
     *
     */
    public void show() {
        // Once the ball has been dropped on the close button, show() does nothing.
        if (!isRemoved) {
            initWindowParams();
            if (!mActivity.isFinishing())
                mPopupFloatBall.showAtLocation(rootView, Gravity.TOP | Gravity.LEFT, 0,
                        mFloatWindowY);
            startTimer(HIDE_SMALL_VIEW, HIDE_SMALL_TIME);// 2秒后隐藏
        }
    }

    /**
     * Reuses existing popups and only re-applies content, size and listeners, so it can run on
     * every show.
     */
    private void initWindowParams() {
        if (mSmallView == null) {
            mSmallView = createSmallView();
        }
        mSmallView.setX(0);
        btn_small.setBackgroundResource(
                ResourceUtil.getDrawableId(mActivity, "tf_seletor"));
        mFloatWindowX = 0;
        // The 2/3-of-height start applies only on the first show; later shows keep the last Y.
        if (mFloatWindowY == 0 && mPopupFloatBall == null) {
            mFloatWindowY = (deviceHeight * 2) / 3;
        }
        if (mPopupFloatBall == null)
            mPopupFloatBall = new PopupWindow(mActivity);
        mPopupFloatBall.setContentView(mSmallView);
        mPopupFloatBall.setWidth(bigBallWidth);
        mPopupFloatBall.setHeight(bigBallWidth);
        mPopupFloatBall.setBackgroundDrawable(new BitmapDrawable());
        // In single-item mode, a tap outside the open big view closes it; this listener then puts
        // the small ball back at x 0 and restarts the 2 s hide.
        if (singleItem) {
            mPopupFloatBall.setOutsideTouchable(true);
            mPopupFloatBall.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (isOutSideTouce && isBigViewShowing) {
                        mPopupFloatBall.setContentView(mSmallView);
                        mPopupFloatBall.setWidth(bigBallWidth);
                        mPopupFloatBall.setHeight(bigBallWidth);
                        mFloatWindowX = 0;
                        if (!mActivity.isFinishing())
                            mPopupFloatBall.showAtLocation(rootView, Gravity.TOP | Gravity.LEFT,
                                    mFloatWindowX, mFloatWindowY);
                        isBigViewShowing = false;
                        mPopupFloatBall.setOutsideTouchable(false);
                        startTimer(HIDE_SMALL_VIEW, HIDE_SMALL_TIME);
                    }
                }
            });
        }

        // Multi-item mode uses a separate square menu popup of side bigViewWidth that closes on
        // outside taps.
        if (!singleItem) {
            // 初始化一个PopupWindow
            if (mPopupFloatMenu == null)
                mPopupFloatMenu = new PopupWindow(mActivity);
            mPopupFloatMenu.setContentView(mBigView);
            mPopupFloatMenu.setWidth(bigViewWidth);
            mPopupFloatMenu.setHeight(bigViewWidth);
            mPopupFloatMenu.setBackgroundDrawable(new BitmapDrawable());
            mPopupFloatMenu.setOutsideTouchable(true);
            mPopupFloatMenu
                    .setAnimationStyle(ResourceUtil.getStyleId(mActivity, "PopupAnimationMiddle"));
            mPopupFloatMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Runs only for dismissals the code did not start itself. It converts the menu
                    // Y back to a ball Y like changeToFloatBall, except the bottom test uses 10dp
                    // instead of 30 px.
                    if (isOutSideTouce) {
                        if (mFloatWindowY <= Utils.dip2px(mActivity, 10)) {
                            mFloatWindowY = 0;
                        } else {
                            if (mFloatWindowY >= deviceHeight - bigViewWidth - Utils.dip2px(mActivity, 10)) {
                                mFloatWindowY = deviceHeight - bigBallWidth;
                            } else {
                                mFloatWindowY = mFloatWindowY + halfBigViewWidth - Utils.dip2px(mActivity, 25);
                            }
                        }
                        // The ball reappears 200 ms after the menu closes and half-hides 2 s after
                        // it closed.
                        startTimer(SHOW_SMALL_VIEW, SHOW_SMALL_TIME);
                        startTimer(HIDE_SMALL_VIEW, HIDE_SMALL_TIME);
                    }
                }
            });
        }

    }

    /**
     * 开始计时
     *
     * @param msgWhat
     * @param times   多久触发
     */
    private void startTimer(int msgWhat, int times) {
        // A fresh Message is needed for each send; callers run removeTimer first, so at most one
        // message of each kind is pending.
        Message msg = new Message();
        msg.what = msgWhat;
        mTimeHandler.sendMessageDelayed(msg, times);
    }

    /**
     * 删除定时操作
     */
    private void removeTimer() {
        // Clears all three kinds, so any interaction cancels the hide, show and collapse steps
        // together.
        mTimeHandler.removeMessages(HIDE_BIG_VIEW);
        mTimeHandler.removeMessages(HIDE_SMALL_VIEW);
        mTimeHandler.removeMessages(SHOW_SMALL_VIEW);
    }

    /**
     * 隐藏小球
     */
    private void hideSmallView() {
        // Slides the small view left by half the ball, and swaps to the hidden-look background
        // when the animation ends.
        mAnimatorUtils.doHideSmallView(mSmallView, -halfSmallBallWidth, new AnimatorUtils.ViewAnimListener() {
            @Override
            public void end() {
                btn_small.setBackgroundResource(
                        ResourceUtil.getDrawableId(mActivity, "tf_hide"));
            }
        });
        // Re-applies the current position to the ball popup, keeping its size (-1, -1).
        mPopupFloatBall.update(mFloatWindowX, mFloatWindowY, -1, -1); // 刷新显示
    }

}
