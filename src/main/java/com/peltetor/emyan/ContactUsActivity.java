/*
 * Shows server-supplied HTML content in a WebView, chosen by the catid extra. A catid of "无"
 * requests the content-info entry keyed contact_us and shows its obj.content. Any other value
 * requests the content list for that category id and shows the content of the last entry in the
 * list. The title text comes from ApiConfig.prefs.
 */
package com.peltetor.emyan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;

public class ContactUsActivity extends BaseActivity {
	public ImageView backIcon;
	public Intent launchIntent;
	private TextView titleView;
	public WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_us);
		launchIntent = getIntent();
		// The catid extra is required: it is read here and again in the response handler to pick
		// how the response is read.
		if(launchIntent.getStringExtra("catid").equals("无"))
		{
			loadContent(ApiConfig.apiBaseUrl+ApiConfig.contentInfoPath+"?key=contact_us");
		}else
		{
			loadContent(ApiConfig.apiBaseUrl+ApiConfig.contentListPath+"?catId="+launchIntent.getStringExtra("catid"));
		}

		webView = (WebView)findViewById(R.id.webView);
		backIcon = (ImageView)findViewById(R.id.back);

		initTitle();

		backIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	private void loadContent(String url)
	{
		Boolean isnetwork = CommonUtil.isNetworkConnected(this);
		// Only shows a toast; the request is sent either way.
		if(!isnetwork)
		{
			ApiConfig.toastHelper.showShortToast(ContactUsActivity.this, ApiConfig.prefs.getString("network_broken", ""));
		}
		HttpHelper.get(url, null, true,new JsonResponseHandler() {

			@Override
			public void handleSuccess(org.json.JSONObject response,
					Header[] headers) {
				try {
					String aboutUs = null;
					org.json.JSONObject jsonObject = new org.json.JSONObject(""+response);
					if(jsonObject.getString("success").equals("true"))
					{
						if(launchIntent.getStringExtra("catid").equals("无"))
						{
							org.json.JSONObject object = jsonObject.getJSONObject("obj");
							aboutUs = object.getString("content");
						}else
						{
							JSONArray jsonArray = jsonObject.getJSONArray("list");
							// Each pass overwrites aboutUs, so with three entries only the third
							// one's content is displayed.
							for(int i=0;i<jsonArray.length();i++)
							{
								org.json.JSONObject object = jsonArray.getJSONObject(i);
								aboutUs = object.getString("content");
							}
						}
						// Loads the HTML string directly as text/html in UTF-8 with no base URL.
						webView.loadDataWithBaseURL(null,aboutUs, "text/html","utf-8", null);
					}else
					{
						ApiConfig.toastHelper.showShortToast(ContactUsActivity.this, jsonObject.getString("msg"));
					}
				}catch(JSONException e)
				{
					e.printStackTrace();
				}

			}

			@Override
			public void handleFailure(org.json.JSONObject response) {
				ApiConfig.toastHelper.showShortToast(ContactUsActivity.this, ApiConfig.prefs.getString("network_broken", ""));
			}
		});
	}

	private void initTitle()
	{
		titleView = (TextView)findViewById(R.id.tv_my_order);
		titleView.setText(ApiConfig.prefs.getString("contact_us", ""));
	}
}
