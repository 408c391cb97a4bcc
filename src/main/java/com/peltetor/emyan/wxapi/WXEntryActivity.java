/*
 * Receives messages delivered from WeChat through the ShareSDK handler activity. A launch request
 * starts the app's own launcher activity. A show-message request toasts the extension info when
 * the message carries app-extension data.
 */
package com.peltetor.emyan.wxapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.peltetor.config.ApiConfig;

/**
 * 微信回调的activity
 * 
 */
public class WXEntryActivity extends WechatHandlerActivity {
	Context context;

	/**
	 * 接收微信的请求，启动应用主界面
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		PackageManager pm = getPackageManager();
		Intent launchIntent = pm.getLaunchIntentForPackage(getPackageName());
		startActivity(launchIntent);
		context = this;
	}

	/**
	 * 显示微信传来的扩展信息
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// A null message, a missing media object or any other media type is ignored, so no toast
		// appears.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			ApiConfig.toastHelper.showShortToast(this, obj.extInfo);
		}

	}

}
