package com.renrivel.installapk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

/**
 * Singleton for package and APK lookups; init must run first, because the archive getters use pm
 * and apkPath.
 */
public class APKinfoUtil {
	public Context context;
	public PackageManager pm;
	private String apkPath;

	public static APKinfoUtil apKinfoUtil;

	private APKinfoUtil() {

	}

	public static APKinfoUtil getIntance() {
		if (apKinfoUtil == null) {
			apKinfoUtil = new APKinfoUtil();
		}
		return apKinfoUtil;
	}

	public void init(Context context, String url) {
		this.context = context;
		pm = context.getPackageManager();
		// The path is googleWallet/<url>.apk under external storage; a missing file only logs, and
		// both fields are still set.
		File file = new File(Environment.getExternalStorageDirectory(), "/googleWallet/" + url + ".apk");
		apkPath = file.getAbsolutePath();
		if (!file.exists()) {
			SHLog.i("SD没有改路径");
			return;
		}
	}

	/** 获取apk包的信息：包名 */
	public String getPackageName() {
		PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
		if (packageInfo != null) {
			return packageInfo.packageName;
		}
		return null;
	}

	/** 获取apk包的信息：版本名称 */
	public String getVersionName() {
		PackageInfo packageArchiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
		if (packageArchiveInfo != null) {
			return packageArchiveInfo.versionName;
		}
		return null;
	}

	/** 获取apk包的信息：版本号 */
	public long getVersionCode() {
		PackageInfo packageArchiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
		if (packageArchiveInfo != null) {
			return packageArchiveInfo.versionCode;
		}
		// Returns 1 when the archive is absent or cannot be parsed.
		return 1;
	}

	/** 判断是否安装了某应用 */
	public boolean isPkgInstalled(Context context, String str) {

		if (str == null || "".equals(str)) {
			return false;
		}
		try {
			// Unknown packages throw NameNotFoundException rather than returning null, so the
			// catch is the not-installed case.
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(str, 0);
			return info != null;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public int getAPPVersionCodeFromAPP(Context ctx, String packagename) {
		// Stays 0 when the package is not installed, so any positive server version compares as
		// newer.
		int versionCode = 0;

		PackageManager pm = ctx.getPackageManager();

		PackageInfo packageInfo;
		try {
			packageInfo = pm.getPackageInfo(packagename, 0);
			String appVer = packageInfo.versionName;
			versionCode = packageInfo.versionCode;
			System.out.println(versionCode + " " + appVer);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public boolean exist(String url) {
		File file = new File(Environment.getExternalStorageDirectory(), "/googleWallet/" + url + ".apk");
		if (!file.exists()) {
			SHLog.i("SD没有改路径");
			return false;
		}
		return true;
	}

	/**
	 * url is a file stem and follows the same path rule as init and exist.
	 */
	public void delete(String url) {
		File file = new File(Environment.getExternalStorageDirectory(), "/googleWallet/" + url + ".apk");
		if (!file.exists()) {
			SHLog.i("SD没有改路径");
			return;
		}
		file.delete();
	}

}
