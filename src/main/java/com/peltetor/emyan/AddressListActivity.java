/*
 * Shows the user's delivery addresses from the server and lets them add, edit, delete or mark one
 * as default. onResume reloads the list every time the screen returns, so changes made in
 * AlertAddressActivity appear here. Each successful load fills allAddresses and then copies it
 * into addressList, the list the adapter holds. The public methods act on addressList positions,
 * change entries in place after a successful server answer, and then notify the adapter. When the
 * launching intent carries status "222", tapping a row returns the tapped position and the list to
 * the caller instead of editing.
 */
package com.peltetor.emyan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import com.peltetor.adapter.AddressListAdapter;
import com.peltetor.bean.Address;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 收货地址列表
 */

public class AddressListActivity extends BaseActivity implements View.OnClickListener {
    public TextView addAddressView;
    public ImageView backButton;
    private TextView titleView;
    private ListView addressListView;
    private AddressListAdapter adapter;
    /**
     * Shared by onResume, onClick and startEditAddress, and each of them overwrites it; only the
     * value set in onResume comes from the launching intent.
     */
    private Intent intent;
    /**
     * Taken from the launching intent's "status" extra. It is handed to the adapter when the
     * adapter is first created, and it turns on pick mode when it equals "222".
     */
    private String status;
    private RelativeLayout netStatusLayout;
    /**
     * Holds the entries parsed from the last successful list response; addressList is rebuilt from
     * it.
     */
    private ArrayList<Address> allAddresses = new ArrayList<Address>();
    /**
     * The adapter is built once around this exact list object, so the list must only be cleared
     * and refilled, never replaced, or the adapter would keep showing the old object.
     */
    private ArrayList<Address> addressList=new ArrayList<Address>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_address_list);
        this.initViews();
        applyTexts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load is started before status is read; the response handler reads the status field
        // when the answer is handled, not when the request is sent.
        this.loadAddresses();
        intent =this.getIntent();
        // A missing extra gives null, which the null check in the success handler covers; the
        // fallback value is not "222", so pick mode stays off in that case too.
        try {
            this.status=intent.getStringExtra("status");
        }catch (Exception e){
            status="sss";
        }

    }
    /**
     * Binds the views; only the back and add views route to onClick, while row taps are wired in
     * the load handler.
     */
    private void initViews(){
        this.titleView=(TextView) this.findViewById(R.id.tv_address_manage);
        this.backButton=(ImageView) this.findViewById(R.id.back);
        this.addAddressView=(TextView) this.findViewById(R.id.add_address);
        this. netStatusLayout=(RelativeLayout) this.findViewById(R.id.net_status);
        this.addressListView=(ListView) this.findViewById(R.id.my_shipping_address_listview);
        this.addAddressView.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
    }
    //加载地址数据
    private void loadAddresses(){
        // When offline, the status banner is shown and no request is made, so the rows already on
        // screen stay as they are.
        if (!CommonUtil.isNetworkConnected(this)) {
            this.netStatusLayout.setVisibility(View.VISIBLE);
        } else {
            this.netStatusLayout.setVisibility(View.GONE);
            HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.addrListPath, null,
                    true, new JsonResponseHandler() {
                        @Override
                        public void handleSuccess(JSONObject response, Header[] headers) {
                            JSONObject result;
                            try {
                                // The response is parsed again from its string form, and every
                                // field below is read from that copy.
                                result = new JSONObject("" + response);
                                // The success flag is compared as the string "true"; any other
                                // value shows the server's msg instead.
                                if (result.getString("success").equals("true")) {
                                    JSONArray list = result.getJSONArray("list");
                                    // Both lists are refilled only from a successful answer, so a
                                    // pending or failed reload keeps what the adapter shows.
                                    allAddresses.clear();
                                    addressList.clear();
                                    // Every element must contain all the keys read below, because
                                    // getString throws JSONException for a missing key and control
                                    // then jumps to the no-data branch.
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject userInfo = list.getJSONObject(i);
                                        Address address = new Address();
                                        address.setDeliveryUser(userInfo.getString("deliveryUser"));
                                        address.setDeliveryName(userInfo.getString("deliveryName"));
                                        address.setCityName(userInfo.getString("cityName"));
                                        address.setProvinceName(userInfo.getString("provinceName"));
                                        address.setTelephone(userInfo.getString("telephone"));
                                        address.setMobile(userInfo.getString("mobile"));
                                        address.setPostcode(userInfo.getString("postCode"));
                                        address.setAddrId(userInfo.getString("addrId"));
                                        // Only a defaultFlag of exactly "1" marks the address as
                                        // default; "0" or any other value clears the mark.
                                        if (userInfo.getString("defaultFlag").equals("1")) {
                                            address.setDefault(true);
                                        } else {
                                            address.setDefault(false);
                                        }
                                        allAddresses.add(address);
                                    }
                                    // Copies the parsed entries into the list the adapter holds,
                                    // so addressList ends up with the same entries in the same
                                    // order.
                                    for (int i = 0; i < allAddresses.size(); i++) {
                                        addressList.add(allAddresses.get(i));
                                    }
                                    // The adapter is created on the first successful load and
                                    // keeps the status it had at that moment; later loads only
                                    // notify it of the new contents.
                                    if (adapter == null) {
                                        adapter = new AddressListAdapter(AddressListActivity.this, addressList, status);
                                        addressListView.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                    // In pick mode, the row listener is set again on every
                                    // successful load, and each new listener replaces the one
                                    // before.
                                    if (status != null) {
                                        if (status.equals("222")) {
                                            addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    Intent intent = new Intent();
                                                    // The position travels as a string; for example,
                                                    // tapping the third row sends "2", and the caller
                                                    // gets the whole list as a Serializable extra next
                                                    // to it.
                                                    intent.putExtra("position", position + "");
                                                    intent.putExtra("address_data", addressList);
                                                    setResult(RESULT_OK, intent);
                                                    finish();
                                                }
                                            });
                                        }
                                    }

                                } else {
                                    ApiConfig.toastHelper.showShortToast(AddressListActivity.this, result.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A parsing error reuses the network banner with the no-data
                                // image, so the user sees an empty state instead of a crash.
                                netStatusLayout.setBackgroundResource(R.mipmap.nodata);
                                netStatusLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        // A failed request leaves the current rows and the banner unchanged.
                        @Override
                        public void handleFailure(JSONObject response) {

                        }
                    });

        }
    }
    /**
     * @description 显示删除收货地址对话框
     */
    public  void showDeleteConfirm(final int position) {
        // All dialog texts come from prefs; a missing key gives an empty label.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(ApiConfig.prefs.getString("del_confirm", ""));

        builder.setPositiveButton(ApiConfig.prefs.getString("confirm", ""),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // deleteAddress answers asynchronously, so this notify redraws the list
                        // before any removal. The rows change only when the success handler in
                        // deleteAddress removes the entry and notifies again.
                        deleteAddress(addressList.get(position).getAddrId());
                        adapter.notifyDataSetChanged();
                    }
                });

        builder.setNegativeButton(ApiConfig.prefs.getString("cancel", ""),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }
    /**
     * @description 设置默认地址
     */
    public  void setDefaultAddress(final int position,String...setDefaultData) {
        // Nothing is read back from this check, so the request below is sent either way.
        CommonUtil.toastIfNetworkBroken(AddressListActivity.this);
        StringEntity requestEntity = null;
        try {
            JSONObject order = new JSONObject();
            order.put("deliveryUser",setDefaultData[0]);
            order.put("deliveryName", setDefaultData[1]);
            order.put("mobile",setDefaultData[2]);
            // This request always sends the flag as "1", because it only ever makes an address the
            // default.
            order.put("defaultFlag", "1");
            order.put("addrId",setDefaultData[3]);
            requestEntity = new StringEntity(order.toString(), "UTF-8");
            requestEntity.setContentEncoding("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpHelper.postJson(AddressListActivity.this, ApiConfig.apiBaseUrl + ApiConfig.addrSavePath, requestEntity, true,
                new JsonResponseHandler() {
                    @Override
                    public void handleSuccess(JSONObject response, Header[] headers) {
                        JSONObject result;
                        try {
                            result = new JSONObject("" + response);
                            if (result.getString("success").equals("true")) {
                                ApiConfig.toastHelper.showShortToast(AddressListActivity.this, result.getString("msg"));
                                //设置其他地址都为非默认，只将指定地址设置默认
                                for(int i=0;i<addressList.size();i++){
                                    if(i==position) {
                                        addressList.get(i).setDefault(true);
                                    }else {
                                        addressList.get(i).setDefault(false);
                                    }
                                }
                                //刷新ListView
                                adapter.notifyDataSetChanged();
                            } else {
                                ApiConfig.toastHelper.showShortToast(AddressListActivity.this, result.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleFailure(JSONObject response) {

                    }
                });
    }

    /**
     * @description 删除收货地址
     */
    public  void deleteAddress(final String addrId) {
        // The address id is appended straight to the delete path, and the request is sent whatever
        // this check finds.
        CommonUtil.toastIfNetworkBroken(AddressListActivity.this);
        HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.addrDelPath
                        + addrId, null, true,
                new JsonResponseHandler() {

                    @Override
                    public void handleSuccess(JSONObject response, Header[] headers) {
                        JSONObject result;
                        try {
                            result = new JSONObject("" + response);
                            if (result.getString("success").equals("true")) {
                                // Matches are collected first and removed together, which avoids
                                // the skipped element that removing inside an index loop would
                                // cause. Every entry with that id goes, including duplicates.
                                List<Address> delAddresses=new ArrayList<Address>() ;
                                for(int i=0;i<addressList.size();i++){
                                      if( addressList.get(i).addrId.equals(addrId)){
                                          delAddresses.add(addressList.get(i));
                                      }
                                }
                               addressList.removeAll(delAddresses);
                                adapter.notifyDataSetChanged();
                            } else {
                                ApiConfig.toastHelper.showShortToast(AddressListActivity.this, result.getString("msg"));
                                // When the failure code equals "1001", every key in userPrefs is
                                // cleared, not only the entry for this address.
                                if (result.getString("code").equals("1001")) {
                                    SharedPreferences.Editor sessionEditor = ApiConfig.userPrefs.edit();
                                    sessionEditor.clear();
                                    sessionEditor.apply();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleFailure(JSONObject response) {
                        ApiConfig.toastHelper.showNetworkBrokenToast(AddressListActivity.this);
                    }
                });

    }
    /**
     * editData must hold eight strings in this order: addrId, name, telephone, provinceName,
     * cityName, address, mobile, postcode. AlertAddressActivity reads them back by these keys.
     */
    public void startEditAddress(String...editData){
        Bundle bundle = new Bundle();
        bundle.putString("addrId", editData[0]);
        bundle.putString("name",editData[1]);
        bundle.putString("telephone", editData[2]);
        bundle.putString("provinceName", editData[3]);
        bundle.putString("cityName", editData[4]);
        bundle.putString("address", editData[5]);
        bundle.putString("mobile", editData[6]);
        bundle.putString("postcode", editData[7]);
        intent = new Intent();
        intent.putExtra("BUNDLE", bundle);
        // The editor also receives the whole list, so it can drop a deleted address from the list
        // it holds.
        intent.putExtra("all_list",addressList);
        this.startActivity(intent.setClass(this,AlertAddressActivity.class));
    }
    @Override
    public void onClick(View v) {
        intent=new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.add_address:
                // Eight empty strings open the editor for a new address, with blank fields and an
                // empty addrId.
                this.startEditAddress("", "", "", "", "", "", "", "");
                break;
            default:
                break;
        }
    }
    //显示文字

    private void applyTexts(){
        // The title and the add label come from prefs and are empty when those keys are missing.
        titleView.setText(ApiConfig.prefs.getString("addrs", ""));
        addAddressView.setText(ApiConfig.prefs.getString("add_addr", ""));
    }
}
