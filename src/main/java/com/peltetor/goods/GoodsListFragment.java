/*
 * Shows a paged list of goods for one category in a swipe-to-refresh list, with a rotating banner
 * header only when catId is "1". The catId argument, read in onCreateView, decides whether
 * loadGoods asks for hot goods with the header or filters by category. Each page is posted as a
 * JSON body through the shared HTTP client. Each successful page is added to goodsList, and the
 * whole list is written to shared preferences under catId + "FragmentAllDataList". Offline and
 * failed loads read that cache back. The page field moves forward on load-more and steps back when
 * a load cannot run, and GoodsAdapter draws goodsList and opens DetailsActivity on a tap.
 */
package com.peltetor.goods;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.peltetor.adapter.HomeBannerAdapter;
import com.peltetor.bean.GoodsDetail;
import com.peltetor.bean.PaymentInfo;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.emyan.DetailsActivity;
import com.peltetor.emyan.R;
import com.peltetor.view.LoadMoreListView;
import com.peltetor.view.SlidingSwipeRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.DensityUtils;
import com.jude.rollviewpager.hintview.ResourceIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on LazyFragment to call lazyLoad when the page is shown or hidden, and lets touches pass
 * through because onTouch returns false.
 */
public class GoodsListFragment extends LazyFragment implements View.OnTouchListener {

    /**
     * listview
     */
    private LoadMoreListView goodsListView;
    /**
     * Inflated once with no parent; it holds the banner pager and is attached to the list only for
     * catId "1", with headerAdded keeping it from being added twice.
     */
    private View headerView;
    /**
     * 广告栏
     */
    private RollPagerView bannerPager;
    /**
     * data list
     */
    private ArrayList<GoodsDetail> goodsList;
    /**
     * Holds only the rows parsed from the latest response; it is cleared at the start of each
     * success, and its size decides whether more pages remain.
     */
    private ArrayList<GoodsDetail> newGoods;
    /**
     * The 1-based page last asked for: load-more pre-increments it, refresh sets it to 1, and
     * offline, failed or unparsable loads step it back so the next load-more asks for the same
     * page again.
     */
    private int page = 1;
    /**
     * category id
     */
    private String catId;
    /**
     * no network
     */
    private ImageView netStatusView;
    private SlidingSwipeRefreshLayout refreshLayout;
    private GoodsAdapter goodsAdapter;
    private HomeBannerAdapter bannerAdapter;
    private ArrayList<GoodsDetail> bannerList;
    /**
     * Rebuilt on every tap, so extras from an earlier tap never carry over.
     */
    private Intent detailIntent;
    /**
     * header view added or not
     */
    private boolean headerAdded = false;

