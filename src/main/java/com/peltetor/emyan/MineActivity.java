/*
 * Personal-centre screen that shows the user's name, avatar and VIP badge from the stored user
 * prefs, fills its labels with localized strings from ApiConfig.prefs, and sends each tapped entry
 * to another screen. onCreate binds the views and sets the labels once, while onResume reads the
 * login state and profile again each time the page comes back to the front, so changes made on
 * other screens show up. Most entries require the "login" pref to equal "1" and otherwise open
 * LoginActivity. The call entry opens a dialog that requests CALL_PHONE with request code 1, and
 * onRequestPermissionsResult finishes that flow.
 */
package com.peltetor.emyan;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.peltetor.config.ApiConfig;
import com.peltetor.view.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 个人中心页
 */
public class MineActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Label views whose text is set from localized strings in setLabels; callPhoneText is looked
	 * up there rather than in bindViews.
	 */
	private TextView collectionText, addressText, settingsText, seeAllText, goLoginText, accountText, nameText,
			myOrderText, toShipText, toReceiveText, completeText, walletText, contactUsText, callPhoneText;
	public ImageView pendingPaymentImage, toShipImage, toReceiveImage, completedImage, vipImage;// 待付款、待发货、待收货、已完成、vip
	public View collectionView, walletView, contactUsView, callPhoneView, addressView, settingsView;//我的收藏 钱包 联系我们 拨打电话 收货地址 设置
	/**
	 * A new intent is created on every click, so extras from an earlier tap never carry over to
	 * the next launch.
	 */
	public Intent launchIntent;
	public LinearLayout pendingPaymentLayout, toShipLayout, toReceiveLayout, completedLayout, cancelledLayout;
	/**
	 * Only one of these two is visible at a time, switched in onResume by the login flag.
	 */
	private AutoLinearLayout loggedInLayout, notLoggedInLayout;// 已登录:未登录
	private RoundImageView avatarImage;// 用户头像

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// bindViews must run before setLabels, because setLabels writes into the views that
		// bindViews finds.
		setContentView(R.layout.activity_mine);
		bindViews();
		setLabels();
	}

	// 页面回到前台时
	@Override
	protected void onResume() {
		// Runs after onCreate and again on every return to this page, so the header reflects any
		// login or profile prefs changed meanwhile.
		super.onResume();
		// 获得用户名
		if (ApiConfig.userPrefs.getString("nickName", "").length() > 0
				&& !ApiConfig.userPrefs.getString("nickName", "").equals("null")) {
			nameText.setText(ApiConfig.userPrefs.getString("nickName", ""));
		} else {
			if (ApiConfig.userPrefs.getString("username", "").length() > 0
					&& !ApiConfig.userPrefs.getString("username", "").equals("null")) {
				nameText.setText(ApiConfig.userPrefs.getString("username", ""));
			}
		}
		// Any value other than "1", including a missing key (default ""), counts as logged out.
		if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
			notLoggedInLayout.setVisibility(View.GONE);
			loggedInLayout.setVisibility(View.VISIBLE);
			// Only userType "0" hides the badge; any other value, including an empty one, shows
			// it.
			if (ApiConfig.userPrefs.getString("userType", "").equals("0")) {
				vipImage.setVisibility(View.GONE);// 是否是vip
			} else {
				vipImage.setVisibility(View.VISIBLE);
			}

		} else {
			loggedInLayout.setVisibility(View.GONE);
			notLoggedInLayout.setVisibility(View.VISIBLE);

		}
		// 读取头像
		if (ApiConfig.userPrefs.getString("login", "").equals("1")
				&& ApiConfig.userPrefs.getString("userAvatarUrl", "").length() > 0
				&& !ApiConfig.userPrefs.getString("userAvatarUrl", "").equals("null")) {
			// A value containing "http" is used as a full URL; anything else is treated as a
			// relative path and prefixed with ApiConfig.staticBaseUrl, so "a/b.png" becomes
			// staticBaseUrl + "a/b.png".
			if (ApiConfig.userPrefs.getString("userAvatarUrl", "").contains("http")) {
				ApiConfig.imageLoader.loadImage(this, ApiConfig.userPrefs.getString("userAvatarUrl", ""), avatarImage);
			} else {
				ApiConfig.imageLoader.loadImage(this, ApiConfig.staticBaseUrl
						+ ApiConfig.userPrefs.getString("userAvatarUrl", ""), avatarImage);
				// Glide loads the same prefixed URL into the avatar, showing small_bg while
				// loading and when the load fails.
				Glide
						.with(this)
						.load(ApiConfig.staticBaseUrl + ApiConfig.userPrefs.getString("userAvatarUrl", ""))
						.placeholder(R.drawable.small_bg) // 占位图
						.error(R.drawable.small_bg) // 错误后加载的图片
						.into(avatarImage);// 图片展示的控件
			}

		} else {
			avatarImage.setImageResource(R.mipmap.account_headd);
		}
	}

	// 定义控件
	private void bindViews() {
		// Finds every view in activity_mine and registers this activity as the click handler for
		// the tappable ones; onClick then dispatches on the view id.
		vipImage = (ImageView) findViewById(R.id.vip);// vip
		completeText = (TextView) findViewById(R.id.tv_complete);// 已完成
		contactUsText = (TextView) findViewById(R.id.tv_contact_us);// 联系我们
		toReceiveText = (TextView) findViewById(R.id.tv_waiting_for_goods);// 待收货
		toShipText = (TextView) findViewById(R.id.tv_back_order);// 待发货
		myOrderText = (TextView) findViewById(R.id.tv_my_order);// 我的订单
		avatarImage = (RoundImageView) findViewById(R.id.my_photo);
		walletText = (TextView) findViewById(R.id.tv_wallet);// 我的钱包
		walletView = findViewById(R.id.lly_wallet);//钱包
		callPhoneView = findViewById(R.id.lly_call_phone);// 拨打电话
		contactUsView = findViewById(R.id.lly_contact_us); // 联系我们
		collectionView = findViewById(R.id.lly_my_collection);// 我的收藏
		addressView = findViewById(R.id.lly_receiving_address);// 收货地址
		settingsView = findViewById(R.id.lly_set);// 设置
		pendingPaymentImage = (ImageView) findViewById(R.id.img1);// 待付款
		toShipImage = (ImageView) findViewById(R.id.img2);// 待发货
		toReceiveImage = (ImageView) findViewById(R.id.img3);// 待收货
		completedImage = (ImageView) findViewById(R.id.img4);// 已完成
		pendingPaymentLayout = (LinearLayout) findViewById(R.id.lly1);
		toShipLayout = (LinearLayout) findViewById(R.id.lly2);
		toReceiveLayout = (LinearLayout) findViewById(R.id.lly3);
		completedLayout = (LinearLayout) findViewById(R.id.lly4);
		cancelledLayout = (LinearLayout) findViewById(R.id.lly6);
		nameText = (TextView) findViewById(R.id.name);
		notLoggedInLayout = (AutoLinearLayout) findViewById(R.id.not_login);
		loggedInLayout = (AutoLinearLayout) findViewById(R.id.is_login);
		goLoginText = (TextView) findViewById(R.id.go_login);
		seeAllText = (TextView) findViewById(R.id.see_all);
		collectionText = (TextView) findViewById(R.id.my_collection);// 收藏
		addressText = (TextView) findViewById(R.id.receiving_address);// 收货地址
		settingsText = (TextView) findViewById(R.id.set);// 设置
		accountText = (TextView) findViewById(R.id.user_admin);// 帐号
		// Each view registered here needs a matching case in onClick, or tapping it does nothing.
		pendingPaymentLayout.setOnClickListener(this);
		toShipLayout.setOnClickListener(this);
		toReceiveLayout.setOnClickListener(this);
		completedLayout.setOnClickListener(this);
		contactUsView.setOnClickListener(this);
		callPhoneView.setOnClickListener(this);
		walletView.setOnClickListener(this);
		cancelledLayout.setOnClickListener(this);
		goLoginText.setOnClickListener(this);
		accountText.setOnClickListener(this);
		seeAllText.setOnClickListener(this);
		collectionView.setOnClickListener(this);
		addressView.setOnClickListener(this);
		settingsView.setOnClickListener(this);//设置

	}

	// 创建电话框
	private void showCallPhoneDialog() {
		// Button texts come from localized prefs, so a missing key gives an empty button label.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("09 123456789");
		builder.setPositiveButton(ApiConfig.prefs.getString("call", ""), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// If the permission is already granted the call starts at once; if the system says
				// a rationale should be shown, this app's settings page opens instead of asking
				// again; otherwise the permission is requested with code 1, answered in
				// onRequestPermissionsResult.
				if (ContextCompat.checkSelfPermission(MineActivity.this,
						Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(MineActivity.this,
							Manifest.permission.CALL_PHONE)) {
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						intent.setData(Uri.fromParts("package", getPackageName(), null));
						startActivity(intent);
					} else {
						ActivityCompat.requestPermissions(MineActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
					}
				} else {
					// ACTION_CALL dials directly without the dialer's confirmation, which is why
					// the CALL_PHONE check above is needed first.
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:09123456789"));
					startActivity(intent);
				}
			}
		});
		// Cancel adds no action; the dialog closes on any button.
		builder.setNegativeButton(ApiConfig.prefs.getString("cancel", ""), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 取消事件
			}
		});
		builder.show();
	}

	//控件单击
	@Override
	public void onClick(View v) {
		// Protected entries share one rule: when logged in the intent goes to the target screen,
		// otherwise the same intent goes to LoginActivity.
		launchIntent = new Intent();
		switch (v.getId()) {
			// Order entries pass a "status" string extra: "1" pending payment, "2" to ship, "3" to
			// receive, "4" completed, "5" cancelled, matching the labels on these views.
			case R.id.lly1:
				if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
					//待付款
					launchIntent.putExtra("status", "1");
					startActivity(launchIntent.setClass(MineActivity.this, OrderListActivity.class));
				} else {
					startActivity(launchIntent.setClass(MineActivity.this, LoginActivity.class));
				}
				break;
			case R.id.lly2:
				if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
					//待发货
					launchIntent.putExtra("status", "2");
					startActivity(launchIntent.setClass(MineActivity.this, OrderListActivity.class));
				} else {
					startActivity(launchIntent.setClass(MineActivity.this, LoginActivity.class));
				}
				break;
			case R.id.lly3:
				//待收货
				if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
					launchIntent.putExtra("status", "3");
					startActivity(launchIntent.setClass(MineActivity.this, OrderListActivity.class));
				} else {
					startActivity(launchIntent.setClass(MineActivity.this, LoginActivity.class));
				}
				break;
			case R.id.lly4:
				if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
					launchIntent.putExtra("status", "4");
					startActivity(launchIntent.setClass(MineActivity.this, OrderListActivity.class));
				} else {
					startActivity(launchIntent.setClass(MineActivity.this, LoginActivity.class));
				}
				break;
			case R.id.lly6:
				// 已取消
				if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
					launchIntent.putExtra("status", "5");
					startActivity(launchIntent.setClass(MineActivity.this, OrderListActivity.class));
				} else {
					startActivity(launchIntent.setClass(MineActivity.this, LoginActivity.class));
				}
				break;
			case R.id.go_login:
				startActivity(launchIntent.setClass(MineActivity.this, LoginActivity.class));
				break;
			// "See all" sends status "1", the same value as the pending-payment entry.
			case R.id.see_all:
				if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
					launchIntent.putExtra("status", "1");
					startActivity(launchIntent.setClass(MineActivity.this, OrderListActivity.class));
				} else {
					startActivity(launchIntent.setClass(MineActivity.this, LoginActivity.class));
				}
				break;
			// The account screen also receives status "1".
			case R.id.user_admin:
				//帐号
				if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
					launchIntent.putExtra("status", "1");
					startActivity(launchIntent.setClass(MineActivity.this, UserAdminActivity.class));
				} else {
					startActivity(launchIntent.setClass(MineActivity.this, LoginActivity.class));
				}
				break;
			case R.id.lly_wallet:
				//用户钱包
				if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
					startActivity(launchIntent.setClass(MineActivity.this, WalletActivity.class));
				} else {
					startActivity(launchIntent.setClass(MineActivity.this, LoginActivity.class));
				}
				break;
			case R.id.lly_receiving_address:
				//收货地址
				if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
					startActivity(launchIntent.setClass(MineActivity.this, AddressListActivity.class));
				} else {
					startActivity(launchIntent.setClass(MineActivity.this, LoginActivity.class));
				}
				break;
			case R.id.lly_my_collection:
				//用户收藏
				if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
					startActivity(launchIntent.setClass(MineActivity.this, CollectionListActivity.class));
				} else {
					startActivity(launchIntent.setClass(MineActivity.this, LoginActivity.class));
				}
				break;
			case R.id.lly_call_phone:
				//拨打电话
				showCallPhoneDialog();
				break;
			// Contact-us opens without a login check and passes a fixed "catid" extra.
			case R.id.lly_contact_us:
				//联系我们
				launchIntent.putExtra("catid", "无");
				startActivity(launchIntent.setClass(MineActivity.this, ContactUsActivity.class));
				break;
			// Settings opens without a login check.
			case R.id.lly_set:
				// 设置
				startActivity(launchIntent.setClass(MineActivity.this, SettingActivity.class));
				break;
		}
	}

	//权限变更的回调
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only request code 1, issued from the call dialog, is handled; other codes are ignored.
		switch (requestCode) {
			case 1:
				// An empty grantResults array, as when the request is cancelled, counts as denied
				// and shows the authorization_failed toast.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:09123456789"));
					startActivity(intent);
				} else {
					Toast.makeText(MineActivity.this, ApiConfig.prefs.getString("authorization_failed", ""),
							Toast.LENGTH_SHORT).show();
				}
				break;
			default:
		}
	}

	/**
	 * Fills the static labels from localized strings in ApiConfig.prefs, where a missing key
	 * leaves a label empty because of the "" default; called only from onCreate, so new strings
	 * appear only when the activity is created again.
	 */
	private void setLabels() {
		//联系我们
		contactUsText.setText(ApiConfig.prefs.getString("contact_us", ""));
		//我的钱包
		walletText.setText(ApiConfig.prefs.getString("my_purse", ""));
		///登陆注册
		goLoginText.setText(ApiConfig.prefs.getString("login", "") + "/" + ApiConfig.prefs.getString("register", ""));
		//帐号
		accountText.setText(ApiConfig.prefs.getString("account", ""));
		myOrderText.setText(ApiConfig.prefs.getString("order_list", ""));
		//查看所有
		seeAllText.setText(ApiConfig.prefs.getString("order_all", ""));
		//待发货
		toShipText.setText(ApiConfig.prefs.getString("order_todiv", ""));
		//待收货
		toReceiveText.setText(ApiConfig.prefs.getString("order_torecv", ""));
		//已完成
		completeText.setText(ApiConfig.prefs.getString("finish", ""));
		//收藏
		collectionText.setText(ApiConfig.prefs.getString("collect_list", ""));
		//收货地址
		addressText.setText(ApiConfig.prefs.getString("addr_list", ""));
		//设置
		settingsText.setText(ApiConfig.prefs.getString("settings", ""));
		// callPhoneText is found here, not in bindViews, so it is unset until setLabels has run.
		callPhoneText = (TextView) findViewById(R.id.tv_call_phone);
		//拨打热线
		callPhoneText.setText(ApiConfig.prefs.getString("consumer_hotline", "") + " 09 123456789");

	}
}
