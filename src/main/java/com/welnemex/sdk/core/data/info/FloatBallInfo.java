/*
 * Keeps one shared configuration for a floating ball menu: an integer state per menu item, page
 * URLs, level limits and an order list for the menu entries. setFloatBallInfo fills the values,
 * clearFloatBallInfo returns every field to -1 or null, and isEmpty reports whether any checked
 * value is still unset. Item states also serve as red-dot markers. The add methods move a state
 * from 1 to 2 and ask FloatBallView to show its logo dot, the remove methods move 2 back to 1, and
 * hasRedDot looks for any 2.
 */
package com.welnemex.sdk.core.data.info;

import android.text.TextUtils;

import com.ixbevia.tools.log.BlackLog;
import com.welnemex.sdk.core.ui.widget.FloatBallView;
import com.welnemex.sdk.core.util.CheckUtil;

import java.util.ArrayList;

public class FloatBallInfo
{
    private static final String TAG = "FloatBallInfo";

    // 悬浮球显示状态
    private int floatBallShowState;
    // 用户中心
    private int userCenterState;
    // 游戏官网
    private int gameWebsiteState;
    // UG 币
    private int ugCoinState;
    // Facebook 页面
    private int facebookPageState;
    // 5 星好评
    private int fiveStarPraiseState;
    // 礼包
    private int gamGiftState;
    // 客服
    private int customerServiceState;
    // 隐藏悬浮球按钮
    private int hideFloatBallState;
    // 公告
    private int bulletinState;
    // 活动
    private int eventState;
    // 红包
    private int redBagState;
    // 游戏官网
    private String gameWebsiteUrl;
    // Facebook 页面
    private String facebookPageUrl;
    // 活动页面
    private String eventPageUrl;
    // 红包页面
    private String redBagPageUrl;
    // 悬浮球限制
    private int floatBallRestrictLevel;
    // 5 星好评限制
    private int fiveStarReviewsRestrictLevel;
    // 用户账号中心点击弹窗登录等级限制
    private int userAccountCenterPopupLevel;
    // UG Coin 充值页面
    private String ugCoinRechargeUrl;
    // UG Coin 订单列表页面
    private String ugCoinOrderListUrl;
    // UG Coin 任务教程
    private String ugCoinCourseUrl;
    // 悬浮球展开项顺序
    private ArrayList<String> sortList;

    /**
     * Created on the first getInstance call. Every later call returns this same object.
     */
    private static FloatBallInfo instance;

    /**
     * Every int starts at -1 and every reference at null. isEmpty treats these as unset, and
     * clearFloatBallInfo writes the same values, so a fresh object and a cleared one look alike.
     */
    private FloatBallInfo() {
        floatBallShowState = -1;
        userCenterState = -1;
        gameWebsiteState = -1;
        ugCoinState = -1;
        facebookPageState = -1;
        fiveStarPraiseState = -1;
        gamGiftState = -1;
        customerServiceState = -1;
        hideFloatBallState = -1;
        bulletinState = -1;
        eventState = -1;
        redBagState = -1;
        gameWebsiteUrl = null;
        facebookPageUrl = null;
        eventPageUrl = null;
        redBagPageUrl = null;
        floatBallRestrictLevel = -1;
        fiveStarReviewsRestrictLevel = -1;
        userAccountCenterPopupLevel = -1;
        ugCoinRechargeUrl = null;
        ugCoinOrderListUrl = null;
        ugCoinCourseUrl = null;
        sortList = null;
    }

    public static FloatBallInfo getInstance() {
        if (null == instance) {
            instance = new FloatBallInfo();
        }

        return instance;
    }

