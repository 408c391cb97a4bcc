/*
 * Lets the user change, set or recover a payment password. Each time the screen resumes it fetches
 * the user's extra info. Depending on whether hasPayPass is "1", it shows either the change row or
 * the set row, then caches hasPayPass and balance in the user preferences. Row clicks open
 * PaymentSettingActivity with a "status" extra of "3" for change, "2" for set and "1" for forgot.
 */
package com.peltetor.emyan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 支付密码设置
 *
 */
public class PayThePassWordActivity extends BaseActivity implements View.OnClickListener {
    public Intent intent;
    public LinearLayout changePayPassLayout;
    public LinearLayout setPayPassLayout;
    public LinearLayout forgetPayPassLayout;
    public ImageView backButton;
    public TextView changePayPassView;
    public TextView setPayPassView;
    public TextView forgetPayPassView;
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_the_password);
        initViews();
    }

    /**
     * Loading here rather than in onCreate refreshes the rows whenever the screen returns, such as
     * after PaymentSettingActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadPayPassStatus();
    }

    /**
     * Rows are found by layout id (lly1 is change, lly2 is set, lly3 is forgot), and the title
     * reuses the change label's key.
     */
    private void initViews() {
        changePayPassLayout = (LinearLayout) findViewById(R.id.lly1);
        setPayPassLayout = (LinearLayout) findViewById(R.id.lly2);
        forgetPayPassLayout = (LinearLayout) findViewById(R.id.lly3);
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(ApiConfig.prefs.getString("change_payPsw", ""));
        changePayPassView = (TextView) findViewById(R.id.tv_change_payPsw);
        changePayPassView.setText(ApiConfig.prefs.getString("change_payPsw", ""));
        setPayPassView = (TextView) findViewById(R.id.tv_set_payPsw);
        setPayPassView.setText(ApiConfig.prefs.getString("set_payPsw", ""));
        forgetPayPassView = (TextView) findViewById(R.id.tv_forget_payPwd);
        forgetPayPassView.setText(ApiConfig.prefs.getString("forget_payPwd", ""));

        changePayPassLayout.setOnClickListener(this);
        setPayPassLayout.setOnClickListener(this);
        forgetPayPassLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void loadPayPassStatus(){
        // The toast only warns; the request below is sent either way.
        CommonUtil.toastIfNetworkBroken(this);
        HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.userExtInfoPath, null, true, new JsonResponseHandler() {
            @Override
            public void handleSuccess(JSONObject response, Header[] headers) {
                try {
                    JSONObject json = new JSONObject(response.toString());
                    // obj is read before success is checked, so an answer without obj ends in the
                    // JSONException branch, leaving the rows and cached values unchanged.
                    JSONObject jsonObject = json.getJSONObject("obj");
                    if (json.getString("success").equals("true")) {
                        if(jsonObject.getString("hasPayPass").equals("1")){
                            changePayPassLayout.setVisibility(View.VISIBLE);
                            setPayPassLayout.setVisibility(View.GONE);
                        }else{
                            changePayPassLayout.setVisibility(View.GONE);
                            setPayPassLayout.setVisibility(View.VISIBLE);
                        }
                        // commit writes synchronously, so the cached values are stored before this
                        // handler returns.
                        ApiConfig.userPrefsEditor.putString("hasPayPass",jsonObject.getString("hasPayPass"));
                        ApiConfig.userPrefsEditor.putString("balance",jsonObject.getString("balance"));
                        ApiConfig.userPrefsEditor.commit();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleFailure(JSONObject response) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A new intent per click keeps extras from an earlier click from carrying over.
        intent = new Intent();
        switch (v.getId()) {

            case R.id.back:
                this.finish();
                break;
            case R.id.lly1:
                intent.putExtra("status", "3");
                startActivity(intent.setClass(this, PaymentSettingActivity.class));
                break;
            case R.id.lly2:
                intent.putExtra("status", "2");
                startActivity(intent.setClass(this, PaymentSettingActivity.class));
                break;
            case R.id.lly3:
                // Forgot-password opens only when the stored login_other value is "2"; otherwise a
                // toast shows the reset_PayPassword text from preferences.
                if(ApiConfig.userPrefs.getString("login_other","").equals("2")){
                    intent.putExtra("status", "1");
                    startActivity(intent.setClass(this, PaymentSettingActivity.class));
                }else {
                    ApiConfig.toastHelper.showShortToast(this,ApiConfig.prefs.getString("reset_PayPassword",""));
                }
                break;
        }
    }
}
