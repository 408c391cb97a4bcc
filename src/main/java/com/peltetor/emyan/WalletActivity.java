/*
 * Shows the user's wallet. Each time the screen resumes, it fetches the account's extended info,
 * stores the pay-password flag and balance through the user preferences editor, and displays the
 * balance in Ks. Every button label comes from the text preferences in bindTexts. A single click
 * handler routes each button. The transfer button checks stored binding and pay-password flags to
 * choose between transfer, payment setup and phone binding. The recharge button fetches a server
 * parameter before returning to the main tabs.
 */
package com.peltetor.emyan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包
 * 
 */
public class WalletActivity extends BaseActivity implements View.OnClickListener {
	// 储存余额
	public int balance;
	/** [钱包]TextView的前面的余额+ks */
	public TextView price;
	/**[钱包]余额文字*/
	public TextView balanceLabel;
	/**[钱包]转账按钮*/
	public Button transfer;
	/**[钱包]充值余额按钮*/
	public Button rechargeBalance;
	/**[钱包]钱包记录按钮*/
	public Button walletHistory;
	/**[钱包]常见问题按钮*/
	public TextView question;
	/**[钱包]返回按钮*/
	public ImageView back;
	/**
	 * Rebuilt at the start of every onClick. requestRecharge's success callback reuses the
	 * instance created by the recharge click that started it.
	 */
	public Intent intent;
	/**[钱包]账户余额*/
	public TextView accountBalance;
    /**[钱包]在线支付说明*/
	public TextView content;
	/**
	 * initViews must follow setContentView because it looks up views in the inflated layout. The
	 * balance itself is not fetched here but in onResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet);
		initViews();
	}

	/**
	 * onResume also runs after onCreate, so the balance request is sent on first display and again
	 * whenever the user returns from any screen this one opened.
	 */
	@Override
	protected void onResume() {
		// 每次显示都刷新一次余额
		loadWalletInfo();

		super.onResume();
	}