    /**
     * The parameter order differs from the field order: for example, bulletinState and eventState
     * come after the UG Coin URLs. The int states, level limits and sortList are always
     * overwritten, even with -1 or null. A URL field is replaced only when the new value is
     * non-empty, so an earlier URL survives a call that passes null or "".
     */
    public void setFloatBallInfo(final int floatBallShowState, final int userCenterState, final int gameWebsiteState, final int ugCoinState, final int facebookPageState, final int fiveStarPraiseState, final int gamGiftState, final int customerServiceState, final int hideFloatBallState, final String gameWebsiteUrl, final String facebookPageUrl, final int floatBallRestrictLevel, final int fiveStarReviewsRestrictLevel, final int userAccountCenterPopupLevel, final String ugCoinRechargeUrl, final String ugCoinOrderListUrl, final String ugCoinCourseUrl, final int bulletinState, final int eventState, final String eventPageUrl, final ArrayList<String> sortList, final int redBagState, final String redBagPageUrl) {
        this.floatBallShowState = floatBallShowState;
        this.userCenterState = userCenterState;
        this.gameWebsiteState = gameWebsiteState;
        this.ugCoinState = ugCoinState;
        this.facebookPageState = facebookPageState;
        this.fiveStarPraiseState = fiveStarPraiseState;
        this.gamGiftState = gamGiftState;
        this.customerServiceState = customerServiceState;
        this.hideFloatBallState = hideFloatBallState;
        this.bulletinState = bulletinState;
        this.eventState = eventState;
        this.sortList = sortList;
        this.redBagState = redBagState;

        if (!TextUtils.isEmpty(gameWebsiteUrl)) this.gameWebsiteUrl = gameWebsiteUrl;
        if (!TextUtils.isEmpty(facebookPageUrl)) this.facebookPageUrl = facebookPageUrl;
        if (!TextUtils.isEmpty(eventPageUrl)) this.eventPageUrl = eventPageUrl;
        // The red bag URL also rejects whitespace-only input. A value of "  " passes
        // TextUtils.isEmpty but trims to length 0, so the previous redBagPageUrl is kept.
        if (!TextUtils.isEmpty(redBagPageUrl)&&redBagPageUrl.trim().length()>0) this.redBagPageUrl = redBagPageUrl;

        this.floatBallRestrictLevel = floatBallRestrictLevel;
        this.fiveStarReviewsRestrictLevel = fiveStarReviewsRestrictLevel;
        this.userAccountCenterPopupLevel = userAccountCenterPopupLevel;
        if (!TextUtils.isEmpty(ugCoinRechargeUrl)) this.ugCoinRechargeUrl = ugCoinRechargeUrl;
        if (!TextUtils.isEmpty(ugCoinOrderListUrl)) this.ugCoinOrderListUrl = ugCoinOrderListUrl;
        if (!TextUtils.isEmpty(ugCoinCourseUrl)) this.ugCoinCourseUrl = ugCoinCourseUrl;
    }

    /**
     * This also drops any red-dot marks, because the states go to -1 and neither addRedDotState
     * nor removeRedDotState changes -1 afterwards.
     */
    public void clearFloatBallInfo() {
        this.floatBallShowState = -1;
        this.userCenterState = -1;
        this.gameWebsiteState = -1;
        this.ugCoinState = -1;
        this.facebookPageState = -1;
        this.fiveStarPraiseState = -1;
        this.gamGiftState = -1;
        this.customerServiceState = -1;
        this.hideFloatBallState = -1;
        this.bulletinState = -1;
        this.eventState = -1;
        this.redBagState = -1;

        this.gameWebsiteUrl = null;
        this.facebookPageUrl = null;
        this.eventPageUrl = null;
        this.redBagPageUrl = null;

        this.floatBallRestrictLevel = -1;
        this.fiveStarReviewsRestrictLevel = -1;
        this.userAccountCenterPopupLevel = -1;
        this.ugCoinRechargeUrl = null;
        this.ugCoinOrderListUrl = null;
        this.ugCoinCourseUrl = null;
        this.sortList = null;

        BlackLog.showLogI("clearFloatBallInfo success!");
    }

    /**
     * Before any setFloatBallInfo call, and after clearFloatBallInfo, each state getter returns
     * -1.
     */
    public int getFloatBallShowState() {
        return floatBallShowState;
    }

