/*
 * Lets a user send part of an in-app balance to another account chosen by phone number, after a
 * six-digit payment password is checked. Tapping transfer checks the amount against the balance
 * passed in the launching intent, hides the keyboard and opens a password popup. When six
 * characters are typed, verifyPassword posts them to the server, and only on success does
 * paySubmit post the transfer. One failure code closes the popup and opens a hotline dialog whose
 * call button goes through the CALL_PHONE runtime permission flow. All visible text is read from
 * ApiConfig.prefs, and the pop field is shared by the popup, both requests and the dismiss
 * listener.
 */
package com.peltetor.emyan;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RequestParams;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;
import com.peltetor.view.PasswordView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks for the back and transfer views, so onClick dispatches on the view id.
 */
public class TransferActivity extends BaseActivity implements OnClickListener{

	private EditText remarks;//备注
	private EditText prices;//金额
	private Intent intent;
	public TextView back;
	private EditText telephone;//输入手机号
	private PasswordView passwordView;
	public Button btn_transfer;
	public TextView tv_transfer;
	public int status=0;
	private InputMethodManager imm;
	/**
	 * Stays 0 when the intent carries no "balance" extra, and then every positive amount fails the
	 * balance check in onClick.
	 */
	private int balance;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer);
		intent=this.getIntent();
		balance = intent.getIntExtra("balance", 0);//当前用户的币余额
		// initView must run first because initLanguage sets hints and text on the views it looks
		// up.
		initView();
		initLanguage();
	}
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	private void initView() {
		tv_transfer=(TextView) findViewById(R.id.tv_transfer);
		back=(TextView) findViewById(R.id.back);
		remarks=(EditText) findViewById(R.id.Remarks);
		prices=(EditText) findViewById(R.id.prices);
		telephone=(EditText) findViewById(R.id.telephone);
		btn_transfer=(Button) findViewById(R.id.btn_transfer);
		back.setOnClickListener(this);
		btn_transfer.setOnClickListener(this);
		telephone.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Only the background changes here; the button stays clickable either way, and
				// onClick repeats the non-empty checks itself. This watcher and the one on prices
				// mirror each other, so the red shape shows only while both fields hold text.
				if (s.length() >= 1&& prices.getText().length() >= 1) {
					btn_transfer.setBackgroundResource(R.drawable.button_shape_delu_hongse);
				} else {
					btn_transfer.setBackgroundResource(R.drawable.button_shape_delu_huise);
				}
			}
		});
		prices.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() >= 1&& telephone.getText().length() >= 1) {
					btn_transfer.setBackgroundResource(R.drawable.button_shape_delu_hongse);
				} else {
					btn_transfer.setBackgroundResource(R.drawable.button_shape_delu_huise);
				}
			}
		});
		
	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		case R.id.btn_transfer:
			// An empty amount is ignored without a message; without this return,
			// Double.parseDouble would be given an empty string.
			if (prices.getText().length() == 0) {
				break;
			}
			// The comparison is strict, so the amount must be below the balance: with balance 100,
			// "99.5" passes, while "100" or "150" shows the not-enough-balance toast.
			if (balance > Double.parseDouble(prices.getText().toString())) {// 转账金额须小于当前币余额
				// The amount is already known to be non-empty here, so in effect this requires a
				// phone number before the password popup opens.
				if(prices.getText().length()>0&&telephone.getText().length()>0){
					imm = (InputMethodManager) TransferActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					showPasswordPopupWindow();
				}
				
			} else {
				// 金额不足
				ApiConfig.toastHelper.showShortToast(TransferActivity.this, ApiConfig.prefs.getString("Amount_notLess_balance", ""));
			}
			
			break;

		default:
			break;
		}
	}
	/**
	 * Reached only from verifyPassword after the server accepts the password, so no transfer is
	 * posted without a passed check.
	 */
	private void paySubmit() {
		if(!CommonUtil.isNetworkConnected(TransferActivity.this)){
			ApiConfig.toastHelper.showNetworkBrokenToast(TransferActivity.this);
		}else{
			RequestParams params = new RequestParams();
			// The token goes out as the User-Agent of the shared client, which then stays set for
			// later requests made through it.
			ApiConfig.httpClient.setUserAgent(ApiConfig.token);
			params.put("phone", telephone.getText().toString());
			// Only the amount is trimmed; the phone number and remark are sent exactly as typed.
			params.put("amount", prices.getText().toString().trim());
			params.put("remark", remarks.getText().toString());
			
			HttpHelper.post(ApiConfig.apiBaseUrl+ApiConfig.payTransferPath, params, true, new JsonResponseHandler() {
				
				@Override
				public void handleSuccess(JSONObject body, Header[] headers) {
					try {
						// A reply without a "success" or "msg" key throws JSONException, which is
						// only printed, so the user sees no message in that case.
						JSONObject json = new JSONObject(body.toString());
						if(json.getString("success").equals("true")){
							// The popup is closed and the activity finished first. The toast still
							// shows because it uses the activity as context at this point.
							if (pop != null) {
								pop.dismiss();
							}
							finish();
							ApiConfig.toastHelper.showShortToast(TransferActivity.this, json.getString("msg"));
						}else{
							ApiConfig.toastHelper.showShortToast(TransferActivity.this, json.getString("msg"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void handleFailure(JSONObject body) {
					// Any transport failure of the transfer is reported as a broken network, as is
					// one of the password check.
					ApiConfig.toastHelper.showShortToast(TransferActivity.this, ApiConfig.prefs.getString("network_broken", ""));
				}
			});
		}
	}
	/**
	 * Holds the password popup while it is open; the dismiss listener sets it back to null, and
	 * both network callbacks check it for null before dismissing.
	 */
	private PopupWindow pop;//密码输入框
	/**
	 * Each call inflates a new layout and replaces both pop and passwordView, so the callbacks
	 * always act on the latest popup.
	 */
	private void showPasswordPopupWindow() {
        WindowManager.LayoutParams lp;
        LayoutInflater inflaterdl = (LayoutInflater) TransferActivity.this .getSystemService(LAYOUT_INFLATER_SERVICE);
        // 获取自定义布局文件popwindow_payment.xml的视图
        final View layout = inflaterdl.inflate(R.layout.popwindow_payment, null);
        passwordView = (PasswordView) layout.findViewById(R.id.et_password);
        TextView forgot = (TextView) layout.findViewById(R.id.forgot);// 忘记密码
        TextView tvInputPwd = (TextView) layout.findViewById(R.id.tv_input_pwd);
        
        // The prompt and the forgot-password label come from prefs with an empty default, so a
        // missing key leaves them blank.
        tvInputPwd.setText(ApiConfig.prefs.getString("six_payPsw", ""));
        forgot.setText(ApiConfig.prefs.getString("forget_pwd", ""));//忘记密码
        
        pop = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Focus is needed so the popup, rather than the activity underneath, receives the keyboard
        // input for the password field.
        pop.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
        // 设置弹出窗体的背景
        pop.setBackgroundDrawable(dw);

        // 背景变暗
        lp = getWindow().getAttributes();
        // Dims the whole activity window while the popup is open; the dismiss listener sets alpha
        // back to 1.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        forgot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when userPrefs holds "2" under "login_other" does the link open
                // PaymentSettingActivity with status "1"; any other value, including a missing
                // one, just shows the reset hint toast.
                if (ApiConfig.userPrefs.getString("login_other", "").equals("2")) {
                    Intent intent = new Intent();
                    intent.putExtra("status", "1");
                    startActivity(intent.setClass(TransferActivity.this, PaymentSettingActivity.class));
                } else {
                	ApiConfig.toastHelper.showShortToast(TransferActivity.this, ApiConfig.prefs.getString("reset_PayPassword", ""));
                }

            }
        });
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The telephone view serves only to supply a window to attach to; the popup is full width
        // at the bottom of the screen.
        pop.showAtLocation(findViewById(R.id.telephone), Gravity.BOTTOM, 0, 0);
        passwordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The check fires each time the text length becomes exactly six, so once a wrong
                // password clears the field, typing six new digits starts a new check.
                if(6==s.toString().length()){
                    verifyPassword(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //监听密码键盘的完成按钮事件
        passwordView.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done and Next from the keyboard both close the popup; returning false lets the
                // default editor handling run as well.
                if (actionId == EditorInfo.IME_ACTION_DONE ) {
                    pop.dismiss();
                }
                if( actionId == EditorInfo.IME_ACTION_NEXT){
                    pop.dismiss();
                }
                return false;
            }
        });
        
        //监听popupwindow消失事件
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // After the popup closes, pop is set to null and the window brightness is
                // restored, so later callbacks that find pop null skip dismissing it.
                if(pop != null || pop.isShowing()) {
                    pop.dismiss();
                    pop = null;
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            }
        });
    }
	
	
	// 校验密码
    private void verifyPassword(String password) {
        // With no network it only shows a toast and leaves the typed password in place, unlike the
        // failure callback below, which clears it.
        if(!CommonUtil.isNetworkConnected(TransferActivity.this)){
        	ApiConfig.toastHelper.showShortToast(TransferActivity.this, ApiConfig.prefs.getString("network_broken", ""));
        }else{
            RequestParams params = new RequestParams();
            params.put("pass", password);
            HttpHelper.post(ApiConfig.apiBaseUrl+ApiConfig.payPassRightPath, params, true, new JsonResponseHandler() {
                @Override
                public void handleSuccess(JSONObject body, Header[] headers) {
                    try {
                        JSONObject json = new JSONObject(body + "");
                        if(json.getString("success").equals("true")){
                        	paySubmit();//校验密码成功，进行后续转账交易
                        }else{
                        	ApiConfig.toastHelper.showShortToast(TransferActivity.this, json.getString("msg"));
                            // Code "110021" closes the popup, unless the activity is finishing,
                            // and offers the hotline; any other rejection clears the field so the
                            // user can retry.
                            if(json.get("code").equals("110021")){
                                if(!isFinishing()){
                                    if (null != pop) {
                                    	pop.dismiss();
                                    }
                                }
                                showHotlineDialog();
                            }else{
                                passwordView.setText("");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void handleFailure(JSONObject body) {
                    ApiConfig.toastHelper.showShortToast(TransferActivity.this, ApiConfig.prefs.getString("network_broken", ""));
                    // Clearing the field means the next six digits trigger a fresh check instead
                    // of reusing the failed one.
                    passwordView.setText("");
                }
            });
        }
    }
	
	
	/**
	 * The dialog text and the dialed number are fixed in code; the title and button labels come
	 * from prefs.
	 */
	private void showHotlineDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("09 555012345");
        builder.setTitle(ApiConfig.prefs.getString("consumer_hotline", ""));
        builder.setPositiveButton(ApiConfig.prefs.getString("call", ""), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int permission = ContextCompat.checkSelfPermission(TransferActivity.this, Manifest.permission.CALL_PHONE);
                // A granted permission dials at once; otherwise the branches below either send the
                // user to settings or ask for the permission.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // A true result here means the user has refused before, so the app's system
                    // settings page is opened instead of asking again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(TransferActivity.this, Manifest.permission.CALL_PHONE)) {
                        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        mIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(mIntent);
                    } else {
                        // Request code 1 must match the case handled in
                        // onRequestPermissionsResult, which places the same call once the
                        // permission is granted.
                        ActivityCompat.requestPermissions(TransferActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:09555012345");
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
        // The empty listener just lets the dialog close with nothing else done.
        builder.setNegativeButton(ApiConfig.prefs.getString("cancel", ""), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				
			}
		});
        builder.show();
    }
	
	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // The length check covers an empty result array, which is then treated as a
                // refusal and shows the authorization-failed toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:09555012345");
                    intent.setData(data);
                    startActivity(intent);
                } else {
                	Toast.makeText(this, ApiConfig.prefs.getString("authorization_failed", ""), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
	/**
	 * Every string defaults to empty, so a key missing from prefs leaves that hint or label blank;
	 * the transfer title and the button share one key.
	 */
	private void initLanguage() {
		prices.setHint(ApiConfig.prefs.getString("amount", ""));
		tv_transfer.setText(ApiConfig.prefs.getString("transfer", ""));
		telephone.setHint(ApiConfig.prefs.getString("enter_phone", ""));
		remarks.setHint(ApiConfig.prefs.getString("memo", ""));
		btn_transfer.setText(ApiConfig.prefs.getString("transfer", ""));
	}
}
