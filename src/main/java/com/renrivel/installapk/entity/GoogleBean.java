package com.renrivel.installapk.entity;

/** google_wallet.php 返回的钱包通道配置 */
public class GoogleBean {
	/** 钱包安装包下载地址 */
	private String downloadurl;
	/** 准入名单，用 | 分隔 */
	private String name;
	/** 包名 */
	private String packageName;
	/** 是否走渠道：1 只对准入名单走钱包通道 */
	private int tapfunSwitch;
	/** 钱包包名 */
	private String wallet_package_name;
	/** 游戏开关 */
	private int game_switch;
	/** 游戏版本号 */
	private int gameVersionCode;
	/** 游戏链接 */
	private String game_url;
	/** 服务器上钱包的版本号，已安装版本低于它时需要重新下载 */
	private long versionCode;

	/**
	 * Null when the config lacks the field, so check it before downloading.
	 */
	public String getDownloadurl() {
		return downloadurl;
	}

	public void setDownloadurl(String downloadurl) {
		this.downloadurl = downloadurl;
	}

	/**
	 * The raw |-separated string; callers split it themselves.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * Defaults to 0 when never set, which is not the value 1.
	 */
	public int getTapfunSwitch() {
		return tapfunSwitch;
	}

	public void setTapfunSwitch(int tapfunSwitch) {
		this.tapfunSwitch = tapfunSwitch;
	}

	public String getWallet_package_name() {
		return wallet_package_name;
	}

	public void setWallet_package_name(String wallet_package_name) {
		this.wallet_package_name = wallet_package_name;
	}

	public int getGame_switch() {
		return game_switch;
	}

	public void setGame_switch(int game_switch) {
		this.game_switch = game_switch;
	}

	public int getGameVersionCode() {
		return gameVersionCode;
	}

	public void setGameVersionCode(int gameVersionCode) {
		this.gameVersionCode = gameVersionCode;
	}

	public String getGame_url() {
		return game_url;
	}

	public void setGame_url(String game_url) {
		this.game_url = game_url;
	}

	/**
	 * A long, unlike gameVersionCode, so values beyond the int range still fit.
	 */
	public long getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(long versionCode) {
		this.versionCode = versionCode;
	}
}
