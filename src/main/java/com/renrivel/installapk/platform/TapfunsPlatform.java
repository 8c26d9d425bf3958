package com.renrivel.installapk.platform;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dornebex.common.utils.ShDigestUtils;

import com.renrivel.installapk.CallBack.GoogleInitCallBack;
import com.renrivel.installapk.CallBack.GooglePurchPlugCallBack;
import com.renrivel.installapk.util.APKinfoUtil;
import com.renrivel.installapk.util.JsonUtil;
import com.renrivel.installapk.util.SHLog;
import com.tapfuns.utils.task.RequestCallBack;
import com.tapfuns.utils.task.RequestFileCallBack;
import com.tapfuns.utils.task.TapfunsCommandExecute;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Process-wide singleton that decides, from the init response, whether a purchase uses native
 * billing or the external wallet app.
 */
public class TapfunsPlatform {

	public static TapfunsPlatform platform;
	/** 标识钱包安装包是否已下载完成 */
	public boolean isdownload = false;
	/** true:按钱包通道 false:不按钱包通道 */
	public boolean bResult = false;
	/** true：游戏开关关闭或游戏版本号与当前应用版本号一致 */
	public boolean isGameFlag = false;
	private String channelId;
	private String gameid;

	private String gameUrl;

	public GooglePurchPlugCallBack getGooglePurchPlugCallBack() {
		return googlePurchPlugCallBack;
	}

	public static TapfunsPlatform getIntance() {
		if (platform == null) {
			platform = new TapfunsPlatform();
		}
		return platform;
	}

	public static int isStartWallet = 0;

	private GooglePurchPlugCallBack googlePurchPlugCallBack;

	public void setGooglePurchPlugCallBack(GooglePurchPlugCallBack googlePurchPlugCallBack) {
		this.googlePurchPlugCallBack = googlePurchPlugCallBack;
	}

	private TapfunsPlatform() {

	}

