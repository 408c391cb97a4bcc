/*
 * Shows the user's collected goods as a paged list, with an edit mode for picking entries and
 * deleting them on the server. loadPage asks for ten entries per page and parses each into a
 * MyOrder whose fields carry the goods values (goodsName in orderNo, attrId in invoiceTitle,
 * status in receiverAddress and so on). It appends them to the orders list the adapter displays,
 * and scrolling to the end asks for the next page. Per-entry state lives in the MyOrder flags:
 * paid is set on every entry while edit mode is on, and refunded marks an entry as selected.
 * Deleting sends the selected attrIds and drops the matching entries once the server reports
 * success.
 */
package com.peltetor.emyan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import com.loopj.android.http.RequestParams;
import com.peltetor.adapter.CollectionAdapter;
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

public class CollectionListActivity extends BaseActivity implements View.OnClickListener{
	TextView titleView,selectAllText;
	public ImageView messageIcon,backIcon;
	private LoadMoreListView listView;
	private CollectionAdapter adapter;
	/**
	 * Holds only the entries parsed from the latest response; it is cleared at the start of each
	 * successful load and then copied into orders.
	 */
	private ArrayList<MyOrder> loadedOrders = new ArrayList<MyOrder>();
	/**
	 * The full list shown on screen; the adapter is built on this same list object, so additions,
	 * removals and flag changes show up after notifyDataSetChanged.
	 */
	private ArrayList<MyOrder> orders = new ArrayList<MyOrder>();
	private TextView editToggle;
	private Button deleteButton;
	/**
	 * editMode drives the toggle, while loadPage detects edit mode from the toggle's label text
	 * instead; allSelected is flipped on each select-all click rather than read from the checkbox,
	 * so every path that changes the box also sets it.
	 */
	private Boolean editMode = false,allSelected = false;
	private LinearLayout bottomBar;
	private CheckBox selectAllBox;
	/**
	 * Last requested page, starting at 1; raised before each load-more request and lowered again
	 * if that request fails.
	 */
	private int pageNo = 1;
	private SharedPreferences labelPrefs,grouponPrefs;
	private MyOrder currentOrder;
	private Intent detailIntent;
	private ImageView netStatusIcon;
	/**
	 * Only the first page passes true as the third argument of HttpHelper.get; later pages pass
	 * false.
	 */
	private boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before initLabels and loadPage, which both take label strings from it.
		labelPrefs = getSharedPreferences("first_pref", Context.MODE_PRIVATE);
		setContentView(R.layout.activity_collection_list);

