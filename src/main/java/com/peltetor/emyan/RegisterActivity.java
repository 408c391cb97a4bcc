/*
 * Registers a phone number. The get-code button asks SMSSDK to text a code for zone 95. Submit
 * checks the phone, code and password, then posts them with the same zone to submitPath. titleKey
 * and submitPath are protected fields read in onCreate and submit. The button stays unclickable
 * while the request runs, and a reply with success "true" closes the screen.
 */
package com.peltetor.emyan;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.loopj.android.http.RequestParams;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * 注册：手机号、短信验证码和密码提交到服务器，成功后回到登录页
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	/** 标题和按钮的语言包键 */
	protected String titleKey = "register";
	/** 提交的接口 */
	protected String submitPath = ApiConfig.registerPath;
	/**
	 * Made unclickable in submit and clickable again in both callbacks, so only one registration
	 * request is pending at a time.
	 */
	private Button submitButton;
	private EditText phoneInput, codeInput, passwordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind);
		phoneInput = (EditText) findViewById(R.id.telephone);
		codeInput = (EditText) findViewById(R.id.code);
		passwordInput = (EditText) findViewById(R.id.pwd);
		submitButton = (Button) findViewById(R.id.btn_bind);
		submitButton.setBackgroundResource(R.drawable.button_shape_delu_hongse);
		submitButton.setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.get_code).setOnClickListener(this);
		((CheckBox) findViewById(R.id.pwd_gone_visible)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checked shows the password as plain text; unchecked masks it again.
				passwordInput.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
						: PasswordTransformationMethod.getInstance());
			}
		});
		((TextView) findViewById(R.id.tv_register)).setText(ApiConfig.prefs.getString(titleKey, ""));
		submitButton.setText(ApiConfig.prefs.getString(titleKey, ""));
		phoneInput.setHint(ApiConfig.prefs.getString("enter_phone", ""));
		codeInput.setHint(ApiConfig.prefs.getString("enter_Verificationcode", ""));
		passwordInput.setHint(ApiConfig.prefs.getString("password_less", ""));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.get_code:
				if (CommonUtil.isMobileNumber(phoneInput.getText().toString())) {
					// This zone must match the zone that submit sends with the same phone number.
					SMSSDK.getVerificationCode("95", phoneInput.getText().toString());
				} else {
					ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("moble_error", ""));
				}
				break;
			case R.id.btn_bind:
				// Checks stop at the first failure: a valid mobile number, a code of at least 4
				// characters, then a password of at least 6. For example, code "123" shows the
				// enter-code hint as a toast.
				if (!CommonUtil.isMobileNumber(phoneInput.getText().toString())) {
					ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("moble_error", ""));
				} else if (codeInput.getText().length() < 4) {
					ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("enter_Verificationcode", ""));
				} else if (passwordInput.getText().length() < 6) {
					ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("password_less", ""));
				} else {
					submit();
				}
				break;
		}
	}

	private void submit() {
		// Offline, nothing is sent and the button stays clickable.
		if (!CommonUtil.isNetworkConnected(this)) {
			ApiConfig.toastHelper.showNetworkBrokenToast(this);
			return;
		}
		// Disabled before posting, so repeated taps cannot send the form twice while the reply is
		// pending.
		submitButton.setClickable(false);
		RequestParams params = new RequestParams();
		params.put("zone", "95");
		params.put("phone", phoneInput.getText().toString());
		params.put("code", codeInput.getText().toString());
		params.put("password", passwordInput.getText().toString());
		// The path is appended to baseUrl, and the true flag lets the handler close the loading
		// box when the request ends.
		HttpHelper.post(ApiConfig.baseUrl + submitPath, params, true, new JsonResponseHandler() {
			@Override
			public void handleSuccess(JSONObject response, Header[] headers) {
				// Re-enabled before parsing, so a malformed reply still leaves the form usable.
				submitButton.setClickable(true);
				try {
					ApiConfig.toastHelper.showShortToast(RegisterActivity.this, response.getString("msg"));
					if (response.getString("success").equals("true")) {
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void handleFailure(JSONObject response) {
				submitButton.setClickable(true);
				ApiConfig.toastHelper.showNetworkBrokenToast(RegisterActivity.this);
			}
		});
	}
}