	/**
	 * Depends on tapfunsInitGoogleBill: bResult and googleBean come from its response. Until that
	 * response arrives bResult is false, so the native path is taken.
	 */
	public void tapfunsGooogleBill(final Context context, final GooglePurchPlugCallBack purchPlugCallBack, boolean idYaTai, double price, String productId, String orderNo,
			String sdkOrderNo) {
		this.googlePurchPlugCallBack = purchPlugCallBack;
		if (bResult == false) {
			/** 不走渠道 */
			purchPlugCallBack.nativePurch();
			return;
		} else {
			// True when the wallet package is missing or its installed version code is lower than
			// the server's version_code.
			if (downloadApk(context, JsonUtil.getIntance().googleBean.getWallet_package_name())) { // 判断是否需要下载钱包
				// isdownload is never reset, so downloading() fires only until the first download
				// in this process finishes.
				if (!isdownload) {
					purchPlugCallBack.downloading();
					Log.i("TAG", "开始下载");
				}
				// Removes any earlier googleWallet/<package>.apk file named after this app before
				// downloading again.
				APKinfoUtil.getIntance().delete(context.getPackageName());
				Log.i("TAG", "下载链接 ： " + JsonUtil.getIntance().googleBean.getDownloadurl());
				TapfunsCommandExecute.getInstance().executeDownload(context, JsonUtil.getIntance().googleBean.getDownloadurl(), context.getPackageName(), new RequestFileCallBack() {
					@Override
					public void getRequestResult(File result) {
						isdownload = true;
						Log.i("TAG", "下载完成!" + "， 文件 : " + result.getAbsolutePath() + ", 文件名 : " + result.getName());
						purchPlugCallBack.installing();
						Intent intent = new Intent(Intent.ACTION_VIEW);
						Uri pathUri;
						// From API 24 file URIs cannot be handed to other apps, so a FileProvider
						// content URI with a read grant is used; the authority must match the
						// declared provider.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 7.0 及以上通过 FileProvider 提供文件 Uri
							pathUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", result);
							Log.d("H5LOG", "Path是 :  " + pathUri.getPath());
							intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						} else {
							pathUri = Uri.fromFile(result);
						}
						// NEW_TASK is needed because context may not be an Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setDataAndType(pathUri, "application/vnd.android.package-archive");
						context.startActivity(intent);
					}
				});
			} else {
				// Purchase data passed as extras to the wallet's billing activity.
				Bundle bundle = new Bundle();
				bundle.putDouble("price", price);
				bundle.putString("productId", productId);// 商品productid
				bundle.putString("orderNo", orderNo); // 支付订单号
				bundle.putString("sdkOrderNo", sdkOrderNo); // sdk订单号
				bundle.putBoolean("idYaTai", idYaTai);

				Intent intent = new Intent();
				intent.putExtras(bundle);
				String package_name = JsonUtil.getIntance().googleBean.getWallet_package_name();

				intent.setComponent(new ComponentName(package_name, "com.renrivel.funs.googlebilling"));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(Intent.ACTION_VIEW);
				Log.i("TAG", "price:" + price + "\nproductId:" + productId + "\norderNo:" + orderNo + "\nsdkOrderNo:" + sdkOrderNo + "\nidYaTai:" + idYaTai + "\n");
				context.startActivity(intent);
				SHLog.i("price:" + price + "\nproductId:" + productId + "\norderNo:" + orderNo + "\nsdkOrderNo:" + sdkOrderNo + "\nidYaTai:" + idYaTai + "\n");
			}

		}
	}

	/**
	 * 初始化请求
	 * 
	 * @param context
	 * @param usename
	 * @param debug
	 *            是否需要日志
	 * @param channelId
	 * @param gameid
	 * @param baseUrl
	 *            网络请求前缀
	 * @param callback
	 *            回调
	 */
	public void tapfunsInitGoogleBill(final Context context, final String usename, final boolean debug, final String channelId, final String gameid, final String baseUrl,
			final GoogleInitCallBack callback) {
		SHLog.isDebug = debug;
		this.channelId = channelId;
		this.gameid = gameid;

		String packageName = context.getPackageName();
		// The sign is the MD5 of the literal prefix, the game id and the package name, e.g. game
		// 12 and package a.b hash "brightplay12a.b".
		String signKey = "brightplay" + this.gameid + packageName;
		String sign = ShDigestUtils.md5(signKey);
		StringBuffer stringBuffer = new StringBuffer();

		// baseUrl must already end with '?' or '&', since the parameters are appended directly.
		stringBuffer.append(baseUrl);
		stringBuffer.append("game_code=" + this.gameid);// 游戏Id
		stringBuffer.append("&package_name=" + packageName);// 包名
		stringBuffer.append("&sign=" + sign);

		SHLog.e("google_wallet.php request:" + stringBuffer.toString());

		TapfunsCommandExecute.getInstance().executeGet(context, stringBuffer.toString(), new RequestCallBack() {
			@Override
			public void getRequestResult(String result) {
				SHLog.e("google_wallet.php response:" + result);
				// Parsing sets the static JsonUtil.code; when it is not 0 the callback is never
				// invoked.
				JsonUtil.getIntance().getJsonBean(result);
				/** 解析返回数据：code =0 代表接口请求成功 */
				if (JsonUtil.code == 0) {
					/** 当返回字段全部获取成功时，需要判断是否走通道 */
					if (JsonUtil.getIntance().getGoogleBean().getTapfunSwitch() == 1) {
						// With switch 1, only usernames exactly equal to an entry of the
						// '|'-separated uname list use the wallet route; a null usename never
						// matches. Any other switch value routes everyone.
						String[] result_data = JsonUtil.getIntance().googleBean.getName().split("\\|");
						bResult = false;
						for (String u : result_data) {
							if (u.equals(usename)) {
								bResult = true;
								break;
							}
						}
					} else {
						bResult = true;
					}

					// isGameFlag is true when game_switch is not 1, or when game_version_code
					// equals this app's installed version code.
					if (JsonUtil.getIntance().getGoogleBean().getGame_switch() == 1) {
						String[] split = JsonUtil.getIntance().googleBean.getName().split("\\|");

						int gameVersionCode = JsonUtil.getIntance().googleBean.getGameVersionCode();
						int APPVersionCodeFromAPP = APKinfoUtil.getIntance().getAPPVersionCodeFromAPP(context, context.getPackageName());
						isGameFlag = false;
						if (gameVersionCode == APPVersionCodeFromAPP) {
							isGameFlag = true;
						}
					} else {
						isGameFlag = true;
					}

					/** 游戏链接 */
					gameUrl = JsonUtil.getIntance().googleBean.getGame_url();
					// Runs only after bResult, isGameFlag and gameUrl are all set.
					callback.CallBack();
				}
			}
		});

	}

	/** 判断是否需要下载钱包安装包：未安装或已安装版本低于服务器版本时返回 true */
	public boolean downloadApk(Context context, String currentPackageName) {

		SHLog.i("\u95bf\u71b8\u67bb\u93b7\u70fd\u6553\u93c2\u3086\u5af9\u95bf\u71ba\u7364\u752f\ue1bd\u5af9\u7441\ufffd..........currentPackageName:" + currentPackageName);

		// Returns true when the package is not installed or the name is empty. When it is
		// installed, the version codes decide: installed 3 against server 5 gives true, 5 against
		// 5 gives false.
		boolean flag = true;
		// 如果支付包已安装
		if (APKinfoUtil.getIntance().isPkgInstalled(context, currentPackageName)) {
			// 版本号对比，如果已安装版本小于服务器版本，就需要下载
			SHLog.i("\u95bf\u71b8\u67bb\u93b7\u70fd\u6553\u93c2\u3086\u5af9\u95bf\u71ba\u7364\u752f\ue1bd\u5af9\u7441\ufffd..........currentPackageName:" + currentPackageName);
			// The int result is widened to long; it is 0 if the lookup fails.
			long APPVersionCodeFromAPP = APKinfoUtil.getIntance().getAPPVersionCodeFromAPP(context, currentPackageName);
			long versionCode = JsonUtil.getIntance().googleBean.getVersionCode();
			SHLog.i("\u95bf\u71b8\u67bb\u93b7\u70fd\u6553\u93c2\u3086\u5af9\u95bf\u71ba\u7364\u752f\ue1bd\u5af9\u7441\ufffd..........currentPackageName:" + APPVersionCodeFromAPP + "  " + versionCode);
			if (APPVersionCodeFromAPP < versionCode) {
				SHLog.i("\u95bf\u71b8\u67bb\u93b7\u70fd\u6553\u93c2\u3086\u5af9\u95bf\u71ba\u7364\u752f\ue1bd\u5af9\u7441\ufffd,\u95bf\u71b8\u67bb\u93b7\u70fd\u6553\u947a\u30e6\u6e70\u95bf\u71bc\u53fa\u951d\u5fd4\u5af9\u95bf\u71b8\u67bb\u93b7\u75af\ue6e6\u95bf\u71b8\u67bb\u93b7\u75af\ue5ca..........");
				return true;
			} else {
				return false;
			}

		} else {
			flag = true;
		}
		return flag;
	}

	/** 返回 isGameFlag */
	public boolean getGameFlag() {
		return isGameFlag;
	}

	public String getGameUrl() {
		return gameUrl;
	}

	/**
	 * True only when name exactly equals one '|'-separated entry; null or blank inputs give false.
	 * Example: "a|b" with "b" gives true.
	 */
	private boolean isContains(String str, String name) {
		if (str == null || "".equals(str.trim())) {
			return false;
		}

		if (name == null || "".equals(name.trim())) {
			return false;
		}

		String[] split = str.split("\\|");
		if (split != null && split.length > 0) {
			List<String> asList = Arrays.asList(split);
			if (asList != null && asList.contains(name)) {
				return true;
			}
		}
		return false;
	}

}
