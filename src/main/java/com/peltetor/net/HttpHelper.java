package com.peltetor.net;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.peltetor.config.ApiConfig;

import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * 带上会话 cookie 和 User-Agent 调用服务器接口
 */
public class HttpHelper {

	private static final String JSON = "application/json";

	private static JsonResponseHandler prepare(boolean loading, JsonResponseHandler handler) {
		ApiConfig.cacheManager.setUserAgent(ApiConfig.token);
		ApiConfig.cacheManager.addHeader("cookie", ApiConfig.userPrefs.getString("cookie", ""));
		handler.loading = loading;
		return handler;
	}

	public static void get(String url, RequestParams params, boolean loading, JsonResponseHandler handler) {
		ApiConfig.cacheManager.get(url, params, prepare(loading, handler));
	}

	public static void post(String url, RequestParams params, boolean loading, JsonResponseHandler handler) {
		ApiConfig.cacheManager.post(url, params, prepare(loading, handler));
	}

	public static void put(String url, RequestParams params, boolean loading, JsonResponseHandler handler) {
		ApiConfig.cacheManager.put(url, params, prepare(loading, handler));
	}

	public static void postJson(Context context, String url, StringEntity entity, boolean loading, JsonResponseHandler handler) {
		ApiConfig.cacheManager.post(context, url, entity, JSON, prepare(loading, handler));
	}

	public static void putJson(Context context, String url, StringEntity entity, boolean loading, JsonResponseHandler handler) {
		ApiConfig.cacheManager.put(context, url, entity, JSON, prepare(loading, handler));
	}

	public static void deleteJson(Context context, String url, StringEntity entity, boolean loading, JsonResponseHandler handler) {
		ApiConfig.cacheManager.delete(context, url, entity, JSON, prepare(loading, handler));
	}
}
