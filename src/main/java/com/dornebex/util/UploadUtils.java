/*
 * Entry points for registration, role creation, tutorial, login, level-up and purchase tracking.
 * Every method here has an empty body, so each call returns at once with no effect and reads none
 * of its arguments. init and setAppsFlyerId store nothing either, so calls may come in any order.
 */
package com.dornebex.util;

import android.app.Activity;

public class UploadUtils {


    public static void init(Activity activity){

    }

    /**
     * The id passed in is discarded; nothing later can read it.
     */
    public static void setAppsFlyerId(String ID){

    }

    //上传注册事件
    public static void uploadRegister(Activity activity, String uid,
                                      String user_channel, String account_type, String register_type){

    }

    //上传创建角色
    public static void uploadRole(Activity activity, String roleId, String roleName){

    }

    //上传引导
    public static void uploadTutorial(Activity activity){

    }

    //登录SDK成功
    public static void uploadSDKLoginSuccess(Activity activity, String uid, String username,
                                             String token){

    }

    //登录游戏
    public static void uploadGameLoginSuccess(Activity activity){

    }

    //上传升级事件
    public static void uploadLevel(Activity activity, String level){

    }

    //上传支付事件
    public static void uploadPurchased(Activity activity, String productId, String price,
                                       String currency){

    }

    //AF自定义事件
    private static void uploadAppsFlyer(Activity activity, String eventName, String eventValue,
                                        String eventRevenue){
    }


}
