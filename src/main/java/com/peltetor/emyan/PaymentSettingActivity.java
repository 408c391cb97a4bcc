/*
 * Sets, resets or changes the six-digit payment password. The intent's status decides which
 * old-password field shows and what savePayPassword sends with the new password. onClick checks
 * length, confirmation and network before posting. A reply whose success is "true" stores
 * hasPayPass in the user prefs and closes the screen.
 */
package com.peltetor.emyan;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * 支付密码："status" 为 "1" 凭登录密码重置，"2" 设置，"3" 凭原支付密码修改
 */
public class PaymentSettingActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Read once in onCreate; both onCreate and savePayPassword branch on it, so the visible field
	 * and the sent parameter always match.
	 */
	private String status;
	private EditText oldPayPassInput, loginPassInput, newPassInput, confirmPassInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_setting);
		status = getIntent().getStringExtra("status");
		oldPayPassInput = (EditText) findViewById(R.id.old_pay_pass);
		loginPassInput = (EditText) findViewById(R.id.login_pass);
		newPassInput = (EditText) findViewById(R.id.new_pass);
		confirmPassInput = (EditText) findViewById(R.id.confirm_pass);
		// At most one old-password field shows: "3" shows the old payment password, "1" the login
		// password, "2" neither.
		oldPayPassInput.setVisibility(status.equals("3") ? View.VISIBLE : View.GONE);
		loginPassInput.setVisibility(status.equals("1") ? View.VISIBLE : View.GONE);
		oldPayPassInput.setHint(ApiConfig.prefs.getString("old_psw", ""));
		loginPassInput.setHint(ApiConfig.prefs.getString("login_psw", ""));
		newPassInput.setHint(ApiConfig.prefs.getString("six_payPsw", ""));
		confirmPassInput.setHint(ApiConfig.prefs.getString("confirm_psw", ""));
		// Any status other than "1" or "2" gets the change title.
		String title = status.equals("1") ? "forget_payPwd" : status.equals("2") ? "set_payPsw" : "change_payPsw";
		((TextView) findViewById(R.id.title)).setText(ApiConfig.prefs.getString(title, ""));
		TextView submit = (TextView) findViewById(R.id.submit);
		submit.setText(ApiConfig.prefs.getString("submit", ""));
		submit.setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		} else if (newPassInput.getText().length() != 6) {
			ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("six_payPsw", ""));
		} else if (!newPassInput.getText().toString().equals(confirmPassInput.getText().toString())) {
			ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("twicePsw_diff", ""));
		} else if (!CommonUtil.isNetworkConnected(this)) {
			ApiConfig.toastHelper.showNetworkBrokenToast(this);
		} else {
			savePayPassword();
		}
	}

	private void savePayPassword() {
		RequestParams params = new RequestParams();
		params.put("pass", newPassInput.getText().toString());
		// Only the field shown for this status is sent: oldPass for "3", password for "1", nothing
		// extra for "2".
		if (status.equals("3")) {
			params.put("oldPass", oldPayPassInput.getText().toString());
		} else if (status.equals("1")) {
			params.put("password", loginPassInput.getText().toString());
		}
		// The true flag makes the handler's onFinish dismiss the loading box when the request
		// ends.
		HttpHelper.post(ApiConfig.apiBaseUrl + ApiConfig.payPassSavePath, params, true, new JsonResponseHandler() {
			@Override
			public void handleSuccess(JSONObject response, Header[] headers) {
				try {
					ApiConfig.toastHelper.showShortToast(PaymentSettingActivity.this, response.getString("msg"));
					// success is compared as a string. The msg toast shows whatever the outcome,
					// but the screen closes only on "true".
					if (response.getString("success").equals("true")) {
						// commit writes the flag synchronously, before finish closes the screen.
						ApiConfig.userPrefsEditor.putString("hasPayPass", "1");
						ApiConfig.userPrefsEditor.commit();
						finish();
					}
				} catch (JSONException e) {
					// A reply missing msg or success ends here: the error is only printed and the
					// screen stays open.
					e.printStackTrace();
				}
			}

			@Override
			public void handleFailure(JSONObject response) {
				// The error body, which may be null, is ignored; every failure shows the same
				// network toast.
				ApiConfig.toastHelper.showNetworkBrokenToast(PaymentSettingActivity.this);
			}
		});
	}
}
