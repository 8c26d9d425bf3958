package com.renrivel.installapk.util;

import android.text.TextUtils;
import android.util.Log;

import com.renrivel.installapk.entity.GoogleBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the last parsed wallet response in statics; code and googleBean are shared by every
 * caller.
 */
public class JsonUtil {
	public static JsonUtil jsonUtil;
	public static GoogleBean googleBean;
	/**返回参数的状态 */
	public static int code =-1;

	public GoogleBean getGoogleBean() {
		return googleBean;
	}

	public void setGoogleBean(GoogleBean GoogleBean) {
		googleBean = GoogleBean;
	}

	private JsonUtil() {

	}

	public static JsonUtil getIntance() {
		if (jsonUtil == null) {
			jsonUtil = new JsonUtil();
		}
		return jsonUtil;
	}

	public void getJsonBean(String json) {
		try {
			// Empty input returns early and leaves code and googleBean from the previous call
			// unchanged.
			if (TextUtils.isEmpty(json)) {
				return;
			}
			JSONObject jsonObject = new JSONObject(json);
			GoogleBean googleBean = new GoogleBean();
			
			// A missing or non-numeric ret becomes -1; on a non-zero code the previous bean is
			// kept.
			code = jsonObject.optInt("ret", -1);
			if (code!=0) {
				return;
			}
			String msg = jsonObject.optString("msg");
			// msg is itself a JSON string. If it fails to parse, the catch resets code to -1 and
			// no bean is stored.
			JSONObject json_msg = new JSONObject(msg);
			SHLog.d("getJsonBean:"+json_msg.toString());
			/** 下载地址 */
			googleBean.setDownloadurl(json_msg.optString("apk_url", ""));
			/** 准入名单 */
			googleBean.setName(json_msg.optString("uname", ""));
			/** 包名 */
			googleBean.setPackageName(json_msg.optString("package_name", ""));
			/** 是否走渠道 */
			
			googleBean.setTapfunSwitch(json_msg.optInt("switch"));
			Log.i("brightplay", "wallet_package_name:"+json_msg.optString("wallet_package_name"));
			/** 钱包包名 */
			googleBean.setWallet_package_name(json_msg.optString("wallet_package_name"));
			/** 钱包版本号 */
			googleBean.setVersionCode(json_msg.optLong("version_code", 0));
			/** 游戏开关 */
			googleBean.setGame_switch(json_msg.optInt("game_switch"));
			googleBean.setGameVersionCode(json_msg.optInt("game_version_code", 0));
			googleBean.setGame_url(json_msg.optString("game_url"));
			// The bean is published only after every field is set; missing ints default to 0.
			setGoogleBean(googleBean);
		} catch (JSONException e) {
			code = -1;
			e.printStackTrace();
		}
	}

}
