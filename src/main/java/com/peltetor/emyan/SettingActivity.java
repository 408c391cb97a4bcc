/*
 * Runs the settings screen. It fills its labels from stored strings, shows the installed version
 * and the cache size, and routes each tap through onClick to one of these: cache clearing, a
 * language picker, an update check, feedback or login, the agreement screen, or logout. A
 * successful update check stores the server's answer as one SpecItem in updateInfos.
 * showUpdateDialog, isApkDownloaded and installApk all read that list at index 0, so they depend
 * on a check having filled it. Every dialog goes into the shared dialog field, so opening one
 * replaces the reference that onPause and onDestroy dismiss.
 */
package com.peltetor.emyan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.peltetor.bean.SpecItem;
import com.peltetor.cache.CacheManager;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener serves the back icon, the logout button and the row layouts; onClick tells them
 * apart by view id.
 */
public class SettingActivity extends BaseActivity implements OnClickListener {

	public ImageView ivBack;
	public LinearLayout llyClearCache, llyLanguage, llyUpdate, llyFeedback, llyAbout, llyItem2, llyItem3;
	private TextView tvCacheSize, tvSettings, tvClearCache, tvLanguage, tvUpdateVersion, tvFeedback, tvVersionCode, tvAboutUs;
	/**
	 * The same Intent is reused for every navigation. setClass retargets it each time, but extras
	 * and flags put on it, as switchLanguage does, stay on it for later launches from this
	 * instance.
	 */
	private Intent intent;
	private RadioGroup languageRadioGroup;
	private Dialog dialog;
	private Button logoutButton;
	/**
	 * Holds one item per check: name is the upgrade flag, value the download URL, code the version
	 * string and unit the notice text. It is null until the first check response parses.
	 */
	private List<SpecItem> updateInfos;
	/**
	 * Obtained only when a download starts from the update dialog.
	 */
	private DownloadManager downloadManager;

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		intent = new Intent();
		// A failure inside initViews is only logged, and refreshTexts still runs, which needs the
		// label views to have been found.
		try {
			initViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Labels come from stored strings rather than the layout, so a language switch can change
		// them. This must run after initViews assigns the views.
		refreshTexts();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dismisses the last opened dialog unless the activity is finishing; onDestroy covers that
		// case.
		if (dialog != null && !isFinishing()) {
			dialog.dismiss();

		}
	}

