/*
 * Hosts three tab pages inside one ActivityGroup. onCreate labels the radio buttons from the
 * language prefs and picks the starting tab from the intent. Each click, or call to showTab,
 * checks that button and swaps the matching child activity's window into the frame.
 */
package com.peltetor.emyan;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.peltetor.config.ApiConfig;

/**
 * 主界面：首页、购物车、我的三个标签页；intent 的 "status" 为 "1" 购物车，"2" 首页，"3" 我的
 */
public class MainTabActivity extends ActivityGroup implements View.OnClickListener {

	private FrameLayout content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_tab);
		content = (FrameLayout) findViewById(R.id.tab_content);
		tab(R.id.tab_home, "home");
		tab(R.id.tab_cart, "cart");
		tab(R.id.tab_mine, "me");
		String status = getIntent().getStringExtra("status");
		// A missing or unknown status also lands on the home tab; for example "3" opens the mine
		// tab.
		showTab("1".equals(status) ? R.id.tab_cart : "3".equals(status) ? R.id.tab_mine : R.id.tab_home);
	}

	private void tab(int id, String labelKey) {
		RadioButton button = (RadioButton) findViewById(id);
		button.setText(ApiConfig.prefs.getString(labelKey, ""));
		button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		showTab(v.getId());
	}

	/**
	 * 显示标签页对应的页面，页面只创建一次
	 */
	public void showTab(int id) {
		Class<?> page = id == R.id.tab_cart ? ShoppingCartActivity.class : id == R.id.tab_mine ? MineActivity.class : HomeActivity.class;
		((RadioButton) findViewById(id)).setChecked(true);
		content.removeAllViews();
		// The class's simple name is the child's id in the local activity manager, so a later
		// switch reuses the child already started under it; removing the frame's views first keeps
		// one page showing.
		content.addView(getLocalActivityManager().startActivity(page.getSimpleName(), new Intent(this, page)).getDecorView());
	}
}
