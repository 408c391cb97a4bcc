/*
 * Edits an existing delivery address or creates a new one. onCreate reads the "BUNDLE" extra with
 * the address fields and the "all_list" extra, and applyTexts fills the labels from prefs and the
 * fields from the bundle. Tapping the city field fetches a region list and opens
 * CityChoiceActivity with request code 0; onActivityResult then stores the chosen province and
 * city ids in address, and saveAddress sends them with the form. Saving posts to the save path,
 * while deleting first asks for confirmation and then calls the delete path. Either action closes
 * the screen only when the server reports success.
 */
package com.peltetor.emyan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import com.loopj.android.http.RequestParams;
import com.peltetor.bean.Address;
import com.peltetor.bean.AreaData;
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
 * @description 修改收货地址
 */

public class AlertAddressActivity extends BaseActivity implements View.OnClickListener{
    private CheckBox defaultCheckBox;
    private TextView cityView;
    /**
     * Holds the caller's fields under the keys addrId, name, telephone, provinceName, cityName,
     * address, mobile and postcode; applyTexts and saveAddress read it.
     */
    private Bundle addressBundle;
    private Intent intent;
    private ProgressBar progressBar;
    /**
     * Built without a title in onCreate; the delete success handler dismisses it.
     */
    private Dialog dialog;
    TextView consigneeLabel,mobileLabel,defaultLabel,titleView, telephoneLabel,postcodeLabel;
    public ImageView backButton;
    public Button saveButton,deleteButton;
    private EditText nameEdit,mobileEdit, addressEdit,telephoneEdit,postcodeEdit;
    /**
     * Only a click on the checkbox updates this field. A checked state set by applyTexts alone
     * does not change it, so such an address is saved without the flag unless the box is clicked.
     */
    private Boolean isDefault = false;
    /**
     * Cleared before each region request and sent to the chooser as a parcelable list, so repeated
     * opens don't stack up old entries.
     */
    private ArrayList<AreaData> areas = new ArrayList<AreaData>();
    /**
     * Collects the province and city ids picked in the chooser; saveAddress sends them.
     */
    private Address address = new Address();
    /**
     * Filled from the "all_list" extra; it is null if the caller sent none.
     */
    private ArrayList<Address> allAddresses = new ArrayList<Address>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_alert_address);
        dialog = new Dialog(this);
        // A window feature has to be requested before the dialog gets any content, so this runs
        // right after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        intent = new Intent();
        // The address bundle has to be read before initViews, because applyTexts fills the fields
        // from it.
        allAddresses = (ArrayList<Address>) this.getIntent().getSerializableExtra("all_list");
        addressBundle = this.getIntent().getBundleExtra("BUNDLE");
        this.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Enables the city field again after returning from the chooser. The field is disabled on
        // each tap so repeated taps don't start another region request.
        cityView.setEnabled(true);
    }
    //初始化控件
    private void initViews(){
        this.progressBar=(ProgressBar) this.findViewById(R.id.pb_wait);
        titleView=(TextView) this.findViewById(R.id.tv_alert_address);
        this.deleteButton=(Button) this.findViewById(R.id.btn_del);
        backButton=(ImageView) this.findViewById(R.id.back);
        this.nameEdit=(EditText) this.findViewById(R.id.name);
        this.mobileEdit=(EditText) this.findViewById(R.id.mobile);
        saveButton=(Button) this.findViewById(R.id.btn_save);
        defaultCheckBox=(CheckBox)this.findViewById(R.id.check_box) ;
        this.cityView=(TextView) this.findViewById(R.id.tv_city);
        this.addressEdit=(EditText) this.findViewById(R.id.ed_address);
        this.telephoneEdit=(EditText) this.findViewById(R.id.ed_telephone);
        this.postcodeEdit=(EditText) this.findViewById(R.id.ed_postcode);
        deleteButton.setOnClickListener(this);
        defaultCheckBox.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        cityView.setOnClickListener(this);
        consigneeLabel=(TextView) this.findViewById(R.id.tv_consignee);
        mobileLabel=(TextView) this.findViewById(R.id.tv_mobile);
        postcodeLabel=(TextView) this.findViewById(R.id.tv_postcode);
        telephoneLabel=(TextView) this.findViewById(R.id.tv_telephone);
        cityView=(TextView) this.findViewById(R.id.tv_city);
        defaultLabel=(TextView)this.findViewById(R.id.tv_set_default_address);
        // Runs last because it touches every view bound above and reads addressBundle.
        this.applyTexts();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
                //选择城市
            case R.id.tv_city:
                cityView.setEnabled(false);
                this.openCityChooser();
                break;
                //需要设置默认地址
            case R.id.check_box:
                // Reads the state after the click has toggled it, so the field follows what the
                // user sees.
                isDefault = defaultCheckBox.isChecked();
                break;
                //删除地址确认
            case R.id.btn_del:
                // The progress bar appears before the confirm dialog; cancelling hides it again.
                progressBar.setVisibility(View.VISIBLE);
                showDeleteConfirm();
                break;
                //保存修改信息
            case R.id.btn_save:
                // The checks run in order: name, then mobile or telephone, then address, then
                // mobile format. Each failure shows a toast and breaks before the progress bar
                // appears.
                if (nameEdit.getText().length() < 1) {
                    ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("write_receiver", ""));
                    break;
                }
                if (mobileEdit.getText().length() < 1&&telephoneEdit.getText().length()<1) {
                    ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("either_mob_or_tel", ""));
                    break;
                }
                if (addressEdit.getText().length() < 1) {
                    ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("write_adderss", ""));
                    break;
                }
                // The mobile format is checked only when telephone is empty. For example, mobile
                // "abc" with telephone "123" passes, while "abc" with an empty telephone fails.
                if (!CommonUtil.isMobileNumber(mobileEdit.getText().toString())&&telephoneEdit.getText().length()<1) {
                    ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("moble_error", ""));
                    break;
                }
                progressBar.setVisibility(View.VISIBLE);
                // The address text goes in as deliveryName, matching saveAddress's parameter
                // order: user, deliveryName, mobile, telephone, postCode.
                this.saveAddress(nameEdit.getText().toString(),addressEdit.getText().toString(),mobileEdit.getText().toString(),telephoneEdit.getText().toString()
                ,postcodeEdit.getText().toString());
                break;
            default:
                break;
        }
    }
    //城市选择
    private void openCityChooser() {
        // When offline, the field is enabled again right away, because no response will arrive to
        // do it.
        if (!CommonUtil.isNetworkConnected(this)) {
            cityView.setEnabled(true);
            ApiConfig.toastHelper.showNetworkBrokenToast(this);
        } else {
            areas.clear();
            RequestParams params = new RequestParams();
            // The region list is always requested for this fixed parentId.
            params.put("parentId", "95000000");
            HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.regionListPath,
                    params, true, new JsonResponseHandler() {
                        @Override
                        public void handleSuccess(JSONObject response, Header[] headers) {
                            JSONObject jsonResponse;
                            try {
                                jsonResponse = new JSONObject("" + response);
                                if (jsonResponse.getString("success").equals(
                                        "true")) {
                                    JSONArray list = jsonResponse
                                            .getJSONArray("list");
                                    // Each region needs both regionId and regionName; a missing
                                    // key sends control to the catch, which enables the field
                                    // again.
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject currArea = list.getJSONObject(i);
                                        AreaData currAreaData = new AreaData();
                                        currAreaData.setRegionId(currArea
                                                .getString("regionId"));
                                        currAreaData.setRegionName(currArea
                                                .getString("regionName"));
                                        areas.add(currAreaData);
                                    }
                                    // The chooser opens only after the region list loads
                                    // successfully. On failure the city field is enabled again so
                                    // the user can retry.
                                    Intent intent = new Intent(AlertAddressActivity.this, CityChoiceActivity.class);
                                    intent.putParcelableArrayListExtra("citylist", areas);
                                    // Request code 0 is the one onActivityResult checks for.
                                    startActivityForResult(intent, 0);
                                } else {
                                    cityView.setEnabled(true);
                                    ApiConfig.toastHelper.showShortToast(AlertAddressActivity.this, jsonResponse.getString("msg"));
                                }

                            } catch (JSONException e) {
                                cityView.setEnabled(true);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void handleFailure(JSONObject response) {
                            cityView.setEnabled(true);
                            ApiConfig.toastHelper.showNetworkBrokenToast(AlertAddressActivity.this);
                        }
                    });

        }
    }
    //保存地址
    private void saveAddress(String user,String deliveryName,String mobile,String telephone,String postCode) {
        if (!CommonUtil.isNetworkConnected(this)) {
            ApiConfig.toastHelper.showNetworkBrokenToast(this);
        } else {
            StringEntity requestEntity = null;
            try {
                JSONObject order = new JSONObject();
                order.put("deliveryUser", user);
                order.put("deliveryName", deliveryName);
                order.put("mobile", mobile);
                order.put("telephone", telephone);
                order.put("postCode", postCode);
                // These ids come only from the chooser result stored in address.
                order.put("provinceId", address.getProvinceId());
                order.put("cityId", address.getCityId());
                // An empty addrId, which the list screen sends for a new address, goes to the same
                // save path as an edit.
                order.put("addrId", addressBundle.get("addrId"));
                // The flag is left out entirely unless the box was clicked to checked.
                if (isDefault) {
                    order.put("defaultFlag", "1");
                }
                requestEntity = new StringEntity(order.toString(), "UTF-8");
                requestEntity.setContentEncoding("UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpHelper.postJson(this, ApiConfig.apiBaseUrl + ApiConfig.addrSavePath,
                    requestEntity, true, new JsonResponseHandler() {
                        @Override
                        public void handleSuccess(JSONObject response, Header[] headers) {
                            JSONObject result;
                            try {
                                result = new JSONObject("" + response);
                                if (result.getString("success").equals("true")) {
                                    ApiConfig.toastHelper.showShortToast(AlertAddressActivity.this, result.getString("msg"));
                                    progressBar.setVisibility(View.GONE);
                                    // The screen closes only when the save succeeds.
                                    AlertAddressActivity.this.finish();
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    ApiConfig.toastHelper.showShortToast(AlertAddressActivity.this, result.getString("msg"));
                                }
                            } catch (JSONException e) {
                                progressBar.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void handleFailure(JSONObject response) {
                            progressBar.setVisibility(View.GONE);
                            ApiConfig.toastHelper.showNetworkBrokenToast(AlertAddressActivity.this);
                        }
                    });
        }
    }

    /**
     * Sets the user agent and a cookie header on the shared ApiConfig.httpClient before the
     * request. The cookie comes from userPrefs and is empty if none is stored.
     */
    public void deleteAddress(final String addrId) {
        CommonUtil.toastIfNetworkBroken(AlertAddressActivity.this);
        ApiConfig.httpClient.setUserAgent(ApiConfig.token);
        ApiConfig.httpClient.addHeader(
                "cookie",
                ApiConfig.userPrefs.getString("cookie", ""));
        progressBar.setVisibility(View.VISIBLE);
        HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.addrDelPath
                        + addrId, null, true,
                new JsonResponseHandler() {

                    @Override
                    public void handleSuccess(JSONObject response, Header[] headers) {
                        // The dialog is dismissed before the result is checked, so this happens on
                        // success and failure alike.
                        dialog.dismiss();
                        JSONObject result;
                        try {
                            result = new JSONObject("" + response);
                            if (result.getString("success").equals("true")) {
                                List<Address> delAddresses=new ArrayList<Address>() ;
                                for(int i=0;i<allAddresses.size();i++){
                                    if( allAddresses.get(i).addrId.equals(addrId)){
                                        delAddresses.add(allAddresses.get(i));
                                    }
                                }
                                // Removes every entry with this id from the list received from the
                                // caller, then closes the screen.
                                allAddresses.removeAll(delAddresses);
                                progressBar.setVisibility(View.GONE);
                                AlertAddressActivity.this.finish();
                            } else {
                                progressBar.setVisibility(View.GONE);
                                ApiConfig.toastHelper.showShortToast(AlertAddressActivity.this, result.getString("msg"));
                            }
                        } catch (JSONException e) {
                            progressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleFailure(JSONObject response) {
                        progressBar.setVisibility(View.GONE);
                        ApiConfig.toastHelper.showNetworkBrokenToast(AlertAddressActivity.this);
                    }
                });

    }
    //结果处理
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the city chooser with RESULT_OK are used. Either extra may be absent,
        // and an absent one leaves its part of address unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String province = "";
            AreaData p = data.getParcelableExtra("area");
            if (p != null) {
                address.setProvinceId(p.getProvinceId());
                address.setAreaName(p.getProvinceName());
                province = address.getAreaName();
            }
            String city = "";
            AreaData region = data.getParcelableExtra("city");
            if (region != null) {
                address.setCityId(region.getRegionId());
                address.setCityName(region.getRegionName());
                city = region.getRegionName();
            }
            // The city comes first and the province after two spaces; for example, city "B" and
            // province "A" show as "B  A".
            String area = city + "  " + province;
            cityView.setText(area);
        }
    }
    /**
     * Confirming deletes the address under the bundle's addrId, and cancelling hides the progress
     * bar shown by the delete button.
     */
    protected void showDeleteConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(ApiConfig.prefs.getString("del_confirm", ""));

        builder.setPositiveButton(ApiConfig.prefs.getString("confirm", ""),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAddress(addressBundle.getString("addrId"));
                    }
                });

        builder.setNegativeButton(ApiConfig.prefs.getString("cancel", ""),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        progressBar.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }
    /**
     * The city view first gets the placeholder from prefs and is then overwritten with the
     * bundle's province and city joined by one space.
     */
    private void applyTexts(){
        postcodeLabel.setText( ApiConfig.prefs.getString("postcode", ""));
        telephoneLabel.setText(ApiConfig.prefs.getString("telephone",""));
        titleView.setText(ApiConfig.prefs.getString("edit_addr", ""));
        consigneeLabel.setText(ApiConfig.prefs.getString("addr_user", ""));
        mobileLabel.setText(ApiConfig.prefs.getString("phone", ""));
        cityView.setText(ApiConfig.prefs.getString("area", ""));
        defaultLabel.setText(ApiConfig.prefs.getString("addr_default", ""));
        addressEdit.setHint(ApiConfig.prefs.getString("detail_address", ""));
        saveButton.setText(ApiConfig.prefs.getString("save", ""));
        deleteButton.setText(ApiConfig.prefs.getString("del", ""));
        nameEdit.setText(addressBundle.getString("name"));
        mobileEdit.setText(addressBundle.getString("mobile"));
        cityView.setText( addressBundle.getString("provinceName") + " " +addressBundle.getString("cityName"));
        addressEdit.setText(addressBundle.getString("address"));
        // getBoolean gives false when the bundle has no "def" key.
        defaultCheckBox.setChecked(addressBundle.getBoolean("def"));
        telephoneEdit.setText(addressBundle.getString("telephone"));
        postcodeEdit.setText(addressBundle.getString("postcode"));
    }

}