    public int getUserCenterState() {
        return userCenterState;
    }

    public int getGameWebsiteState() {
        return gameWebsiteState;
    }

    public int getUGCoinState() {
        return ugCoinState;
    }

    public int getFacebookPageState() {
        return facebookPageState;
    }

    public int getFiveStarPraiseState() {
        return fiveStarPraiseState;
    }

    public int getGamGiftState() {
        return gamGiftState;
    }

    public int getCustomerServiceState() {
        return customerServiceState;
    }

    public int getHideFloatBallState() {
        return hideFloatBallState;
    }

    public int getBulletinState() {
        return bulletinState;
    }

    public int getEventState() { return eventState; }

    public int getRedBagState() { return redBagState; }

    public String getGameWebsiteUrl() {
        return gameWebsiteUrl;
    }

    public String getFacebookPageUrl() {
        return facebookPageUrl;
    }

    public String getEventPageUrl() { return eventPageUrl; }

    public String getRedBagPageUrl() { return redBagPageUrl; }

    public int getFloatBallRestrictLevel() {
        return floatBallRestrictLevel;
    }

    public int getFiveStarReviewsRestrictLevel() {
        return fiveStarReviewsRestrictLevel;
    }

    public int getUserAccountCenterPopupLevel() {
        return userAccountCenterPopupLevel;
    }

    public String getUGCoinRechargeUrl() {
        return ugCoinRechargeUrl;
    }

    public String getUGCoinOrderListUrl() {
        return ugCoinOrderListUrl;
    }

    public String getUGCoinCourseUrl() {
        return ugCoinCourseUrl;
    }

    public ArrayList<String> getSortList() { return sortList; }

    /**
     * Returns true when any of the twelve states is negative, or when any of the seven URLs or
     * sortList is null. One unset value is enough. For example, if a first setFloatBallInfo call
     * passes an empty eventPageUrl, that field stays null and isEmpty returns true. The three
     * level limits are not examined.
     */
    public boolean isEmpty() {
        if (0 > floatBallShowState ||
                0 > userCenterState ||
                0 > gameWebsiteState ||
                0 > ugCoinState ||
                0 > facebookPageState ||
                0 > fiveStarPraiseState ||
                0 > gamGiftState ||
                0 > customerServiceState ||
                0 > hideFloatBallState ||
                0 > bulletinState ||
                0 > eventState ||
                0 > redBagState ||
                null == gameWebsiteUrl ||
                null == facebookPageUrl ||
                null == eventPageUrl ||
                null == ugCoinRechargeUrl ||
                null == ugCoinOrderListUrl ||
                null == ugCoinCourseUrl ||
                null == redBagPageUrl ||
                null == sortList) {
            return true;
        }

        return false;
    }

    /**
     * The stored URL is kept unless CheckUtil.checkLink accepts the new one. This is a stricter
     * check than setFloatBallInfo applies, which only tests for emptiness.
     */
    public void updateUGCoinRechargeUrl(String url) {
        if (CheckUtil.checkLink(url)) {
            ugCoinRechargeUrl = url;
        }
    }

    /**
     * Only 1 becomes 2, and every other value comes back unchanged. For example, -1 stays -1 and 0
     * stays 0. A state already at 2 also stays 2, so repeated add calls do not stack.
     */
    private static int addRedDotState(int state) {
        switch (state) {
            case 1:
                state = 2;
                break;

            default:
                break;
        }

        return state;
    }

    /**
     * The inverse of addRedDotState: only 2 becomes 1, so a state of 1, 0 or -1 is returned as it
     * is.
     */
    private static int removeRedDotState(int state) {
        switch (state) {
            case 2:
                state = 1;
                break;

            default:
                break;
        }

        return state;
    }

