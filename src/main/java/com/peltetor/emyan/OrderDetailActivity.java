/*
 * Shows one order's details from data passed in the launching intent: the order fields, an address
 * list and a list of MyOrder items. Each item is copied into a GoodsDetail row for
 * GoodsDetailAdapter, and the receiver comes from the address at the passed "position". bindViews
 * builds a footer with the summed quantity, payment type, total and remark and adds it below the
 * rows, so the footer takes the index right after the last goods row. Tapping a goods row opens
 * DetailsActivity with that row's ids.
 */
package com.peltetor.emyan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peltetor.adapter.GoodsDetailAdapter;
import com.peltetor.bean.Address;
import com.peltetor.bean.MyOrder;
import com.peltetor.bean.GoodsDetail;
import com.peltetor.config.ApiConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {
	private ListView listView;
	private View footerView;
	private GoodsDetailAdapter orderDetailAdapter;
	private TextView goodsSumText, nameText, addressText, telephoneText, allPricesText, payTypeText,
			payTypeLabelText, goodsCountText, sumText, orderListText, orderIdLabelText, footerRemarkText;
	private TextView orderIdText, orderStatusText;
	private ImageView backButton;
	/**
	 * Filled in onCreate before bindViews, because bindViews sums quantities from it.
	 */
	private List<GoodsDetail> goodsList = new ArrayList<GoodsDetail>();
	private List<Address> addressList;
	private List<MyOrder> orderItems;
	private String orderId, allPrices, orderStatus, userRemark, payType;
	/**
	 * Index into addressList chosen by the caller; it must be in range or the address lookups in
	 * bindViews throw.
	 */
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		Intent i = getIntent();
		// "position" arrives as a string and is parsed; a missing or non-numeric extra throws
		// here, so the screen cannot open without it.
		position = Integer.parseInt(i.getStringExtra("position"));
		orderId = i.getStringExtra("order_Id");
		allPrices = i.getStringExtra("all_Prices");
		orderStatus = i.getStringExtra("order_Status");
		userRemark = i.getStringExtra("user_Remark");
		payType = i.getStringExtra("pay_Type");
		addressList = i.getParcelableArrayListExtra("addressList");
		orderItems = i.getParcelableArrayListExtra("dataList");
		// One GoodsDetail per MyOrder in the same order, so list row indices match orderItems
		// indices.
		for (int y = 0; y < orderItems.size(); y++) {
			GoodsDetail myOrderGoods = new GoodsDetail();
			myOrderGoods.setInvoiceTitle(orderItems.get(y).getInvoiceTitle());
			myOrderGoods.setNote(orderItems.get(y).getNote());
			myOrderGoods.setOrderNo(orderItems.get(y).getOrderNo());
			myOrderGoods.setOrderStatus(orderItems.get(y).getOrderStatus());
			myOrderGoods.setPayTime(orderItems.get(y).getPayTime());
			myOrderGoods.setTrackingNo(orderItems.get(y).getTrackingNo());
			myOrderGoods.setReceiverName(orderItems.get(y).getReceiverName());
			myOrderGoods.setReceiverPhone(orderItems.get(y).getReceiverPhone());
			goodsList.add(myOrderGoods);
		}
		bindViews();
		// On first creation the adapter is null, so it is built and attached here, after bindViews
		// has added the footer.
		if (orderDetailAdapter == null) {
			orderDetailAdapter = new GoodsDetailAdapter(this, goodsList);
			listView.setAdapter(orderDetailAdapter);
		} else {
			orderDetailAdapter.notifyDataSetChanged();
		}
	}

	private void bindViews() {
		orderListText = (TextView) findViewById(R.id.tv_my_order);
		backButton = (ImageView) findViewById(R.id.back);
		orderIdLabelText = (TextView) findViewById(R.id.tv_order);
		orderIdText = (TextView) findViewById(R.id.orderId);
		orderStatusText = (TextView) findViewById(R.id.orderStatus);
		nameText = (TextView) findViewById(R.id.name);
		telephoneText = (TextView) findViewById(R.id.telephone);
		addressText = (TextView) findViewById(R.id.address);
		listView = (ListView) findViewById(R.id.listView);
		orderListText.setText(ApiConfig.prefs.getString("order_list", ""));
		orderIdLabelText.setText(ApiConfig.prefs.getString("order_id", ""));
		//页脚
		footerView = getLayoutInflater().inflate(R.layout.listview_order_details_footer, null);
		footerRemarkText = (TextView) footerView.findViewById(R.id.orderDetailsFooter);
		goodsSumText = (TextView) footerView.findViewById(R.id.goods_sum);//商品数量
		// Quantities are summed with BigDecimal; for example quantities 2 and 3 give 5, shown as
		// "5".
		BigDecimal b1 = new BigDecimal("0");
		for (int y = 0; y < goodsList.size(); y++) {
			BigDecimal b2 = new BigDecimal(goodsList.get(y).getQuantity());
			b1 = b1.add(b2);
		}
		goodsSumText.setText(b1 + "");//商品数量
		goodsCountText = (TextView) footerView.findViewById(R.id.tv_goods_sum);
		goodsCountText.setText(ApiConfig.prefs.getString("goods_cnt", ""));//商品数量
		payTypeLabelText = (TextView) footerView.findViewById(R.id.tv_choose_pay);
		payTypeLabelText.setText(ApiConfig.prefs.getString("pay_type", ""));//支付方式
		sumText = (TextView) footerView.findViewById(R.id.sum);
		sumText.setText(ApiConfig.prefs.getString("sum", ""));
		payTypeText = (TextView) footerView.findViewById(R.id.choose_pay);
		// Pay type "1" shows the balance label and any other value the pay-on-receipt label;
		// payType must not be null, or equals throws.
		if (payType.equals("1")) {
			payTypeText.setText(ApiConfig.prefs.getString("pay_balance", ""));
		} else {
			payTypeText.setText(ApiConfig.prefs.getString("pay_recv", ""));
		}
		allPricesText = (TextView) footerView.findViewById(R.id.allPrices);
		// The total is shown as received with a " Ks" suffix and no formatting.
		allPricesText.setText(allPrices + " Ks");
		// The remark is hidden when empty or the literal text "null".
		if (userRemark.length() > 0 && !userRemark.equals("null")) {
			footerRemarkText.setText(userRemark);
		} else {
			footerRemarkText.setVisibility(View.GONE);
		}
		// Added before setAdapter is called in onCreate, the order older ListView versions require
		// for footers.
		listView.addFooterView(footerView);
		nameText.setText(addressList.get(position).getName());
		orderIdText.setText(orderId);
		orderStatusText.setText(orderStatus);
		// With both numbers present they show as "phone/mobile"; otherwise whichever one is
		// non-null is shown.
		if (addressList.get(position).getMobile() != null && addressList.get(position).getPhone() != null) {
			telephoneText.setText(addressList.get(position).getPhone() + "/" + addressList.get(position).getMobile());
		} else {
			if (addressList.get(position).getPhone() == null) {
				telephoneText.setText(addressList.get(position).getMobile());
			}
			if (addressList.get(position).getMobile() == null) {
				telephoneText.setText(addressList.get(position).getPhone());
			}
		}
		// City, district and detail address are joined without separators.
		addressText.setText(addressList.get(position).getCity() + addressList.get(position).getDistrict() + addressList.get(position).getDetailAddress());
		//后退
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OrderDetailActivity.this.finish();
			}
		});
		//单项点击
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The footer sits at index goodsList.size(), so tapping it is ignored; this
				// callback's position parameter hides the field and is the tapped row's index.
				if (position != goodsList.size()) {
					Intent i = new Intent();
					i.putExtra("attrID", goodsList.get(position).getAttrId());
					i.putExtra("goodsID", goodsList.get(position).getGoodsId());
					//跳转到详情界面
					startActivity(i.setClass(OrderDetailActivity.this, DetailsActivity.class));
				}
			}
		});
	}
}
