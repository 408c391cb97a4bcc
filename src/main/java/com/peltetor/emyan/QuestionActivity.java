/*
 * Shows a list of question categories and opens ContactUsActivity with the tapped category's id.
 * loadCategories fetches a config parameter whose paramValue is the parent category id. It then
 * calls loadSubCategories, which fetches that parent's child categories into areaList and the list
 * view. The list fills only after both requests succeed. A failed request, or a "success" field
 * other than "true", shows a toast instead.
 */
package com.peltetor.emyan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cz.msebera.android.httpclient.Header;

import com.peltetor.adapter.CityListAdapter;
import com.peltetor.bean.AreaData;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionActivity extends BaseActivity {

	private ImageView backButton;
	/**
	 * Shared by the adapter and the item click listener, so a row's position is also its index in
	 * this list.
	 */
	private ArrayList<AreaData> areaList = new ArrayList<AreaData>();;
	public CityListAdapter adapter;
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);

		backButton = (ImageView)findViewById(R.id.back);  
		listView = (ListView)findViewById(R.id.listView);

		//返回
		backButton.setOnClickListener(new View.OnClickListener() {  
			@Override
			public void onClick(View view) {  
				QuestionActivity.this.finish();  
			}  
		});

		loadCategories();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){  
            @Override  
            public void onItemClick(AdapterView<?> parent, View view,  
                    int position, long id) {  
            	Intent intent = new Intent();
    			// The tapped row's category id is sent as the "catid" extra, read from areaList at
    			// the clicked position.
    			intent.putExtra("catid", areaList.get(position).getId());
                startActivity(intent.setClass(QuestionActivity.this, ContactUsActivity.class));
            }  
        });

	}
	
	private void loadCategories(){
		// The offline toast only warns the user. The request below is still sent either way.
		if(!CommonUtil.isNetworkConnected(this))
			ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("network_broken", ""));
		
		// The parameter key is appended to the info path. On success, its paramValue becomes the
		// parentId used for the second request.
		HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.paramInfoPath +"common_problem_cat_id", null, true, new JsonResponseHandler(){

			@Override
			public void handleSuccess(JSONObject obj, Header[] header) {
				try {
					JSONObject jsonData=new JSONObject(obj.toString());
					if(jsonData.getString("success").equals("true")){
						JSONObject info=jsonData.getJSONObject("obj");
						loadSubCategories(info.getString("paramValue"));
					}else{
						ApiConfig.toastHelper.showShortToast(QuestionActivity.this, jsonData.getString("msg"));
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void handleFailure(JSONObject obj) {
				ApiConfig.toastHelper.showShortToast(QuestionActivity.this, ApiConfig.prefs.getString("network_broken", ""));
			}
			
		});
	}
	
	private void loadSubCategories(final String parentId){
		if(!CommonUtil.isNetworkConnected(this))
			ApiConfig.toastHelper.showShortToast(this, ApiConfig.prefs.getString("network_broken", ""));
		
		HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.catListPath + "?parentId=" + parentId, null, true, new JsonResponseHandler(){

			@Override
			public void handleSuccess(JSONObject obj, Header[] header) {
				try {
					JSONObject jsonData=new JSONObject(obj.toString());
					if(jsonData.getString("success").equals("true")){
						JSONArray info=jsonData.getJSONArray("list");
						// Each child category becomes an AreaData appended to areaList. Nothing
						// here clears the list, so another response would add its rows after the
						// existing ones.
						for(int i=0; i<info.length(); i++){
							JSONObject areaInfo = info.getJSONObject(i);
							AreaData myAreaData = new AreaData();
							myAreaData.setId(areaInfo.getString("catId"));
							myAreaData.setName(areaInfo.getString("catName"));
							areaList.add(myAreaData);
						}
						
						 // The adapter is built only on the first response. Later responses reuse
						 // it and just ask it to redraw.
						 if(adapter == null){
							 adapter = new CityListAdapter(QuestionActivity.this, areaList);             
							 listView.setAdapter(adapter); 
						 }else
							 adapter.notifyDataSetChanged();
					}else{
						ApiConfig.toastHelper.showShortToast(QuestionActivity.this, jsonData.getString("msg"));
					}
					
				} catch (JSONException e) {
					// If an item lacks catId or catName, the loop stops there. Rows added before
					// it stay in areaList, but the adapter is neither set nor notified.
					e.printStackTrace();
				}
			}

			@Override
			public void handleFailure(JSONObject obj) {
				ApiConfig.toastHelper.showShortToast(QuestionActivity.this, ApiConfig.prefs.getString("network_broken", ""));
			}
			
		});
	}
	
}