    /**
     * Checks ten item states for the value 2. floatBallShowState and eventState are not examined,
     * so an eventState of 2 alone gives false.
     */
    public boolean hasRedDot() {
        if (2 == userCenterState ||
                2 == gameWebsiteState ||
                2 == ugCoinState ||
                2 == facebookPageState ||
                2 == fiveStarPraiseState ||
                2 == gamGiftState ||
                2 == customerServiceState ||
                2 == hideFloatBallState ||
                2 == bulletinState ||
                2 == redBagState){
            return true;
        }

        return false;
    }

    /**
     * Each add method calls showLogoRedDot whether or not the state changed. For example, a user
     * center state of 0 stays 0, yet the logo dot request is still made.
     */
    public void addUserCenterRedDot() {
        userCenterState = addRedDotState(userCenterState);
        FloatBallView.getInstance().showLogoRedDot();
    }

    public void addGameWebsiteRedDot() {
        gameWebsiteState = addRedDotState(gameWebsiteState);
        FloatBallView.getInstance().showLogoRedDot();
    }

    public void addUGCoinRedDot() {
        ugCoinState = addRedDotState(ugCoinState);
        FloatBallView.getInstance().showLogoRedDot();
    }

    public void addFacebookPageRedDot() {
        facebookPageState = addRedDotState(facebookPageState);
        FloatBallView.getInstance().showLogoRedDot();
    }

    public void addFiveStarPraiseRedDot() {
        fiveStarPraiseState = addRedDotState(fiveStarPraiseState);
        FloatBallView.getInstance().showLogoRedDot();
    }

    public void addGamGiftRedDot() {
        gamGiftState = addRedDotState(gamGiftState);
        FloatBallView.getInstance().showLogoRedDot();
    }

    public void addCustomerServiceRedDot() {
        customerServiceState = addRedDotState(customerServiceState);
        FloatBallView.getInstance().showLogoRedDot();
    }

    public void addHideFloatBallRedDot() {
        hideFloatBallState = addRedDotState(hideFloatBallState);
        FloatBallView.getInstance().showLogoRedDot();
    }

    public void addBulletinRedDot() {
        bulletinState = addRedDotState(bulletinState);
        FloatBallView.getInstance().showLogoRedDot();
    }

    public void addReaPacketRedDot(){
        redBagState = addRedDotState(redBagState);
        FloatBallView.getInstance().showLogoRedDot();
    }

    /**
     * The remove methods only rewrite the state and make no FloatBallView call, except
     * removeReaPacketRedDot.
     */
    public void removeUserCenterRedDot() {
        userCenterState = removeRedDotState(userCenterState);
    }

    public void removeGameWebsiteRedDot() {
        gameWebsiteState = removeRedDotState(gameWebsiteState);
    }

    public void removeUGCoinRedDot() {
        ugCoinState = removeRedDotState(ugCoinState);
    }

    public void removeFacebookPageRedDot() {
        facebookPageState = removeRedDotState(facebookPageState);
    }

    public void removeFiveStarPraiseRedDot() {
        fiveStarPraiseState = removeRedDotState(fiveStarPraiseState);
    }

    public void removeGamGiftRedDot() {
        gamGiftState = removeRedDotState(gamGiftState);
    }

    public void removeCustomerServiceRedDot() {
        customerServiceState = removeRedDotState(customerServiceState);
    }

    public void removeHideFloatBallRedDot() {
        hideFloatBallState = removeRedDotState(hideFloatBallState);
    }

    public void removeBulletinRedDot() {
        bulletinState = removeRedDotState(bulletinState);
    }

    /**
     * This class has no add method for eventState, so eventState reaches 2 only through
     * setFloatBallInfo. This call then turns that 2 into 1.
     */
    public void removeEventRedDot() {
        eventState = removeRedDotState(eventState);
    }

    /**
     * Unlike the other remove methods, this also calls showLogoRedDot after clearing the red bag
     * dot, while another item still has a dot.
     */
    public void removeReaPacketRedDot(){
        // The state is lowered before hasRedDot runs, so the red bag item no longer counts toward
        // the result.
        redBagState = removeRedDotState(redBagState);
        if (hasRedDot()) {
            FloatBallView.getInstance().showLogoRedDot();
        }
    }
}
