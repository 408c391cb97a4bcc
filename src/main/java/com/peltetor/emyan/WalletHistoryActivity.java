/*
 * Lists the user's wallet transactions page by page in a load-more list. onCreate requests page 1.
 * Each load-more event increments the shared pageNo field and requests the next page, and an
 * offline or failed request steps it back so the same page is asked for again. Each successful
 * page is parsed into loadedOrders, then appended to orders, the list the adapter displays. The
 * footer is kept or removed depending on whether the page came back full.
 */
package com.peltetor.emyan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RequestParams;
import com.peltetor.adapter.WalletHistoryAdapter;
import com.peltetor.bean.MyOrder;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;
import com.peltetor.view.LoadMoreListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * [钱包]钱包历史记录界面
 * 
 * */
public class WalletHistoryActivity extends BaseActivity {

	/**
	 * Created on the first non-empty page with the same orders list it is later notified about.
	 */
	private WalletHistoryAdapter adapter;

	/**
	 * Raised by one on each load-more. It is lowered only on an offline or failed request, and
	 * then only while above 1.
	 */
	public int pageNo = 1;

	/**[钱包]如果没有记录，显示没有钱包历史纪录的ImageView*/
	public ImageView emptyImage;

	/**[钱包]钱包历史纪录界面的返回按钮*/
	public ImageView backButton;

	/**[钱包]钱包历史纪录的MyOrder实体类的集合*/
	private ArrayList<MyOrder> orders = new ArrayList<MyOrder>();

	/**[钱包]本次加载的钱包历史记录MyOrder实体类的集合*/
	private ArrayList<MyOrder> loadedOrders = new ArrayList<MyOrder>();

	/**[钱包]钱包历史记录的LoadMoreListView对象*/
	public LoadMoreListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_history);
		initViews();
		loadOrders(pageNo);
	}

	/**
	 * 实例化数据和事件
	 * */
	private void initViews() {
		listView = (LoadMoreListView) this
				.findViewById(R.id.load_more_listView);
		emptyImage = (ImageView) this.findViewById(R.id.not_data);
		backButton = (ImageView) this.findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				// Incremented before the request, so the field already names the page in flight.
				// loadOrders undoes this if the request cannot be made or fails.
				pageNo++;
				loadOrders(pageNo);
			}
		});
	}

	/**
	 * [钱包]获得钱包历史纪录的JSON数据并填充到界面上
	 * 
	 * @param pageNo
	 *            页码
	 * */
	private void loadOrders(final int pageNo) {
		// When offline, the footer texts are hidden and the page step is undone. For example, a
		// move from page 1 to 2 sets pageNo back to 1, so the next load-more asks for page 2
		// again.
		if (!CommonUtil.isNetworkConnected(this)) {
			listView.hideFooterTexts();
			ApiConfig.toastHelper.showShortToast(this,
					ApiConfig.prefs.getString("network_broken", ""));
			if (this.pageNo > 1)
				this.pageNo--;
			return;
		}
		// Page 1 means a fresh start, so earlier rows are dropped before the response arrives.
		if (pageNo == 1)
			orders.clear();

		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		// Each page asks for 20 rows; a shorter page is the last one.
		params.put("pageSize", "20");

		HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.payFlowPath, params,
				true, new JsonResponseHandler() {
					@Override
					public void handleSuccess(JSONObject response,
							Header[] headers) {
						// The list is told loading ended before parsing, so a JSONException still
						// leaves it ready for another load.
						listView.onLoadFinished();
						loadedOrders.clear();
						try {
							JSONObject jo = new JSONObject(response.toString());
							JSONArray orderArray = jo.getJSONArray("list");
							if (orderArray.length() > 0) {
								emptyImage.setVisibility(View.GONE);
								for (int i = 0; i < orderArray.length(); i++) {
									JSONObject jsonObject = orderArray
											.getJSONObject(i);
									MyOrder temp = new MyOrder();
									// createTime arrives as a numeric string and is stored as a
									// long. A missing key throws JSONException, and rows parsed so
									// far on that page are then not added to orders.
									temp.setCreateTime(Long.parseLong(jsonObject
											.getString("createTime")));
									temp.setPayAmount(jsonObject.getString("payAmount"));
									temp.setBizType(jsonObject.getString("bizType"));
									temp.setPayType(jsonObject.getString("payType"));
									temp.setRemark(jsonObject.getString("remark"));
									loadedOrders.add(temp);
								}
								// Rows are appended only after the whole page has parsed, so
								// orders grows one complete page at a time.
								for (int i = 0; i < loadedOrders.size(); i++) {
									orders.add(loadedOrders.get(i));
								}
								// A page of under 20 rows hides the loading footer, so no further
								// pages are requested.
								if (loadedOrders.size() < 20) {
									listView.removeLoadingFooter();
								} else {
									listView.resetFooter();
								}

								// The first non-empty page creates and attaches the adapter; later
								// pages only notify it, since it holds the same orders list.
								if (adapter == null) {
									adapter = new WalletHistoryAdapter(
											WalletHistoryActivity.this, orders);
									listView.setAdapter(adapter);
								} else {
									adapter.notifyDataSetChanged();
								}
							} else if (orders.isEmpty()) {
								// Only an empty history shows the empty image.
								emptyImage.setVisibility(View.VISIBLE);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void handleFailure(JSONObject errorResponse) {
						ApiConfig.toastHelper.showShortToast(WalletHistoryActivity.this,
								ApiConfig.prefs
										.getString("network_broken", ""));
						listView.onLoadFinished();
						// Mirrors the offline path: the list stops loading and the page step is
						// undone, so a retry requests the same page.
						if (WalletHistoryActivity.this.pageNo > 1)
							WalletHistoryActivity.this.pageNo--;
					}
				});
	}
}
