/*
 * Shows the cities passed in as "citylist" and, when one is tapped, loads its districts and opens
 * AreaChoiceActivity to pick one. The tapped city is kept in selectedCity while the district
 * request runs and the district screen is open. When the district screen returns RESULT_OK, this
 * screen returns the city, plus the district if one came back, to its own caller and finishes.
 */
package com.peltetor.emyan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RequestParams;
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

public class CityChoiceActivity extends BaseActivity {

	public ImageButton backButton;
	public TextView titleText;
	public LinearLayout titleLayout;
	private ListView cityListView;
	private ArrayList<AreaData> cities = new ArrayList<AreaData>();
	/**
	 * Set on each tap and read back in onActivityResult to pair the city with the chosen district.
	 */
	private AreaData selectedCity;
	/**
	 * Reused across taps; loadAreas clears it before each request so districts of an earlier city
	 * do not remain.
	 */
	private ArrayList<AreaData> areas = new ArrayList<AreaData>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_transfer_release);
		initViews();

		Intent   intent=getIntent();
		// Unlike AreaChoiceActivity, the adapter is set here even for an empty list.
		cities=intent.getParcelableArrayListExtra("citylist");
		
		CityListAdapter mCityListAdapter = new CityListAdapter(this, cities);
		cityListView.setAdapter(mCityListAdapter);		

		
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_back);
		cityListView = (ListView) findViewById(R.id.aptr_listview);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleLayout = (LinearLayout) findViewById(R.id.title_ll);
		titleText.setText(ApiConfig.prefs.getString("choose_area", ""));
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});

		cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list is turned off until the district request answers, which stops a second
				// tap from starting another load. Any answer turns it back on.
				cityListView.setEnabled(false);
				selectedCity = (AreaData) cities.get(position);
				loadAreas(selectedCity.getRegionId());
			}
		});
	}

	private void loadAreas(final String cityId) {
		// Offline: the list is re-enabled here because no response callback will run to do it.
		if (!CommonUtil.isNetworkConnected(this)) {
			ApiConfig.toastHelper.showNetworkBrokenToast(this);
			cityListView.setEnabled(true);
		} else {
			areas.clear();
			RequestParams mRequestParams = new RequestParams();
			// The tapped city's region id is sent as parentId, so the request asks for the regions
			// under that city.
			mRequestParams.put("parentId", cityId);
			HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.regionListPath,
					mRequestParams, true, new JsonResponseHandler() {

						@Override
						public void handleSuccess(JSONObject response,
								Header[] headers) {
							cityListView.setEnabled(true);

							
							
							try {
								JSONObject object = new JSONObject(response
										+ "");
								// Only a "true" success string opens the district screen; any
								// other answer leaves the list enabled with nothing opened.
								if (object.getString("success")
										.equals("true")) {							
									JSONArray array = object.getJSONArray("list");
									for (int i = 0; i < array.length(); i++) {
										JSONObject jsonObject = array
												.getJSONObject(i);
										AreaData mAreaData = new AreaData();
										mAreaData.setRegionId(jsonObject.getString("regionId"));
										mAreaData.setRegionName(jsonObject.getString("regionName"));
										areas.add(mAreaData);
									}
									
									//打包area
                                    Intent intent = new Intent(CityChoiceActivity.this,AreaChoiceActivity.class);
                                    intent.putParcelableArrayListExtra("areaList", areas);    
                                    // Request code 0 is what onActivityResult checks to recognise
                                    // the district result.
                                    startActivityForResult(intent, 0);
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void handleFailure(JSONObject response) {
							cityListView.setEnabled(true);
							ApiConfig.toastHelper.showNetworkBrokenToast(CityChoiceActivity.this);
						}
					});
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A canceled or back-pressed district screen fails the RESULT_OK test, so this screen
		// stays open for another choice.
		if(requestCode == 0 && resultCode == RESULT_OK){
			AreaData area = data.getParcelableExtra("area");					
			Intent intent = new Intent();
            intent.putExtra("city", selectedCity);
           
            // The district is added only when present, while the city is put in on every pass
            // through this branch.
            if(area != null){
                intent.putExtra("area", area);
            }
            setResult(RESULT_OK, intent);
            finish();
		}
		
	}

}
