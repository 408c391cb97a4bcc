/*
 * Runs at process start, before any activity, and sets up the SDKs and the static ApiConfig fields
 * the screens rely on. Those fields are the prefs and userPrefs stores with their editors, the
 * shared AsyncHttpClient, the image loader, Gson, the toast helper and a user-agent token. The Mob
 * key and secret come from two overridable methods that return null here.
 */
package com.peltetor.emyan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.loopj.android.http.AsyncHttpClient;
import com.peltetor.cache.ImageLoader;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.google.gson.Gson;
import com.mob.MobSDK;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.quatadex.android.QuataDexApp;

/**
 * 
 * @ClassName: Application
 * @Description: 应用程序入口
 * 
 */
public class Application extends android.app.Application {

	/**
	 * Set in onCreate, so getInstance returns null before the application has been created.
	 */
	private static Application instance;
	/**
	 * Passed to MobSDK.init; a subclass can override this to supply a real value.
	 */
	protected String getMobAppKey(){
		return null;
	};
	protected String getMobAppSecret(){
		return null;
	};
	@Override
	public void onCreate() {
		super.onCreate();
		// Configures the SophixManager and initializes it, then asks it to query and load a new
		// patch.
		SophixManager.getInstance().setContext(this)
				.setAppVersion("1.2.0")
				.setAesKey(null)
				.setEnableDebug(true)
				.setPatchLoadStatusStub(new PatchLoadStatusListener() {
					@Override
					public void onLoad(int mode, int code, String info, int handlePatchVersion) {

					}
				}).initialize();
		SophixManager.getInstance().queryAndLoadNewPatch();
		//初始化testin异常报告机制
		QuataDexApp.init(this, "YOUR_BUGOUT_APP_KEY","4444");
		MobSDK.init(this, getMobAppKey(), getMobAppSecret());
		instance = this;
		ApiConfig.versionCode = 1;
		// userPrefs holds session data, which AddressListActivity clears on a failed delete with
		// code "1001". prefs holds the UI texts that the activities read by key.
		ApiConfig.userPrefs = getSharedPreferences("Groupon", Context.MODE_PRIVATE);
		ApiConfig.prefs = getSharedPreferences("first_pref", Context.MODE_PRIVATE);
		ApiConfig.settingsEditor = ApiConfig.prefs.edit();
		ApiConfig.httpClient=new AsyncHttpClient();
		ApiConfig.userPrefsEditor=ApiConfig.userPrefs.edit();
		ApiConfig.imageLoader=new ImageLoader();
		ApiConfig.gson=new Gson();
		PackageManager packageManager = getPackageManager();
		ApiConfig.toastHelper=new CommonUtil();
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The token is the fixed prefix, then versionName, then Android(brand;release;model).
		// AlertAddressActivity.deleteAddress sends it as the user agent.
		ApiConfig.token = "CMT-eMyan/" + packageInfo.versionName + "/Android(" + Build.BRAND + ";" + Build.VERSION.RELEASE + ";" + Build.MODEL + ")";
	}
	

	public static Application getInstance() {
		return instance;
	}
}
