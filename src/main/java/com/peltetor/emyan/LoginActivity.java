/*
 * Signs the user in, either by phone number and password or through WeChat or Facebook
 * authorization via ShareSDK, then stores the returned profile and session cookie in preferences
 * and closes. All clicks go through one onClick switch: the password path posts form fields at
 * once, while the third-party path first puts a type into loginParams, waits for the platform's
 * onComplete callback, adds the platform's user data on the main looper, and posts that JSON. Both
 * success handlers copy the same profile fields and the first Set-Cookie whose value starts with
 * JSE, mark the user as logged in, finish and commit. The back image and the hardware back key
 * both either restart MainTabActivity in a cleared task or just finish, depending on the isclear
 * flag.
 */
package com.peltetor.emyan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;
import com.mob.MobSDK;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, PlatformActionListener {

    public ImageView backImage, wechatLoginImage, facebookLoginImage, finishImage;
    /**
     * Holds the launching Intent after onCreate, but onClick replaces it with a fresh Intent on
     * every click, so dispatchKeyEvent may later reuse either one.
     */
    public Intent intent;
    private TextView registerText, forgotText, topLoginText;
    private Button loginButton;
    private EditText telephoneEdit, pwdEdit;
    /**
     * Built only when a WeChat or Facebook icon is clicked; onComplete and submitThirdPartyLogin
     * both expect it to exist, so a platform callback that arrives without such a click would find
     * it null.
     */
    private JSONObject loginParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // The Mob SDK is initialised here, before any ShareSDK.getPlatform call in onClick can
        // run.
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");

        initViews();

        intent = getIntent();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initViews() {

        backImage = (ImageView) findViewById(R.id.back);
        finishImage = (ImageView) findViewById(R.id.finish);

        wechatLoginImage = (ImageView) findViewById(R.id.wechat_login);
        facebookLoginImage = (ImageView) findViewById(R.id.facebook_login);

        loginButton = (Button) findViewById(R.id.login);
        topLoginText = (TextView) findViewById(R.id.top_login);
        forgotText = (TextView) findViewById(R.id.forgot);
        telephoneEdit = (EditText) findViewById(R.id.telephone);
        pwdEdit = (EditText) findViewById(R.id.pwd);
        registerText = (TextView) findViewById(R.id.register);

        registerText.setOnClickListener(this);
        backImage.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgotText.setOnClickListener(this);

        wechatLoginImage.setOnClickListener(this);
        facebookLoginImage.setOnClickListener(this);

        finishImage.setOnClickListener(this);

        // The two watchers repeat one check so the button colour follows whichever field changes:
        // a non-empty phone and a password of at least 6 characters give the red shape, anything
        // else the grey one.
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Example: a phone "09" with password "12345" (length 5) fails the > 5 test and
                // stays grey; typing a sixth character turns it red.
                if (telephoneEdit.getText().length() > 0 && pwdEdit.getText().length() > 5) {
                    loginButton.setBackgroundResource(R.drawable.button_shape_delu_hongse);
                } else {
                    loginButton.setBackgroundResource(R.drawable.button_shape_delu_huise);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        telephoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (telephoneEdit.getText().length() > 0 && pwdEdit.getText().length() > 5) {
                    loginButton.setBackgroundResource(R.drawable.button_shape_delu_hongse);
                } else {
                    loginButton.setBackgroundResource(R.drawable.button_shape_delu_huise);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setLabels();

    }

    @Override
    public void onClick(View v) {

        // A new Intent per click keeps flags set by the back branch from leaking into later
        // navigation.
        intent = new Intent();

        switch (v.getId()) {
            case R.id.register:
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                // When isclear is "1" it is reset first and committed, then MainTabActivity is
                // started with NEW_TASK | CLEAR_TASK so the whole back stack is replaced;
                // otherwise this screen just closes.
                if (ApiConfig.userPrefs.getString("isclear", "").equals("1")) {
                    ApiConfig.userPrefsEditor.putString("isclear", "");
                    ApiConfig.userPrefsEditor.commit();

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setClass(this, MainTabActivity.class);
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
            case R.id.finish:
                finish();
                break;
            case R.id.login:
                // The button stays clickable while grey, so the watchers' rule is checked again
                // here; with input that fails it, the click does nothing.
                if (telephoneEdit.getText().length() > 0 && pwdEdit.getText().length() > 5) {
                    loginWithPassword(telephoneEdit.getText().toString(), pwdEdit.getText().toString());
                }
                break;
            case R.id.forgot:
                intent.setClass(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.wechat_login:
                // A fresh object per click drops any fields left from an earlier attempt, and
                // "type" tells the server which platform the later fields come from.
                loginParams = new JSONObject();
                try {
                    loginParams.put("type", "weixin");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                plat.setPlatformActionListener(LoginActivity.this);
                plat.SSOSetting(false); // SSO登陆
                plat.authorize();

                // The loading toast is only feedback; the result arrives later through onComplete,
                // onError or onCancel.
                ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("data_loading", ""));

                break;
            case R.id.facebook_login:
                loginParams = new JSONObject();
                try {
                    loginParams.put("type", "facebook");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
                facebook.setPlatformActionListener(LoginActivity.this);
                facebook.SSOSetting(false); // SSO登陆
                facebook.authorize();

                ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("data_loading", ""));

                break;
            default:
                break;
        }
    }


    /**
     * Sends the JSON built in onClick and onComplete to the third-party login endpoint; with no
     * network it only shows a toast and sends nothing.
     */
    private void submitThirdPartyLogin() {

        if (!CommonUtil.isNetworkConnected(this)) {
            ApiConfig.toastHelper.showNetworkBrokenToast(this);
        } else {

            // The body is the UTF-8 serialized loginParams, sent with the application/json content
            // type passed to post below.
            StringEntity params1 = new StringEntity(loginParams.toString(), "UTF-8");

            params1.setContentEncoding("UTF-8");

            // The shared client's user agent is set to ApiConfig.token before posting, so that
            // value goes with this request and with any later request made through the same
            // client.
            ApiConfig.httpClient.setUserAgent(ApiConfig.token);
            ApiConfig.httpClient.post(LoginActivity.this, ApiConfig.baseUrl + ApiConfig.thirdPartyLoginPath, params1, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    Log.e("====000=222=====", response + "");
                    try {
                        // The response is turned into a string and parsed again; Android's
                        // getString then yields "true" for either a JSON boolean or a string.
                        JSONObject mJsonObjects = new JSONObject(response + "");
                        if (mJsonObjects.getString("success").equals("true")) {

                            JSONObject object = mJsonObjects.getJSONObject("obj");
                            ApiConfig.userPrefsEditor.putString("userId", object.getString("userId"));
                            // userMobile sits in its own try so a missing mobile does not stop the
                            // rest; any other missing field throws JSONException to the outer
                            // catch, which skips the remaining puts, the login flags, finish and
                            // commit.
                            try {
                                ApiConfig.userPrefsEditor.putString("userMobile", object.getString("userMobile"));
                            } catch (Exception e) {
                            }

                            ApiConfig.userPrefsEditor.putString("name", object.getString("name"));
                            ApiConfig.userPrefsEditor.putString("username", object.getString("username"));
                            ApiConfig.userPrefsEditor.putString("isBind", object.getString("isBind"));
                            ApiConfig.userPrefsEditor.putString("userType", object.getString("userType"));
                            ApiConfig.userPrefsEditor.putString("userGender", object.getString("userGender"));
                            ApiConfig.userPrefsEditor.putString("userAvatarUrl", object.getString("userAvatarUrl"));
                            ApiConfig.userPrefsEditor.putString("userStatus", object.getString("userStatus"));
                            ApiConfig.userPrefsEditor.putString("nickName", object.getString("nickName"));


                            // Only the first matching header is used; the length check of over 20
                            // characters ensures substring(0, 15) cannot run past the end.
                            for (int i = 0; i < headers.length; i++) {
                                if ((headers[i]).toString().length() > 20) {
                                    // substring(12) drops the "Set-Cookie: " prefix and split
                                    // keeps the name=value pair, e.g. "Set-Cookie:
                                    // JSESSIONID=ab12; Path=/" gives "JSESSIONID=ab12".
                                    if ((headers[i]).toString().substring(0, 15).equals("Set-Cookie: JSE")) {
                                        String[] cookieParts = (headers[i]).toString().substring(12).split(";");
                                        ApiConfig.userPrefsEditor.putString("cookie11", cookieParts[0]);

                                        // The new pair is put in front of the cookie read from
                                        // ApiConfig.prefs; when that is empty, ";lang=my_mm" is
                                        // appended instead, giving e.g.
                                        // "JSESSIONID=ab12;lang=my_mm".
                                        if (ApiConfig.prefs.getString("cookie", "").length() > 0) {
                                            ApiConfig.userPrefsEditor.putString("cookie", cookieParts[0] + ApiConfig.prefs.getString("cookie", ""));
                                        } else {
                                            ApiConfig.userPrefsEditor.putString("cookie", cookieParts[0] + ";lang=my_mm");
                                        }
                                        break;
                                    }
                                }
                            }

                            // login_other is "1" for third-party sign-in here and "2" for password
                            // sign-in.
                            ApiConfig.userPrefsEditor.putString("login", "1");
                            ApiConfig.userPrefsEditor.putString("login_other", "1");
                            // finish() only schedules the close, so the commit on the next line
                            // still runs and saves every put above in one write.
                            finish();
                            ApiConfig.userPrefsEditor.commit();
                        } else {
                            ApiConfig.toastHelper.showShortToast(LoginActivity.this, mJsonObjects.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                    super.onFailure(statusCode, headers, throwable, response);
                }

            });
        }
    }

    /**
     * Posts username and password as form parameters through HttpHelper; with no network it only
     * shows a toast.
     */
    private void loginWithPassword(String username, String password) {

        if (!CommonUtil.isNetworkConnected(this)) {
            ApiConfig.toastHelper.showNetworkBrokenToast(this);
        } else {

            RequestParams params = new RequestParams();

            params.put("username", username);
            params.put("password", password);

            // On success the same profile and cookie handling as the third-party path runs, with
            // the fields stored in a slightly different order.
            HttpHelper.post(ApiConfig.baseUrl + ApiConfig.loginPath, params, true, new JsonResponseHandler() {

                @Override
                public void handleSuccess(JSONObject response, Header[] headers) {
                    try {
                        JSONObject mJsonObjects = new JSONObject(response.toString());
                        if (mJsonObjects.getString("success").equals("true")) {

                            JSONObject object = mJsonObjects.getJSONObject("obj");
                            ApiConfig.userPrefsEditor.putString("userId", object.getString("userId"));
                            try {
                                ApiConfig.userPrefsEditor.putString("userMobile", object.getString("userMobile"));
                            } catch (Exception e) {
                            }

                            ApiConfig.userPrefsEditor.putString("userType", object.getString("userType"));
                            ApiConfig.userPrefsEditor.putString("name", object.getString("name"));
                            ApiConfig.userPrefsEditor.putString("username", object.getString("username"));
                            ApiConfig.userPrefsEditor.putString("isBind", object.getString("isBind"));
                            ApiConfig.userPrefsEditor.putString("userGender", object.getString("userGender"));
                            ApiConfig.userPrefsEditor.putString("userAvatarUrl", object.getString("userAvatarUrl"));
                            ApiConfig.userPrefsEditor.putString("userStatus", object.getString("userStatus"));
                            ApiConfig.userPrefsEditor.putString("nickName", object.getString("nickName"));


                            for (int i = 0; i < headers.length; i++) {
                                if ((headers[i]).toString().length() > 20) {
                                    if ((headers[i]).toString().substring(0, 15).equals("Set-Cookie: JSE")) {
                                        String[] cookieParts = (headers[i]).toString().substring(12).split(";");
                                        ApiConfig.userPrefsEditor.putString("cookie11", cookieParts[0]);

                                        if (ApiConfig.prefs.getString("cookie", "").length() > 0) {
                                            ApiConfig.userPrefsEditor.putString("cookie", cookieParts[0] + ApiConfig.prefs.getString("cookie", ""));
                                        } else {
                                            ApiConfig.userPrefsEditor.putString("cookie", cookieParts[0] + ";lang=my_mm");
                                        }
                                        break;
                                    }
                                }
                            }


                            ApiConfig.userPrefsEditor.putString("login", "1");
                            // "2" marks a password login, against "1" for third-party.
                            ApiConfig.userPrefsEditor.putString("login_other", "2");
                            finish();
                            ApiConfig.userPrefsEditor.commit();
                        } else {
                            ApiConfig.toastHelper.showShortToast(LoginActivity.this, mJsonObjects.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // A failed request shows nothing and leaves the form as it is.
                @Override
                public void handleFailure(JSONObject response) {

                }

            });

        }
    }

    /**
     * ShareSDK reports a finished authorization here; the platform object travels in msg.obj so
     * the handler can read its stored user data.
     */
    @Override
    public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = platform;

        // The handler is bound to the main looper, so the parameter building and the request below
        // run on the UI thread whatever thread delivered this callback.
        Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                try {
                    loginParams.put("headImg", ((Platform) msg.obj).getDb().getUserIcon());
                    loginParams.put("openId", ((Platform) msg.obj).getDb().getUserId());
                    loginParams.put("nickName", ((Platform) msg.obj).getDb().getUserName());
                    loginParams.put("accessToken", ((Platform) msg.obj).getDb().getToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // By now loginParams holds type, headImg, openId, nickName and accessToken, which
                // is the full body the server receives.
                submitThirdPartyLogin();

                return false;
            }
        });

        mHandler.sendMessage(msg);
    }

    /**
     * Error codes other than 8 only print the stack trace; for 8, message 4 is sent to
     * handleMessage, whose switch has no case 4, so no toast appears.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Routes message 4 through UIHandler to this activity's handleMessage.
        if (i == 8) {
            UIHandler.sendEmptyMessage(4, this);
        }

        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Only code 8 is turned into message 3, which handleMessage shows as the auth_cancel
        // toast.
        if (i == 8) {
            UIHandler.sendEmptyMessage(3, this);
        }
    }

    /**
     * Receives the UIHandler messages sent with this activity as callback: 1, 3 and 5 each show a
     * toast from string resources, and any other value is ignored.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                ApiConfig.toastHelper.showShortToast(this, getResources().getString(R.string.userid_found));
            }
            break;
            case 3: { // 授权取消
                ApiConfig.toastHelper.showShortToast(this, getResources().getString(R.string.auth_cancel));
            }
            break;
            case 5: {// 授权完成
                ApiConfig.toastHelper.showShortToast(this, getResources().getString(R.string.auth_complete));
            }
            break;
            default:
                break;
        }
        return false;
    }

    /**
     * Handles the back key on its release (any action other than ACTION_DOWN) with the same
     * isclear rule as the back image, and consumes it so the default back handling does not also
     * run.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                if (ApiConfig.userPrefs.getString("isclear", "").equals("1")) {
                    ApiConfig.userPrefsEditor.putString("isclear", "");
                    ApiConfig.userPrefsEditor.commit();

                    // This reuses the intent field, either the launching Intent or the last one
                    // built in onClick, and overwrites its flags and target class before starting
                    // it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setClass(this, MainTabActivity.class);
                    startActivity(intent);
                } else {
                    finish();
                }

                handled = true;
            }

        }
        // Keys that are not handled here, and the back key's ACTION_DOWN, go on to the normal
        // dispatch.
        return handled ? true : super.dispatchKeyEvent(event);
    }

    /**
     * Labels and hints come from localized strings stored in ApiConfig.prefs; a missing key leaves
     * the view with empty text.
     */
    private void setLabels() {
        loginButton.setText(ApiConfig.prefs.getString("login", ""));
        topLoginText.setText(ApiConfig.prefs.getString("login", ""));
        telephoneEdit.setHint(ApiConfig.prefs.getString("enter_phone", ""));
        pwdEdit.setHint(ApiConfig.prefs.getString("password_less", ""));
        forgotText.setText(ApiConfig.prefs.getString("forget_pwd", ""));
        registerText.setText(ApiConfig.prefs.getString("register", ""));
    }

}