		// Views must be bound first: initLabels sets text on editToggle and deleteButton, and
		// loadPage touches netStatusIcon and listView.
		initViews();
		initLabels();
		loadPage(pageNo);
	}

	private void initViews() {
		grouponPrefs = getSharedPreferences("Groupon",Context.MODE_PRIVATE);
		messageIcon = (ImageView)findViewById(R.id.msg);
		backIcon = (ImageView)findViewById(R.id.back);
		netStatusIcon = (ImageView)findViewById(R.id.net_status);
		deleteButton = (Button)findViewById(R.id.delete_btn);
		listView = (LoadMoreListView)findViewById(R.id.my_collection_listview);
		editToggle =(TextView)findViewById(R.id.is_editor); 
		selectAllBox = (CheckBox)findViewById(R.id.all_check_box);
		bottomBar = (LinearLayout)findViewById(R.id.line_layout);

		messageIcon.setOnClickListener(this);
		backIcon.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		editToggle.setOnClickListener(this);
		selectAllBox.setOnClickListener(this);

		listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				// Incremented before the request so a successful response keeps the new number;
				// the failure handler in loadPage undoes it, e.g. 3 falls back to 2 and the next
				// scroll asks for page 3 again.
				pageNo++;
				loadPage(pageNo);
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try
				{
					// Positions at or past the end of orders are ignored.
					if(position<orders.size())
					{
						// Only entries whose status field was "1" open the details screen; any
						// other status shows a toast instead.
						if(orders.get(position).getReceiverAddress().equals("1"))
						{
							// Each extra is put back under the JSON key it came from in loadPage,
							// e.g. orderNo goes out as goodsName and invoiceTitle as attrID.
							detailIntent = new Intent();
							detailIntent.putExtra("goodsName", orders.get(position).getOrderNo());
							detailIntent.putExtra("unit", orders.get(position).getTrackingNo());
							detailIntent.putExtra("cover", orders.get(position).getReceiverName());
							detailIntent.putExtra("goodsID", orders.get(position).getNote());
							detailIntent.putExtra("attrID", orders.get(position).getInvoiceTitle());
							detailIntent.putExtra("price", orders.get(position).getOrderStatus());
							detailIntent.putExtra("attrName", orders.get(position).getPayTime());
							detailIntent.putExtra("cash", orders.get(position).getStatusText());
							startActivity(detailIntent.setClass(CollectionListActivity.this, DetailsActivity.class));
						}else
						{
							ApiConfig.toastHelper.showShortToast(CollectionListActivity.this, getResources().getString(R.string.shangpinyijingxiajia));
						}
					}
				}catch(Exception e)
				{

				}
			}
		});
	}

	public void deleteSelected()
	{
		// Its result does not stop the method; the request below is still sent whenever something
		// is selected.
		CommonUtil.toastIfNetworkBroken(this);
		List<String> id = new ArrayList<String>();
		for(int i=0;i<orders.size();i++)
		{
			// The refunded flag is the selection mark set by select-all and cleared when edit mode
			// ends.
			if(orders.get(i).getRefunded())
			{
				id.add(orders.get(i).getInvoiceTitle());
			}
		}

		// Joins the ids with commas inside square brackets without quoting them, so selected ids
		// 12 and 15 give the body [12,15].
		StringBuffer buffer  = new StringBuffer("");
		for(int j=0;j<id.size();j++)
		{
			if(j==id.size()-1)
			{
				buffer.append(id.get(j));
			}else
			{
				buffer.append(id.get(j)).append(",");
			}
		}
		StringEntity entity = null;
		try
		{
			entity = new StringEntity("[" + buffer +"]");
		}catch(Exception e)
		{

		}


		// Nothing is sent when no entry is selected.
		if(id.size()>0)
			HttpHelper.deleteJson(this,ApiConfig.apiBaseUrl+ApiConfig.collectDelPath,entity,true,new JsonResponseHandler() {

				@Override
				public void handleSuccess(org.json.JSONObject response,
						Header[] headers) {
					try
					{
						org.json.JSONObject jObject=new org.json.JSONObject(""+response);
						// On any other value the server's msg is shown and the list is left as it
						// is.
						if(jObject.getString("success").equals("true"))
						{
							// Removes the items whose ids were sent, whatever was picked or
							// unpicked while the request was in flight.
							List<MyOrder> toDelete = new ArrayList<MyOrder>();
							for(int i =0;i<orders.size();i++)
							{
								if(id.contains(orders.get(i).getInvoiceTitle()))
								{
									toDelete.add(orders.get(i));
								}
							}
							orders.removeAll(toDelete);
							adapter.notifyDataSetChanged();
							id.clear();
						}else
						{
							ApiConfig.toastHelper.showShortToast(CollectionListActivity.this,jObject.getString("msg"));
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void handleFailure(org.json.JSONObject response) {
				}
			});
	}


	/**
	 * Fetches one page of ten entries and merges it into orders: page 1 replaces the list, later
	 * pages are appended. Without a network connection no request is made; the status icon is
	 * shown and the load-more state is released.
	 */
	private void loadPage(final int page)
	{
		Boolean isnetwork = CommonUtil.isNetworkConnected(CollectionListActivity.this);
		if(isnetwork)
		{
			netStatusIcon.setVisibility(View.GONE);
			RequestParams params = new RequestParams();
			params.put("pageNo", page);
			params.put("pageSize", "10");
			if(page==1)
			{
				loading = true;
			}else
			{
				loading = false;
			}
			HttpHelper.get(ApiConfig.apiBaseUrl+ApiConfig.collectListPath, params,loading, new JsonResponseHandler() {
				@Override
				public void handleSuccess(org.json.JSONObject response,
						Header[] headers) {
					// Releases the load-more state on every successful response, even when parsing
					// fails below.
					listView.onLoadFinished();
					loadedOrders.clear();
					// A first-page response resets the counter and drops old entries, so a reload
					// replaces the list rather than duplicating it.
					if(page==1)
					{
						pageNo = 1;
						orders.clear();
					}
					listView.setVisibility(View.VISIBLE);
					try
					{
						org.json.JSONObject jsonObject = new org.json.JSONObject(""+response);
						if(jsonObject.getString("success").equals("true"))
						{
							JSONArray jsonArray = jsonObject.getJSONArray("list");
							for(int i=0;i<jsonArray.length();i++)
							{
								org.json.JSONObject order = jsonArray.getJSONObject(i);
								currentOrder = new MyOrder();
								currentOrder.setOrderNo(order.getString("goodsName"));
								currentOrder.setRefunded(false);
								currentOrder.setPaid(false);
								currentOrder.setReceiverName(order.getString("cover"));
								currentOrder.setTrackingNo(order.getString("unit"));
								currentOrder.setOrderStatus(order.getString("price"));
								currentOrder.setNote(order.getString("goodsId"));
								currentOrder.setInvoiceTitle(order.getString("attrId"));
								currentOrder.setReceiverAddress(order.getString("status"));
								currentOrder.setStatusText(order.getString("cash"));
								currentOrder.setPayTime(order.getString("attrName"));
								loadedOrders.add(currentOrder);
							}
							// The same objects are added to orders before their flags are set, so
							// the flag changes below also reach the displayed list.
							for(int i=0;i<loadedOrders.size();i++)
							{
								orders.add(loadedOrders.get(i));
							}
							// New entries take on the current screen state: when the toggle shows
							// the finish label they get the paid flag and start selected only if
							// the select-all box is checked; otherwise both flags are cleared.
							for(int i=0;i<loadedOrders.size();i++)
							{
								if(editToggle.getText().toString().equals(labelPrefs.getString("finish", "")))
								{
									loadedOrders.get(i).setPaid(true);
									if(selectAllBox.isChecked())
									{
										loadedOrders.get(i).setRefunded(true);
									}else
									{
										loadedOrders.get(i).setRefunded(false);
									}
								}else
								{
									loadedOrders.get(i).setRefunded(false);
									loadedOrders.get(i).setPaid(false);
								}
							}
							// The adapter is created on the first successful load and reused
							// afterwards; since orders is filled only in this handler, a non-empty
							// orders list means the adapter exists.
							if(adapter==null)
							{
								adapter = new CollectionAdapter(CollectionListActivity.this, orders);
								listView.setAdapter(adapter);
							}else
							{
								adapter.notifyDataSetChanged();
							}
						}else
						{
							ApiConfig.toastHelper.showShortToast(CollectionListActivity.this,jsonObject.getString("msg"));
							if(adapter!=null)
								adapter.notifyDataSetChanged();
							// Code 1001 clears every value in the Groupon preferences.
							if(jsonObject.getString("code").equals("1001"))
							{
								SharedPreferences.Editor edit_groupon = grouponPrefs.edit();
								edit_groupon.clear();
								edit_groupon.commit();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						if(adapter!=null)
							adapter.notifyDataSetChanged();
						// A malformed or incomplete response shows the no-data image.
						netStatusIcon.setBackgroundResource(R.mipmap.nodata);
						netStatusIcon.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void handleFailure(org.json.JSONObject response) {
					ApiConfig.toastHelper.showNetworkBrokenToast(CollectionListActivity.this);
					// Undoes the increment from onLoadMore so the failed page is asked for again.
					pageNo--;
					listView.onLoadFinished();
				}
			});
		}else
		{
			netStatusIcon.setVisibility(View.VISIBLE);
			listView.onLoadFinished();
		}


	}

	/**
	 * Checks the select-all box when every item is selected. An empty list counts as all selected.
	 * The allSelected flag follows the checkbox state.
	 */
	public void refreshSelectAll()
	{
		int num = 0;
		for(int j = 0;j<orders.size();j++)
		{
			if(orders.get(j).getRefunded())
			{
				num++;
			}
		}
		// With three entries of which two are selected, num is 2 and the box ends up unchecked.
		if(num==orders.size())
		{
			allSelected = true;
			selectAllBox.setChecked(true);
		}else
		{
			allSelected = false;
			selectAllBox.setChecked(false);
		}
		if(adapter!=null)
			adapter.notifyDataSetChanged();
	}


	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.back:

			finish();
			break;

		case R.id.is_editor:
			// Entering edit mode marks every entry with the paid flag; leaving it clears both
			// flags on every entry and unchecks select-all, so no selection carries into the next
			// edit session.
			editMode = !editMode;
			if(editMode)
			{
				editToggle.setText(labelPrefs.getString("finish", ""));
				bottomBar.setVisibility(View.VISIBLE);
				for(int i=0;i<orders.size();i++)
				{
					orders.get(i).setPaid(true);
				}
			}else
			{
				editToggle.setText(labelPrefs.getString("edit", ""));
				allSelected = false;
				bottomBar.setVisibility(View.GONE);
				for(int i=0;i<orders.size();i++)
				{
					orders.get(i).setPaid(false);
				}
				for(int j=0;j<orders.size();j++)
				{
					orders.get(j).setRefunded(false);
				}
				selectAllBox.setChecked(false);
			}
			// Skips the adapter when the list is empty, which also covers the case where no page
			// has loaded and the adapter is still null.
			if(orders.size()>0)
			{
				adapter.notifyDataSetChanged();
			}
			break;

		case R.id.all_check_box:

			// Flips the stored flag rather than reading the checkbox, then applies it to every
			// entry; e.g. a click while allSelected is false selects every entry.
			allSelected = !allSelected;
			if(allSelected)
			{
				for(int i=0;i<orders.size();i++)
				{
					orders.get(i).setRefunded(true);
				}
			}else
			{
				for(int i=0;i<orders.size();i++)
				{
					orders.get(i).setRefunded(false);
				}

			}

			if(adapter!=null)
				adapter.notifyDataSetChanged();
			break;

		case R.id.delete_btn:
			showDeleteDialog();
			break;
		}
	}

	/**
	 * Asks for confirmation with texts from ApiConfig.prefs; only the positive button runs
	 * deleteSelected.
	 */
	protected void showDeleteDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(ApiConfig.prefs.getString("del_confirm", ""));
		builder.setPositiveButton(ApiConfig.prefs.getString("confirm", ""),
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 删除数据
				deleteSelected();
			}
		});
		builder.setNegativeButton(ApiConfig.prefs.getString("cancel", ""),
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Fills the title and buttons from the first_pref labels; it must follow initViews, which
	 * binds editToggle and deleteButton.
	 */
	private void initLabels()
	{
		titleView = (TextView)findViewById(R.id.tv_my_favorite);
		selectAllText = (TextView)findViewById(R.id.tv_select);
		titleView.setText(labelPrefs.getString("collect_list", ""));
		editToggle.setText(labelPrefs.getString("edit", ""));
		selectAllText.setText(labelPrefs.getString("select_all", ""));
		deleteButton.setText(labelPrefs.getString("del_selected",""));
	}
}
