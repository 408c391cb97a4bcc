/*
 * Shows a home screen whose tabs are goods categories. loadChannels fills the shared static
 * channels list from the category API. When offline or on a failed request it uses the JSON copy
 * cached in prefs instead. setupPager then builds one GoodsListFragment per channel and binds the
 * ViewPager and TabLayout to them. Each PaymentInfo serves as a channel: bankName holds the catId,
 * accountNo the display name, and defaultAccount marks the selected tab, which a popup grid over
 * the same list can change.
 */
package com.peltetor.emyan;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RequestParams;
import com.peltetor.adapter.HomeGridAdapter;
import com.peltetor.adapter.TabFragmentPagerAdapter;
import com.peltetor.bean.PaymentInfo;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.goods.GoodsListFragment;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;
import com.peltetor.view.NoSlidingGridView;

import com.google.gson.reflect.TypeToken;

import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AutoLayoutActivity {

	private TabLayout tabLayout;
	private ViewPager viewPager;
	
	private HomeGridAdapter gridAdapter;
	private TabFragmentPagerAdapter pagerAdapter;
	/**
	 * Rebuilt by setupPager with one fragment per channel in the same order, so page index i
	 * matches channels index i; onDestroy sets it to null after removing the fragments.
	 */
	private ArrayList<Fragment> fragments=new ArrayList<Fragment>();
	
	private TextView searchButton;
	private ImageView showPopButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
	    initViews();
	    loadChannels();
	}
	
	private void initViews(){
		columnLayout=(LinearLayout) findViewById(R.id.rl_column);
		viewPager=(ViewPager)findViewById(R.id.mViewPager);
		
		showPopButton=(ImageView) findViewById(R.id.show_pop);
		tabContainer=(LinearLayout) findViewById(R.id.tab_id);
	
		searchButton=(TextView) findViewById(R.id.go_to_search);
		// The label text comes from prefs key product_name and is empty when that key is unset.
		searchButton.setText(ApiConfig.prefs.getString("product_name", ""));
		searchButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent searchIntent=new Intent();
				startActivity(searchIntent.setClass(HomeActivity.this, SearchActivity.class));
			}
		});
		
		tabLayout=(TabLayout) findViewById(R.id.tab_title);
		showPopButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showPopWindow();
			}
		});
	}
	
	public void loadChannels(){
		// Load cached channels when offline
		if(!CommonUtil.isNetworkConnected(this)){
			// With nothing cached the parsed result may be null or empty, and in both cases the
			// pager is left unbuilt.
			channels=ApiConfig.gson.fromJson(ApiConfig.prefs.getString("defaultOtherChannels",""),new TypeToken<List<PaymentInfo>>(){}.getType());
			if(channels!=null&&channels.size()!=0){
				setupPager();
			}
		}else{
			//get channels from api 
			RequestParams rp=new RequestParams();
			// Asks goodsCatPath for the categories under parent id -1 at level 3.
			rp.put("level", "3");
			HttpHelper.get(ApiConfig.apiBaseUrl+ApiConfig.goodsCatPath+"/-1",rp, true,new JsonResponseHandler(){
 
				@Override
				public void handleSuccess(JSONObject response, Header[] headers) {
					try{
						// Empties the old list so a reload does not append to it; if channels is
						// null the exception is ignored and the list is created below.
						channels.clear();
					}catch(Exception e){
						//silent handle;
					}
						try {
							JSONObject obj=new JSONObject(response.toString());
							if(obj.getString("success").equals("true")){
								JSONArray array=obj.getJSONArray("list");
								// A synthetic first channel, always at index 0, uses catId "1" and
								// takes its name from prefs key hot; the API categories follow it
								// in the order the list returns them.
								PaymentInfo hotChannel=new PaymentInfo();
								hotChannel.accountNo=ApiConfig.prefs.getString("hot","");
								hotChannel.bankName="1";
								if(channels==null){
									channels=new ArrayList<PaymentInfo>();
									channels.add(hotChannel);
								}else{
									channels.add(hotChannel);
								}
								for(int j=0;j<array.length();j++){
									JSONObject obj2=array.getJSONObject(j);
									PaymentInfo channel=new PaymentInfo();
									channel.bankName=obj2.getString("catId");
									channel.accountNo=obj2.getString("catName");
									channels.add(channel);
								}
								//put defaultOtherChannels to sp
								ApiConfig.settingsEditor.putString("defaultOtherChannels", ApiConfig.gson.toJson(channels));
								ApiConfig.settingsEditor.apply();
								// Marks only the hot channel at index 0 as selected; setupPager
								// can move the mark when a stored paramValue matches another
								// catId.
								for(int k=0;k<channels.size();k++){
									if(k==0){
										channels.get(k).defaultAccount=true;
									}else{
										channels.get(k).defaultAccount=false;
									}
								}
								
							}
						}catch (JSONException e) {
							e.printStackTrace();
						}

						// Runs even when success is not "true" or parsing fails, so the pager is
						// rebuilt from whatever channels holds, if anything.
						if(channels!=null){
							setupPager();
						}
				}
				
				@Override
				public void handleFailure(JSONObject errorResponse) {
					// Falls back to the channels cached by the last successful load, as the offline
					// path does. Nothing is shown when that cache is empty.
					channels=ApiConfig.gson.fromJson(ApiConfig.prefs.getString("defaultOtherChannels",""),new TypeToken<List<PaymentInfo>>() {}.getType());
					if(channels!=null&&channels.size()!=0){
						setupPager();
					}
				}
			});
		}
	}
	
	/**
	 * Kept across setupPager calls, so a later reload reuses the last index picked from paramValue
	 * instead of going back to 0.
	 */
	private int currentIndex = 0;
	/**
	 * Needs channels to be non-null and the views from initViews to exist. Example: with channels
	 * [hot, 12, 15] and paramValue "15", currentIndex becomes 2, paramValue is removed, and the
	 * pager opens on the third tab with only that channel flagged.
	 */
	public void setupPager(){
		fragments = new ArrayList<Fragment>();
		int pageCount=channels.size();
		for(int i=0;i<pageCount;i++){
			// The following shows how to use the Bundle to pass data from Activity to Fragment
			GoodsListFragment grf = GoodsListFragment.newInstance(channels.get(i));
			// Each fragment's arguments carry its channel's catId under key catId.
			Bundle mBundle = new Bundle();
			mBundle.putString("catId", channels.get(i).bankName);
			grf.setArguments(mBundle);
			fragments.add(grf);
		}
			// Select the tab whose catId was stored as paramValue
			if(ApiConfig.userPrefs.getString("paramValue","").length()>0){
				for(int i=0;i<channels.size();i++){
					if(ApiConfig.userPrefs.getString("paramValue","").equals(""+channels.get(i).bankName)){
						currentIndex=i;
						ApiConfig.userPrefsEditor.remove("paramValue");
						ApiConfig.userPrefsEditor.commit();
					}
				}
			}
			// The adapter is created only on the first call and given that call's fragments list;
			// later calls just notify it of a data change.
			if(pagerAdapter==null){
						pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),null,channels);
						pagerAdapter.setFragments(fragments);
						viewPager.setAdapter(pagerAdapter);
			}else{
						pagerAdapter.notifyDataSetChanged();
			}
			for(int k=0;k<channels.size();k++){
				if(k==currentIndex){
					channels.get(k).defaultAccount=true;
				}else{
					channels.get(k).defaultAccount=false;
				}
			}
			viewPager.setCurrentItem(currentIndex);
			// setupWithViewPager takes its tabs from the adapter, so it runs after the adapter and
			// current item are set.
			tabLayout.setupWithViewPager(viewPager);
			viewPager.setOnPageChangeListener((new PageChangeListener(currentIndex)));
	}

    /**
     * The argument is treated as a catId and compared with each channel's bankName; on a match it
     * is replaced by that channel's position, which the pager then shows. Example:
     * selectChannel(15) with channels [hot, 12, 15] flags the third channel and opens page 2. A
     * new adapter is built over the current fragments list each time.
     */
    public void selectChannel(int index) {
        int catId = index;
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).bankName.equals("" + catId)) {
                channels.get(i).defaultAccount = true;
                index = i;
            } else {
                channels.get(i).defaultAccount = false;
            }
			try {
				// Refreshes the popup grid if it has been opened; before that gridAdapter is null
				// and the exception is ignored.
				gridAdapter.notifyDataSetChanged();
			}catch(Exception e){
				//silent handle
			}
		}
		pagerAdapter=null;
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), null, channels);
		pagerAdapter.setFragments(fragments);
		viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(index);
        tabLayout.setupWithViewPager(viewPager);
		viewPager.addOnPageChangeListener((new PageChangeListener(index)));
		
    }
	// 定义OnPageChangeListener
	public class PageChangeListener implements ViewPager.OnPageChangeListener {
		private int position;
		public PageChangeListener(int position){
			this.position=position;
		}
	
		public void onPageScrollStateChanged(int state) {
		}
	
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			Message msg = Message.obtain();
			msg.arg1 = position;
			msg.obj = positionOffset;
		}
	
		/**
		 * Leaves only the newly selected page's channel flagged, so a grid adapter built on
		 * channels sees the current tab.
		 */
		public void onPageSelected(int position) {
			this.position = position;
			for(int i=0;i<channels.size();i++){
				if(i==position){
					channels.get(position).defaultAccount=true;
				}else{
					channels.get(i).defaultAccount=false;
				}
			}
		}
	}
	
  // 弹出PopupWindow
	private PopupWindow popupWindow;
	
	/**
	 * Builds a new popup and grid adapter on each call over the shared channels list, so grid
	 * position i is pager page i.
	 */
	private void showPopWindow() {  
	    View popupWindowView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_hometab, null);  
	    TextView popTitle=(TextView) popupWindowView.findViewById(R.id.pop_title);  
	    NoSlidingGridView gridView=(NoSlidingGridView) popupWindowView.findViewById(R.id.pop_home_gridView);
	    ImageView imgbtn_dismiss=(ImageView)popupWindowView. findViewById(R.id.img_dismiss);  
	    ImageView up_dismiss=(ImageView) popupWindowView.findViewById(R.id.img_up_dismiss);
        gridAdapter = new HomeGridAdapter(HomeActivity.this, channels);
	    gridView.setAdapter(gridAdapter);
	    popTitle.setText(ApiConfig.prefs.getString("all_categories",""));
	    // 创建PopupWindow对象
	    popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  
	    // 需要设置一下此参数，点击外边可消失  
	    popupWindow.setFocusable(true);  
	    //设置点击窗口外边窗口消失  
	    ColorDrawable dw = new ColorDrawable(0x00ffffff);
	    popupWindow.setBackgroundDrawable(dw);
	    final WindowManager.LayoutParams wl=getWindow().getAttributes();
	    // Dims the activity window behind the popup to 70% opacity until the popup is dismissed.
	    wl.alpha=0.7f;
	    getWindow().setAttributes(wl);
	    // Restores full opacity however the popup closes: item click, either close icon or a touch
	    // outside.
	    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				wl.alpha=1f;
				getWindow().setAttributes(wl);
			}
		});
	    // 在标签栏下方弹出
	    if(!popupWindow.isShowing()){
	      // Drops the popup below tabContainer, offset 5 px right and 1 px down.
	      popupWindow.showAsDropDown(tabContainer,5,1);
	    }
	    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Grid position maps straight to the page index because both lists come from
				// channels in the same order.
				viewPager.setCurrentItem(position);
				tabLayout.setupWithViewPager(viewPager);
				viewPager.setOnPageChangeListener((new PageChangeListener(position)));
				for(int i=0;i<channels.size();i++){
					if(i==position){
						channels.get(position).defaultAccount=true;
					}else{
						channels.get(i).defaultAccount=false;
					}
				}
				popupWindow.dismiss();
			}
		});
	      //取消弹出  
	      up_dismiss.setOnClickListener(new View.OnClickListener() {  
	   
	           @Override  
	           public void onClick(View v) {  
	        	   try{
		                // Dismisses only while the activity is not finishing; any exception from
		                // dismiss is ignored.
		                if(popupWindow != null && !HomeActivity.this.isFinishing()) {
		                    popupWindow.dismiss();
		                } 
				}catch(Exception e){
					//silent handle
				}
	           }  
	      });  
	      imgbtn_dismiss.setOnClickListener(new View.OnClickListener() {  
			   
	           @Override  
	           public void onClick(View v) {  
	        	   try{
		                if(popupWindow != null&&! HomeActivity.this.isFinishing()) {
		                    popupWindow.dismiss();
		                }
	        	   }catch(Exception e){
	        		   //silent handle
				   }
	           }  
	      });    
	 }  
	
	    /**
	     * Removes every pager fragment in one transaction and runs it at once, then detaches the
	     * adapter; errors are caught so super.onDestroy is still reached.
	     */
	    @Override
	    public void onDestroy() {
	    		try{
	    			FragmentManager manager = getSupportFragmentManager();  
	    			if (fragments != null) {
	    				FragmentTransaction ft = manager.beginTransaction();  
	    				for (Fragment localFragment : fragments) {  
	    					ft.remove(localFragment);  
	    				}  
	    				ft.commit();  
	    				manager.executePendingTransactions();  
	    				fragments = null;  
	    			}  
	    			viewPager.setAdapter(null);
	    		}catch(Exception e){
	    			//silent handle
	    		}
	    		super.onDestroy();
	    }
	
	/**
	 * Static, so the list outlives this activity and is shared with anything that reads
	 * HomeActivity.channels; loadChannels may replace it with a parsed list or null.
	 */
	public static List<PaymentInfo> channels=new ArrayList<PaymentInfo>();
	LinearLayout columnLayout;
	/**
	 * Anchor view under which the category popup is shown.
	 */
	LinearLayout tabContainer;
}
