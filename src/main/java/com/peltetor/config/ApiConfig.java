/*
 * Process-wide static settings: the server address, the URLs derived from it, endpoint paths, and
 * shared objects that stay null until assigned. The derived URLs are computed once at class load,
 * so reassigning baseUrl afterwards leaves apiBaseUrl, staticBaseUrl, imageBaseUrl and
 * detailBaseUrl on the old address.
 */
package com.peltetor.config;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.peltetor.cache.ImageLoader;
import com.peltetor.common.CommonUtil;

/**
 * 全局配置：服务器地址、接口路径，以及 Application 启动时设置的共享对象
 */
public class ApiConfig {

	/** 服务器地址，系统属性 emyan.server 可改为本机上的其他端口 */
	public static String baseUrl = System.getProperty("emyan.server", "http://localhost:8080/");
	/**
	 * Each suffix is appended straight onto baseUrl, so baseUrl must end in a slash, as the
	 * default does.
	 */
	public static String apiBaseUrl = baseUrl + "api/";
	public static String staticBaseUrl = baseUrl + "static/";
	/**
	 * imageBaseUrl is the same string as staticBaseUrl.
	 */
	public static String imageBaseUrl = staticBaseUrl;
	public static String detailBaseUrl = baseUrl + "goods/";

	/**
	 * Only these four paths carry the api/ prefix, so baseUrl + loginPath equals apiBaseUrl +
	 * "cmt/login"; the other paths have no prefix.
	 */
	public static final String loginPath = "api/cmt/login";
	public static final String thirdPartyLoginPath = "api/cmt/thirdLogin";
	public static final String registerPath = "api/cmt/register";
	public static final String resetPasswordPath = "api/cmt/resetPwd";
	public static final String bindPhonePath = "cmt/bindPhone";
	public static final String unbindPhonePath = "cmt/unbindPhone";
	public static final String userUpdatePath = "cmt/user";
	public static final String userExtInfoPath = "cmt/userExt";
	public static final String fileUploadPath = "file/upload";
	public static final String goodsCatPath = "goods/cat";
	public static final String bannerListPath = "banner/list";
	public static final String goodsListPath = "goods/list";
	/**
	 * Paths ending in a slash take a further segment appended directly.
	 */
	public static final String goodsAttrListPath = "goods/attr/";
	public static final String priceListPath = "goods/price/";
	public static final String paramOperationPath = "param/operation/";
	public static final String paramInfoPath = "param/info/";
	public static final String catListPath = "cat/list";
	public static final String contentInfoPath = "content/info";
	public static final String contentListPath = "content/list";
	public static final String cartListPath = "cart/list";
	public static final String cartSavePath = "cart/save/";
	public static final String cartDeletePath = "cart/delete";
	public static final String collectListPath = "collect/list";
	public static final String collectDealPath = "collect/deal/";
	public static final String collectDelPath = "collect/delete";
	public static final String addrListPath = "addr/list";
	public static final String addrSavePath = "addr/save";
	public static final String addrDelPath = "addr/delete/";
	public static final String addrDefaultPath = "addr/default";
	public static final String regionListPath = "region/list";
	public static final String orderListPath = "order/list";
	public static final String orderCreatePath = "order/create";
	public static final String payPassRightPath = "pay/passRight";
	public static final String payPassSavePath = "pay/savePass";
	public static final String payFlowPath = "pay/flow";
	public static final String payTransferPath = "pay/transfer";
	public static final String suggestSavePath = "suggest/save";
	public static final String verCheckPath = "version/check";
	public static final String languagePath = "language/list";

	/** 用户会话（"Groupon"），与 prefs 分开保存 */
	public static SharedPreferences userPrefs;
	/**
	 * Editor for userPrefs, null until assigned; its changes persist only after commit or apply.
	 */
	public static SharedPreferences.Editor userPrefsEditor;
	/** 语言包及首次启动标记（"first_pref"） */
	public static SharedPreferences prefs;
	/**
	 * settingsEditor edits prefs, and the same commit-or-apply rule holds.
	 */
	public static SharedPreferences.Editor settingsEditor;

	public static CommonUtil toastHelper;
	/**
	 * One AsyncHttpClient shared by all callers, null until assigned.
	 */
	public static AsyncHttpClient httpClient;
	public static ImageLoader imageLoader;
	/**
	 * A single Gson instance, which is safe to reuse across threads.
	 */
	public static Gson gson;
	/** User-Agent */
	public static String token;
	/**
	 * 0 until assigned.
	 */
	public static int versionCode;
}
