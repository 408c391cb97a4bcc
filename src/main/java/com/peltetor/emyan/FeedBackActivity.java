/*
 * Lets the user write feedback and posts it to the server's suggestion endpoint as a single
 * content parameter. The submit button's background follows the input, using one drawable while
 * text is present and another while it is empty. A click on submit does nothing when the input is
 * empty. A success response shows the server's msg and closes the screen, while a request failure
 * toasts the network-broken label. Labels come from the first_pref preferences.
 */
package com.peltetor.emyan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RequestParams;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;

import org.json.JSONException;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener{
	public ImageView backIcon;
	public Intent intent;
	public EditText feedbackInput;
	public Button submitButton;
	TextView titleView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		bindViews();
		initLabels();
	}

	private void bindViews() {
		feedbackInput = (EditText)findViewById(R.id.feed_content);
		submitButton = (Button)findViewById(R.id.submit);
		backIcon = (ImageView)findViewById(R.id.back);
		backIcon.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		feedbackInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Reads the field itself rather than s; any change that leaves at least one
				// character selects the filled-input drawable.
				if(feedbackInput.getText().length()>0)
				{
					submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_delu_hongse));
				}else
				{
					submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_delu_huise));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		intent = new Intent();
		switch(v.getId())
		{
		case R.id.back:
			finish();
			break;

		case R.id.submit:
			// Empty input is ignored, matching the drawable the text watcher sets for empty text.
			if(feedbackInput.getText().length()>0)
			{
				submitFeedback();
			}
			break;
		}
	}

	private void submitFeedback()
	{
		Boolean isnetwork = CommonUtil.isNetworkConnected(this);
		// Without a connection only a toast is shown and nothing is sent.
		if(!isnetwork)
		{
			ApiConfig.toastHelper.showShortToast(FeedBackActivity.this, ApiConfig.prefs.getString("network_broken", ""));
		}else
		{
			RequestParams params = new RequestParams();
			params.put("content", feedbackInput.getText().toString());
			HttpHelper.post(ApiConfig.apiBaseUrl+ApiConfig.suggestSavePath, params,true, new JsonResponseHandler() {

				@Override
				public void handleSuccess(org.json.JSONObject response,
						Header[] headers) {
					try
					{
						org.json.JSONObject jsonObject = new org.json.JSONObject(response.toString());
						// A response whose success is not "true" leaves the screen open with no
						// message.
						if(jsonObject.getString("success").equals("true"))
						{
							ApiConfig.toastHelper.showShortToast(FeedBackActivity.this, jsonObject.getString("msg"));
							finish();
						}
					}catch(JSONException e)
					{
						e.printStackTrace();
					}

				}

				@Override
				public void handleFailure(org.json.JSONObject response) {
					ApiConfig.toastHelper.showShortToast(FeedBackActivity.this, ApiConfig.prefs.getString("network_broken", ""));
				}
			});
		}
	}


	/**
	 * Must run after bindViews, which assigns feedbackInput and submitButton; the hint uses the
	 * key "Feedback content" as it stands.
	 */
	private void initLabels()
	{
		titleView = (TextView)findViewById(R.id.tv_feedback);
		SharedPreferences labelPref = getSharedPreferences("first_pref", Context.MODE_PRIVATE);
		titleView.setText(labelPref.getString("feedback", ""));
		feedbackInput.setHint(labelPref.getString("Feedback content", ""));
		submitButton.setText(labelPref.getString("submit", ""));
	}
}