	/**
	 * 钱包
	 * */
	private void loadWalletInfo() {
		
		// 把用户的余额显示到界面上
		CommonUtil.toastIfNetworkBroken(this);
		// Only a response whose success field is the string "true" is used. Any other value leaves
		// the shown balance and the stored values as they were, and handleFailure does nothing.
		HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.userExtInfoPath, null,
				true, new JsonResponseHandler() {

					@Override
					public void handleSuccess(JSONObject response,
							Header[] headers) {
						try {
							JSONObject jo = new JSONObject(response.toString());
							String success = jo.getString("success");
							if (success.equals("true")) {
								JSONObject inner = jo.getJSONObject("obj");
								// Saved to userPrefsEditor here, while the transfer button reads
								// "hasPayPass" from userPrefs; the two only agree if they share
								// the same preferences file.
								ApiConfig.userPrefsEditor.putString("hasPayPass",
										inner.getString("hasPayPass"));
								ApiConfig.userPrefsEditor.putString("balance",
										inner.getString("balance"));
								// The balance is a whole number of Ks; for example "1500" shows
								// "1500 Ks". The same int is later passed to TransferActivity as
								// the balance extra.
								balance = Integer.parseInt(inner
										.getString("balance"));
								price.setText(balance + " Ks");
								// A single commit writes both stored strings after the label is
								// updated.
								ApiConfig.userPrefsEditor.commit();
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void handleFailure(JSONObject errorResponse) {
					}
				});
	}

	/**
	 * Routes all five clickable views to this activity's onClick, then loads their texts from
	 * preferences.
	 */
	private void initViews() {
		price = (TextView) findViewById(R.id.price);
		transfer = (Button) findViewById(R.id.btn_transfer);
		rechargeBalance = (Button) findViewById(R.id.btn_recharge_balance);
		walletHistory = (Button) findViewById(R.id.btn_wallet_history);
		question = (TextView) findViewById(R.id.tv_question);
		back = (ImageView) findViewById(R.id.back);
		rechargeBalance.setOnClickListener(this);
		walletHistory.setOnClickListener(this);
		question.setOnClickListener(this);
		back.setOnClickListener(this);
		transfer.setOnClickListener(this);
		bindTexts();
	}

	/**
	 * [钱包]购物卡充值事件
	 * */
	private void requestRecharge() {
		if (!CommonUtil.isNetworkConnected(this)) {
			ApiConfig.toastHelper.showShortToast(this,
					ApiConfig.prefs.getString("network_broken", ""));
		}
		// Asks for the parameter named recharge_cat_id, whose name is appended directly to the
		// parameter path.
		HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.paramInfoPath
				+ "recharge_cat_id", null, false,
				new JsonResponseHandler() {

					@Override
					public void handleSuccess(JSONObject response,
							Header[] headers) {
						try {
							JSONObject jo = new JSONObject(response.toString());
							String success = jo.getString("success");
							if (success.equals("true")) {
								JSONObject inner = jo.getJSONObject("obj");
								ApiConfig.userPrefsEditor.putString("paramValue",
										inner.getString("paramValue"));
								ApiConfig.userPrefsEditor.commit();
								// On success, paramValue is committed before navigating. The
								// clear-task and new-task flags make MainTabActivity the only
								// screen in a fresh task, so this wallet screen is gone
								// afterwards.
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
										| Intent.FLAG_ACTIVITY_NEW_TASK);
								//跳转到主界面
								startActivity(intent.setClass(WalletActivity.this,
										MainTabActivity.class));
							} else {
								// When the server reports failure, the server's own msg text is
								// shown.
								ApiConfig.toastHelper.showShortToast(WalletActivity.this,
										jo.getString("msg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void handleFailure(JSONObject errorResponse) {
						ApiConfig.toastHelper.showShortToast(WalletActivity.this,
								ApiConfig.prefs
										.getString("network_broken", ""));
					}
				});
	}

	@Override
	public void onClick(View v) {
		// A fresh Intent for each click keeps extras such as balance or status from carrying over
		// between targets.
		intent = new Intent();
		switch (v.getId()) {
		// 返回
		case R.id.back:
			finish();
			break;
		// 跳转到常见问题界面
		case R.id.tv_question:
			startActivity(intent.setClass(WalletActivity.this,
					QuestionActivity.class));
			break;
			//如果没有进行绑定手机号操作，则跳转到绑定界面
			//如绑定过手机号，则直接跳转到转账界面
			//转账界面不是和钱包界面是同一个界面，而是另一个界面		
		case R.id.btn_transfer:
			// Both flags are strings and only "1" counts; a missing key reads as empty. For
			// example, a user who has never bound a phone goes to BindActivity even if hasPayPass
			// is "1".
			if (ApiConfig.userPrefs.getString("isBind", "").equals("1")) {
				// 如已经支付密码
				if (ApiConfig.userPrefs.getString("hasPayPass", "").equals(
						"1")) {
					// 跳转到转账界面
					intent.putExtra("balance", balance);
					startActivity(intent.setClass(WalletActivity.this,
							TransferActivity.class));
				} else {// 没有支付密码
					intent.putExtra("status", "2");
					startActivity(intent.setClass(WalletActivity.this,
							PaymentSettingActivity.class));
				}
			} else {// 跳转到绑定界面去绑定
				startActivity(intent
						.setClass(WalletActivity.this, BindActivity.class));
			}
			break;
		// 跳转到钱包历史纪录界面
		case R.id.btn_wallet_history:
			startActivity(intent.setClass(WalletActivity.this,
					WalletHistoryActivity.class));
			break;
		// 充值余额按钮
		case R.id.btn_recharge_balance:
			requestRecharge();
			break;
		}

	}

	/**
	 * [钱包]界面的文字
	 * */

	private void bindTexts() {
		// These three views are looked up here instead of in initViews. Every label falls back to
		// an empty string when its key is missing. balanceLabel reads the "balance" key from
		// ApiConfig.prefs, a different field from the userPrefsEditor that loadWalletInfo writes
		// the numeric balance through.
		accountBalance = (TextView) findViewById(R.id.account_balance);
		balanceLabel = (TextView) findViewById(R.id.tv_my_favorite);
		content=(TextView)findViewById(R.id.content);
		transfer.setText(ApiConfig.prefs.getString("transfer", ""));
		question.setText(ApiConfig.prefs.getString("common_problem", ""));
		content.setText(ApiConfig.prefs.getString("online_payment", ""));
		balanceLabel.setText(ApiConfig.prefs.getString("balance", ""));
		rechargeBalance.setText(ApiConfig.prefs.getString(
				"buy_prepaid_card", ""));
		walletHistory.setText(ApiConfig.prefs.getString("balance_details",
				""));
		accountBalance.setText(ApiConfig.prefs.getString("account_balance",
				""));
	}
}
