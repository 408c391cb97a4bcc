/*
 * Shows an order confirmation screen, lets the user pick a delivery address and a payment method,
 * and posts the order to the server. The items come either as one item described by separate
 * launch extras or as a parcelable cart list. onCreate builds the item list and views, and
 * onResume calls loadBalance; loadBalance fetches the balance and pay-password state, picks the
 * default payment radio and only then makes the pay button clickable. Paying on delivery, or
 * orderType "1", submits at once; balance payment opens a six-digit password popup, and
 * verifyPayPassword calls submitOrder only when the server accepts the password. The fields
 * payOnDelivery, orderType, hasPayPass, addressId and cash are shared across these callbacks, and
 * after a successful order a dialog reuses the launch intent to open the next screen.
 */
package com.peltetor.emyan;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import com.loopj.android.http.RequestParams;
import com.peltetor.adapter.ConfirmOrderAdapter;
import com.peltetor.bean.Address;
import com.peltetor.bean.GoruponCar;
import com.peltetor.bean.MyOrder;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;
import com.peltetor.view.PasswordView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {
  
	private InputMethodManager inputMethodManager;
	private Dialog successDialog;
	private RadioGroup payTypeGroup;
	private RadioButton cashRadio, balanceRadio;
	private PopupWindow passwordPopup;
	/**
	 * True when paying on delivery (cash radio) and false for balance payment; written by the
	 * radio listener and loadBalance, read by onClick and submitOrder.
	 */
	private boolean payOnDelivery = false;
	/**
	 * "1" forces the cash radio and skips the password step; only the single-item launch path
	 * reads it from the "type" extra, so the cart path keeps "0".
	 */
	private String orderType = "0";
	TextView orderingText, consigneeText, totalText, choosePayText;
	public ImageView backView;
	public TextView totalUnitText, addressText, nameText, telephoneText, totalPriceText, userRemarkText, goToPayText, describeText;
	public LinearLayout addressLayout;
	public String unit, allPrice;
	private ConfirmOrderAdapter adapter;
	List<MyOrder> priceOrders = new ArrayList<MyOrder>();
	/**
	 * resetPayInfo is set when an orderType "1" order is submitted and makes a success response
	 * clear the stored hasPayPass and balance; orderConfirmed turns true after a successful order.
	 */
	public boolean orderConfirmed = false, resetPayInfo = false;
	/**
	 * Filled by loadBalance, where "0" means no pay password is set; onResume keeps the pay button
	 * unclickable until that call succeeds.
	 */
	public String hasPayPass;
	/**
	 * addressId comes from the default address or the one picked in onActivityResult; cash comes
	 * from the launch extra, and "1" means the items accept payment on delivery.
	 */
	private String addressId, cash;
	/**
	 * Parsed as an integer from the server's balance string; a value below 1 makes loadBalance
	 * default to the cash radio.
	 */
	public int balance = 0;
	public View footerView;
	private ListView listView;
	private PasswordView passwordView;
	public TextView balanceText;
	/**
	 * Kept so the success dialog can relaunch it, with its original extras, toward the order list
	 * or the main tab.
	 */
	private Intent launchIntent;
	public ArrayList<Address> addresses = new ArrayList<Address>();// 收货地址

	/** 商品列表 */
	private List<GoruponCar> cartItems = new ArrayList<GoruponCar>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order);
		launchIntent = getIntent();
		allPrice = launchIntent.getStringExtra("all_price");
		String status = launchIntent.getStringExtra("status");
		cash = launchIntent.getStringExtra("cash");
		// A missing "status" extra marks a single-item launch built from individual extras;
		// otherwise the items arrive as the parcelable list under "data".
		if (status == null) {
			unit = launchIntent.getStringExtra("unit");

			GoruponCar goruponCar = new GoruponCar();
			goruponCar.setGoodsId(launchIntent.getStringExtra("goodsID"));
			goruponCar.setAttrId(launchIntent.getStringExtra("attrID"));
			orderType = launchIntent.getStringExtra("type");
			goruponCar.setGoodsName(launchIntent.getStringExtra("goodsName"));
			goruponCar.setDescribe(launchIntent.getStringExtra("describe"));
			goruponCar.setPrice(launchIntent.getStringExtra("price"));
			goruponCar.setChecked(true);
			// The "buy_number" extra must be a decimal integer string, or parseInt throws inside
			// onCreate.
			goruponCar.setBuyNumber(Integer.parseInt(launchIntent.getStringExtra("buy_number")));
			goruponCar.setCover(launchIntent.getStringExtra("cover"));
			// Runs exactly once, so the price list holds one entry; submitOrder then sends that
			// priceId directly because the list size is 1.
			for (int i = 0; i < 1; i++) {
				MyOrder myOrder = new MyOrder();
				myOrder.setPriceId(launchIntent.getStringExtra("priceId"));
				priceOrders.add(myOrder);
			}
			goruponCar.setPriceList(priceOrders);
			goruponCar.setUnit(launchIntent.getStringExtra("unit"));

			cartItems.add(goruponCar);
		} else {
			// Cart launches always use "Ks" as the price prefix, so an all_price of "1500" shows
			// as "Ks1500".
			unit = "Ks";
			cartItems = launchIntent.getParcelableArrayListExtra("data");
			Log.e("sssssss", cartItems.toString());
		}
		initViews();
		totalPriceText.setText(unit + allPrice);
		// onCreate runs once per instance and adapter starts as null, so the adapter is created
		// here and the else branch does not run on that path.
		if (adapter == null) {
			adapter = new ConfirmOrderAdapter(this, cartItems);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Blocks paying until loadBalance has filled hasPayPass, which onClick dereferences.
		goToPayText.setClickable(false);
		loadBalance();
		// passwordPopup is null before the first popup and is set back to null on dismissal; the
		// empty catch swallows the resulting exception.
		try {
			passwordPopup.dismiss();
		} catch (Exception e) {
		}
	}

	private void initViews() {
		backView = (ImageView) findViewById(R.id.back);
		// Inflated without a parent and added as the list footer so the payment radios and balance
		// text scroll below the items; those views must therefore be found through footerView.
		footerView = getLayoutInflater().inflate(R.layout.footer_confirmorder, null);
		listView = (ListView) findViewById(R.id.listview);

		
		balanceText = (TextView) footerView.findViewById(R.id.content);
		listView.addFooterView(footerView);
		describeText = (TextView) findViewById(R.id.describe_text);
		// 找到TextView控件
		totalPriceText = (TextView) findViewById(R.id.tv_total_price);
		totalUnitText = (TextView) findViewById(R.id.tv_total_unit);
		userRemarkText = (TextView) findViewById(R.id.tv_userRemark);
		goToPayText = (TextView) findViewById(R.id.tv_go_to_pay);
		addressText = (TextView) findViewById(R.id.tv_address);
		nameText = (TextView) findViewById(R.id.tv_name);
		telephoneText = (TextView) findViewById(R.id.tv_telephone);
		addressLayout = (LinearLayout) findViewById(R.id.address_lly);
		payTypeGroup = (RadioGroup) footerView.findViewById(R.id.radioGroupID);
		cashRadio = (RadioButton) footerView.findViewById(R.id.radio1);
		balanceRadio = (RadioButton) footerView.findViewById(R.id.radio2);

		// initTexts sets text on goToPayText and both radios, so it must run after they are looked
		// up above.
		initTexts();

		// 判断选择的支付方式
		payTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// setChecked inside this listener fires it again with the cash id, which lands on
				// the same state; with orderType "1" any tap therefore ends on cash.
				if (orderType.equals("1")) {
					cashRadio.setChecked(true);
					payOnDelivery = true;
				} else if (cashRadio.getId() == checkedId) {
					payOnDelivery = true;
					cashRadio.setChecked(true);
				} else {
					balanceRadio.setChecked(true);
					payOnDelivery = false;
				}

			}

		});
		backView.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		goToPayText.setOnClickListener(this);

		loadDefaultAddress();
	}

	// 加载默认收获地址
	private void loadDefaultAddress() {
		// Offline, the address fields keep their layout defaults, so the address check in onClick
		// will fail until the user picks an address.
		if (!CommonUtil.isNetworkConnected(this)) {
			ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("network_broken", ""));
		} else

		{
			JSONObject params = null;
			try {
				params = new JSONObject();
				params.put("payType", 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.addrDefaultPath, null, false, new JsonResponseHandler() {

				@Override
				public void handleSuccess(JSONObject jsonObject, Header[] headers) {
					try {
						jsonObject = new JSONObject("" + jsonObject);
						jsonObject = jsonObject.getJSONObject("obj");
						// An empty "obj" means there is no default address; nothing is filled in
						// and addressId stays unset.
						if (jsonObject.length() > 0) {
							Address address = new Address();
							// 设置控件值
							nameText.setText(jsonObject.getString("deliveryUser"));
							address.setAddrId(jsonObject.getString("addrId"));
							addressId = jsonObject.getString("addrId");
							addressText.setText(getResources().getString(R.string.shouhuodizhi) + jsonObject.getString("provinceName") + jsonObject.getString("cityName")
									+ jsonObject.getString("deliveryName"));
							// Both numbers present gives "mobile/telephone", for example "111" and
							// "222" become "111/222"; otherwise whichever one is non-empty is
							// shown, or an empty string.
							if (jsonObject.getString("mobile").length() > 0 && jsonObject.getString("telephone").length() > 0) {
								telephoneText.setText(jsonObject.getString("mobile") + "/" + jsonObject.getString("telephone"));
							} else if (jsonObject.getString("mobile").length() > 0 && jsonObject.getString("telephone").length() < 1) {
								telephoneText.setText(jsonObject.getString("mobile"));
							} else if (jsonObject.getString("mobile").length() < 1 && jsonObject.getString("telephone").length() > 0) {
								telephoneText.setText(jsonObject.getString("telephone"));

							} else {
								telephoneText.setText("");
							}

						}

					} catch (JSONException e) {
						// A missing key makes getString throw, so any partly filled name, address
						// or phone is cleared rather than shown half set.
						nameText.setText("");
						addressText.setText("");
						telephoneText.setText("");
						e.printStackTrace();
					}

				}

				// 失败的时候的处理
				@Override
				public void handleFailure(JSONObject jsonObject) {
					// On failure the user is told; the address can still be chosen by hand.
					ApiConfig.toastHelper.showNetworkBrokenToast(ConfirmOrderActivity.this);

				}
			});
		}

	}

	/**
	 * 验证支付密码是否正确
	 */
	private void verifyPayPassword(String psw) {
		// Posts the typed password as "pass". A success value of "true" goes on to submitOrder;
		// any other result shows the server message and either switches to the hotline dialog or
		// clears the field for a retry.
		if (!CommonUtil.isNetworkConnected(this)) {
			ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("network_broken", ""));
		} else {
			RequestParams params = new RequestParams();
			params.put("pass", psw);
			HttpHelper.post(ApiConfig.apiBaseUrl + ApiConfig.payPassRightPath, params, true, new JsonResponseHandler() {

				@Override
				public void handleSuccess(JSONObject jsonObject, Header[] headers) {
					try {
						jsonObject = new JSONObject("" + jsonObject);
						if (jsonObject.getString("success").equals("true")) {
							submitOrder();
						} else {
							ApiConfig.toastHelper.showShortToast(ConfirmOrderActivity.this, jsonObject.getString("msg"));
							// Compares the raw "code" value with the string "110021"; on a match
							// the popup is closed, unless the activity is finishing, before the
							// hotline dialog opens.
							if (jsonObject.get("code").equals("110021")) {
								if (!ConfirmOrderActivity.this.isFinishing() && passwordPopup != null) {
									passwordPopup.dismiss();
								}
								showHotlineDialog();
							} else {
								// Clearing the field lets the next six typed characters trigger a
								// new check.
								passwordView.setText("");
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				// 失败的时候的处理
				@Override
				public void handleFailure(JSONObject jsonObject) {
				}
			});
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {

		case R.id.address_lly:

			intent = new Intent(ConfirmOrderActivity.this, AddressListActivity.class);
			intent.putExtra("status", "222");
			// Request code 0; onActivityResult does not check the request code and only needs
			// RESULT_OK.
			startActivityForResult(intent, 0);

			break;
		case R.id.back:
			finish();
			break;
		case R.id.tv_go_to_pay:

			// Checks run in this order: payment on delivery for items that do not accept it is
			// refused; orderType "1" or payment on delivery submits without an address check; a
			// missing pay password opens PaymentSettingActivity; otherwise phone and address must
			// show more than one character before the password popup opens.
			if (!(cash.equals("1")) && payOnDelivery) {
				// 不支持货到付款商品
				ApiConfig.toastHelper.showShortToast(ConfirmOrderActivity.this, ApiConfig.prefs.getString("not_support_cash", ""));
			} else if (orderType.equals("1")) {
				submitOrder();
			} else if (payOnDelivery) {
				submitOrder();
			} else if (hasPayPass.equals("0")) {// 未设置支付密码
				intent = new Intent();
				intent.putExtra("status", "2");
				startActivity(intent.setClass(ConfirmOrderActivity.this, PaymentSettingActivity.class));

			} else if (telephoneText.getText().length() > 1 && addressText.getText().length() > 1) {
				// Toggles the soft keyboard so the password field in the popup can be typed into.
				inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				showPasswordPopup();

			} else {
				ApiConfig.toastHelper.showShortToast(ConfirmOrderActivity.this, ApiConfig.prefs.getString("choose_addr", ""));
			}

			break;
		default:
			break;
		}

	}

	/**
	 * Builds the order JSON from the payment choice, remark, address and cart items, then posts it
	 * as a UTF-8 JSON body; the server's reply decides between the success dialog and an error
	 * toast.
	 */
	public void submitOrder() {
		if (!CommonUtil.isNetworkConnected(this)) {
			goToPayText.setEnabled(true);
			ApiConfig.toastHelper.showNetworkBrokenToast(this);
		} else {
			StringEntity entity = null;
			try {

				JSONObject params = null;
				JSONArray coverList = null, goodsList = null;
				coverList = new JSONArray();
				goodsList = new JSONArray();
				params = new JSONObject();

				// payType "1" means balance and "0" means on delivery; orderKind "1" only for
				// orderType "1", which also arms resetPayInfo.
				if (orderType.equals("1")) {
					params.put("payType", 0);
					params.put("orderKind", "1");
					resetPayInfo = true;
				} else if (payOnDelivery) {
					params.put("payType", "0");
					params.put("orderKind", "0");
				} else {
					params.put("payType", "1");
					params.put("orderKind", "0");
				}
				params.put("userRemark", userRemarkText.getText().toString());
				// The address key is left out entirely when no address has been chosen.
				if (addressId != null && !addressId.isEmpty()) {
					params.put("addressId", addressId);
				}

				// Every cover is joined with commas into one string that becomes the array's
				// single element: covers a.jpg and b.jpg give one element "a.jpg,b.jpg". With an
				// empty cart, get(0) throws and the catch below only logs it.
				List<String> cover = new ArrayList<String>();
				for (int i = 0; i < cartItems.size(); i++) {
					cover.add(cartItems.get(i).getCover());

				}
				StringBuffer theCover = new StringBuffer("");
				if (cover.size() > 1) {
					for (int i = 0; i < cover.size(); i++) {
						if (i == cover.size() - 1) {
							theCover.append(cover.get(i));

						} else
							theCover.append(cover.get(i)).append(",");

					}

				} else
					theCover.append(cover.get(0));

				coverList.put(theCover);
				params.put("coverList", coverList);

				for (int i = 0; i < cartItems.size(); i++) {

					JSONObject param = new JSONObject();

					param.put("cartId", cartItems.get(i).getCartId());
					param.put("goodsId", cartItems.get(i).getGoodsId());
					param.put("goodsCount", cartItems.get(i).getGoodsCount());
					param.put("attrId", cartItems.get(i).getAttrId());
					// With several price tiers, every tier whose startCount is at most goodsCount
					// overwrites priceId, so the last match in list order wins: tiers starting at
					// 1, 10 and 50 with a count of 12 send the tier that starts at 10.
					if (cartItems.get(i).getPriceList().size() == 1) {
						param.put("priceId", cartItems.get(i).getPriceList().get(0).getPriceId());
					} else {
						int startCount = cartItems.get(i).getGoodsCount();
						for (int j = 0; j < cartItems.get(i).getPriceList().size(); j++) {
							Log.e("startcount===", cartItems.get(i).getPriceList().get(j).getStartCount());
							// startCount is a string and must parse as an integer.
							if (startCount >= Integer.parseInt(cartItems.get(i).getPriceList().get(j).getStartCount())) {
								param.put("priceId", cartItems.get(i).getPriceList().get(j).getPriceId());
							}

						}
					}

					goodsList.put(param);
				}
				params.put("goodsList", goodsList);
				entity = new StringEntity(params.toString(), "UTF-8");
				// 发送端所使用的编码
				entity.setContentEncoding("UTF-8");
			} catch (Exception e) {

				e.printStackTrace();
			}
			// The response handler runs whether or not the order succeeded, so the pay button is
			// re-enabled first and is disabled again only after a successful order.
			HttpHelper.postJson(this, ApiConfig.apiBaseUrl + ApiConfig.orderCreatePath, entity, true, new JsonResponseHandler() {

				@Override
				public void handleSuccess(JSONObject jsonObject, Header[] headers) {
					// Runs before the success flag is checked, so any parsed response to an
					// orderType "1" order clears the stored pay state.
					if (resetPayInfo) {
						ApiConfig.userPrefsEditor.putString("hasPayPass", "");
						ApiConfig.userPrefsEditor.putString("balance", "");
						ApiConfig.userPrefsEditor.commit();
					}
					goToPayText.setEnabled(true);
					try {
						jsonObject = new JSONObject("" + jsonObject);
						if (jsonObject.getString("success").equals("true")) {
							// 提示支付成功
							showSuccessDialog();
							orderConfirmed = true;
							goToPayText.setEnabled(false);

						} else {
							ApiConfig.toastHelper.showShortToast(ConfirmOrderActivity.this, jsonObject.getString("msg"));
							// Code "1001" wipes every entry in the user preferences, which holds
							// the login information.
							if (jsonObject.getString("code").equals("1001")) {
								// token失效，清除登录信息
								SharedPreferences.Editor editor = ApiConfig.userPrefs.edit();
								editor.clear();
								editor.apply();
							}
						}
					} catch (JSONException e) {

						e.printStackTrace();
					}

				}

				@Override
				public void handleFailure(JSONObject jsonObj) {

				}

			});
		}

	}

	/**
	 * Fetches the user's extra info, stores hasPayPass and balance both in the fields and in user
	 * preferences, then chooses the default payment radio and makes the pay button clickable.
	 */
	private void loadBalance() {
		if (!CommonUtil.isNetworkConnected(this)) {
			ApiConfig.toastHelper.showNetworkBrokenToast(this);
			goToPayText.setClickable(false);
		} else {
			HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.userExtInfoPath, null, true, new JsonResponseHandler() {

				@Override
				public void handleSuccess(JSONObject jsonObject, Header[] headers) {
					try {
						jsonObject = new JSONObject("" + jsonObject);
						if (jsonObject.getString("success").equals("true")) {
							jsonObject = jsonObject.getJSONObject("obj");

							ApiConfig.userPrefsEditor.putString("hasPayPass", jsonObject.getString("hasPayPass"));

							ApiConfig.userPrefsEditor.putString("balance", jsonObject.getString("balance"));

							// The balance string must be an integer, for example "250" becomes
							// 250.
							balance = Integer.parseInt(jsonObject.getString("balance"));
							hasPayPass = jsonObject.getString("hasPayPass");

							ApiConfig.userPrefsEditor.commit();
						} else {
							// Without the balance and pay-password state, paying stays blocked.
							ApiConfig.toastHelper.showShortToast(ConfirmOrderActivity.this, jsonObject.getString("msg"));
							return;
						}

						// Default choice: orderType "1" means cash; no pay password or a balance
						// below 1 also means cash; otherwise the balance radio is chosen. Checking
						// a radio also fires the group listener.
						if (orderType.equals("1")) {
							payOnDelivery = true;
							cashRadio.setChecked(true);
						} else {
							// 判断货到付款商品才选择支付方式
							if (hasPayPass.equals("0") || balance < 1) {
								payOnDelivery = true;
								cashRadio.setChecked(true);
							} else {
								payOnDelivery = false;
								balanceRadio.setChecked(true);

							}
						}

						// The pay button only becomes clickable here, after a successful fetch.
						goToPayText.setClickable(true);

						// The "balance" label from the language pack, then the balance itself.
						balanceText.setText(ApiConfig.prefs.getString("balance", "") + " " + balance);

					} catch (JSONException e) {

						e.printStackTrace();

					}

				}

				@Override
				public void handleFailure(JSONObject jsonObj) {
					// As when offline, the user is told and the button stays unclickable.
					goToPayText.setClickable(false);
					ApiConfig.toastHelper.showNetworkBrokenToast(ConfirmOrderActivity.this);
				}

			});
		}
	}

	/**
	 * Builds a non-cancelable dialog so the user must choose between viewing orders and going
	 * home.
	 */
	private void showSuccessDialog() {
		successDialog = new Dialog(ConfirmOrderActivity.this);
		LayoutInflater inflater = LayoutInflater.from(ConfirmOrderActivity.this);
		View dialog = inflater.inflate(R.layout.confirm_order_dialog, null);
		successDialog.setCancelable(false);
		TextView viewOrderText = (TextView) dialog.findViewById(R.id.view_order);
		TextView returnHomeText = (TextView) dialog.findViewById(R.id.return_home_page);
		viewOrderText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Adds the extras to the reused launch intent, so the order list also receives all
				// of this screen's original extras.
				launchIntent.putExtra("status_confirm", "1");
				launchIntent.putExtra("status", "99");
				startActivity(launchIntent.setClass(ConfirmOrderActivity.this, OrderListActivity.class));
				successDialog.dismiss();
				finish();

			}
		});
		returnHomeText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// NEW_TASK with CLEAR_TASK empties the back stack before the main tab starts, so
				// this screen does not need finish here.
				launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(launchIntent.setClass(ConfirmOrderActivity.this, MainTabActivity.class));
				successDialog.dismiss();

			}
		});
		// requestFeature has to come before setContentView, otherwise the window rejects the
		// feature request.
		successDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		successDialog.setContentView(dialog, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// A fully transparent background lets the layout's own shape show instead of the default
		// dialog frame.
		successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		
		successDialog.show();

	}

	/**
	 * 收货地址返回监听
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Expects the chosen list under "address_data" and the index as a decimal string under
		// "position"; the fields are filled the same way as for the default address.
		if (resultCode == RESULT_OK) {

			addresses = data.getParcelableArrayListExtra("address_data");
			int position = Integer.parseInt(data.getStringExtra("position"));// 获取地址数据
			// deliveryUser
			// 设置控件值

			nameText.setText(addresses.get(position).getDeliveryUser());
			addressText.setText(getResources().getString(R.string.shouhuodizhi) + addresses.get(position).getProvinceName() + addresses.get(position).getCityName() + addresses.get(position).getDeliveryName());
			// Overwritten by the mobile and telephone combination below.
			telephoneText.setText(addresses.get(position).getTelephone());
			addressId = addresses.get(position).getAddrId();
			if (addresses.get(position).getMobile().length() > 0 && addresses.get(position).getTelephone().length() > 0) {
				telephoneText.setText(addresses.get(position).getMobile() + "/" + addresses.get(position).getTelephone());
			} else if (addresses.get(position).getMobile().length() > 0 && addresses.get(position).getTelephone().length() < 1) {
				telephoneText.setText(addresses.get(position).getMobile());
			} else if (addresses.get(position).getMobile().length() < 1 && addresses.get(position).getTelephone().length() > 0) {
				telephoneText.setText(addresses.get(position).getTelephone());
			} else {
				telephoneText.setText("");
			}

		}

	}

		/**
		 * Creates a fresh popup on each call and dims the activity window to 0.7 alpha; the
		 * dismiss listener restores the alpha.
		 */
		private void showPasswordPopup() {

			// 一个自定义的布局，作为显示的内容
			View popupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_payment, null);
			passwordView = (PasswordView) popupView.findViewById(R.id.et_password);
			TextView forgot = (TextView) popupView.findViewById(R.id.forgot);
			TextView input = (TextView) popupView.findViewById(R.id.tv_input_pwd);
			input.setText(ApiConfig.prefs.getString("six_payPsw", ""));
			forgot.setText(ApiConfig.prefs.getString("forget_pwd", ""));
			passwordPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			passwordPopup.setFocusable(true);
			// The color's alpha byte is zero, so the popup background is fully transparent.
			ColorDrawable dw = new ColorDrawable(0xFFFFFF);
			passwordPopup.setBackgroundDrawable(dw);

			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = (0.7f);
			getWindow().setAttributes(lp);

			forgot.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Only a "login_other" value of "2" opens the payment settings screen, with
					// status "1"; every other account gets a toast instead.
					if (ApiConfig.userPrefs.getString("login_other", "").equals("2")) {
						Intent intent = new Intent();
						intent.putExtra("status", "1");
						startActivity(intent.setClass(ConfirmOrderActivity.this, PaymentSettingActivity.class));
					} else {
						ApiConfig.toastHelper.showShortToast(ConfirmOrderActivity.this, ApiConfig.prefs.getString("reset_PayPassword", ""));

					}

				}
			});
			passwordPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			passwordPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			passwordPopup.showAtLocation(findViewById(R.id.tv_go_to_pay), Gravity.BOTTOM, 0, 0);

			passwordView.addTextChangedListener(new TextWatcher() {/* 输入文字改变的时候 */
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Fires on each text change whose result is six characters long, so a full
					// entry sends exactly one check.
					if (6 == s.toString().length()) {// 如果输入6位的时候，就请求接口网络操作

						verifyPayPassword(s.toString());
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			passwordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

				// 动作为键盘点击软键盘上的按钮时回调
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Done or Next closes the popup; returning false leaves the default editor
					// handling in place.
					if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {// 支付密码取消

						passwordPopup.dismiss();
					}
					return false;
				}
			});
			// 监听popwindows的点击消失
			passwordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {

					// Clears the reference and restores full window opacity after the popup
					// closes.
					if (passwordPopup != null || passwordPopup.isShowing()) {
						passwordPopup.dismiss();
						passwordPopup = null;
						WindowManager.LayoutParams lp = getWindow().getAttributes();
						lp.alpha = 1.0f;
						getWindow().setAttributes(lp);
					}

				}
			});

		}
    /**
     * Shows the fixed hotline number. Call dials directly when CALL_PHONE is granted; otherwise it
     * opens this app's settings page when a rationale is due, or requests the permission with
     * request code 1.
     */
    private void showHotlineDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("09 555000123");
        builder.setTitle(ApiConfig.prefs.getString("consumer_hotline", ""));
        builder.setPositiveButton(ApiConfig.prefs.getString("call", ""), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int permissionCheck = ContextCompat.checkSelfPermission(ConfirmOrderActivity.this, Manifest.permission.CALL_PHONE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ConfirmOrderActivity.this, Manifest.permission.CALL_PHONE)) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(ConfirmOrderActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
				    intent.setData(Uri.parse("tel:" + "09555000123"));
                    startActivity(intent);
                }
            }
        });
        builder.setNegativeButton(ApiConfig.prefs.getString("cancel", ""), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();
    }

    /**
     * Request code 1 matches the request made in the hotline dialog; a grant places the call, and
     * a denial or an empty result shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "09555000123"));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, ApiConfig.prefs.getString("authorization_failed",""), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

	/**
	 * Sets labels from the language strings in ApiConfig.prefs, each falling back to an empty
	 * string when its key is absent.
	 */
	private void initTexts() {
		orderingText = (TextView) findViewById(R.id.tv_ordering);
		consigneeText = (TextView) findViewById(R.id.tv_consignee);
		totalText = (TextView) findViewById(R.id.tv_total);
		choosePayText = (TextView) findViewById(R.id.choose_pay);
		balanceRadio.setText(ApiConfig.prefs.getString("pay_balance", ""));
		cashRadio.setText(ApiConfig.prefs.getString("pay_recv", ""));
		choosePayText.setText(ApiConfig.prefs.getString("choose_pay", ""));
		orderingText.setText(ApiConfig.prefs.getString("ordering", ""));
		consigneeText.setText(ApiConfig.prefs.getString("addr_user", ""));
		totalText.setText(ApiConfig.prefs.getString("sum", ""));
		goToPayText.setText(ApiConfig.prefs.getString("order_confirm", ""));
	}
}
