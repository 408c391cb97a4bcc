/*
 * Narrows loopj's JSON callbacks to two. A parsed JSON object reply goes to handleSuccess. Both
 * failure callbacks go to handleFailure, and onFinish then closes the loading box when asked.
 */
package com.peltetor.net;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.peltetor.common.CommonUtil;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * 服务器返回 {success, code, msg, obj, map, list}；请求失败时 handleFailure 收到的 JSON 可能为 null
 */
public abstract class JsonResponseHandler extends JsonHttpResponseHandler {

	/** 为 true 时请求结束后关闭 CommonUtil.showLoading 打开的加载框 */
	boolean loading;

	public abstract void handleSuccess(JSONObject response, Header[] headers);

	public abstract void handleFailure(JSONObject response);

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		handleSuccess(response, headers);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		handleFailure(errorResponse);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// Reached when the failure body could not be parsed as JSON, so subclasses receive null.
		handleFailure(null);
	}

	@Override
	public void onFinish() {
		if (loading) {
			CommonUtil.dismissLoading();
		}
	}
}