    /**
     * 加载布局
     *
     * @param inflater           加载
     * @param container          父容器
     * @param savedInstanceState 保存的状态
     * @return 根视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives re-creation of the view, so views, lists and listeners are set up only
        // the first time and later calls reuse them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.emyan_fragment, container, false);
            refreshLayout = (SlidingSwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
            goodsList = new ArrayList<>();
            newGoods = new ArrayList<>();
            bannerList = new ArrayList<>();
            goodsListView = (LoadMoreListView) rootView.findViewById(R.id.headlistview);
            /* init banner view */
            headerView = getActivity().getLayoutInflater().inflate(R.layout.listview_head, null);
            bannerPager = (RollPagerView) headerView.findViewById(R.id.roll_view_pager);
            if (bannerPager != null) {
                // Banners advance every 3000 ms with a 500 ms slide animation.
                bannerPager.setPlayDelay(3000);
            }
            if (bannerPager != null) {
                bannerPager.setAnimationDurtion(500);
            }
            // Banners are fetched as soon as the view is built, whether or not the fragment is
            // visible yet.
            loadBanners();
            // The indicator dots are 12dp, converted to pixels for the current screen density.
            bannerPager.setHintView(new ResourceIndicator(getActivity(), R.drawable.carousel_redround
                    , R.drawable.carousel_whiteround, DensityUtils.dp2px(getActivity(), 12)));
            netStatusView = (ImageView) rootView.findViewById(R.id.net_status);
            goodsListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // ++page moves the field forward before the request, so after page 1 the first
                    // load-more asks for page 2.
                    GoodsListFragment.this.loadGoods(++page);
                }
            });
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts at page 1; the success handler drops the old rows when
                    // pageNo is 1, so the list is replaced rather than extended.
                    GoodsListFragment.this.page = 1;
                    GoodsListFragment.this.loadGoods(GoodsListFragment.this.page);
                    loadBanners();
                }
            });
        }
        // catId is read on every call, outside the one-time block; with no arguments it is an
        // empty string, which takes the category branch in loadGoods.
        Bundle bundle = getArguments();
        catId = bundle != null ? bundle.getString("catId") : "";
        return rootView;
    }

    /**
     * The card's bankName becomes the catId argument, so a card whose bankName is "1" gets the hot
     * list with banners.
     */
    public static GoodsListFragment newInstance(PaymentInfo bankCard) {
        Bundle args = new Bundle();
        args.putString("catId", bankCard.bankName);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 界面可见性变化时调用，可见且无数据时加载
     */
    @Override protected void lazyLoad(boolean isVisible) {
        super.lazyLoad(isVisible);
        // Loads only when the page becomes visible with no rows, so returning to a page that
        // already has rows sends no request; a page below 1 is raised to 1 first.
        if (isVisible && (goodsList == null || goodsList.size() <= 0)) {
            if (page < 1) page = 1;
            loadGoods(page);
        }
    }

    /**
     * 加载数据
     *
     * @param pageNo 页码
     */
    private void loadGoods(final int pageNo) {
        // Offline, no request is made: the spinner stops, the footer texts hide, a load-more
        // increment is undone for pages above 1, and the cached rows for this catId are shown.
        if (!CommonUtil.isNetworkConnected(getActivity())) {
            refreshLayout.setRefreshing(false);
            goodsListView.hideFooterTexts();
            if (pageNo > 1) page--;
            if (catId.equals("1") && !headerAdded) {
                goodsListView.addHeaderView(headerView);
                headerAdded = true;
            }
            // Gson rebuilds the list from the cached JSON; an empty stored string gives null,
            // which leads to the no-network image below.
            goodsList = ApiConfig.gson.fromJson(ApiConfig.prefs.getString(catId + "FragmentAllDataList", ""),
                    new TypeToken<List<GoodsDetail>>(){}.getType());
            if (goodsList != null && goodsList.size() != 0) {
                // The adapter is created on the first load that has rows; later loads only notify
                // it, since it reads goodsList directly.
                if (goodsAdapter == null) {
                    goodsAdapter = new GoodsAdapter();
                    goodsListView.setAdapter(goodsAdapter);
                } else goodsAdapter.notifyDataSetChanged();
            } else {
                // With no cached rows, the list is hidden and the no-network image takes its
                // place.
                netStatusView.setBackgroundResource(R.mipmap.nonetwork);
                netStatusView.setVisibility(View.VISIBLE);
                goodsListView.setVisibility(View.GONE);
            }
        } else {
            if (pageNo < 1) page = 1;
            StringEntity entity = null;
            try {
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("pageNo", pageNo);
                // pageSize is sent as the string "15", matching the 15-row check that ends paging.
                jsonParams.put("pageSize", "15");
                // The hot list adds the banner header once and asks for hot goods, with no catId
                // filter.
                if (catId.equals("1")) {
                    if (!headerAdded) {
                        goodsListView.addHeaderView(headerView);
                        headerAdded = true;
                    }
                    jsonParams.put("isHot", "1");
                } else {
                    // Other categories show no banner header and send catId as the filter.
                    goodsListView.removeHeaderView(headerView);
                    jsonParams.put("catId", catId);
                }
                entity = new StringEntity(jsonParams.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The token is sent as the User-Agent header on the shared client before each call.
            ApiConfig.httpClient.setUserAgent(ApiConfig.token);
            ApiConfig.httpClient.post(getActivity(), ApiConfig.apiBaseUrl + ApiConfig.goodsListPath,
                    entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                    Log.e("====sssddds==", "" + jsonObject);
                    // Cleared first so the row count below counts only this response.
                    newGoods.clear();
                    // A first-page response replaces the list: page is set back to 1 and earlier
                    // rows are dropped before the new ones are added.
                    if (pageNo == 1) {
                        page = 1;
                        if (goodsList != null && goodsList.size() > 0)
                            goodsList.clear();
                    }
                    try {
                        goodsListView.onLoadFinished();
                        // getJSONArray throws when "list" is missing, which sends control to the
                        // catch below.
                        JSONObject jso = new JSONObject(jsonObject.toString());
                        JSONArray jsonArray = jso.getJSONArray("list");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject j = jsonArray.getJSONObject(i);
                                GoodsDetail goods = new GoodsDetail();
                                // Response fields go into setters of other names: cover to origin,
                                // goodsName to material, totalvolume to size, goodsId to unit,
                                // attrId to deliveryTime, unit to color, attrNumber to weight,
                                // attrName to warranty, price to sellerName and cash to category.
                                // A missing key throws, and then no row of this page is appended.
                                goods.setOrigin(j.getString("cover"));
                                goods.setMaterial(j.getString("goodsName"));
                                goods.setSize(j.getString("totalvolume"));
                                goods.setUnit(j.getString("goodsId"));                           /* 商品ID */
                                goods.setDeliveryTime(j.getString("attrId"));
                                goods.setColor(j.getString("unit"));
                                goods.setWeight(j.getString("attrNumber"));
                                goods.setWarranty(j.getString("attrName"));
                                goods.setSellerName(j.getString("price"));
                                goods.setCategory(j.getString("cash"));
                                newGoods.add(goods);
                            }
                            // Rows are appended after all parsing succeeds, and the list is shown
                            // again in case an earlier offline load hid it.
                            for (int i = 0; i < newGoods.size(); i++) {
                                if (goodsList == null) {
                                    goodsList = new ArrayList<GoodsDetail>();
                                }
                                goodsList.add(newGoods.get(i));
                                if (goodsList.size() > 0) {
                                    netStatusView.setVisibility(View.GONE);
                                    goodsListView.setVisibility(View.VISIBLE);
                                }
                            }                                                                       /* for 循环 */
                            // A page of fewer than 15 rows is the last one, so the loading footer
                            // is removed. For example, a page of 6 rows ends paging, while 15 rows
                            // reset the footer for another load.
                            if (newGoods.size() < 15) goodsListView.removeLoadingFooter();
                            else goodsListView.resetFooter();
                            refreshLayout.setRefreshing(false);
                            // The whole list so far is cached, not just this page, so after three
                            // full pages an offline load shows all 45 rows.
                            ApiConfig.settingsEditor.putString(catId + "FragmentAllDataList", ApiConfig.gson.toJson(goodsList));
                            ApiConfig.settingsEditor.apply();
                            if (goodsAdapter == null) {
                                goodsAdapter = new GoodsAdapter();
                                goodsListView.setAdapter(goodsAdapter);
                            } else goodsAdapter.notifyDataSetChanged();
                        } else {
                            // An empty list only stops the spinner; the footer is left as it was
                            // and page is not stepped back.
                            refreshLayout.setRefreshing(false);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        // A parse failure stops the spinner, shows what the list now holds and
                        // undoes the load-more increment, but only while page is above 1.
                        refreshLayout.setRefreshing(false);
                        if (goodsAdapter != null) goodsAdapter.notifyDataSetChanged();
                        if (page > 1)
                            page--;
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                    // Same steps as the offline branch: cached rows for this catId replace
                    // goodsList, or the no-network image shows when none are cached.
                    refreshLayout.setRefreshing(false);
                    goodsListView.hideFooterTexts();
                    if (page > 1) page--;
                    if (catId.equals("1") && !headerAdded) {
                        goodsListView.addHeaderView(headerView);
                        headerAdded = true;
                    }
                    goodsList = ApiConfig.gson.fromJson(ApiConfig.prefs.getString(catId + "FragmentAllDataList", ""),
                            new TypeToken<List<GoodsDetail>>(){}.getType());
                    if (goodsList != null && goodsList.size() != 0) {
                        if (goodsAdapter == null) {
                            goodsAdapter = new GoodsAdapter();
                            goodsListView.setAdapter(goodsAdapter);
                        } else goodsAdapter.notifyDataSetChanged();
                    } else {
                        netStatusView.setBackgroundResource(R.mipmap.nonetwork);
                        netStatusView.setVisibility(View.VISIBLE);
                        goodsListView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Loads the banner list, falling back to the cached copy when offline or on failure.
     */
    private void loadBanners() {
        // Offline, the banners come from the "bannerlist" cache; with nothing cached the pager
        // keeps whatever it already shows.
        if (!CommonUtil.isNetworkConnected(getActivity())) {
            bannerList = ApiConfig.gson.fromJson(ApiConfig.prefs.getString("bannerlist", ""),
                    new TypeToken<List<GoodsDetail>>(){}.getType());
            if (bannerList != null && bannerList.size() != 0) {
                if (bannerAdapter == null) {
                    bannerAdapter = new HomeBannerAdapter(getActivity(), bannerList);
                    bannerPager.setAdapter(bannerAdapter);
                } else {
                    bannerAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Asks by GET for the first 5 banners, with code app_index and status 1 as query
            // parameters.
            RequestParams params = new RequestParams();
            params.put("pageNo", "1");
            params.put("pageSize", "5");
            params.put("code", "app_index");
            params.put("status", "1");
            ApiConfig.httpClient.setUserAgent(ApiConfig.token);
            ApiConfig.httpClient.get(ApiConfig.apiBaseUrl + ApiConfig.bannerListPath, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                    try {
                        // The shared bannerList is cleared before parsing, or made anew when an
                        // earlier empty cache left none. A parse error partway through leaves it
                        // partly filled.
                        if (bannerList == null) bannerList = new ArrayList<>();
                        bannerList.clear();
                        goodsListView.onLoadFinished();
                        JSONObject jso = new JSONObject(jsonObject.toString());
                        JSONArray jsonArray = jso.getJSONArray("list");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject j = jsonArray.getJSONObject(i);
                                GoodsDetail goods = new GoodsDetail();
                                goods.setDetailUrl(j.getString("imgUrl"));
                                goods.setRating(j.getString("target"));
                                JSONObject j1 = j.getJSONObject("property");
                                // target decides which property field is kept: "0" stores
                                // property.url via setCommentCount, "1" stores attrId and goodsId
                                // as a goods row does, and any other value stores catId via
                                // setPromoText; target itself is kept via setRating.
                                if (j.getString("target").equals("0")) {
                                    goods.setCommentCount(j1.getString("url"));
                                } else if (j.getString("target").equals("1")) {
                                    goods.setDeliveryTime(j1.getString("attrId"));
                                    goods.setUnit(j1.getString("goodsId"));
                                } else {
                                    goods.setPromoText(j1.getString("catId"));
                                }
                                bannerList.add(goods);
                                // The cache is rewritten after every banner, so it holds the full
                                // list once the loop ends, or the banners parsed so far if a later
                                // one fails.
                                ApiConfig.settingsEditor.putString("bannerlist", ApiConfig.gson.toJson(bannerList));
                                ApiConfig.settingsEditor.apply();
                            }                                            /* for */
                            if (bannerAdapter == null) {
                                bannerAdapter = new HomeBannerAdapter(getActivity(), bannerList);
                                bannerPager.setAdapter(bannerAdapter);
                            } else bannerAdapter.notifyDataSetChanged();
                        } else {
                            // An empty banner list shows the server's msg as a toast; a missing
                            // msg throws and is caught below.
                            ApiConfig.toastHelper.showShortToast(getActivity(), jso.getString("msg"));
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                    // On failure the cached banners are shown, as in the offline branch.
                    bannerList = ApiConfig.gson.fromJson(ApiConfig.prefs.getString("bannerlist", ""),
                            new TypeToken<List<GoodsDetail>>(){}.getType());
                    if (bannerList != null && bannerList.size() != 0) {
                        if (bannerAdapter == null) {
                            bannerAdapter = new HomeBannerAdapter(getActivity(), bannerList);
                            bannerPager.setAdapter(bannerAdapter);
                        } else bannerAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Reads the fragment's goodsList field directly, so a reassigned or changed list shows after
     * notifyDataSetChanged. The scroll callbacks do nothing, and section lookups use sectionTitles
     * and sectionPositions.
     */
    public class GoodsAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer {

        private List<String> sectionTitles;
        private List<Integer> sectionPositions;

        @Override
        public Object getItem(int position) {
            return getGood(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the list draws empty before any load.
            return goodsList == null ? 0 : goodsList.size();
        }

        public GoodsDetail getGood(int position) {
            // An empty or null list gives null; otherwise position must be a valid index.
            return goodsList == null || goodsList.size() == 0 ? null : goodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the positions themselves, so an id changes when rows are added earlier
            // in the list.
            return position;
        }

        @Override public void onScrollStateChanged(AbsListView view, int scrollState) { }
        @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row keeps its holder in the tag, so findViewById runs only when a row is
            // first inflated.
            if (contentView == null) {
                contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_goods, null);
                holder = new ViewHolder();
                holder.number = (TextView) contentView.findViewById(R.id.tv_number);
                holder.attr = (TextView) contentView.findViewById(R.id.tv_attr);
                holder.buyDescribe = (TextView) contentView.findViewById(R.id.buy_describe);
                holder.image = (ImageView) contentView.findViewById(R.id.item_img);
                holder.title = (TextView) contentView.findViewById(R.id.item_title);
                holder.originalPrice = (TextView) contentView.findViewById(R.id.original_price);
                holder.presentPrice = (TextView) contentView.findViewById(R.id.present_price);
                holder.describe = (TextView) contentView.findViewById(R.id.describe);
                holder.progress = (ProgressBar) contentView.findViewById(com.yalantis.ucrop.R.id.progress_horizontal);
                contentView.setTag(holder);
            } else {
                holder = (ViewHolder) contentView.getTag();
            }
            GoodsDetail good = getGood(position);
            ApiConfig.imageLoader.loadImage(getActivity(), ApiConfig.staticBaseUrl +
                    goodsList.get(position).getOrigin(), holder.image);
            // The number and attr labels show the same preference values on every row, not
            // per-item data.
            holder.number.setText(ApiConfig.prefs.getString("attr",""));
            holder.attr.setText(ApiConfig.prefs.getString("saled",""));
            holder.title.setText(goodsList.get(position).getMaterial());
            holder.buyDescribe.setText(goodsList.get(position).getWarranty());
            holder.describe.setText(good.getSize());
            // Price and unit are joined with no separator; for example, price "12" and unit "kg"
            // show as "12kg".
            holder.presentPrice.setText(good.getSellerName()+good.getColor());
            // The strike-through flag is OR-ed into the current flags, so setting it again on a
            // recycled row changes nothing.
            holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPrice.setText(good.getFreight());
            // The listener is set on the whole list during each bind, and each bind replaces the
            // last one; it reads goodsList when the tap happens.
            goodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    detailIntent = new Intent();
                    try {

                        // 热门列表带有 headerView，位置需减一
                        if (catId.equals("1")){

                            // Each extra comes from the field loadGoods filled; for example,
                            // goodsID comes from unit, which holds the response's goodsId.
                            detailIntent.putExtra("attrNumber", goodsList.get(position-1).getSize());       /* 商品数量 */
                            detailIntent.putExtra("goodsName",goodsList.get(position-1).getMaterial());
                            detailIntent.putExtra("unit", goodsList.get(position-1).getColor());          /* 商品单位 */
                            detailIntent.putExtra("cover", goodsList.get(position-1).getOrigin());          /* 商品图片路径 */
                            detailIntent.putExtra("goodsID", goodsList.get(position-1).getUnit());          /* 商品ID */
                            detailIntent.putExtra("attrID", goodsList.get(position-1).getDeliveryTime());   /* 商品属性 */
                            detailIntent.putExtra("price", goodsList.get(position-1).getSellerName());      /* 商品价格 */
                            detailIntent.putExtra("attrName", goodsList.get(position-1).getWarranty());     /* 商品属性 */
                            detailIntent.putExtra("cash", goodsList.get(position-1).getCategory());
                        }else {

                            detailIntent.putExtra("attrNumber", goodsList.get(position).getSize());       /* 商品数量 */
                            detailIntent.putExtra("goodsName",goodsList.get(position).getMaterial());
                            detailIntent.putExtra("unit", goodsList.get(position).getColor());          /* 商品单位 */
                            detailIntent.putExtra("cover", goodsList.get(position).getOrigin());          /* 商品图片路径 */
                            detailIntent.putExtra("goodsID", goodsList.get(position).getUnit());          /* 商品ID */
                            detailIntent.putExtra("attrID", goodsList.get(position).getDeliveryTime());   /* 商品属性 */
                            detailIntent.putExtra("price", goodsList.get(position).getSellerName());      /* 商品价格 */
                            detailIntent.putExtra("attrName", goodsList.get(position).getWarranty());     /* 商品属性 */
                            detailIntent.putExtra("cash", goodsList.get(position).getCategory());
                        }
                        // Any exception while building the intent or starting the activity is
                        // swallowed, so such a tap does nothing.
                        startActivity(detailIntent.setClass(getActivity(), DetailsActivity.class));
                    } catch (Exception e) { }
                }
            });
            return contentView;
        }

        /**
         * Caches the row's child views so binding skips lookups; progress is looked up but never
         * set in getView.
         */
        class ViewHolder {
            private TextView number;
            private TextView attr;
            private TextView buyDescribe;
            private ImageView image;
            private TextView describe;
            private TextView presentPrice;
            private TextView originalPrice;
            private TextView title;
            private ProgressBar progress;
        }

        @Override
        public Object[] getSections() {
            return sectionTitles.toArray();
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // A section index outside the known sections maps to -1.
            return sectionIndex < 0 || sectionIndex >= sectionPositions.size() ? -1 : sectionPositions.get(sectionIndex);
        }

        @Override
        public int getSectionForPosition(int pos) {
            // A miss in binarySearch returns -(insertion point)-1, and -index-2 turns it into the
            // section that starts before pos; with starts [0,10,20] and pos 15, the search gives
            // -3 and the result is 1. An out-of-range pos goes from -1 back to -1.
            int index = (pos < 0 || pos >= getCount()) ? -1 : Arrays.binarySearch(sectionPositions.toArray(), pos);
            if (index < 0)
                index = -index - 2;
            return index;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch unconsumed, so other handlers still get it.
        return false;
    }

}
