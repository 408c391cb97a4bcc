/*
 * Wraps the one shared async HTTP client. Each verb method first runs prepare, which sets the
 * User-Agent to the stored token, adds the saved session cookie and marks the handler's loading
 * flag, then starts the request with that handler. The JSON variants send a ready-made
 * StringEntity as application/json and need a Context.
 */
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
		ApiConfig.httpClient.setUserAgent(ApiConfig.token);
		// Set on the shared client, so it stays on later requests until set again; the cookie is
		// empty when none is saved in the user prefs.
		ApiConfig.httpClient.addHeader("cookie", ApiConfig.userPrefs.getString("cookie", ""));
		// Only records the flag; the handler's onFinish reads it to close the loading box.
		handler.loading = loading;
		return handler;
	}

	public static void get(String url, RequestParams params, boolean loading, JsonResponseHandler handler) {
		ApiConfig.httpClient.get(url, params, prepare(loading, handler));
	}

	public static void post(String url, RequestParams params, boolean loading, JsonResponseHandler handler) {
		ApiConfig.httpClient.post(url, params, prepare(loading, handler));
	}

	public static void put(String url, RequestParams params, boolean loading, JsonResponseHandler handler) {
		ApiConfig.httpClient.put(url, params, prepare(loading, handler));
	}

	public static void postJson(Context context, String url, StringEntity entity, boolean loading, JsonResponseHandler handler) {
		ApiConfig.httpClient.post(context, url, entity, JSON, prepare(loading, handler));
	}

	public static void putJson(Context context, String url, StringEntity entity, boolean loading, JsonResponseHandler handler) {
		ApiConfig.httpClient.put(context, url, entity, JSON, prepare(loading, handler));
	}

	public static void deleteJson(Context context, String url, StringEntity entity, boolean loading, JsonResponseHandler handler) {
		ApiConfig.httpClient.delete(context, url, entity, JSON, prepare(loading, handler));
	}
}
