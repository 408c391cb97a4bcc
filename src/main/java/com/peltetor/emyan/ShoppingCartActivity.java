/*
 * Shows the user's cart from the server and lets them tick rows, switch edit mode, delete rows in
 * bulk or one at a time, and go to order confirmation with the ticked rows. loadData rebuilds
 * mList and startCounts from the cart list response. It raises any count below a row's first price
 * tier up to that tier and posts the difference back through updateCartCount. The adapter is built
 * once on those two lists, so they are refilled in place and never replaced. Selection lives on
 * each GoruponCar; updateTotal sums the ticked rows into the price label and totalAmount, which
 * the order button forwards. Deletions mark rows as deleted only after the server reports success,
 * then removeRecords drops them before updateTotal recomputes.
 */
package com.peltetor.emyan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import com.loopj.android.http.RequestParams;
import com.peltetor.adapter.ShoppingCartAdapter;
import com.peltetor.bean.GoruponCar;
import com.peltetor.bean.MyOrder;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车类
 */
public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {

    private ListView listView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RelativeLayout mNetstatus;
    private CheckBox allSelect;
    TextView tvTotal;
    private TextView mTitle;
    private TextView subTitle, tv_toPay, tv_allDel;
    private TextView totalPrice;
    private Button goShoppingButton;
    private ShoppingCartAdapter mAdapter;
    private List<GoruponCar> mList;
    /**
     * Rows that were ticked when the order button was last pressed; it is rebuilt on each press
     * and passed on as the "data" extra.
     */
    private List<GoruponCar> goToPayList = new ArrayList<GoruponCar>();
    /**
     * One count string per parsed row, in the same order as mList; loadData clears and refills it
     * together with mList so indexes in the adapter line up.
     */
    private List<String> startCounts = new ArrayList<String>();
    private Boolean allSelected = false;
    private Boolean editing = false;
    /**
     * Becomes "0" when any chosen row has cash "0" and "1" otherwise; it is sent as the "cash"
     * extra.
     */
    private String leadToPayFlag = "1";
    private LinearLayout llDel, llInfo;
    public Intent mainTabIntent;
    /**
     * Counts rows whose count loadData raised to the minimum; the notice toast shows only while
     * this is still 0, so the first raised row shows it and later ones do not.
     */
    public int modifyPrice = 0;
    /**
     * Text of the last total computed by updateTotal, forwarded as the "all_price" extra.
     */
    private String totalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
        mList = new ArrayList<GoruponCar>();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen leaves edit mode and clears the select-all box; the reload
        // then rebuilds every row as unselected, so the UI and the rows agree.
        subTitle.setText(ApiConfig.prefs.getString("edit", ""));
        allSelect.setChecked(false);
        totalPrice.setText("ks0.00");
        editing = false;
        tv_toPay.setText(ApiConfig.prefs.getString("order", ""));
        llDel.setVisibility(View.GONE);
        llInfo.setVisibility(View.VISIBLE);
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With the adapter dropped, the next loadData builds a fresh adapter and sets it on the
        // list view instead of notifying the old one.
        mAdapter = null;
    }

    /**
     * 初始化UI
     */
    private void initView() {

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        mNetstatus = (RelativeLayout) findViewById(R.id.net_status);
        listView = (ListView) findViewById(R.id.listview);
        goShoppingButton = (Button) findViewById(R.id.groupon_go_see);
        allSelect = (CheckBox) findViewById(R.id.all_chekbox);
        mTitle = (TextView) findViewById(R.id.title);
        totalPrice = (TextView) findViewById(R.id.tv_total_price);
        tv_toPay = (TextView) findViewById(R.id.tv_go_to_pay);
        subTitle = (TextView) findViewById(R.id.subtitle);
        llDel = (LinearLayout) findViewById(R.id.ll_delete);
        llInfo = (LinearLayout) findViewById(R.id.ll_info);
        tv_allDel = (TextView) findViewById(R.id.all_delete);

        totalPrice.setText("ks0.00");

        allSelect.setOnClickListener(this);
        tv_toPay.setOnClickListener(this);
        subTitle.setOnClickListener(this);
        goShoppingButton.setOnClickListener(this);

        // A pull to refresh does the same reset as onResume and also clears the allSelected flag
        // before reloading.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                allSelect.setChecked(false);
                allSelected = false;
                editing = false;
                llDel.setVisibility(View.GONE);
                llInfo.setVisibility(View.VISIBLE);
                subTitle.setText(ApiConfig.prefs.getString("edit", ""));
                totalPrice.setText("ks0.00");
                loadData();
            }
        });

        tv_allDel.setOnClickListener(new View.OnClickListener() {

            private AlertDialog dialog;

            @Override
            public void onClick(View view) {
                // Only list size is checked here; with rows present but none ticked, deleteCar
                // collects no ids and sends nothing.
                if (mList.size() > 0) {
                    dialog = new AlertDialog.Builder(ShoppingCartActivity.this).create();
                    dialog.setTitle(ApiConfig.prefs.getString("info", ""));
                    dialog.setMessage(ApiConfig.prefs.getString("del_confirm", ""));
                    // The negative button has an empty handler, so pressing it only dismisses the
                    // dialog.
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                            ApiConfig.prefs.getString("cancel", ""), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                            ApiConfig.prefs.getString("confirm", ""), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteCar();
                                }
                            });
                    dialog.show();
                } else {
                    ApiConfig.toastHelper.showShortToast(ShoppingCartActivity.this, ApiConfig.prefs.getString("choose", ""));
                }
            }
        });
        bindTexts();
    }

    // 批量删除
    public void deleteCar() {

        if (!CommonUtil.isNetworkConnected(this)) {
            ApiConfig.toastHelper.showNetworkBrokenToast(this);
        } else {
            // Cart ids of ticked rows are collected in list order.
            List<String> carId = new ArrayList<String>();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getSelected()) {
                    carId.add(mList.get(i).getCartId());
                }
            }

            // Joins the ids with commas, with no comma after the last one: ids "7" and "9" give
            // "7,9", which is sent as the body "[7,9]".
            StringBuilder str = new StringBuilder("");
            for (int i = 0; i < carId.size(); i++) {

                if (i == carId.size() - 1) {
                    str.append(carId.get(i));
                } else {
                    str.append(carId.get(i)).append(",");
                }
            }
            StringEntity se = null;
            try {
                se = new StringEntity("[" + str + "]");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // When no row is ticked, no request is made and the list stays as it is.
            if (carId.size() > 0) {
                // 发送请求
                HttpHelper.deleteJson(this, ApiConfig.apiBaseUrl + ApiConfig.cartDeletePath, se, true, new JsonResponseHandler() {

                    @Override
                    public void handleSuccess(JSONObject response, Header[] headers) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            String result = jsonObject.getString("success");
                            if (result.equals("true")) {
                                // 将选中的记录标记为已删除
                                for (int i = 0; i < mList.size(); i++) {
                                    if (mList.get(i).getSelected()) {
                                        mList.get(i).setDeleted(true);
                                    }
                                }
                                // removeRecords must run before updateTotal: the deleted rows are
                                // still marked selected, so summing first would count them.
                                removeRecords();
                                updateTotal();
                            } else {
                                ApiConfig.toastHelper.showShortToast(ShoppingCartActivity.this, jsonObject.getString("msg"));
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
        }
    }

    // 单条删除
    public void deleteCartSingleRecord(String mCartId, final int position) {

        if (!CommonUtil.isNetworkConnected(this)) {
            ApiConfig.toastHelper.showNetworkBrokenToast(this);
        } else {
            StringEntity se = null;
            try {
                se = new StringEntity("[" + mCartId + "]");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // position must be a valid index into mList when this is called, otherwise get throws
            // before any request is sent.
            final GoruponCar row = mList.get(position);
            // 发送请求
            HttpHelper.deleteJson(this, ApiConfig.apiBaseUrl + ApiConfig.cartDeletePath, se, true, new JsonResponseHandler() {

                @Override
                public void handleSuccess(JSONObject response, Header[] headers) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String result = jsonObject.getString("success");
                        if (result.equals("true")) {
                            // Marks the row taken at send time, so a reload while the request
                            // runs cannot make another row go.
                            row.setDeleted(true);

                            // Only the row taken at send time is dropped, then the total is
                            // recomputed over what remains.
                            removeRecords();
                            updateTotal();
                        } else {
                            ApiConfig.toastHelper.showShortToast(ShoppingCartActivity.this, jsonObject.getString("msg"));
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

    }

    // 获取购物车的信息并为其赋值、赋适配器
    public void loadData() {
        if (!CommonUtil.isNetworkConnected(this)) {
            mNetstatus.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            RequestParams params = new RequestParams();
            // Only page 1 with a page size of 100 is requested, so the cart shows at most that
            // many rows if the server honours the size.
            params.put("pageNo", 1);
            params.put("pageSize", "100");

            HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.cartListPath, params, true, new JsonResponseHandler() {


                @Override
                public void handleSuccess(JSONObject response, Header[] headers) {
                    // The spinner is stopped and the network banner hidden for any reply that
                    // reaches this handler, before the success flag is checked.
                    mSwipeRefreshLayout.setRefreshing(false);
                    mNetstatus.setVisibility(View.GONE);
                    // All three lists are cleared before parsing, so a failed or invalid response
                    // leaves the cart empty, and the adapter is told so.
                    goToPayList.clear();
                    startCounts.clear();
                    mList.clear();

                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        if (jsonObject.getString("success").equals("true")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject goods = jsonArray.getJSONObject(i);
                                // Each row is rebuilt from the response fields; a missing field
                                // throws JSONException and ends parsing with the lists left partly
                                // filled.
                                GoruponCar temp = new GoruponCar();
                                temp.setGoodsId(goods.getString("goodsId"));
                                temp.setStatus(goods.getString("status"));
                                temp.setAttrId(goods.getString("attrId"));
                                temp.setGoodsName(goods.getString("goodsName"));
                                temp.setAttrName(goods.getString("attrName"));
                                temp.setAttrNumber(goods.getString("attrNumber"));
                                temp.setCover(goods.getString("cover"));
                                temp.setCartId(goods.getString("cartId"));
                                temp.setUnit(goods.getString("unit"));
                                temp.setCash(goods.getString("cash"));

                                // New rows start unselected and out of edit mode, which matches
                                // the cleared select-all box and subtitle set in onResume and
                                // onRefresh.
                                temp.setSelected(false);
                                temp.setEditable(false);
                                temp.setEditing(false);
                                temp.setDeleted(false);

                                JSONArray temps = goods.getJSONArray("priceList");
                                // The tier count is stored as a string; refreshPriceTiers parses
                                // it back to bound its loop.
                                temp.setPriceCount("" + temps.length());

                                List<MyOrder> orderLists = new ArrayList<MyOrder>();
                                for (int j = 0; j < temps.length(); j++) {
                                    JSONObject priceList = temps.getJSONObject(j);
                                    MyOrder myOrder = new MyOrder();
                                    myOrder.setPriceId(priceList.getString("priceId"));
                                    myOrder.setStartCount(priceList.getString("startCount"));
                                    myOrder.setPrice(priceList.getString("price"));
                                    orderLists.add(myOrder);
                                }

                                // The first tier's startCount is taken as the minimum, so
                                // priceList needs at least one entry or get(0) throws.
                                temp.setMinCount(orderLists.get(0).getStartCount());
                                int value;
                                // Counts below the minimum are raised. With count 3 and a first
                                // startCount of 5, the row, its start count and its saved count
                                // become 5, and a change of 2 is posted for this attrId.
                                if (Integer.parseInt(goods.getString("count")) < Integer.parseInt(orderLists.get(0).getStartCount())) {
                                    temp.setCount(Integer.parseInt(orderLists.get(0).getStartCount()));
                                    startCounts.add(orderLists.get(0).getStartCount());
                                    temp.setSavedCount(Integer.parseInt(orderLists.get(0).getStartCount()));
                                    value = Integer.parseInt(orderLists.get(0).getStartCount());
                                    int result = Integer.parseInt(orderLists.get(0).getStartCount()) - Integer.parseInt(goods.getString("count"));
                                    // i is the index this row gets in mList once it is added
                                    // below, and the success callback uses it to update the saved
                                    // count.
                                    updateCartCount(result, goods.getString("attrId") + "", i);
                                    if (modifyPrice == 0) {
                                        ApiConfig.toastHelper.showShortToast(ShoppingCartActivity.this, ApiConfig.prefs.getString("certificationLevel_changes", ""));
                                    }
                                    modifyPrice++;
                                } else {
                                    // A count at or above the minimum is kept as is, and the saved
                                    // count starts equal to it.
                                    value = Integer.parseInt(goods.getString("count"));
                                    temp.setCount(Integer.parseInt(goods.getString("count")));
                                    startCounts.add(goods.getString("count"));
                                    temp.setSavedCount(Integer.parseInt(goods.getString("count")));
                                }
                                temp.setPriceList(orderLists);
                                // Tiers are scanned in order and the last one whose startCount is
                                // reached sets the price. With startCounts 1, 10 and 50 and a
                                // value of 12, tier 10's price wins.
                                for (int j = 0; j < orderLists.size(); j++) {
                                    if ((value) >= Integer.parseInt(orderLists.get(j).getStartCount())) {
                                        temp.setCurrentPrice(orderLists.get(j).getPrice());
                                    }
                                }
                                mList.add(temp);
                            }
                            // The first load attaches an adapter; later loads only notify it,
                            // since it was built on the same mList and startCounts.
                            if (mAdapter == null) {
                                mAdapter = new ShoppingCartAdapter(ShoppingCartActivity.this, mList, startCounts);
                                listView.setAdapter(mAdapter);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A reply with success not "true" shows the server message and leaves
                            // the list empty, since it was cleared above.
                            mSwipeRefreshLayout.setRefreshing(false);
                            ApiConfig.toastHelper.showShortToast(ShoppingCartActivity.this, jsonObject.getString("msg"));
                            if (mAdapter != null) mAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (mAdapter != null) mAdapter.notifyDataSetChanged();
                        // A parse error leaves whatever rows were added before it and shows the
                        // no-data image over the list.
                        mNetstatus.setBackgroundResource(R.mipmap.nodata);
                        mNetstatus.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void handleFailure(JSONObject errorResponse) {
                    // On failure nothing is cleared, so the rows from the previous load stay on
                    // screen under the network banner.
                    mNetstatus.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    // 根据数量判断价格阶梯
    public String refreshPriceTiers() {
        // Stays null when no row has more than one tier; otherwise it ends as the price last set,
        // which belongs to the last multi-tier row in the list.
        String price = null;
        for (int i = 0; i < mList.size(); i++) {
            // Rows with a single tier keep the price chosen in loadData.
            if (!mList.get(i).getPriceCount().equals("1")) {
                int d = mList.get(i).getCount();
                for (int j = 0; j < Integer.parseInt(mList.get(i).getPriceCount()); j++) {
                    // Both unit branches pick the tier the same way: the last tier whose
                    // startCount is at or below the row's count.
                    if (mList.get(i).getPriceUnit().equals("LKs")) {
                        if (d >= Integer.parseInt(mList.get(i).getPriceList().get(j).getStartCount())) {
                            price = mList.get(i).getPriceList().get(j).getPrice();
                            mList.get(i).setCurrentPrice(price);
                        }
                    } else {
                        if (d >= Integer.parseInt(mList.get(i).getPriceList().get(j).getStartCount())) {
                            price = mList.get(i).getPriceList().get(j).getPrice();
                            mList.get(i).setCurrentPrice(price);
                        }

                    }

                }
            }
        }
        return price;
    }


    @Override
    public void onClick(View v) {

        // A new intent is made on each click; only the go-shopping case uses this one.
        mainTabIntent = new Intent();

        switch (v.getId()) {
            case R.id.groupon_go_see:
                mainTabIntent.putExtra("status", "2");
                // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so the
                // main tab opens as the only one, with status "2".
                mainTabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainTabIntent.setClass(this, MainTabActivity.class));
                break;
            case R.id.tv_go_to_pay:

                leadToPayFlag = "1";
                // The pay list is rebuilt from the current ticks on every press, so rows unticked
                // since the last press are not carried over.
                goToPayList.clear();
                boolean isSel = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getSelected()) {            // 循环判断是否有选中
                        isSel = true;
                        goToPayList.add(mList.get(i));
                    }
                }
                // One chosen row with cash "0" is enough to set the flag to "0" and stop the scan.
                for (int j = 0; j < goToPayList.size(); j++) {
                    if (goToPayList.get(j).getCash().equals("0")) {
                        leadToPayFlag = "0";
                        break;
                    }
                }

                if (isSel) {
                    // With flag "0", a confirm dialog comes first; its positive button sends the
                    // same extras as the direct path below, reading goToPayList and totalAmount
                    // when it is pressed.
                    if (leadToPayFlag.equals("0")) {
                        AlertDialog.Builder ad = new AlertDialog.Builder(ShoppingCartActivity.this);
                        final AlertDialog dialog = ad.create();
                        dialog.setTitle(getResources().getString(R.string.caozuotishi));
                        dialog.setMessage(ApiConfig.prefs.getString("not_support_cash_orBuy", ""));
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.quxiao), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.queding),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        Intent intent = new Intent();
                                        intent.putExtra("status", "2");
                                        intent.putExtra("all_price", totalAmount);
                                        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) goToPayList);
                                        intent.putExtra("cash", leadToPayFlag);
                                        startActivity(intent.setClass(ShoppingCartActivity.this, ConfirmOrderActivity.class));
                                    }
                                });
                        dialog.show();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("status", "2");
                        intent.putExtra("all_price", totalAmount);
                        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) goToPayList);
                        intent.putExtra("cash", leadToPayFlag);
                        startActivity(intent.setClass(this, ConfirmOrderActivity.class));
                    }
                } else {
                    ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("choose", ""));

                }

                break;
            case R.id.all_chekbox:
                // The box's checked state after the click decides whether every row becomes ticked
                // or unticked.
                allSelected = allSelect.isChecked();
                if (allSelected) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelected(true);
                    }
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelected(false);
                    }
                }
                // With an empty list the total and the adapter are left untouched.
                if (mList.size() > 0) {
                    updateTotal();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.subtitle:
                // Each press flips edit mode: every row's editable and editing flags follow it,
                // and the delete bar and the info bar swap visibility.
                editing = !editing;
                if (editing) {
                    if (mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setEditable(true);
                            mList.get(i).setEditing(true);
                        }
                    }
                    subTitle.setText(ApiConfig.prefs.getString("finish", ""));
                    llDel.setVisibility(View.VISIBLE);
                    llInfo.setVisibility(View.GONE);
                } else {
                    if (mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setEditable(false);
                            mList.get(i).setEditing(false);
                        }
                    }
                    subTitle.setText(ApiConfig.prefs.getString("edit", ""));
                    llDel.setVisibility(View.GONE);
                    llInfo.setVisibility(View.VISIBLE);
                }
                // mAdapter is null before the first load and after onPause; the empty catch
                // swallows the resulting exception so the toggle still takes effect on the labels
                // and rows.
                try {
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
                break;
        }
    }

    // 根据列表中的每条数据是否被选择来设置全选的状态
    public void syncSelectAll() {
        int selected = 0;
        int notSelected = 0;
        // Counts ticked and unticked rows in one pass.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSelected()) {
                selected++;
            } else if (mList.get(i).getSelected().equals(false)) {
                notSelected++;
            }
        }
        if (notSelected == mList.size()) {
            allSelected = !allSelected;
        }
        // Unless every row is ticked the method ends with the box unchecked and allSelected false.
        // With 3 rows and 2 ticked the box clears; with all 3 ticked it becomes checked.
        if (selected == mList.size()) {
            allSelect.setChecked(true);
            allSelected = !allSelected;
        } else {
            allSelected = false;
            allSelect.setChecked(false);
        }
    }

    // 更新编辑状态
    public void syncEditMode() {
        // Counts rows that still report an edit state; the per-row flags are read, not changed.
        int num = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getEditState().equals(true)) {
                num++;
            }
        }
        // When no row is in edit state, the screen leaves edit mode and restores the edit label
        // and the info bar.
        if (num == 0) {
            editing = false;
            subTitle.setText(ApiConfig.prefs.getString("edit", ""));
            llDel.setVisibility(View.GONE);
            llInfo.setVisibility(View.VISIBLE);
        }
    }

    // 更新总费用和数量
    public void updateTotal() {
        // BigDecimal keeps the decimal digits of the price strings, so sums are exact and the
        // label shows the scale of its inputs.
        BigDecimal total = new BigDecimal("0");
        int num = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSelected().equals(true)) {

                // For rows with unit "LKs" the product is also multiplied by 100000. A unit price
                // of "1.5" with count 2 gives 3.0 otherwise, or 300000.0 for "LKs".
                if (mList.get(i).getPriceUnit().equals("LKs")) {
                    total = total.add(new BigDecimal(mList.get(i).getUnitPrice()).multiply(new BigDecimal(mList.get(i).getCount()).multiply(new BigDecimal("100000"))));
                } else {
                    total = total.add(new BigDecimal(mList.get(i).getUnitPrice()).multiply(new BigDecimal(mList.get(i).getCount())));
                }
                num++;
            }
        }
        Log.e("5555555555", "" + total);
        // The label shows the total with its BigDecimal scale, for example "ks3.0", not padded to
        // two decimals.
        totalPrice.setText("ks" + total);
        totalAmount = "" + total;

        // With no ticked rows the button reads the order label followed by "(0.0)"; otherwise it
        // shows the number of ticked rows, for example "(2)".
        if (num == 0) {
            tv_toPay.setText(ApiConfig.prefs.getString("order", "") + "(" + 0.0 + ")");
        } else {
            tv_toPay.setText(ApiConfig.prefs.getString("order", "") + "(" + num + ")");
        }
    }

    // 删除指定记录
    public void removeRecords() {
        // Deleted rows are gathered first and removed in one call after the loop, so the index
        // loop never runs over a list that is shrinking.
        List<GoruponCar> collection = new ArrayList<GoruponCar>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getDeleted()) {
                collection.add(mList.get(i));
            }
        }
        mList.removeAll(collection);
        // An empty cart shows the no-data image and clears the select-all box; in both cases the
        // adapter is notified.
        if (mList.size() < 1) {
            mNetstatus.setBackgroundResource(R.mipmap.nodata);
            mNetstatus.setVisibility(View.VISIBLE);
            allSelect.setChecked(false);
            mAdapter.notifyDataSetChanged();
        } else {
            mNetstatus.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }
    }

    // 修改购物车的商品数量
    public void updateCartCount(final int carNum, final String goodsId, final int position) {
        // Without a network only a toast is shown, and the row's saved count keeps its old value.
        if (!CommonUtil.isNetworkConnected(this)) {
            ApiConfig.toastHelper.showNetworkBrokenToast(this);
        } else {
            // carNum is appended as a path segment after the given id; loadData passes the amount
            // by which it raised the count.
            HttpHelper.post(ApiConfig.apiBaseUrl + ApiConfig.cartSavePath + goodsId + "/" + carNum, null, false,
                    new JsonResponseHandler() {
                        @Override
                        public void handleSuccess(JSONObject response, Header[] headers) {

                            // On success the saved count is brought up to the current count at
                            // position, which must still point at the same row.
                            mList.get(position).setSavedCount(mList.get(position).getCount());
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void handleFailure(JSONObject errorResponse) {

                        }
                    });
        }
    }


    /**
     * 绑定控件文字
     */
    private void bindTexts() {
        // Every label is read from ApiConfig.prefs with an empty default, so a missing key leaves
        // that label blank.
        tvTotal = (TextView) findViewById(R.id.tv_total);
        mTitle.setText(ApiConfig.prefs.getString("cart", ""));
        subTitle.setText(ApiConfig.prefs.getString("edit", ""));
        tv_allDel.setText(ApiConfig.prefs.getString("del", ""));
        tvTotal.setText(ApiConfig.prefs.getString("sum", ""));
        tv_toPay.setText(ApiConfig.prefs.getString("order", ""));
        goShoppingButton.setText(ApiConfig.prefs.getString("go shopping", ""));
        allSelect.setText(ApiConfig.prefs.getString("select_all", ""));
    }
}
