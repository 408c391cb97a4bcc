/*
 * Opens the URL from the intent's url extra in a WebView with JavaScript on, network images
 * allowed and pages scaled to fit a wide viewport.
 */
package com.peltetor.emyan;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * 网页显示界面
 * 
 */
public class WebViewActivity extends BaseActivity {
	/** 网页的WebView */
	private WebView webView;
	/** [我]页面的显示文字 */
	private TextView titleView;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		url = this.getIntent().getStringExtra("url");
		webView = (WebView) this.findViewById(R.id.webview);
		titleView = (TextView) this.findViewById(R.id.webview_tv);
		webView.getSettings().setUseWideViewPort(true);
		// 让js生效
		webView.getSettings().setJavaScriptEnabled(true);
		// 允许加载网络图片
		webView.getSettings().setBlockNetworkImage(false);
		// 自动缩放
		webView.getSettings().setLoadWithOverviewMode(true);
		// 5.0以上显示标题文字
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			titleView.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.GONE);
		}
		// Loading starts before the client is set. Once set, shouldOverrideUrlLoading loads each
		// followed link in this same view. Returning true tells the WebView the link was handled
		// here.
		webView.loadUrl(url);
		// 意思是处理网页的本身
		webView.setWebViewClient(new WebViewClient() {
			// 链接在当前WebView中打开
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				// 返回true表示由WebView自己处理
				return true;
			}
		});
	};
}
