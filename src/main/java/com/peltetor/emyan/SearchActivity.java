/*
 * Runs a product search screen made of a keyword box, stored search history, hot keywords from the
 * server, and a paged result list. The list can be sorted by a recommended option, by sales volume
 * or by price, or filtered by a price range. onCreate binds the views and listeners, requests the
 * hot keywords (which also builds the history rows), and sets localized labels read from
 * ApiConfig.prefs. Every search path ends in loadProducts, which posts a JSON query and merges
 * each returned page into products, the list behind the result adapter. The fields recommendSort,
 * volumeSort, priceSort, minPrice and maxPrice hold the active sort or filter so that load-more
 * pages repeat it, and each sort control clears the others before loading page 1.
 */
package com.peltetor.emyan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import com.peltetor.adapter.GoodsListAdapter;
import com.peltetor.adapter.SearchListAdapter;
import com.peltetor.bean.GoodsDetail;
import com.peltetor.bean.UserInfo;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;
import com.peltetor.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the back button, the three sort tabs and the filter tab. Every
 * other listener is an anonymous class set up in initViews, loadHotWords or showSortPopup.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    public LinearLayout integratedTabLayout, volumeTab,priceTab, filterTab,searchBar, historyContainer,historyHeader;
    private ImageView integratedArrow, volumeArrow, priceArrow, filterIcon,deleteIcon, clearButton,noDataIcon;
    private TextView hotTextView, integratedTab, volumeLabelTab, priceLabelTab;
    public TextView searchButton, headTitle, headTwoTitle;
    public EditText searchEditText;
    public ImageView backButton;

    /**
     * Hot keyword entries. Each UserInfo holds one dictionary record, and its nickname field
     * carries the keyword text that loadHotWords shows and searches for.
     */
    public ArrayList<UserInfo> hotWords = new ArrayList<>();
    /**
     * Raw lists of strings decoded from the "history" preference. tempHistoryList is only used to
     * build the new ordering when a search adds a term.
     */
    public List historyList,tempHistoryList;    //历史记录列表
    public Intent intent;
    /**
     * The last requested result page. It is incremented before each load-more, decremented when
     * that page comes back empty or fails, and set back to 1 whenever page 1 succeeds.
     */
    private int pageNo = 1;
    /**
     * Toggled by the volume and price tabs. Tapping one tab resets the other tab's flag to false,
     * so switching tabs always starts the new tab from its first direction.
     */
    private boolean sortAscVolume = false, sortAscPrice = false;    //排序标志
    public View headView,lineView;

    private View dividerLine;
    private PopupWindow salesPopup, pricePopup;
    private List<GoodsDetail> popupItems;
    private List<String> sortLabels;
    private SearchListAdapter popupAdapter;
    private LoadMoreListView resultList;
    private GoodsListAdapter resultAdapter;
    /**
     * The active sort and filter, replayed by load-more. Only one kind is non-null at a time,
     * because the search button, the sort popup, the price form and both sort tabs each null the
     * fields they do not set.
     */
    private String recommendSort, volumeSort, priceSort, minPrice, maxPrice;
    private Gson gson = new Gson();
    /**
     * Set while scanning the stored history to tell whether the term being searched is already
     * stored.
     */
    private Boolean hasHistory = false;

    /**
     * products is the cumulative list shown by resultAdapter across all loaded pages. pageProducts
     * is a reusable buffer for the page just parsed and is cleared at the start of each successful
     * response.
     */
    private ArrayList<GoodsDetail> products=new ArrayList<GoodsDetail>(),pageProducts=new ArrayList<GoodsDetail>();

    /**
     * Calls loadHotWords before initTexts. The header and divider views labeled by initTexts are
     * the same views that loadHotWords later adds to historyContainer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
        loadHotWords();
        initTexts();
    }

    /**
     * Looks up every view and wires the load-more, item-click, search, text-watch and clear
     * listeners. It also inflates the history header and hot-search divider views that
     * loadHotWords places into historyContainer.
     */
    private void initViews() {
        clearButton = (ImageView) findViewById(R.id.iv_search_del); //搜索框删除 按钮
        integratedTab = (TextView)findViewById(R.id.tv_top1); //综合排序
        volumeLabelTab = (TextView)findViewById(R.id.tv_top2);//销量排序
        priceLabelTab = (TextView)findViewById(R.id.tv_top3);   //价格排序
        backButton = (ImageView) findViewById(R.id.back);//返回按钮
        noDataIcon = (ImageView)findViewById(R.id.not_data);
        integratedTabLayout=(LinearLayout)findViewById(R.id.lly1);
        volumeTab=(LinearLayout)findViewById(R.id.lly2);
        priceTab=(LinearLayout)findViewById(R.id.lly3);
        filterTab=(LinearLayout)findViewById(R.id.lly4);
        dividerLine=findViewById(R.id.view_line);    //分隔横线
        integratedArrow=(ImageView)findViewById(R.id.img_top1);    //综合排序
        volumeArrow=(ImageView)findViewById(R.id.img_top2);   //销量排序
        priceArrow=(ImageView)findViewById(R.id.img_top3);    //价格排序
        filterIcon=(ImageView)findViewById(R.id.img_top4);    //筛选功能
        searchButton = (TextView)findViewById(R.id.tv_search);  //搜索按钮
        searchEditText = (EditText)findViewById(R.id.et_search);    //搜索输入框
        historyContainer=(LinearLayout) findViewById(R.id.linearLayout);    //历史记录显示布局
        historyHeader=(LinearLayout)findViewById(R.id.top_line);    //历史记录头部布局
        searchBar=(LinearLayout)findViewById(R.id.search_lly);  //搜索头整体布局

        backButton.setOnClickListener(this);
        integratedTabLayout.setOnClickListener(this);
        volumeTab.setOnClickListener(this);
        priceTab.setOnClickListener(this);
        filterTab.setOnClickListener(this);
        // This registration is replaced by the anonymous listener set at the end of this method,
        // because a view keeps only one click listener. Taps on clearButton therefore clear the
        // text and never reach onClick.
        clearButton.setOnClickListener(this);

        // load header & initialize it
        headView = getLayoutInflater().inflate(R.layout.activity_search_head, null);
        lineView= LayoutInflater.from(this).inflate(R.layout.activity_search_line,null);
        headTitle = (TextView) headView.findViewById(R.id.head_title);
        headTwoTitle=(TextView)lineView.findViewById(R.id.head_two_title);

        resultList = (LoadMoreListView)findViewById(R.id.listview);

        resultList.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNo is bumped before the call, and the stored sort and filter fields are
                // passed on. Page 2 onward therefore repeat whatever query produced page 1.
                pageNo++;
                loadProducts(pageNo,recommendSort, volumeSort, priceSort,minPrice,maxPrice);
            }
        });
        //商品点击进入详情页
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes products directly. Each extra reads back the
                // GoodsDetail field that handleSuccess filled from the server key of the same
                // name; for example, goodsId was stored with setUnit and is read here with
                // getUnit. Any exception while building the extras or starting DetailsActivity is
                // caught, and the tap then does nothing.
                intent = new Intent();
                try {
                    intent.putExtra("attrNumber", products.get(position).getWeight());
                    intent.putExtra("goodsName", products.get(position).getMaterial());
                    intent.putExtra("unit", products.get(position).getColor());
                    intent.putExtra("cover", products.get(position).getOrigin());
                    intent.putExtra("goodsID", products.get(position).getUnit());
                    intent.putExtra("attrID", products.get(position).getDeliveryTime());
                    intent.putExtra("price", products.get(position).getSellerName());
                    startActivity(intent.setClass(SearchActivity.this, DetailsActivity.class));
                }catch (Exception e){
                }
            }
        });
        // search button click event
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收起软键盘
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
                }
                // Both history views are hidden before the empty check, so even a rejected empty
                // search hides them.
                historyHeader.setVisibility(View.GONE);
                historyContainer.setVisibility(View.GONE);

                //判断搜索框是否为空
                if(searchEditText.getText().toString().trim().length()<1){
                    ApiConfig.toastHelper.showShortToast(SearchActivity.this, ApiConfig.prefs.getString("search_have_to_fill", ""));
                }
                else {
                    // A plain search passes all nulls and clears the stored sort fields, so later
                    // load-more pages continue it unsorted and unfiltered too.
                    recommendSort = volumeSort = priceSort = minPrice = maxPrice = null;
                    // Page 1 starts a fresh result set, because handleSuccess clears products and
                    // resets pageNo for it.
                    loadProducts(1, null, null, null, null,null);
                    historyList = new ArrayList<>();
                    tempHistoryList = new ArrayList<>();

                    // A new trimmed term is put first, followed by the old entries. A term that is
                    // already stored leaves the stored list untouched. Example: with
                    // ["shoe","bag"] stored, searching "hat" saves ["hat","shoe","bag"], while
                    // searching "bag" saves nothing.
                    if((ApiConfig.prefs.getString("history","")).length()>0){
                        String DString = ApiConfig.prefs.getString("history","");
                        historyList = gson.fromJson(DString, new TypeToken<List<String>>(){}.getType());
                        hasHistory=false;
                        // The scan checks every entry without breaking early, and hasHistory ends
                        // true if any entry equals the term.
                        for (int n=0;n<historyList.size();n=n+1) {
                            if (((searchEditText.getText().toString().trim())).equals(historyList.get(n).toString())) {
                                hasHistory=true;
                            }
                        }

                        if(!hasHistory){
                            tempHistoryList.add(searchEditText.getText().toString().trim());
                            for (int m=0;m<historyList.size();m=m+1) {
                                tempHistoryList.add(historyList.get(m));
                            }

                            String s = gson.toJson(tempHistoryList);
                            ApiConfig.settingsEditor.putString("history",s);
                            ApiConfig.settingsEditor.apply();
                        }
                    }
                    else {
                        // With nothing stored yet, the saved list holds just this one term.
                        historyList.add(searchEditText.getText().toString().trim());

                        String s = gson.toJson(historyList);
                        ApiConfig.settingsEditor.putString("history", s);
                        ApiConfig.settingsEditor.apply();
                    }
                }
            }
        });
        // Only afterTextChanged acts. The other two callbacks are empty because TextWatcher
        // requires them.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button and blue search colour appear only when TextUtils.isEmpty reports
                // the text as non-empty.
                boolean have = !TextUtils.isEmpty(s.toString());
                if (!have) {
                    clearButton.setVisibility(View.GONE);       //文字清空按钮隐藏
                    searchButton.setTextColor(Color.parseColor("#979797"));//搜索按钮颜色变为灰色
                } else {
                    clearButton.setVisibility(View.VISIBLE);    //文字清空按钮显示
                    searchButton.setTextColor(Color.parseColor("#35609b"));//搜索按钮颜色变为蓝色
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this button and turns the
                // search button grey again.
                searchEditText.setText("");
            }
        });
    }

    /**
     * Only runs when a network connection is reported; otherwise the loading footer finishes and
     * an offline load-more is rolled back.
     */
    private void loadProducts(final int page,String...sortContions) {
        // The five varargs are read by position: recommend, volumeSort, priceSort, minPrice,
        // maxPrice. Every caller in this class passes all five; fewer would throw
        // ArrayIndexOutOfBoundsException.
        if(CommonUtil.isNetworkConnected(this)){
            StringEntity entity=null;
             try {
                JSONObject params = new JSONObject();
                params.put("pageNo", page);
                // The last-page test in handleSuccess compares the page size against 15, so this
                // value and that comparison have to change together.
                params.put("pageSize","15");
                // The keyword is sent untrimmed, unlike the trimmed text used for the empty check
                // and for history.
                params.put("name",searchEditText.getText().toString());


                if(sortContions[0]!=null){
                    params.put("recommend", sortContions[0]);
                }
                if(sortContions[1]!=null){
                    params.put("volumeSort", sortContions[1]);
                }
                if(sortContions[2]!=null){
                    params.put("priceSort", sortContions[2]);
                }
                // The price range is sent only when both bounds are non-null, so a single bound is
                // dropped from the request.
                if(sortContions[3]!=null&&sortContions[4]!=null){
                    params.put("minPrice", sortContions[3]);
                    params.put("maxPrice", sortContions[4]);
                }

                 Log.e("==555====",params.toString());
                // The built JSON text becomes the request body that postJson sends to the goods
                // list path.
                entity = new StringEntity(params.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpHelper.postJson(this, ApiConfig.apiBaseUrl + ApiConfig.goodsListPath, entity, true, new JsonResponseHandler() {
                @Override
                public void handleSuccess(JSONObject response, Header[] headers) {
                    resultList.onLoadFinished();
                    searchBar.setVisibility(View.VISIBLE);
                    noDataIcon.setVisibility(View.GONE);
                    pageProducts.clear();
                    // For page 1, products is cleared and pageNo reset, so a new search or sort
                    // replaces the list instead of appending to it.
                    if(page == 1) {
                        pageNo = 1;
                        products.clear();
                    }
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        JSONArray array = obj.getJSONArray("list");
                        if (array.length()>0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                GoodsDetail Products1=new GoodsDetail();
                                // Each server key is kept in a GoodsDetail slot of a different
                                // name. The item-click handler reads the slots back with the
                                // matching getters.
                                Products1.setOrigin(object.getString("cover"));
                                Products1.setMaterial(object.getString("goodsName"));
                                Products1.setSize(object.getString("totalvolume"));
                                Products1.setUnit(object.getString("goodsId"));
                                Products1.setDeliveryTime(object.getString("attrId"));
                                Products1.setColor(object.getString("unit"));
                                Products1.setWeight(object.getString("attrNumber"));
                                Products1.setSellerName(object.getString("price"));
                                pageProducts.add(Products1);
                            }
                            // Appending the buffer after parsing keeps products in server order,
                            // page after page.
                            for(int i=0;i<pageProducts.size();i++){
                                products.add(pageProducts.get(i));
                            }
                            // With a page size of 15, a page of fewer than 15 items is the last
                            // one, and the loading footer is removed.
                            if(pageProducts.size()<15)
                                    resultList.removeLoadingFooter();
                                else
                                    resultList.resetFooter();
                            // Page 1 gets a new adapter so that it receives the current search
                            // text. Later pages only refresh the existing adapter, which already
                            // holds the same products list.
                            if(resultAdapter == null || page == 1) {

                                // update list view data

                                resultAdapter=new GoodsListAdapter(SearchActivity.this, products,searchEditText.getText().toString());

                                resultList.setAdapter(resultAdapter);
                            }else{
                                resultAdapter.notifyDataSetChanged();
                            }
                        }else if (page == 1) {
                            // An empty first page shows the no-data icon over the emptied list.
                            noDataIcon.setVisibility(View.VISIBLE);
                            // An empty page 1 leaves products cleared, and notifying the old
                            // adapter removes the previous results from the screen.
                            if (resultAdapter != null) {
                                resultAdapter.notifyDataSetChanged();
                            }
                        }else {
                            // An empty later page undoes the load-more increment. Example: if the
                            // request for page 3 comes back empty, pageNo returns to 2, and the
                            // next load-more asks for page 3 again.
                            pageNo--;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed response or a missing key clears every product, not only the
                        // new page, and shows the no-data icon.
                        products.clear();
                        noDataIcon.setVisibility(View.VISIBLE);
                        if(resultAdapter != null){
                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                }
                @Override
                public void handleFailure(JSONObject response) {
                    resultList.onLoadFinished();
                    // pageNo is decremented so that a failed load-more asks for the same page next
                    // time.
                    pageNo--;
                }
            });
        } else {
            // Offline, only a load-more (a page above 1) is rolled back. A page 1 request leaves
            // pageNo as it was.
            resultList.onLoadFinished();
            if (page > 1) {
                pageNo--;
            }
        }
    }

    /**
     * Fetches the hot keywords. On a non-empty reply it fills historyContainer in this order: the
     * history header and history rows (only if history exists), the hot-search divider, one row
     * per keyword, and a closing line. If the reply is empty or fails, nothing is added, and that
     * includes the stored history.
     */
    private void loadHotWords(){
        if(CommonUtil.isNetworkConnected(SearchActivity.this)) {
            HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.paramOperationPath + "goods_keywords", null, true, new JsonResponseHandler() {
                @Override
                public void handleSuccess(JSONObject response, Header[] headers) {

                    hotWords.clear();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        JSONArray array = obj.getJSONArray("list");
                        if (array.length()>0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                UserInfo user = new UserInfo();
                                // Every dictionary field is copied into a UserInfo slot. Only
                                // nickname, filled from dictValue, is read later, both as the row
                                // text and as the search term.
                                user.setName(object.getString("dictId"));
                                user.setAvatar(object.getString("dictKey"));
                                user.setNickname(object.getString("dictValue"));
                                user.setPhone(object.getString("status"));
                                user.setEmail(object.getString("title"));
                                hotWords.add(user);
                            }
                            String historyString = ApiConfig.prefs.getString("history","");
                            // historyList is reloaded from preferences here. The null check covers
                            // the case where nothing usable is stored.
                            historyList = gson.fromJson(historyString, new TypeToken<List<String>>(){}.getType());
                            if(historyList!=null&&historyList.size() > 0) {
                                historyHeader.setVisibility(View.VISIBLE);
                                // add header & footer
                                historyContainer.addView(headView);
                                for (int j = 0; j < historyList.size(); j++) {
                                    View v = LayoutInflater.from(SearchActivity.this).inflate(R.layout.activity_search_history_item, null, false);
                                    deleteIcon = (ImageView) v.findViewById(R.id.iv_del);
                                    hotTextView = (TextView) v.findViewById(R.id.tv_hot);
                                    hotTextView.setText(historyList.get(j).toString());
                                    historyContainer.addView(v);
                                    deleteIcon.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            int counter=-1;
                                            // Finds which child holds the tapped delete icon,
                                            // starting after headView. Example: tapping the icon
                                            // in the second history row matches n=2, so
                                            // historyList entry 1 and container child 2 are
                                            // removed.
                                            for(int n=1;n<historyContainer.getChildCount();n=n+1){
                                                if(historyContainer.getChildAt(n).findViewById(R.id.iv_del).equals(v)){
                                                    counter=n;
                                                    break;
                                                }
                                            }
                                            if (counter>=1){
                                                historyList.remove(counter-1);
                                                historyContainer.removeViewAt(counter);
                                            }
                                            // When the last entry goes, the history header is
                                            // hidden and headView is taken out, leaving only the
                                            // hot-search part.
                                            if(historyList.size()<1) {
                                                historyHeader.setVisibility(View.GONE);
                                                historyContainer.removeView(headView);
                                            }
                                            // The remaining list is saved after every tap, so each
                                            // deletion persists across launches.
                                            String s = gson.toJson(historyList);
                                            ApiConfig.settingsEditor.putString("history",s);
                                            ApiConfig.settingsEditor.apply();
                                        }

                                    });
                                    v.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            int counter=-1;
                                            // Uses the same index search as the delete handler,
                                            // but matches the row view itself instead of its icon.
                                            for(int n=1;n<historyContainer.getChildCount();n=n+1){
                                                if(historyContainer.getChildAt(n).equals(v)){
                                                    counter=n;
                                                    break;
                                                }
                                            }
                                            if (counter>=1){
                                                historyHeader.setVisibility(View.GONE);
                                                historyContainer.setVisibility(View.GONE);
                                                // The text comes from historyList rather than from
                                                // the row's TextView, using the same offset of one.
                                                searchEditText.setText(historyList.get(counter-1).toString());
                                                searchEditText.setSelection(searchEditText.length());
                                                // Loads page 1 with no sort or filter. This path
                                                // does not add to or reorder the stored history.
                                                loadProducts(1,null, null, null, null,null);
                                            }
                                        }
                                    });
                                }

                            }
                            else {
                                historyHeader.setVisibility(View.GONE);
                            }
                            // The divider is added whether or not any history exists.
                            historyContainer.addView(lineView);
                            for(int k=0;k<hotWords.size();k++){
                                View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.activity_search_history_item, null, false);
                                hotTextView = (TextView) view.findViewById(R.id.tv_hot);
                                deleteIcon = (ImageView) view.findViewById(R.id.iv_del);
                                // Hot keyword rows reuse the history row layout with the delete
                                // icon hidden.
                                deleteIcon.setVisibility(View.GONE);
                                hotTextView.setText(hotWords.get(k).getNickname());
                                historyContainer.addView(view);

                                // Copied into a final local so that each listener keeps its own
                                // index.
                                final int position=k;
                                // bind click event
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        historyHeader.setVisibility(View.GONE);
                                        historyContainer.setVisibility(View.GONE);
                                        searchEditText.setText(hotWords.get(position).getNickname());
                                        searchEditText.setSelection(searchEditText.length());
                                        loadProducts(1,null, null, null, null,null);
                                    }
                                });
                            }
                            // The closing line is the last child, after every hot keyword row.
                            View li = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_line,null);
                            historyContainer.addView(li);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void handleFailure(JSONObject response) {
                }
            });}
    }

    /**
     * Builds and shows one of two full-screen popups below dividerLine. Type "1" gives the
     * recommended-sort list, and any other value gives the price-range form. Opening either popup
     * dismisses the other.
     */
    private void showSortPopup(String type) {
        View popupView = null;
        View popUpView2= null;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        if(type.equals("1")) {   //商品综合排序
            popupView = inflater.inflate(R.layout.pop_sales_page, null);
            ListView listProducts = (ListView) popupView.findViewById(R.id.pop_listview);
            Button btnListTransparent = (Button) popupView.findViewById(R.id.btn_sales_transparent);

            // The option list is built once and kept across calls, so the last tapped choice stays
            // marked when the popup is reopened.
            if (popupItems == null) {
                popupItems = new ArrayList<>();
            }
            if (sortLabels == null) {
                sortLabels = new ArrayList<>();
                sortLabels.add(ApiConfig.prefs.getString("Integrated_sorting", ""));
                sortLabels.add(ApiConfig.prefs.getString("new_priority", ""));
                for (int i = 0; i < sortLabels.size(); i++) {
                    GoodsDetail p = new GoodsDetail();  //排序选项列表
                    p.setMaterial(sortLabels.get(i));
                    // Initially the first of the two options gets "1" and the second "2". The item
                    // click later sets "1" on the tapped option only.
                    if(i==0)
                        p.setReturnPolicy("1");
                    else
                        p.setReturnPolicy("2");
                    popupItems.add(p);
                }
            }
            if (popupAdapter == null) {
                popupAdapter = new SearchListAdapter(this, popupItems);
            } else {
                popupAdapter.notifyDataSetChanged();
            }
            listProducts.setAdapter(popupAdapter);
            listProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.e("==========", "" + position);
                    for (int i = 0; i < popupItems.size(); i++) {
                        if (position == i)
                            popupItems.get(i).setReturnPolicy("1");
                        else
                            popupItems.get(i).setReturnPolicy("2");
                    }
                    // recommendSort stores the tapped position as a string, for example "0" for
                    // the first option. The other fields are cleared so that load-more repeats
                    // just this sort.
                    recommendSort = "" + position;      //商品推荐序号
                    minPrice = null;    //最小价格
                    maxPrice = null;    //最大价格
                    volumeSort = null;  //销量排序升降序序号
                    priceSort = null;    //价格排序升降序序号
                    loadProducts(1,""+position,null, null, null,null);
                    if (salesPopup.isShowing()) {
                        salesPopup.dismiss();
                    }
                }
            });
            btnListTransparent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (salesPopup.isShowing()) {
                        salesPopup.dismiss();
                    }
                }
            });
        }
        else {      //商品价格筛选排序
            popUpView2=inflater.inflate(R.layout.pop_prices_page, null);
            Button btnTransparent = (Button) popUpView2.findViewById(R.id.btn_prices_transparent);
            final EditText etMinPrice = (EditText) popUpView2.findViewById(R.id.et_min_prices);
            final EditText etMaxPrice = (EditText) popUpView2.findViewById(R.id.et_max_prices);
            TextView tvReset = (TextView) popUpView2.findViewById(R.id.reset);
            TextView tvFinish = (TextView) popUpView2.findViewById(R.id.finish);
            TextView tvPriceRange= (TextView) popUpView2.findViewById(R.id.price_range);
            tvReset.setText(ApiConfig.prefs.getString("Reset", ""));
            tvPriceRange.setText(ApiConfig.prefs.getString("Price_range", ""));
            tvFinish.setText(ApiConfig.prefs.getString("finish",""));
            etMinPrice.setHint(ApiConfig.prefs.getString("lowest_price", ""));
            etMaxPrice.setHint(ApiConfig.prefs.getString("highest_price",""));
            btnTransparent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pricePopup.isShowing()) {
                        pricePopup.dismiss();
                    }
                }
            });
            tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etMinPrice.setText("");
                    etMaxPrice.setText("");
                }
            });
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A parse failure leaves 0, which only affects the max/min comparison. The raw
                    // text, not the parsed number, is what gets stored and sent.
                    int min = 0;
                    try {
                        min = Integer.parseInt((etMinPrice.getText().toString().trim()));
                    } catch (Exception e) {
                    }
                    int max = 0;
                    try {
                        max = Integer.parseInt((etMaxPrice.getText().toString()).trim());
                    } catch (Exception e) {
                    }
                    // Empty fields are checked on raw length before the ordering check. Example:
                    // min 50 with max 20 shows the second toast, while min 20 with max 20 passes.
                    if (etMinPrice.getText().length()<1||etMaxPrice.getText().length()<1) {
                        ApiConfig.toastHelper.showShortToast(SearchActivity.this, ApiConfig.prefs.getString("not_have_minprices_or_maxprices", ""));
                    }else if (max < min) {
                        ApiConfig.toastHelper.showShortToast(SearchActivity.this, ApiConfig.prefs.getString("maxprices_cannot_be_lower_than_minprices", ""));
                    }else {
                        minPrice = etMinPrice.getText().toString();    //最小价格
                        maxPrice = etMaxPrice.getText().toString();    //最大价格
                        recommendSort = null;      //商品推荐序号
                        volumeSort = null;  //销量排序升降序序号
                        priceSort = null;    //价格排序升降序序号
                        loadProducts(1,null, null, null, etMinPrice.getText().toString(), etMaxPrice.getText().toString());
                        if (pricePopup.isShowing()) {
                            pricePopup.dismiss();
                        }
                    }
                }
            });
        }
        if(type.equals("1")){
            try{
                // pricePopup is null until the price form has been shown once, and the catch
                // absorbs the exception from dismissing it.
                pricePopup.dismiss();
            }catch (Exception e){
            }
            // The PopupWindow is created only on the first call, so it keeps the view and
            // listeners inflated then. Views inflated on later calls are not displayed.
            if (salesPopup == null) {
                salesPopup = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
            if (!salesPopup.isShowing()) {
                salesPopup.setFocusable(true);
                salesPopup.setOutsideTouchable(true);
                // A zero color gives a transparent background. Together with setOutsideTouchable,
                // this lets a touch outside the window dismiss it.
                salesPopup.setBackgroundDrawable(new ColorDrawable(0));
                salesPopup.showAsDropDown(dividerLine);
            }
        }else{
            try{
                salesPopup.dismiss();
            }catch (Exception e){
            }
            // Like salesPopup, this window is created once and keeps the first form view, so
            // values typed into its fields remain on later openings.
            if (pricePopup == null) {
                pricePopup = new PopupWindow(popUpView2, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
            if (!pricePopup.isShowing()) {
                pricePopup.setFocusable(true);
                pricePopup.setBackgroundDrawable(new ColorDrawable(0));
                pricePopup.setOutsideTouchable(true);
                pricePopup.showAsDropDown(dividerLine);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            // The integrated tab only opens the sort list; the search runs when an option is
            // tapped. The arrows mark this tab red and reset the others.
            case R.id.lly1:    //商品综合排序
                showSortPopup("1");
                integratedArrow.setBackgroundResource(R.mipmap.search_arrowhead_red_icon);
                volumeArrow.setBackgroundResource(R.mipmap.search_arrowhead_black_icon);
                priceArrow.setBackgroundResource(R.mipmap.search_arrowhead_black_icon);
                filterIcon.setBackgroundResource(R.mipmap.search_funnel_whole_icon);
                break;
            case R.id.lly2:      //销量排序
                sortAscPrice = false;
                // Each tap flips the flag. The first tap sends volumeSort "1" with the below-red
                // arrow, the next sends "0" with the above-red arrow, and so on.
                sortAscVolume = !sortAscVolume;
                integratedArrow.setBackgroundResource(R.mipmap.search_arrowhead_icon);
                priceArrow.setBackgroundResource(R.mipmap.search_arrowhead_black_icon);
                filterIcon.setBackgroundResource(R.mipmap.search_funnel_whole_icon);
                if(sortAscVolume){
                    recommendSort = null;      //商品推荐序号
                    minPrice = null;    //最小价格
                    maxPrice = null;    //最大价格
                    volumeSort = "1";  //销量排序升降序序号
                    priceSort = null;    //价格排序升降序序号
                    volumeArrow.setBackgroundResource(R.mipmap.search_arrowhead_belowred_icon);
                    loadProducts(1,null, "1", null,null,null);
                }else {
                    recommendSort = null;      //商品推荐序号
                    minPrice = null;    //最小价格
                    maxPrice = null;    //最大价格
                    volumeSort = "0";  //销量排序升降序序号
                    priceSort = null;    //价格排序升降序序号
                    volumeArrow.setBackgroundResource(R.mipmap.search_arrowhead_abovered_icon);
                    loadProducts(1,null, "0", null,null,null);
                }
                break;
            case R.id.lly3:    //价格排序
                sortAscVolume = false;
                // For price, the first tap sends priceSort "0" with the above-red arrow, and the
                // next sends "1" with the below-red arrow.
                sortAscPrice = !sortAscPrice;
                integratedArrow.setBackgroundResource(R.mipmap.search_arrowhead_icon);
                volumeArrow.setBackgroundResource(R.mipmap.search_arrowhead_black_icon);
                filterIcon.setBackgroundResource(R.mipmap.search_funnel_whole_icon);
                if(sortAscPrice){
                    priceArrow.setBackgroundResource(R.mipmap.search_arrowhead_abovered_icon);
                    recommendSort = null;      //商品推荐序号
                    minPrice = null;    //最小价格
                    maxPrice = null;    //最大价格
                    volumeSort = null;  //销量排序升降序序号
                    priceSort = "0";    //价格排序升降序序号
                    loadProducts(1,null, null, "0",null,null);
                }else {
                    recommendSort = null;      //商品推荐序号
                    minPrice = null;    //最小价格
                    maxPrice = null;    //最大价格
                    volumeSort = null;  //销量排序升降序序号
                    priceSort = "1";    //价格排序升降序序号
                    priceArrow.setBackgroundResource(R.mipmap.search_arrowhead_belowred_icon);
                    loadProducts(1,null, null, "1",null,null);
                }
                break;
            // The filter tab only opens the price form. The search runs when finish is tapped with
            // valid bounds.
            case R.id.lly4:    //筛选搜索
                integratedArrow.setBackgroundResource(R.mipmap.search_arrowhead_icon);
                priceArrow.setBackgroundResource(R.mipmap.search_arrowhead_black_icon);
                volumeArrow.setBackgroundResource(R.mipmap.search_arrowhead_black_icon);
                filterIcon.setBackgroundResource(R.mipmap.search_funnel_whole_red_icon);
                showSortPopup("2");
                break;
            default:
                break;
        }
    }

    /**
     * Every label comes from preferences with an empty default, so a missing key leaves that text
     * blank. headTitle and headTwoTitle belong to the views that loadHotWords adds later.
     */
    private void initTexts(){
        headTwoTitle.setText(ApiConfig.prefs.getString("Hot_searches", ""));
        searchButton.setText(ApiConfig.prefs.getString("search", ""));
        headTitle.setText(ApiConfig.prefs.getString("history_record",""));
        searchEditText.setHint(ApiConfig.prefs.getString("product_name",""));
        integratedTab.setText(ApiConfig.prefs.getString("Integrated",""));
        volumeLabelTab.setText(ApiConfig.prefs.getString("saled",""));
        priceLabelTab.setText(ApiConfig.prefs.getString("price",""));

    }

}
