/*
 * Shows a list of districts passed in by the caller and returns the one tapped. onCreate binds the
 * views, puts the "areaList" extra into an AreaAdapter, and then replaces the title with the saved
 * area name. A tap puts the chosen AreaData under "area" with RESULT_OK and finishes. The back
 * button finishes without setting a result, so the caller gets Android's default canceled result.
 */
package com.peltetor.emyan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peltetor.adapter.AreaAdapter;
import com.peltetor.bean.AreaData;
import com.peltetor.config.ApiConfig;

import java.util.ArrayList;

public class AreaChoiceActivity extends BaseActivity{
	public ImageButton backButton;
	public LinearLayout titleLayout;
	private TextView titleText;
	private ListView listView;
	private ArrayList<AreaData> areas = new ArrayList<AreaData>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_transfer_release);		
		initViews();		
		areas = getIntent().getParcelableArrayListExtra("areaList");		
		
		// The adapter is attached only when the list has entries; an empty list leaves the
		// ListView without an adapter.
		if(areas.size()>0){
			AreaAdapter mAreaAdapter = new AreaAdapter(this, areas);
			listView.setAdapter(mAreaAdapter);
		}
		
		
		
		showSavedArea();
		
	}	
	private void initViews(){
		backButton = (ImageButton) findViewById(R.id.ib_back);
		listView = (ListView) findViewById(R.id.aptr_listview);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleLayout = (LinearLayout) findViewById(R.id.title_ll);
		titleText.setText(ApiConfig.prefs.getString("choose_area", ""));
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("area", (Parcelable)areas.get(position));
				
				setResult(Activity.RESULT_OK,intent);
				
				finish();
			}
		});
	}

	// 标题显示已保存的地区
	private void showSavedArea(){
		// Runs after initViews, so this value from the "first_pref" file replaces the title set
		// there; a missing key gives an empty title.
		SharedPreferences savedAddress = getSharedPreferences("first_pref",MODE_PRIVATE);
		titleText.setText(savedAddress.getString("choose_area",""));
	}
}