	private void initViews() throws Exception {
		tvSettings = (TextView) findViewById(R.id.tv_settings);
		tvClearCache = (TextView) findViewById(R.id.tv_clare_cache);
		tvLanguage = (TextView) findViewById(R.id.tv_language);
		tvUpdateVersion = (TextView) findViewById(R.id.tv_update_version);
		tvFeedback = (TextView) findViewById(R.id.tv_feedback);
		tvAboutUs = (TextView)findViewById(R.id.tv_about_us);
		tvVersionCode = (TextView) findViewById(R.id.tv_version_code);

		PackageManager pm = SettingActivity.this.getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(SettingActivity.this.getPackageName(), 0);
			// The shown version is a stored prefix joined to versionName. For example, a prefix
			// "Version " and versionName "1.2" give "Version 1.2".
			tvVersionCode.setText(ApiConfig.prefs.getString("version", "") + packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		ivBack = (ImageView) findViewById(R.id.back);
		llyClearCache = (LinearLayout) findViewById(R.id.lly1);
		llyItem2 = (LinearLayout) findViewById(R.id.lly2);
		llyItem3 = (LinearLayout) findViewById(R.id.lly3);
		llyLanguage = (LinearLayout) findViewById(R.id.lly4);
		llyUpdate = (LinearLayout) findViewById(R.id.lly5);
		llyFeedback = (LinearLayout) findViewById(R.id.lly6);
		llyAbout = (LinearLayout) findViewById(R.id.lly7);
		logoutButton = (Button) findViewById(R.id.logout);
		// A login value of "1" means signed in. The background only reflects that state; onClick
		// checks the flag again before logging out.
		if(ApiConfig.userPrefs.getString("login", "").equals("1")){
			logoutButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gridview_red_circular));
		}else{
			logoutButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_delu_huise));
		}
		tvCacheSize = (TextView) findViewById(R.id.cache_size);

		ivBack.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		llyClearCache.setOnClickListener(this);
		llyItem2.setOnClickListener(this);
		llyItem3.setOnClickListener(this);
		llyLanguage.setOnClickListener(this);
		llyUpdate.setOnClickListener(this);
		llyFeedback.setOnClickListener(this);
		llyAbout.setOnClickListener(this);

		// The size of the internal cache directory is measured once, when the screen opens.
		// Afterwards only the clear-cache dialog changes the text, setting it to "0K".
		String formatSize = CacheManager.formatSize(CacheManager.getFolderSize(new File(Application.getInstance().getCacheDir() + "")));
		tvCacheSize.setText(formatSize);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			// Status 0 makes the dialog's confirm button clear the cache.
			case R.id.lly1:
				showOneButtonDialog(SettingActivity.this,
						getResources().getString(R.string.tishi),
						getResources().getString(R.string.shifouqingchuhuancun),
						0);
				break;
			case R.id.lly4:
				showLanguageDialog();
				break;
			case R.id.lly6:
				// Feedback needs a signed-in user; otherwise the login screen opens instead.
				if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
					startActivity(intent.setClass(SettingActivity.this, FeedBackActivity.class));
				} else {
					startActivity(intent.setClass(SettingActivity.this, LoginActivity.class));
				}

				break;
			case R.id.lly5:
				checkUpdate();
				break;
			case R.id.lly7:
				startActivity(intent.setClass(SettingActivity.this, AgreementActivity.class));
				break;
			case R.id.logout:
				// A tap while signed out does nothing.
				if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
					logout();
				}
				break;
		}
	}

	/**
	 * Posts to the logout endpoint. All user preferences are cleared and the screen closes only
	 * when the response's "success" field is the string "true".
	 */
	private void logout() {
		if (!CommonUtil.isNetworkConnected(this)) {
			ApiConfig.toastHelper.showNetworkBrokenToast(SettingActivity.this);
		} else {
			HttpHelper.post(ApiConfig.apiBaseUrl + "cmt/logout", null, true, new JsonResponseHandler() {
				@Override
				public void handleSuccess(JSONObject response, Header[] headers) {
					try {
						JSONObject jsonObject = new JSONObject(response.toString());
						if (jsonObject.getString("success").equals("true")) {
							ApiConfig.userPrefsEditor.clear();
							ApiConfig.userPrefsEditor.apply();
							finish();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void handleFailure(JSONObject error) {
				}
			});
		}
	}

	/**
	 * Sends the versionName with type "2" to the version-check endpoint. The map's upgrade, url,
	 * version and notice fields become one SpecItem. An upgrade value of "0" shows the server's
	 * msg as a toast, and any other value, such as "1", opens the update dialog. A missing field
	 * raises JSONException, which is only logged, so then no dialog appears.
	 */
	private void checkUpdate() {

		if (!CommonUtil.isNetworkConnected(this)) {
			ApiConfig.toastHelper.showNetworkBrokenToast(SettingActivity.this);
		} else {

			PackageManager pm = SettingActivity.this.getPackageManager();
			PackageInfo packageInfo = null;
			try {
				packageInfo = pm.getPackageInfo(SettingActivity.this.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			RequestParams rp = new RequestParams();
			rp.put("type", "2");
			assert packageInfo != null;
			rp.put("version", packageInfo.versionName);
			HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.verCheckPath, rp, true, new JsonResponseHandler() {
				@Override
				public void handleSuccess(JSONObject response, Header[] headers) {
					try {
						JSONObject jsonObject = new JSONObject(response.toString());
						// The list is replaced on every response, and it stays empty when success
						// is not "true".
						updateInfos = new ArrayList<>();
						if (jsonObject.getString("success").equals("true")) {
							JSONObject jo = jsonObject.getJSONObject("map");
							SpecItem item = new SpecItem();
							item.setName(jo.getString("upgrade"));
							item.setValue(jo.getString("url"));
							item.setCode(jo.getString("version"));
							item.setUnit(jo.getString("notice"));
							updateInfos.add(item);

							if (jo.getString("upgrade").equals("0")) {
								//没版本更新时
								ApiConfig.toastHelper.showShortToast(SettingActivity.this, jsonObject.getString("msg"));
							} else if (jo.getString("upgrade").equals("1")) {
								showUpdateDialog();
							} else {
								showUpdateDialog();
							}
						} else {
							//出错时
							ApiConfig.toastHelper.showShortToast(SettingActivity.this, jsonObject.getString("msg"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void handleFailure(JSONObject error) {
				}
			});
		}
	}

	//展示更新dialog
	private void showUpdateDialog() {
		// Builds a title-less dialog from dialog_update_version and fills it from
		// updateInfos.get(0), so the list must already hold an item.
		dialog = new Dialog(this);
		@SuppressLint("InflateParams")
		View popwindow = LayoutInflater.from(this).inflate(R.layout.dialog_update_version, null);
		ImageView ivClose = (ImageView) popwindow.findViewById(R.id.close);
		TextView tv = (TextView) popwindow.findViewById(R.id.version_tv);
		Button bt_pop_confirm = (Button) popwindow.findViewById(R.id.dialog_btn);

		//发起下载
		bt_pop_confirm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {


				// Without write permission, this tap only requests it, using ApiConfig.versionCode
				// as the request code. The dialog stays open and no download starts from this
				// handler.
				if (ContextCompat.checkSelfPermission(SettingActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					//申请写的权限
					ActivityCompat.requestPermissions(SettingActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, ApiConfig.versionCode);
				} else {
					dialog.dismiss();
					// If this version's APK is already in Downloads, it is installed instead of
					// fetched again. The file is named after the version code, so version "2.1"
					// gives 2.1.apk.
					if (!isApkDownloaded()) {
						downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

						Uri uri = Uri.parse(updateInfos.get(0).getValue());
						DownloadManager.Request request = new DownloadManager.Request(uri);
						request.setVisibleInDownloadsUi(true);
						//param1 是下载目录（Android 10 起只能是标准目录），param2 是其中 eMyan 文件夹下以版本号命名的文件
						request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "eMyan/" + updateInfos.get(0).getCode() + ".apk");
						request.setDescription("eMyan");

						//注册下载任务
						long version = downloadManager.enqueue(request);

						//保存下载数据id，用于安装时确定安装的应用
						SharedPreferences sharedPreferences = getSharedPreferences("downloadid", Context.MODE_PRIVATE);
						// Each new download overwrites the previously saved id.
						sharedPreferences.edit().putLong("dldid", version).apply();

						Log.e("DownloadID", sharedPreferences + "" + "");
					} else {
						installApk();
					}
				}
			}
		});

		TextView textView = (TextView) popwindow.findViewById(R.id.update_content_tv);
		// The notice text fills the content view, and the version code fills version_tv.
		textView.setText(updateInfos.get(0).getUnit());
		tv.setText(updateInfos.get(0).getCode());

		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});
		// requestFeature has to come before setContentView, otherwise Android throws.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(popwindow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// A transparent window background lets the inflated layout's own shape show.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here avoids leaking the dialog's window when the activity goes away.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	private void showLanguageDialog() {
		dialog = new Dialog(SettingActivity.this);
		@SuppressLint("InflateParams")
		final View popwindow = LayoutInflater.from(this).inflate(R.layout.dialog_switch_language, null);

		languageRadioGroup = (RadioGroup) popwindow.findViewById(R.id.language_radio_group);
		languageRadioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				// This fires on every check change, so each selection sends a switch request at
				// once. Text equal to R.string.mianwen picks my_mm with type "1", the literal
				// simplified-Chinese label picks zh_cn with "2", and any other text picks en_us
				// with "3". The stored cookie gets a ;lang= suffix, so "sid=1" becomes
				// "sid=1;lang=zh_cn".
				RadioButton rbtn = (RadioButton) popwindow.findViewById(languageRadioGroup.getCheckedRadioButtonId());
				String language = rbtn.getText().toString();
				if(language.equals(getResources().getString(R.string.mianwen))){
					switchLanguage(ApiConfig.userPrefs.getString("cookie","")+";lang=my_mm","1");
				}else if(language.equals("简体中文")){
					switchLanguage(ApiConfig.userPrefs.getString("cookie","")+";lang=zh_cn","2");
				}else {
					switchLanguage(ApiConfig.userPrefs.getString("cookie","")+";lang=en_us","3");
				}
			}
		});

		//弹出框宽度为屏幕宽度的九成
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For example, a screen 1080 px wide gives a dialog width of 972.
		int screenWidth = (int) (dm.widthPixels * 0.9);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(popwindow, new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.show();

	}

	/**
	 * The cookie header and user agent are set on the shared ApiConfig.httpClient, so they also
	 * apply to that client's later requests. On success, the user cookie is rebuilt from the
	 * "cookie11" entry plus the matching lang suffix, while the settings cookie keeps only the
	 * suffix. This happens before parsing, so it holds even if the list is malformed.
	 */
	private void switchLanguage(String cookie, final String languageType) {
		RequestParams rp = new RequestParams();
		ApiConfig.httpClient.addHeader("cookie",cookie);
		ApiConfig.httpClient.setUserAgent(ApiConfig.token);
		ApiConfig.httpClient.get(ApiConfig.apiBaseUrl + ApiConfig.languagePath, rp,  new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				Log.e("============",response+"");
				if (languageType.equals("1")){
					ApiConfig.userPrefsEditor.putString("cookie",ApiConfig.userPrefs.getString("cookie11","")+";lang=my_mm");
					ApiConfig.userPrefsEditor.apply();
					ApiConfig.settingsEditor.putString("cookie",";lang=my_mm");
					ApiConfig.settingsEditor.apply();
				}else if (languageType.equals("2")){
					ApiConfig.userPrefsEditor.putString("cookie",ApiConfig.userPrefs.getString("cookie11","")+";lang=zh_cn");
					ApiConfig.userPrefsEditor.apply();
					ApiConfig.settingsEditor.putString("cookie",";lang=zh_cn");
					ApiConfig.settingsEditor.apply();
				}else if (languageType.equals("3")){
					ApiConfig.userPrefsEditor.putString("cookie",ApiConfig.userPrefs.getString("cookie11","")+";lang=en_us");
					ApiConfig.userPrefsEditor.apply();
					ApiConfig.settingsEditor.putString("cookie",";lang=en_us");
					ApiConfig.settingsEditor.apply();
				}else {
					Log.e("=======","未知错误");
				}
				try {
					JSONObject jsonObject = new JSONObject("" + response);
					// Each list entry stores its language text under its lanKey in the settings
					// store. have_data set to "1" marks that labels were saved.
					JSONArray jsonArray = jsonObject.getJSONArray("list");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jo = jsonArray.getJSONObject(i);
						ApiConfig.settingsEditor.putString(jo.getString("lanKey"), jo.getString("language"));
					}
					ApiConfig.settingsEditor.putString("have_data","1");
					// commit writes synchronously, so the labels are saved before MainTabActivity
					// starts.
					ApiConfig.settingsEditor.commit();
					intent.putExtra("status", "3");
					// NEW_TASK together with CLEAR_TASK drops the whole back stack, so every
					// screen is rebuilt. Status "3" is passed along to MainTabActivity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent.setClass(SettingActivity.this, MainTabActivity.class));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}
		});
	}

	/**
	 * Shows a title and message with one confirm button whose action depends on status. Only 0 has
	 * an action, which is clearing the cache and showing "0K"; any status dismisses the dialog
	 * afterwards.
	 */
	public void showOneButtonDialog(Context context, String title, String msg, final int status) {
		dialog = new Dialog(SettingActivity.this);
		@SuppressLint("InflateParams")
		View popwindow = LayoutInflater.from(this).inflate(R.layout.popwindow_one, null);
		Button btn = (Button) popwindow.findViewById(R.id.confirm);
		TextView titleText = (TextView) popwindow.findViewById(R.id.pop_tv1);
		TextView messageText = (TextView) popwindow.findViewById(R.id.pop_tv2);

		titleText.setText(title);
		messageText.setText(msg);

		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				switch (status) {
					case 0:
						CacheManager.clearCache(SettingActivity.this);
						tvCacheSize.setText("0K");
						break;
				}
				dialog.dismiss();
			}
		});
		//弹出框宽度为屏幕宽度的九成
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = (int) (dm.widthPixels * 0.9);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(popwindow, new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.show();
	}



	public boolean isApkDownloaded() {
		// As a side effect, this records the expected file name under "ApkName" in settings, then
		// checks whether that version's file exists in Downloads. Any exception while resolving
		// the path counts as not downloaded.
		ApiConfig.settingsEditor.putString("ApkName", updateInfos.get(0).getCode() + ".apk");
		ApiConfig.settingsEditor.apply();
		boolean isDownloaded = false;
		try {
			isDownloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "eMyan/" + updateInfos.get(0).getCode() + ".apk").exists();
		} catch (Exception ignored) {
		}
		return isDownloaded;
	}


	/**
	 * 安装应用
	 */
	public void installApk() {
		//获取目标文件位置
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "eMyan/" + updateInfos.get(0).getCode() + ".apk");
		//跳转到系统安装页面
		Intent intent = new Intent(Intent.ACTION_VIEW);
		//版本在7.0以上是不能直接通过uri访问的

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			//参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
			Uri apkUri = FileProvider.getUriForFile(this, "com.peltetor.emyan.fileProvider", file);
			//添加这一句表示对目标应用临时授权该Uri所代表的文件
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// The authority string must equal the one declared for the provider, or the content
			// Uri cannot be built.
			intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		} else {

			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			// Before 7.0 the installer gets a plain file Uri and a new-task flag instead of a read
			// grant.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// Hands the APK to the system package installer.
		startActivity(intent);
	}

	private void refreshTexts(){

		// A label whose key has not been stored yet is shown as an empty string.
		tvSettings.setText(ApiConfig.prefs.getString("settings", ""));
		tvClearCache.setText(ApiConfig.prefs.getString("clean_cache", ""));
		tvLanguage.setText(ApiConfig.prefs.getString("language_manage", ""));
		tvUpdateVersion.setText(ApiConfig.prefs.getString("version_update", ""));
		tvFeedback.setText(ApiConfig.prefs.getString("feedback", ""));
		tvAboutUs.setText( ApiConfig.prefs.getString("aboutUs",""));
		logoutButton.setText(ApiConfig.prefs.getString("logout", ""));

	}
}
