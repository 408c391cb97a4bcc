/*
 * Shows the user's orders in a paged list split into status tabs, each tab mapped to a server
 * status code. The launch extras "status" and "status_confirm" choose the first tab. Tab clicks
 * and the list's load-more callback all go through loadOrders, which sends the page number and
 * status. On an answer it parses each order with its goods and address and appends them to shared
 * lists behind one adapter. pageNo and currentStatus are shared between the callers and the
 * response handler: a tab change resets pageNo to 1, load-more raises it, and failures or empty
 * pages step it back.
 */
package com.peltetor.emyan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RequestParams;
import com.peltetor.adapter.OrderListAdapter;
import com.peltetor.bean.Address;
import com.peltetor.bean.GoruponCar;
import com.peltetor.bean.MyOrder;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;
import com.peltetor.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListActivity extends BaseActivity implements View.OnClickListener {
	private Button goShoppingButton;
	private ImageView backButton;
	private ImageView noNetworkIcon;
	private TextView receivedView;
	private TextView allOrdersView;
	TextView titleView;
	private TextView waitingDeliveryView;
	private TextView receivingGoodsView;
	private TextView pendingEvaluationView;
	private TextView completeView;
	private TextView emptyView;
	private RelativeLayout emptyOrderLayout;
	private LoadMoreListView orderListView;
	private OrderListAdapter orderAdapter;
	/**
	 * Addresses from the latest response only, cleared before each request; the addresses list
	 * below keeps every loaded page.
	 */
	private List<Address> pageAddresses = new ArrayList<Address>();
	/**
	 * Holds one address per entry of orders, at the same index; both lists are handed to the
	 * adapter and are cleared together when page 1 is answered.
	 */
	private List<Address> addresses = new ArrayList<Address>();
	private ArrayList<MyOrder> orderGoods;
	/**
	 * Page to request next, starting at 1; it is sent as pageNo with a fixed page size of 20.
	 */
	private int pageNo = 1;
	private List<GoruponCar> orderItems;
	private ArrayList<MyOrder> orders = new ArrayList<MyOrder>();
	private Intent intent;
	private String statusConfirm;
	/**
	 * Orders of one response, copied into orders only after the whole page has parsed.
	 */
	private ArrayList<MyOrder> pageOrders = new ArrayList<MyOrder>();
	private ProgressBar loadingBar;
	/**
	 * 77 means no tab was requested at launch; onCreate overwrites it with the parsed "status"
	 * extra, where 1 to 5 each pick a tab.
	 */
	private int status = 77;
	/**
	 * Server status code of the selected tab; load-more requests it again, and answers for any
	 * other code are dropped.
	 */
	private String currentStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
		initViews();
		intent = getIntent();
		// The "status" extra is parsed as an integer; values 1 to 5 are handled by the switch
		// below, and other values pick no tab there.
		status = Integer.parseInt(intent.getStringExtra("status"));

		try {
			statusConfirm = intent.getStringExtra("status_confirm");

		} catch (Exception e) {
		}
		// A "status_confirm" of "1" opens on the all-orders list ("66") and also changes what back
		// does in onClick and dispatchKeyEvent.
		if (statusConfirm != null) {
			pageNo = 1;
			if (statusConfirm.equals("1")) {
				currentStatus = "66";
				loadOrders(currentStatus);
			}
		}
		if (status != 77) {
			// Each case resets to page 1 and records the tab's server code before loading, so the
			// answer is kept. It then highlights that tab with text_color17 and gives the others
			// text_color. Extra 1 maps to "66", 2 to "99", 3 to "30", 4 to "-10" and 5 to "50";
			// the "40" tab is reached only by a click.
			switch (status) {
			case 1:
				pageNo = 1;
				currentStatus = "66";
				loadOrders(currentStatus);
				receivedView.setTextColor(getResources().getColor(R.color.text_color));
				allOrdersView.setTextColor(getResources().getColor(R.color.text_color17));
				receivingGoodsView.setTextColor(getResources().getColor(R.color.text_color));
				pendingEvaluationView.setTextColor(getResources().getColor(R.color.text_color));
				waitingDeliveryView.setTextColor(getResources().getColor(R.color.text_color));
				completeView.setTextColor(getResources().getColor(R.color.text_color));
				break;
			case 2:
				pageNo = 1;
				currentStatus = "99";
				loadOrders(currentStatus);
				receivedView.setTextColor(getResources().getColor(R.color.text_color));
				waitingDeliveryView.setTextColor(getResources().getColor(R.color.text_color17));
				receivingGoodsView.setTextColor(getResources().getColor(R.color.text_color));
				pendingEvaluationView.setTextColor(getResources().getColor(R.color.text_color));
				allOrdersView.setTextColor(getResources().getColor(R.color.text_color));
				completeView.setTextColor(getResources().getColor(R.color.text_color));
				break;
			case 3:
				pageNo = 1;
				currentStatus = "30";
				loadOrders(currentStatus);
				receivedView.setTextColor(getResources().getColor(R.color.text_color));
				receivingGoodsView.setTextColor(getResources().getColor(R.color.text_color17));
				allOrdersView.setTextColor(getResources().getColor(R.color.text_color));
				pendingEvaluationView.setTextColor(getResources().getColor(R.color.text_color));
				waitingDeliveryView.setTextColor(getResources().getColor(R.color.text_color));
				completeView.setTextColor(getResources().getColor(R.color.text_color));
				break;
			case 4:
				pageNo = 1;
				currentStatus = "-10";
				loadOrders(currentStatus);
				receivedView.setTextColor(getResources().getColor(R.color.text_color));
				pendingEvaluationView.setTextColor(getResources().getColor(R.color.text_color17));
				receivingGoodsView.setTextColor(getResources().getColor(R.color.text_color));
				allOrdersView.setTextColor(getResources().getColor(R.color.text_color));
				waitingDeliveryView.setTextColor(getResources().getColor(R.color.text_color));
				completeView.setTextColor(getResources().getColor(R.color.text_color));
				break;
			case 5:
				pageNo = 1;
				currentStatus = "50";
				loadOrders(currentStatus);
				receivedView.setTextColor(getResources().getColor(R.color.text_color));
				completeView.setTextColor(getResources().getColor(R.color.text_color17));
				pendingEvaluationView.setTextColor(getResources().getColor(R.color.text_color));
				receivingGoodsView.setTextColor(getResources().getColor(R.color.text_color));
				allOrdersView.setTextColor(getResources().getColor(R.color.text_color));
				waitingDeliveryView.setTextColor(getResources().getColor(R.color.text_color));
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initViews() {
		loadingBar = (ProgressBar) findViewById(R.id.pb_load);
		emptyView = (TextView) findViewById(R.id.three);
		titleView = (TextView) findViewById(R.id.tv_my_order);
		backButton = (ImageView) findViewById(R.id.back);
		receivedView = (TextView) findViewById(R.id.recv_already);
		completeView = (TextView) findViewById(R.id.complete);
		noNetworkIcon = (ImageView) findViewById(R.id.net_status);
		emptyOrderLayout = (RelativeLayout) findViewById(R.id.order_status);
		orderListView = (LoadMoreListView) findViewById(R.id.my_order_listview);
		allOrdersView = (TextView) findViewById(R.id.have_order);
		waitingDeliveryView = (TextView) findViewById(R.id.waiting_for_delivery);
		receivingGoodsView = (TextView) findViewById(R.id.receiving_goods);
		pendingEvaluationView = (TextView) findViewById(R.id.pending_evaluation);
		goShoppingButton = (Button) findViewById(R.id.order_go_see);

		// Load-more asks for the next page of the current tab; loadOrders and its handlers step
		// pageNo back if that page fails or comes back empty.
		orderListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				pageNo++;
				loadOrders(currentStatus);
			}
		});

		ViewStub footerView = new ViewStub(this);
		orderListView.addHeaderView(footerView);
		receivedView.setOnClickListener(this);
		allOrdersView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		goShoppingButton.setOnClickListener(this);
		waitingDeliveryView.setOnClickListener(this);
		receivingGoodsView.setOnClickListener(this);
		pendingEvaluationView.setOnClickListener(this);
		completeView.setOnClickListener(this);
		initTexts();
	}

	/**
	 * Requests one page of orders for the given server status and merges the answer into orders
	 * and addresses. The handler captures the status argument and compares it with currentStatus
	 * when the answer arrives, so callers must set currentStatus before calling.
	 */
	private void loadOrders(String status) {
		// Offline, nothing is sent: the no-network icon shows, the list's loading state ends, and
		// pageNo is lowered, so the page a load-more asked for (e.g. page 3, back to 2) is
		// requested again next time.
		if(!CommonUtil.isNetworkConnected(this)){
			noNetworkIcon.setBackgroundResource(R.mipmap.nonetwork);
			noNetworkIcon.setVisibility(View.VISIBLE);
			orderListView.onLoadFinished();
			pageNo--;
			ApiConfig.toastHelper.showNetworkBrokenToast(this);
		}else{
		noNetworkIcon.setVisibility(View.GONE);
		// Per-page buffers are emptied before the request; the accumulated lists are kept until
		// page 1 is answered.
		pageOrders.clear();
		pageAddresses.clear();
		RequestParams params = new RequestParams();
		// "66" lists all orders, so no status filter is sent
		if (!status.equals("66")) {
			params.put("status", status);

		}

		params.put("pageNo", pageNo);
		params.put("pageSize", "20");
		HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.orderListPath, params, true, new JsonResponseHandler() {
			@Override
			public void handleSuccess(JSONObject response, Header[] headers) {
				// An answer for a tab the user has since left is dropped; the new tab's own
				// request fills the lists.
				if (!status.equals(currentStatus)) {
					return;
				}
				// Page 1 replaces what was shown; because clearing happens here rather than at the
				// tab click, the old list stays visible until the new answer arrives.
				if (pageNo == 1) {
					orders.clear();
					addresses.clear();
				}
				loadingBar.setVisibility(View.GONE);
				pageOrders.clear();
				orderListView.onLoadFinished();
				try {
					// A missing required key outside the inner try blocks, such as id or
					// createTime, ends parsing in the JSONException branch below, and no order
					// from that page is added to orders.
					JSONObject jsonObject = new JSONObject(response.toString());
					// A "success" other than "true" is treated as not logged in and shows a toast;
					// a first page's lists have been cleared above.
					if (jsonObject.getString("success").equals("true")) {
						JSONArray jsonArray = jsonObject.getJSONArray("list");
						// An empty list means there are no more pages, so pageNo steps back and
						// the next load-more asks for the same page again; e.g. an empty page 4
						// sets pageNo to 3, and load-more then raises it to 4 again.
						if (jsonArray.length() > 0) {
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject ord = jsonArray.getJSONObject(i);
								MyOrder pageOrder = new MyOrder();
								Address address = new Address();
								// Each order gets a fresh list of MyOrder items, each holding one
								// goods entry's ids, name, price, attribute, unit, cover and
								// count.
								JSONArray goodsArray = ord.getJSONArray("goodsList");
								orderGoods = new ArrayList<MyOrder>();

								for (int j = 0; j < goodsArray.length(); j++) {
									JSONObject good = goodsArray.getJSONObject(j);
									MyOrder order = new MyOrder();
									order.setAttrId(good.getString("attrId"));
									order.setGoodsId(good.getString("goodsId"));
									order.setGoodsName(good.getString("goodsName"));
									order.setPrice(good.getString("price"));
									order.setAttrName(good.getString("attrName"));
									order.setUnit(good.getString("unit"));
									order.setCover(good.getString("cover"));
									order.setGoodsCount(good.getString("goodsCount"));

									orderGoods.add(order);
								}
								pageOrder.setGoodsList(orderGoods);
								// The addrMap object is tried first: province, city, addr and user
								// are required, while mobile, phone and postcode each sit in their
								// own try, so a missing one leaves the others set.
								try {
									JSONObject addrMap = ord.getJSONObject("addrMap");
									address.setProvince(addrMap.getString("province"));
									address.setCity(addrMap.getString("city"));
									try {
										address.setMobile(addrMap.getString("mobile"));

									} catch (Exception e) {
									}
									try {
										address.setPhone(addrMap.getString("phone"));

									} catch (Exception e) {
									}
									try {
										address.setPostcode(addrMap.getString("postcode"));

									} catch (Exception e) {
									}
									address.setAddr(addrMap.getString("addr"));
									address.setUser(addrMap.getString("user"));

								} catch (Exception e) {
									// no address map: fall back to the tab-separated address string
									try {
										// The fallback format is province, city, addr, user and
										// phone separated by tabs. With fewer parts the
										// assignments stop at the first missing index; e.g. three
										// parts set province, city and addr only, and the address
										// is still added.
										String[] addr = ord.getString("address").split("\\t");
										address.setProvince(addr[0]);
										address.setCity(addr[1]);
										address.setAddr(addr[2]);
										address.setUser(addr[3]);
										address.setPhone(addr[4]);
									} catch (Exception e1) {
									}

								}
								pageAddresses.add(address);
								// One address per order, so addresses lines up with orders by index.
								addresses.add(address);
								pageOrder.setPrice(ord.getString("orderAmount"));
								pageOrder.setReceiverAddress(ord.getString("orderStatus"));
								pageOrder.setUserRemark(ord.getString("userRemark"));
								pageOrder.setId(ord.getString("id"));
								pageOrder.setCreateTime(ord.getLong("createTime"));
								pageOrder.setPayType(ord.getString("payType"));
								JSONArray orderItemsArray = ord.getJSONArray("goodsList");
								// This goods count is the number of goods entries, not the sum of
								// quantities: three entries give "3", the same as the kind count
								// below.
								pageOrder.setGoodsCount(orderItemsArray.length() + "");
								// A second list, of GoruponCar items, is built from the same
								// goodsList and holds each entry's cover, attribute and name.
								orderItems = new ArrayList<GoruponCar>();
								pageOrder.setGoodsKindCount(orderItemsArray.length());
								int goodsCount = 0;
								for (int i1 = 0; i1 < orderItemsArray.length(); i1++) {
									JSONObject orderItem = orderItemsArray.getJSONObject(i1);
									GoruponCar goruponCar = new GoruponCar();
									goruponCar.setCover(orderItem.getString("cover"));
									goruponCar.setAttrName(orderItem.getString("attrName"));
									goruponCar.setGoodsName(orderItem.getString("goodsName"));
									goodsCount = goodsCount + Integer.parseInt(orderItem.getString("goodsCount"));
									goruponCar.setCount(goodsCount + "");
									orderItems.add(goruponCar);
								}
								pageOrder.setCarList(orderItems);
								pageOrders.add(pageOrder);
							}
						} else {
							pageNo = pageNo - 1;
						}
						// Orders are appended only after the whole page has parsed, so orders
						// keeps growing across load-more calls until page 1 clears it.
						for (int i = 0; i < pageOrders.size(); i++) {
							orders.add(pageOrders.get(i));
						}
						// With nothing loaded, the empty-order layout shows. Otherwise the adapter
						// is created on the first non-empty answer, over orders and addresses, and
						// on later answers it is only notified, since those lists are changed in
						// place.
						if (orders.size() < 1) {
							emptyOrderLayout.setVisibility(View.VISIBLE);
							if (orderAdapter != null) {
								orderAdapter.notifyDataSetChanged();
							}
						} else {
							emptyOrderLayout.setVisibility(View.GONE);
							if (orderAdapter == null) {
								orderAdapter = new OrderListAdapter(OrderListActivity.this, orders, addresses);
								orderListView.setAdapter(orderAdapter);
							} else {
								orderAdapter.notifyDataSetChanged();
							}
						}
					} else {
						ApiConfig.toastHelper.showShortToast(OrderListActivity.this, getResources().getString(R.string.weidenglu));
						if (orderAdapter != null) {
							orderAdapter.notifyDataSetChanged();
						}
					}

				} catch (JSONException e) {
					emptyOrderLayout.setVisibility(View.GONE);
					emptyOrderLayout.setVisibility(View.VISIBLE);
					if (orderAdapter != null) {
						orderAdapter.notifyDataSetChanged();
					}
					loadingBar.setVisibility(View.GONE);
					e.printStackTrace();
				}

			}

			@Override
			public void handleFailure(JSONObject response) {
				// A failure for a tab the user has since left changes nothing, as its success would.
				if (!status.equals(currentStatus)) {
					return;
				}
				noNetworkIcon.setBackgroundResource(R.mipmap.nonetwork);
				noNetworkIcon.setVisibility(View.VISIBLE);
				// As offline: the load finishes and the page number steps back.
				loadingBar.setVisibility(View.GONE);
				orderListView.onLoadFinished();
				pageNo--;
			}
		});
		}

	}

	@Override
	public void onClick(View view) {
		// Each tab click resets to page 1 and sets currentStatus before loading, so older answers
		// are dropped. It shows the loading bar until an answer or failure hides it, and recolours
		// the tabs as in onCreate.
		switch (view.getId()) {
		case R.id.back:
			// When the screen was opened with a "status_confirm" extra, back restarts
			// MainTabActivity in a cleared task instead of finishing, reusing the launch intent
			// with its extras.
			if (statusConfirm != null) {
				pageNo = 1;
				if (statusConfirm.equals("1")) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent.setClass(this, MainTabActivity.class));
				}
			} else {
				finish();
			}
			break;

		case R.id.have_order:
			pageNo = 1;
			currentStatus = "66";
			loadingBar.setVisibility(View.VISIBLE);
			loadOrders(currentStatus);
			receivedView.setTextColor(getResources().getColor(R.color.text_color));
			allOrdersView.setTextColor(getResources().getColor(R.color.text_color17));
			receivingGoodsView.setTextColor(getResources().getColor(R.color.text_color));
			pendingEvaluationView.setTextColor(getResources().getColor(R.color.text_color));
			waitingDeliveryView.setTextColor(getResources().getColor(R.color.text_color));
			completeView.setTextColor(getResources().getColor(R.color.text_color));
			break;
		case R.id.waiting_for_delivery:
			pageNo = 1;
			currentStatus = "99";
			loadingBar.setVisibility(View.VISIBLE);
			loadOrders(currentStatus);
			receivedView.setTextColor(getResources().getColor(R.color.text_color));
			waitingDeliveryView.setTextColor(getResources().getColor(R.color.text_color17));
			receivingGoodsView.setTextColor(getResources().getColor(R.color.text_color));
			pendingEvaluationView.setTextColor(getResources().getColor(R.color.text_color));
			allOrdersView.setTextColor(getResources().getColor(R.color.text_color));
			completeView.setTextColor(getResources().getColor(R.color.text_color));
			break;
		case R.id.receiving_goods:
			pageNo = 1;
			currentStatus = "30";
			loadingBar.setVisibility(View.VISIBLE);
			loadOrders(currentStatus);
			receivedView.setTextColor(getResources().getColor(R.color.text_color));
			receivingGoodsView.setTextColor(getResources().getColor(R.color.text_color17));
			allOrdersView.setTextColor(getResources().getColor(R.color.text_color));
			pendingEvaluationView.setTextColor(getResources().getColor(R.color.text_color));
			waitingDeliveryView.setTextColor(getResources().getColor(R.color.text_color));
			completeView.setTextColor(getResources().getColor(R.color.text_color));
			break;
		case R.id.recv_already:
			pageNo = 1;
			currentStatus = "40";
			loadingBar.setVisibility(View.VISIBLE);
			loadOrders(currentStatus);
			receivedView.setTextColor(getResources().getColor(R.color.text_color17));
			completeView.setTextColor(getResources().getColor(R.color.text_color));
			pendingEvaluationView.setTextColor(getResources().getColor(R.color.text_color));
			receivingGoodsView.setTextColor(getResources().getColor(R.color.text_color));
			allOrdersView.setTextColor(getResources().getColor(R.color.text_color));
			waitingDeliveryView.setTextColor(getResources().getColor(R.color.text_color));
			break;
		case R.id.complete:
			pageNo = 1;
			currentStatus = "50";
			loadingBar.setVisibility(View.VISIBLE);
			loadOrders(currentStatus);
			receivedView.setTextColor(getResources().getColor(R.color.text_color));
			completeView.setTextColor(getResources().getColor(R.color.text_color17));
			pendingEvaluationView.setTextColor(getResources().getColor(R.color.text_color));
			receivingGoodsView.setTextColor(getResources().getColor(R.color.text_color));
			allOrdersView.setTextColor(getResources().getColor(R.color.text_color));
			waitingDeliveryView.setTextColor(getResources().getColor(R.color.text_color));
			break;
		case R.id.pending_evaluation:
			pageNo = 1;
			currentStatus = "-10";
			loadingBar.setVisibility(View.VISIBLE);
			loadOrders(currentStatus);
			receivedView.setTextColor(getResources().getColor(R.color.text_color));
			pendingEvaluationView.setTextColor(getResources().getColor(R.color.text_color17));
			receivingGoodsView.setTextColor(getResources().getColor(R.color.text_color));
			allOrdersView.setTextColor(getResources().getColor(R.color.text_color));
			waitingDeliveryView.setTextColor(getResources().getColor(R.color.text_color));
			completeView.setTextColor(getResources().getColor(R.color.text_color));
			break;
		// Go-shopping puts "status" "2" on the reused launch intent and restarts MainTabActivity
		// in a cleared task, so this screen is removed from the back stack.
		case R.id.order_go_see:
			pageNo = 1;
			intent.putExtra("status", "2");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent.setClass(this, MainTabActivity.class));
			break;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled;
		// Back is acted on for the non-press event (the release), as the back button in onClick
		// is, and true is returned so that event goes no further; the press itself still goes to
		// the default dispatch.
		if (event.getAction() != KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (statusConfirm != null) {
				if (statusConfirm.equals("1")) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent.setClass(this, MainTabActivity.class));
				}
			} else {
				finish();
			}
			handled = true;
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}

	/**
	 * Labels come from string values stored in ApiConfig.prefs under fixed keys; a missing key
	 * gives an empty label.
	 */
	private void initTexts() {
		titleView.setText(ApiConfig.prefs.getString("order_list", ""));
		allOrdersView.setText(ApiConfig.prefs.getString("all", ""));
		waitingDeliveryView.setText(ApiConfig.prefs.getString("order_todiv", ""));
		receivingGoodsView.setText(ApiConfig.prefs.getString("order_torecv", ""));
		completeView.setText(ApiConfig.prefs.getString("finish", ""));
		goShoppingButton.setText(ApiConfig.prefs.getString("go shopping", ""));
		emptyView.setText(ApiConfig.prefs.getString("no_order", ""));
		pendingEvaluationView.setText(ApiConfig.prefs.getString("order_tocmt", ""));
        receivedView.setText(ApiConfig.prefs.getString("recv_already", ""));

	}

}
