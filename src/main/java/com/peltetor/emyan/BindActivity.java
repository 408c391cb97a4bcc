/*
 * Lets the user bind a phone number by requesting an SMS verification code and then posting the
 * phone, code and password to the bind endpoint. onCreate registers an SMS event handler, binds
 * the views and listeners, and fills hints and labels from ApiConfig.prefs. SDK events pass
 * through messageHandler, which turns failure status codes into toasts, while a countdown timer
 * keeps the code link disabled as a code is pending. A successful bind stores the bind flag and
 * phone in the user preferences and closes the screen; onDestroy unregisters the handler and
 * cancels the timer.
 */
package com.peltetor.emyan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.utils.SMSLog;

import com.loopj.android.http.RequestParams;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class BindActivity extends BaseActivity implements View.OnClickListener {

	public LinearLayout areaCodeLayout;
	public TextView getCodeView;
	public TextView registerTitle; //最上方的title
	public TextView backView;
	public CheckBox passwordToggle;
	public Button bindButton; //注册按钮
	/**
	 * Created anew on each valid code request and null until the first one, which is why onDestroy
	 * checks it before cancelling.
	 */
	public CodeCountDownTimer countDownTimer;
	private Context context;
	private EventHandler smsEventHandler;
	private Intent intent;
	private EditText phoneInput;
	private EditText codeInput;
	private EditText passwordInput;
	/**
	 * Status of the last failed SMS event; it stays set after the toast is shown.
	 */
	public int errorStatus = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind);
		this.context = this;

		/**
		 * 初始化短信SDK
		 */
		registerSmsEvents();
		bindViews();
		applyLocalizedText();

	}

	// 验证是否填好的函数
	private boolean isFormValid() {
		// True only when the phone passes CommonUtil.isMobileNumber, the code has at least 4
		// characters and the password at least 6; for example code "1234" with password "abcdef"
		// passes, while code "123" fails.
		return (CommonUtil.isMobileNumber(phoneInput.getText().toString()) && codeInput
				.getText().length() > 3 && passwordInput.getText().length() > 5) == true;
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops later SDK events from being posted into this destroyed activity, and
		// cancelling the timer stops its ticks from updating the views.
		SMSSDK.unregisterEventHandler(smsEventHandler);
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	private void bindViews() {
		registerTitle = (TextView) this.findViewById(R.id.tv_register);
		backView = (TextView) this.findViewById(R.id.back);
		areaCodeLayout = (LinearLayout) this.findViewById(R.id.area_code);
		getCodeView = (TextView) this.findViewById(R.id.get_code);
		passwordToggle = (CheckBox) this.findViewById(R.id.pwd_gone_visible);
		passwordInput = (EditText) this.findViewById(R.id.pwd);
		codeInput = (EditText) this.findViewById(R.id.code);
		phoneInput = (EditText) this.findViewById(R.id.telephone);
		bindButton = (Button) this.findViewById(R.id.btn_bind);

		/**给验证码加一个下划线*/
		getCodeView.getPaint().setFlags(getCodeView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);// 下划线
		getCodeView.getPaint().setAntiAlias(true);// 抗锯齿

		backView.setOnClickListener(this);
		areaCodeLayout.setOnClickListener(this);
		getCodeView.setOnClickListener(this);
		bindButton.setOnClickListener(this);

		phoneInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each of the three watchers reruns the full check on every edit, so the red
				// background appears only once all fields are valid and turns grey as soon as one
				// is not; the colour is only a hint, since onClick checks again.
				if (isFormValid()) {
					bindButton
							.setBackgroundResource(R.drawable.button_shape_delu_hongse);
				} else {
					bindButton
							.setBackgroundResource(R.drawable.button_shape_delu_huise);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		codeInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (isFormValid()) {
					bindButton
							.setBackgroundResource(R.drawable.button_shape_delu_hongse);
				} else {
					bindButton
							.setBackgroundResource(R.drawable.button_shape_delu_huise);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		passwordInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (isFormValid()) {
					bindButton
							.setBackgroundResource(R.drawable.button_shape_delu_hongse);
				} else {
					bindButton
							.setBackgroundResource(R.drawable.button_shape_delu_huise);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});// passwordinput
		passwordToggle
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Checked shows the password as plain text; unchecked masks it again.
						if (isChecked) {
							passwordInput
									.setTransformationMethod(HideReturnsTransformationMethod
											.getInstance());
						} else {
							passwordInput
									.setTransformationMethod(PasswordTransformationMethod
											.getInstance());
						}
					}
				});

	}

	@Override
	public void onClick(View v) {

		intent = new Intent();
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		case R.id.get_code:

			// Disabled before the number check so a second tap cannot start another request; it is
			// re-enabled at once when the number is invalid, otherwise the countdown timer
			// controls it.
			getCodeView.setClickable(false);
			if (CommonUtil.isMobileNumber(phoneInput.getText().toString())) {
				// 120000 ms in 1000 ms steps gives a 120-second lock with one tick per second.
				countDownTimer = new CodeCountDownTimer(120000, 1000);// 倒计时
				countDownTimer.start();
				// The same zone literal is sent with the bind request in submitBind.
				SMSSDK.getVerificationCode("95", phoneInput.getText()
						.toString());
			} else {
				getCodeView.setClickable(true);
				ApiConfig.toastHelper.showShortToast(this,
						ApiConfig.prefs.getString("moble_error", ""));
			}

			break;

		case R.id.btn_bind:
			// Same guard as the code link: disabled during the check and the request, and turned
			// back on here when the form is invalid or by each outcome inside submitBind.
			bindButton.setClickable(false);
			if (isFormValid()) {
				submitBind();
			} else {
				bindButton.setClickable(true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Created in a field initializer, so this Handler binds to the looper of the thread that
	 * builds the activity, the main thread; SDK callbacks reach the views only through it.
	 */
	Handler messageHandler = new Handler() { // 处理验证码发送和接受的handler

		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			int event = msg.arg1;
			int result = msg.arg2;
			Object data = msg.obj;

			Log.e("event", "event=" + event);
			// Only failures are handled; completed events get nothing beyond the log line above.
			if (result != SMSSDK.RESULT_COMPLETE) {
				try {
					((Throwable) data).printStackTrace();
					Throwable throwable = (Throwable) data;
					// A failure carries a Throwable whose message is JSON with "status" and
					// "detail"; a non-Throwable or non-JSON payload throws and lands in the catch
					// below.
					JSONObject object = new JSONObject(throwable.getMessage());
					Log.e("status", object.getString("status"));
					String des = object.optString("detail");

					errorStatus = object.optInt("status");

					// A toast is shown only when "detail" is non-empty; each known status picks
					// the string resource named after it, and any other status is only logged.
					if (!TextUtils.isEmpty(des)) {
						if (errorStatus == 400) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS400));
						} else if (errorStatus == 450) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS450));

						} else if (errorStatus == 454) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS454));

						} else if (errorStatus == 455) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS455));

						} else if (errorStatus == 456) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS456));

						} else if (errorStatus == 457) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS457));

						} else if (errorStatus == 458) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS458));

						} else if (errorStatus == 460) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS460));

						} else if (errorStatus == 461) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS461));

						} else if (errorStatus == 463) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS463));

						} else if (errorStatus == 464) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS464));

						} else if (errorStatus == 465) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS465));
						} else if (errorStatus == 466) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS466));

						} else if (errorStatus == 467) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS467));
						} else if (errorStatus == 468) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS468));

						} else if (errorStatus == 472) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS472));
						} else if (errorStatus == 477) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS477));

						} else if (errorStatus == 478) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS478));

						} else if (errorStatus == 500) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS500));
						} else if (errorStatus == 600) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS600));

						} else if (errorStatus == 601) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS601));

						} else if (errorStatus == 602) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS602));

						} else if (errorStatus == 603) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS603));
						} else if (errorStatus == 604) {
							ApiConfig.toastHelper.showShortToast(context,
									getResources().getString(R.string.SMS604));
						} else {
							Log.e("Login3Activity", "未知错误");
						}
					}
				} catch (Exception e) {
					// Catching every Exception keeps a malformed SDK payload from crashing the
					// handler; the error is only logged.
					SMSLog.getInstance().w(e);
				}
			}
		}
	};

	/**
	 * Called from onCreate before any code request can be made, so every afterEvent callback is
	 * forwarded to messageHandler; onDestroy undoes the registration.
	 */
	void registerSmsEvents() {

		smsEventHandler = new EventHandler() {
			@Override
			public void afterEvent(int event, int result, Object data) {
				// Packs event, result and data into arg1, arg2 and obj, the same slots
				// handleMessage reads them from.
				Message msg = new Message();
				msg.arg1 = event;
				msg.arg2 = result;
				msg.obj = data;
				messageHandler.sendMessage(msg);
			}
		};
		SMSSDK.registerEventHandler(smsEventHandler);
	}

	private void submitBind() {
		// Offline: show the toast and re-enable the bind button here, since no response callback
		// will run to do it.
		if (!CommonUtil.isNetworkConnected(this)) {
			ApiConfig.toastHelper.showNetworkBrokenToast(this);
			bindButton.setClickable(true);
		} else {
			RequestParams mRequestParams = new RequestParams();
			// Sets the shared client's user agent to the current token before the post, so this
			// request carries it.
			ApiConfig.httpClient.setUserAgent(ApiConfig.token);
			mRequestParams.put("zone", "95");
			mRequestParams.put("phone", phoneInput.getText().toString());
			mRequestParams.put("code", codeInput.getText().toString());
			mRequestParams.put("password", passwordInput.getText().toString());

			HttpHelper.post(ApiConfig.apiBaseUrl + ApiConfig.bindPhonePath,
					mRequestParams, true, new JsonResponseHandler() {

						@Override
						public void handleSuccess(JSONObject response,
								Header[] headers) {
							// Re-enabled first so the button works again even if the parsing below
							// throws.
							bindButton.setClickable(true);
							try {
								JSONObject object = new JSONObject(response
										.toString());

								// The server's "success" field is compared as a string, so only
								// "true" counts; on success the bind flag "1" and the trimmed
								// phone are committed before the screen closes, otherwise the
								// server's "msg" is toasted.
								if (object.getString("success").equals("true")) {
									ApiConfig.userPrefsEditor
											.putString("isBind", "1");
									ApiConfig.userPrefsEditor
											.putString(
													"userMobile",
													phoneInput.getText()
															.toString()
															.trim());
									ApiConfig.userPrefsEditor.commit();
									BindActivity.this.finish();
								} else {
									
									ApiConfig.toastHelper.showShortToast(BindActivity.this, object.getString("msg"));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}

						@Override
						public void handleFailure(JSONObject response) {
							// Any transport failure shows the network-broken text from prefs and
							// frees the button for another try.
							ApiConfig.toastHelper.showShortToast(BindActivity.this,
									ApiConfig.prefs.getString("network_broken", ""));

							bindButton.setClickable(true);
						}
					});
		}
	}

	private class CodeCountDownTimer extends CountDownTimer {

		private CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Resets the link once the countdown ends; this label is a fixed literal, not read
			// from prefs like the other texts.
			getCodeView.setText(String.valueOf("Verification Code"));
			getCodeView.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getCodeView.setClickable(false);
			// Integer division truncates, so 119500 ms left shows as "119s".
			getCodeView.setText(String.valueOf(millisUntilFinished / 1000 + "s"));
		}
	}
	
	/**
	 * Reads each label from ApiConfig.prefs, where a missing key leaves that text empty; the title
	 * and the bind button share the "register" key.
	 */
	private void applyLocalizedText() {
		registerTitle.setText(ApiConfig.prefs.getString("register", ""));
		phoneInput.setHint(ApiConfig.prefs.getString("enter_phone", ""));
		codeInput.setHint(ApiConfig.prefs.getString("enter_Verificationcode", ""));
		passwordInput.setHint(ApiConfig.prefs.getString("password_less", ""));
		bindButton.setText(ApiConfig.prefs.getString("register", ""));
	}
	
	
	

}
