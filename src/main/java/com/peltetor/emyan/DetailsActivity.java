/*
 * Shows one goods item and lets the user pick a variant, a quantity and a price tier, then add it
 * to the cart or go on to ConfirmOrderActivity. loadGoodsDetail fetches the item's attribute
 * entries and turns each one into a GoodsDetail. The entry whose attrId matches the "attrID" extra
 * fills the title, banner, price fields and the HTML description, and it starts loadPriceTiers for
 * that attrId. Entries with one option run in purchaseMode "2", where attrList holds the variants
 * themselves. Entries with two options run in mode "1": the full entries go to groupAttrList, and
 * attrList is rebuilt as the distinct first-option values, with the second-option values and their
 * "1"/"2"/"3" marks kept on attrList's first element. Fields such as attrId, unit, priceText,
 * coverUrl and buyCount are shared: the popup's clicks overwrite them, and the collect, cart,
 * share and order calls read them.
 */
package com.peltetor.emyan;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltetor.adapter.AttrGridAdapter;
import com.peltetor.adapter.ClassifyGridAdapter;
import com.peltetor.adapter.OrderBannerAdapter;
import com.peltetor.adapter.PriceGridAdapter;
import com.peltetor.adapter.TagGridAdapter;
import com.peltetor.bean.GoodsDetail;
import com.peltetor.bean.MyOrder;
import com.peltetor.bean.OptionItem;
import com.peltetor.common.CommonUtil;
import com.peltetor.common.HtmlHelper;
import com.peltetor.common.ShareUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;
import com.peltetor.web.ImageBridge;
import com.peltetor.web.ImageClickWebViewClient;
import com.jude.rollviewpager.RollPagerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One click listener serves the page's fixed controls. Controls inside the popups get their own
 * anonymous listeners instead.
 */
public class DetailsActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backIcon;
    public Button buyNowButton;
    public ImageView selectIcon;
    public TextView priceUnit;//单价单位
    public TextView presentPrice;//现在的价格 价格
    public TextView totalVolume;//总量
    public TextView titleText;//标题
    public TextView statusText;
    public Button addCartButton;
    public ImageView grouponCartIcon;
    TextView remainingText;
    TextView tabOne;
    TextView tabTwo;
    TextView tabThree;
    TextView colorSizeText;
    TextView evaluationText;
    public LinearLayout shareLayout;
    public LinearLayout netStatusLayout;
    public FrameLayout bannerFrame;
    public View loadMoreFooter;
    public ImageView callIcon;
    public ImageView collectIcon;
    private GridView priceGrid;
    /**
     * Second-option value of the entry whose attrId equals the "attrID" extra. It is set only in
     * mode "1" and decides which second value starts out selected.
     */
    private String selectedValue;
    /**
     * First-option value of that same entry. It decides which rebuilt attrList element starts out
     * marked "1".
     */
    private String selectedKeyValue;
    /**
     * Starts as the launching intent. It is passed to setClass when opening the main tab or the
     * login screen, so its extras, such as goodsID, go with it. The buy path replaces it with a
     * fresh Intent.
     */
    private Intent intent;
    /**
     * attrId of the variant now chosen. The collect, cart, share and price-list requests each
     * append it to their URL path.
     */
    private String attrId;
    /**
     * Comes from the "attrID" extra and must be present, because loadGoodsDetail calls equals on
     * it for every entry.
     */
    private String selectedAttrId;
    private WebView webView;
    private String attrName;
    private String coverUrl;
    private GridView colorGrid;
    private GridView attrGrid;
    private GridView myGrid;
    private String priceText;
    private TextView priceLabel;
    private TextView popPriceText;
    /**
     * Last key of the first infoList object. It serves both as the JSON key for first-option
     * values and as a preference key for the popup's first title.
     */
    private String attrKeyName;
    private PopupWindow popupWindow;
    /**
     * Raw "collect" value of the matching entry. "0" means not collected, and any other value
     * counts as collected.
     */
    private String collectFlag;
    /**
     * Boolean object that stays null until the details load. The collect click unboxes it, which
     * is safe only because that click is gated on attrList being non-empty.
     */
    private Boolean collected;
    /**
     * Last key of the second infoList object. It is the JSON key for second-option values and the
     * preference key for the popup's second title.
     */
    private String secondAttrKeyName;
    private Button popAddButton;
    private String describe;//描述
    private EditText quantityInput;
    private String unit;
    private String goodsStatus;
    private PriceGridAdapter priceAdapter;
    private AttrGridAdapter colorAdapter;
    private TagGridAdapter attrAdapter;
    private ClassifyGridAdapter specAdapter;
    private String allPrice;
    private String priceId;
    private String displayPrice;
    /**
     * "2" means each entry has a single option and "1" means it has two. It is reassigned for
     * every parsed entry, so the last entry's infoList size decides the mode.
     */
    private String purchaseMode = "2";//购买模式
    /**
     * In mode "2" it holds the variants. In mode "1" it holds one element per distinct
     * first-option value, and element 0 also carries the second-option values (images) and their
     * marks (tags).
     */
    private ArrayList<GoodsDetail> attrList = new ArrayList<>();
    /**
     * Full entries in mode "1", in response order. resolveAttrSelection maps a matched option pair
     * to an index in this list.
     */
    private ArrayList<GoodsDetail> groupAttrList = new ArrayList<>();
    private ScrollView scrollView;
    private View topButton;
    /**
     * Quantity chosen in the popup. The quantity box, the plus and minus buttons and
     * loadPriceTiers all write it, and it is compared against each tier's start count.
     */
    private int buyCount = 1;
    /**
     * Each MyOrder holds priceId in shipStatus, startCount in payMethod and price in orderStatus.
     * After loading, the list is sorted by ascending start count, so index 0 is the minimum order
     * quantity.
     */
    private List<MyOrder> priceTiers = new ArrayList<>();
    private String goodsName;
    private OrderBannerAdapter bannerAdapter;
    private RollPagerView rollPager;
    private List<MyOrder> imageOrders;
    private List<MyOrder> detailImages;
    private String[] imageUrls;
    private String goodsType;//商品的类型
    private String goodsNumber;//商品库存
    private String cashAmount;//体验金金额
    private String goodsId;//商品ID
    /**
     * Unit price of the highest tier reached by buyCount. computeUnitPrice and loadPriceTiers set
     * it.
     */
    int basePrice = 0;
    private int scrollY = 0;//标记上次滑动位置
    /**
     * True when some first-option value in attrList is marked "1". syncAttrSelection recomputes
     * it.
     */
    private boolean hasSelection;
    /**
     * True when a second-option value is marked "1". syncAttrSelection recomputes it, and the
     * second-value grid click also sets it.
     */
    private boolean hasSelectedAttr;
    /**
     * Index into groupAttrList of the combination that resolveAttrSelection last matched.
     */
    private int selectedIndex;
    /**
     * Distinct first-option values, in the order they were first seen.
     */
    private List attrNames = new ArrayList<>();
    /**
     * Distinct second-option values, in the order they were first seen.
     */
    private List attrValues = new ArrayList<>();
    /**
     * Flat list with one item per infoList object across all entries. With two objects per entry,
     * entry k's first value sits at 2k and its second value (label) at 2k+1.
     */
    private List<OptionItem> attrInfos = new ArrayList<>();
    /**
     * The ScrollView's only child. Its measured height tells updateTopButton when the bottom has
     * been reached.
     */
    private View scrollContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        intent = getIntent();

        // Reads the variant to show, the goods to load and the cash amount passed to the order
        // screen.
        selectedAttrId = intent.getStringExtra("attrID");
        goodsId = intent.getStringExtra("goodsID");
        cashAmount = intent.getStringExtra("cash");

        // Views must be bound first, because loadGoodsDetail touches netStatusLayout straight away
        // and its callback fills the other views.
        initViews();
        loadGoodsDetail();//请求网络数据
        // 加载ViewPager的资源
        bannerFrame = (FrameLayout) findViewById(R.id.frameLayout);
        rollPager = (RollPagerView) findViewById(R.id.roll_view_pager);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        //获取屏幕的宽、高
        int width = display.getWidth();
        // The banner is made square with the screen width, so a 1080 px wide screen gets a 1080 px
        // tall banner.
        int height = width;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        bannerFrame.setLayoutParams(lp);

        if (rollPager != null) {
            // Sets the page-change animation to 500 ms.
            rollPager.setAnimationDurtion(500);
        }

        // Page dots use the red drawable for the current page and the white one for the others,
        // sized at 12 dp converted to pixels.
        rollPager.setHintView(new com.jude.rollviewpager.hintview.ResourceIndicator(this, R.drawable.carousel_redround,
                R.drawable.carousel_whiteround, com.jude.rollviewpager.DensityUtils.dp2px(this, 12f)));

    }

    public void initViews() {

        shareLayout = (LinearLayout) findViewById(R.id.share);
        netStatusLayout = (LinearLayout) findViewById(R.id.net_status);
        backIcon = (ImageView) findViewById(R.id.back);
        buyNowButton = (Button) findViewById(R.id.now_buy);
        selectIcon = (ImageView) findViewById(R.id.select);
        priceUnit = (TextView) findViewById(R.id.price_unit);
        presentPrice = (TextView) findViewById(R.id.present_price);
        totalVolume = (TextView) findViewById(R.id.total_volume);
        titleText = (TextView) findViewById(R.id.title);
        statusText = (TextView) findViewById(R.id.text_status);
        webView = (WebView) findViewById(R.id.webview);
        // Inflated with no parent, so it is not part of the layout until something adds it.
        loadMoreFooter = getLayoutInflater().inflate(R.layout.load_more_footer, null);
        callIcon = (ImageView) findViewById(R.id.call_telephone);
        collectIcon = (ImageView) findViewById(R.id.img_collect);
        addCartButton = (Button) findViewById(R.id.add_group_car);
        grouponCartIcon = (ImageView) findViewById(R.id.groupon_car);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        topButton = findViewById(R.id.top_btn);
        // Taken only once, so later calls keep the first child found.
        if (scrollContent == null) {
            scrollContent = scrollView.getChildAt(0);
        }
        topButton.setOnClickListener(this);

        // Detects when a fling has ended. On finger lift it polls the scroll position every 5 ms
        // and treats two equal readings in a row as settled.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            private int lastScrollY = 0;
            // Message code that marks these polling messages, so handleMessage ignores any other
            // message.
            private int scrollMessageWhat = -9983761;
            Handler scrollHandler = new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scrollView = (View) msg.obj;
                    if (msg.what == scrollMessageWhat) {
                        // 是否一致
                        if (lastScrollY == scrollView.getScrollY()) {
                            onScrollSettled(scrollView);//滑动结束的回调
                        } else {
                            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollMessageWhat, scrollView), 5);
                            lastScrollY = scrollView.getScrollY();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollMessageWhat, v), 5);
                }
                // Returns false so the ScrollView still receives the touch and scrolls normally.
                return false;
            }

            /**
             * 滑动停止后的回调
             * @param scrollView
             */
            private void onScrollSettled(Object scrollView) {
                ScrollView sv = (ScrollView) scrollView;
                // Stores the settled offset before the top button's visibility is updated.
                scrollY = sv.getScrollY();
                updateTopButton();
            }
        });


        //设置详情页面WebView的属性
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);//字体大小
        webView.getSettings().setUseWideViewPort(true);
        // JavaScript must be on for the description page to call the "imagelistener" interface
        // that loadGoodsDetail adds.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // The status text shows only on API level 21 and below, because the test is strictly
        // greater than 21.
        if (Build.VERSION.SDK_INT > 21) {
            statusText.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.VISIBLE);
        }
        /*设置点击事件*/
        shareLayout.setOnClickListener(this);
        addCartButton.setOnClickListener(this);
        grouponCartIcon.setOnClickListener(this);
        selectIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        buyNowButton.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
        callIcon.setOnClickListener(this);
        // Called last, because it sets text on the add-to-cart and buy-now buttons found above.
        bindLabels();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回图标  返回
            case R.id.back:
                this.finish();
                break;
            //btn_share 分享
            case R.id.share:
                showShareMenu();
                break;
            //groupon_car 购物车 跳转的是购物车栏目
            case R.id.groupon_car:
                // The "login" preference equal to "1" counts as logged in. Any other value,
                // including a missing one, sends the user to LoginActivity.
                if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
                    intent.putExtra("status", "1");
                    // Clearing the task makes MainTabActivity the new root and removes this
                    // screen. The "status" extra "1" is added to the reused launching intent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent.setClass(DetailsActivity.this, MainTabActivity.class));

                } else {
                    startActivity(intent.setClass(DetailsActivity.this, LoginActivity.class));
                }
                break;
            //top_btn 点击滚动到顶部
            case R.id.top_btn:
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
                topButton.setVisibility(View.GONE);
                break;
            //收藏
            case R.id.img_collect:
                // Collecting needs loaded attributes, because it posts attrId and unboxes
                // collected, both of which are set during loading.
                if (attrList != null && attrList.size() > 0) {
                    if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
                        // Flips locally first, then sends the new state; the icon only changes
                        // when the server reports success, and a failure flips the flag back.
                        collected = !collected;
                        if (collected) {//点击一次就会重新赋值一次
                            setCollectState("1");
                        } else {
                            setCollectState("0");
                        }
                    } else {
                        startActivity(intent.setClass(DetailsActivity.this, LoginActivity.class));
                    }
                }
                break;
            //add_group_car加入购物车
            case R.id.add_group_car:
                // Nothing happens until the price tiers have loaded.
                if (priceTiers.isEmpty()) {
                    break;
                }
                // Disabled to stop repeated taps. showAttrPopup turns both buttons back on 2 s
                // after it runs.
                addCartButton.setEnabled(false);
                // In mode "2" the first variant's type (stored with setBrand) decides the case. In
                // mode "1" the first full entry's type decides it. No popup opens when that type
                // is "1".
                if (purchaseMode.equals("2")) {
                    if (attrList != null && attrList.size() > 0 && !attrList.get(0).getBrand().equals("1")) {
                        // The localized "add_cart" text becomes the popup button's label. The
                        // popup compares its label with this text to choose between adding to the
                        // cart and buying.
                        showAttrPopup(ApiConfig.prefs.getString("add_cart", ""));
                    }
                } else {
                    if (groupAttrList != null && groupAttrList.size() > 0 && !groupAttrList.get(0).getBrand().equals("1")) {
                        showAttrPopup(ApiConfig.prefs.getString("add_cart", ""));
                    }
                }
                break;
            //now_buy立即购买
            case R.id.now_buy:
                // Nothing happens until the price tiers have loaded.
                if (priceTiers.isEmpty()) {
                    break;
                }
                buyNowButton.setEnabled(false);
                if (attrList != null && attrList.size() > 0) {
                    // Starts the count at the minimum quantity.
                    buyCount = Integer.parseInt(priceTiers.get(0).payMethod);
                    if (attrList.size() > 0) {
                        // Opens the popup labelled with the localized "order_now" text, which
                        // sends its confirm button down the buy path.
                        showAttrPopup(ApiConfig.prefs.getString("order_now", ""));
                    }
                }
                break;
        }
    }

    private void updateTopButton() {
        // Example: content 2000 px tall, view 800 px, scroll 1200: 2000 <= 2000, so the button
        // shows at the bottom. Otherwise it hides below 50 px and shows above 50 px, and exactly
        // 50 leaves it unchanged.
        if (scrollContent != null && scrollContent.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
            topButton.setVisibility(View.VISIBLE);//如果滑动到底部就显示
        } else if (scrollView.getScrollY() < 50) {
            topButton.setVisibility(View.GONE);
        } else if (scrollView.getScrollY() > 50) {
            topButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new popup on every call and rebinds the grid, price and quantity fields to its
     * views. A later loadPriceTiers response therefore updates the popup opened most recently.
     */
    public void showAttrPopup(String buttonText) {
        View popView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popwindow_detail, null);
        popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Focusable so the quantity box can take keyboard input.
        popupWindow.setFocusable(true);
        //设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        //设置弹框出现的动画效果
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);

        colorGrid = (GridView) popView.findViewById(R.id.color_gridView);
        attrGrid = (GridView) popView.findViewById(R.id.attr_gridView);
        priceGrid = (GridView) popView.findViewById(R.id.price_gridView);
        myGrid = (GridView) popView.findViewById(R.id.my_gridView);
        View atlLayout = popView.findViewById(R.id.atllayout);
        ImageView closeIcon = (ImageView) popView.findViewById(R.id.close);
        ImageView popImage = (ImageView) popView.findViewById(R.id.pop_img);
        TextView chooseAttrText = (TextView) popView.findViewById(R.id.tv_choose_attr);
        priceLabel = (TextView) popView.findViewById(R.id.tv_price);
        TextView attrText = (TextView) popView.findViewById(R.id.tv_attr);
        TextView countText = (TextView) popView.findViewById(R.id.tv_count);
        TextView attrTitleText = (TextView) popView.findViewById(R.id.attr_text);
        TextView attr1Text = (TextView) popView.findViewById(R.id.tv1_attr);
        // Both attribute titles use the attribute JSON keys as preference keys, so their text
        // depends on what loadGoodsDetail found.
        attrTitleText.setText(ApiConfig.prefs.getString(attrKeyName, ""));
        chooseAttrText.setText(ApiConfig.prefs.getString("choose_attr", ""));
        priceLabel.setText(ApiConfig.prefs.getString("price", ""));
        attrText.setText(ApiConfig.prefs.getString(secondAttrKeyName, ""));
        attr1Text.setText(ApiConfig.prefs.getString("attr", ""));
        countText.setText(ApiConfig.prefs.getString("cnt", ""));
        TextView deleteButton = (TextView) popView.findViewById(R.id.delete);
        TextView addButton = (TextView) popView.findViewById(R.id.add);
        popAddButton = (Button) popView.findViewById(R.id.pop_add_group);
        TextView popUnitText = (TextView) popView.findViewById(R.id.pop_unit);
        popPriceText = (TextView) popView.findViewById(R.id.pop_price);
        TextView inventoryText = (TextView) popView.findViewById(R.id.inventory);
        quantityInput = (EditText) popView.findViewById(R.id.pop_number);

        // The tier grid appears only when there is more than one tier. With one tier the price
        // label is hidden too.
        if (priceTiers.size() > 1) {
            priceAdapter = new PriceGridAdapter(this, priceTiers, unit);
            priceGrid.setAdapter(priceAdapter);
        } else {
            priceLabel.setVisibility(View.GONE);
        }
        // In mode "1" two grids show. attrGrid positions map to attrList's first-option values,
        // and colorGrid positions map to the second-option marks on attrList's first element.
        if (purchaseMode.equals("1")) {
            attrTitleText.setVisibility(View.VISIBLE);
            attrText.setVisibility(View.VISIBLE);
            attr1Text.setVisibility(View.GONE);
            attrAdapter = new TagGridAdapter(this, attrList);
            attrGrid.setAdapter(attrAdapter);
            colorAdapter = new AttrGridAdapter(this, attrList);
            colorGrid.setAdapter(colorAdapter);
        } else {
            attrTitleText.setVisibility(View.GONE);
            attrText.setVisibility(View.GONE);
            attr1Text.setVisibility(View.VISIBLE);
            // In mode "2" one grid lists the variants. Its positions index attrList directly.
            specAdapter = new ClassifyGridAdapter(this, attrList);
            myGrid.setAdapter(specAdapter);
        }

        //pop_img 显示封面图
        Glide.with(this).load(ApiConfig.staticBaseUrl+coverUrl).into(popImage);
        popUnitText.setText(unit);
        popAddButton.setText(buttonText);
        quantityInput.setText(String.valueOf(buyCount));
        popPriceText.setText(priceText);
        inventoryText.setText(ApiConfig.prefs.getString("goods_number", "") + " " + goodsNumber);
        // goodsStatus "1" gives the confirm button a red background, and any other value gives
        // gray. The confirm click checks the same value before adding or buying.
        if (goodsStatus.equals("1")) {
            popAddButton.setBackgroundResource(R.drawable.gridview_red_circular);//购物车背景颜色改变
        } else {
            popAddButton.setBackgroundResource(R.drawable.gridview_gray_circular);
        }
        quantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is parsed as the new quantity, and the shown price is recomputed.
                // Example: with tiers (1 → 10) and (5 → 8), typing 6 shows 8 and stores it in
                // priceText. Empty text sets the quantity to 0.
                if (!TextUtils.isEmpty(s.toString())) {
                    buyCount = Integer.parseInt(s.toString());
                    displayPrice = computeUnitPrice();
                    popPriceText.setText(displayPrice);
                    priceText = displayPrice;
                } else if (s.toString().equals("0")) {
                    buyCount = 0;
                } else if (TextUtils.isEmpty(s.toString())) {
                    buyCount = 0;
                } else {
                    buyCount = -1;
                }
            }
        });
        // Shown only while the activity is alive and this popup is not already showing. It is
        // anchored to the bottom of the window through the back icon.
        if (!isFinishing() && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(findViewById(R.id.back), Gravity.BOTTOM, 0, 0);
        }
        // Runs 2000 ms after the popup is built, whether or not it was shown or dismissed, and
        // turns both outer buttons back on.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                buyNowButton.setEnabled(true);


                addCartButton.setEnabled(true);
            }
        }, 2000);
        /*点击空白处取消popwindow*/
        atlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFinishing()) {
                    popupWindow.dismiss();
                }
            }
        });
        //关闭 shut
        closeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isFinishing()) {
                    popupWindow.dismiss();
                }
            }
        });
        //加
        addButton.setOnClickListener(new View.OnClickListener() {
            // There is no upper limit here. Setting the text triggers the watcher, which
            // recomputes the price.
            public void onClick(View v) {
                buyCount += 1;
                quantityInput.setText(String.valueOf(buyCount));
            }
        });
        //减
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops at the first tier's start count, which is the minimum once the tiers are
                // sorted. At or below that count it shows a toast instead.
                if (buyCount > Integer.parseInt(priceTiers.get(0).payMethod)) {
                    buyCount -= 1;
                    quantityInput.setText(String.valueOf(buyCount));
                } else {
                    ApiConfig.toastHelper.showShortToast(DetailsActivity.this, getResources().getString(R.string.shangpinshuliangbunengxiaoyu1));
                }
            }
        });

        popAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the outer buttons back on straight away, without waiting for the 2 s
                // timer.
                buyNowButton.setEnabled(true);
                addCartButton.setEnabled(true);
                //未登录状态跳到登录
                if (ApiConfig.userPrefs.getString("login", "").equals("1")) {
                    //判断是否可以添加购物车 还有立即购买
                    if (goodsStatus.equals("1")) {
                        // The button label chooses the path: a label equal to the "add_cart" text
                        // adds to the cart, and any other label buys now.
                        if (buttonText.equals(ApiConfig.prefs.getString("add_cart", ""))) {
                            // Example: minimum 5 and quantity 3 resets the quantity to 5 and shows
                            // the "not_less" text with "%ld" replaced by 5.
                            if (buyCount >= Integer.parseInt(priceTiers.get(0).getPayMethod())) {

                                if (purchaseMode.equals("1")) {
                                    // In mode "1" both options must be chosen. Resolving them also
                                    // sets attrId to the matched combination before addToCart
                                    // sends it.
                                    if (resolveAttrSelection(hasSelection, hasSelectedAttr)) {
                                        addToCart("" + buyCount);
                                    }
                                } else {
                                    addToCart("" + buyCount);
                                }
                            } else {
                                buyCount = Integer.parseInt(priceTiers.get(0).getPayMethod());
                                ApiConfig.toastHelper.showShortToast(DetailsActivity.this,
                                        ApiConfig.prefs.getString("not_less", "").replace("%ld", priceTiers.get(0).getPayMethod() + ""));
                            }
                            //立即购买
                        } else {
                            if (buyCount >= Integer.parseInt(priceTiers.get(0).getPayMethod())) {
                                // A fresh Intent, so none of the launching intent's extras reach
                                // the order screen.
                                intent = new Intent();
                                if (purchaseMode.equals("2")) {

                                    // Keeps the priceId of the last tier whose start count the
                                    // quantity reaches. Example: starts 1, 10, 50 and quantity 12
                                    // picks the tier that starts at 10.
                                    for (int i = 0; i < priceTiers.size(); i++) {
                                        if (buyCount >= Integer.parseInt(priceTiers.get(i).getPayMethod())) {
                                            priceId = priceTiers.get(i).getShipStatus();
                                        }
                                    }


                                    // Updates basePrice for the current quantity. The total is
                                    // integer arithmetic, so 8 × 12 gives "96".
                                    computeUnitPrice();
                                    allPrice = basePrice * buyCount + "";
                                    intent.putExtra("describe", describe);
                                    intent.putExtra("buy_number", buyCount + "");
                                    intent.putExtra("priceId", priceId);
                                    intent.putExtra("all_price", allPrice);
                                    intent.putExtra("goodsName", goodsName);//这个是商品的名字  不是属性的名字
                                    intent.putExtra("unit", unit);
                                    intent.putExtra("type", goodsType);
                                    intent.putExtra("cover", coverUrl);
                                    intent.putExtra("goodsID", goodsId);
                                    intent.putExtra("attrID", attrId);
                                    intent.putExtra("price", priceText);
                                    intent.putExtra("cash", cashAmount);
                                    startActivity(intent.setClass(DetailsActivity.this, ConfirmOrderActivity.class));
                                } else {

                                    // Returning here leaves the popup open, because the dismiss
                                    // below is skipped.
                                    if (!resolveAttrSelection(hasSelection, hasSelectedAttr)) {
                                        return;
                                    }

                                    for (int i = 0; i < priceTiers.size(); i++) {
                                        if (buyCount >= Integer.parseInt(priceTiers.get(i).getPayMethod())) {
                                            priceId = priceTiers.get(i).getShipStatus();
                                        }
                                    }
                                    computeUnitPrice();
                                    allPrice = basePrice * buyCount + "";
                                    intent.putExtra("describe", describe);
                                    intent.putExtra("buy_number", buyCount + "");
                                    intent.putExtra("priceId", priceId);
                                    intent.putExtra("type", goodsType);
                                    intent.putExtra("all_price", allPrice);
                                    intent.putExtra("goodsName", goodsName);
                                    intent.putExtra("unit", unit);
                                    intent.putExtra("cover", coverUrl);
                                    intent.putExtra("goodsID", goodsId);
                                    intent.putExtra("attrID", attrId);
                                    intent.putExtra("price", priceText);
                                    intent.putExtra("cash", cashAmount);
                                    startActivity(intent.setClass(DetailsActivity.this, ConfirmOrderActivity.class));
                                }

                            } else {
                                buyCount = Integer.parseInt(priceTiers.get(0).getPayMethod());
                                ApiConfig.toastHelper.showShortToast(DetailsActivity.this,
                                        ApiConfig.prefs.getString("not_less", "").replace("%ld", priceTiers.get(0).getPayMethod() + ""));
                            }
                        }

                        // Reached after either the cart or the buy path, including when the
                        // quantity was too low.
                        if (!isFinishing()) {
                            popupWindow.dismiss();
                        }
                    } else {
                        // Goods whose status is not "1" only get the "offline_already" toast, and
                        // the popup stays open.
                        ApiConfig.toastHelper.showShortToast(DetailsActivity.this,
                                ApiConfig.prefs.getString("offline_already", ""));
                    }

                } else {
                    // Uses whichever Intent the field holds at this point, which may be the
                    // launching intent or the one built by an earlier purchase.
                    startActivity(intent.setClass(DetailsActivity.this, LoginActivity.class));
                }
            }
        });

        attrGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the first value already marked "1" does nothing. Otherwise the tapped
                // value becomes the only one marked "1".
                if (!attrList.get(position).getGoodsName().equals("1")) {
                    for (int i = 0; i < attrList.size(); i++) {

                        if (position == i) {
                            attrList.get(i).setGoodsName("1");
                        } else {
                            attrList.get(i).setGoodsName("2");
                        }
                    }

                    // Recomputes which second values this first value offers. Prices are then
                    // fetched again only if a pair of values can be resolved.
                    syncAttrSelection();
                    if (resolveAttrSelection(hasSelection, hasSelectedAttr)) {
                        loadPriceTiers(attrId);
                    }

                    // When both a first and a second value are selected, the matched entry's
                    // images, cover, unit, description, price, total and cash replace the current
                    // ones, both on the page and in the popup.
                    if (hasSelectedGroup()) {
                        imageOrders = new ArrayList<>();
                        for (int i = 0; i < groupAttrList.get(selectedIndex).getRelatedOrders().size(); i++) {
                            imageOrders.add(groupAttrList.get(selectedIndex).getRelatedOrders().get(i));
                        }
                        // The popup image uses the combination's first image. getReceiverName
                        // returns that image's path.
                        Glide.with(DetailsActivity.this).load(ApiConfig.staticBaseUrl+imageOrders.get(0).getReceiverName()).into(popImage);
                        bannerAdapter = new OrderBannerAdapter(DetailsActivity.this, imageOrders);//bannerAdapter是DetailsActivity的全局变量，
                        rollPager.setAdapter(bannerAdapter);
                        popAddButton.setBackgroundResource(R.drawable.gridview_red_circular);//购物车背景颜色改变
                        coverUrl = imageOrders.get(0).getReceiverName();
                        // selectedIndex is the combination that resolveAttrSelection matched.
                        unit = groupAttrList.get(selectedIndex).getColor();
                        describe = groupAttrList.get(selectedIndex).getSize();
                        priceText = groupAttrList.get(selectedIndex).getSellerName();
                        popUnitText.setText(groupAttrList.get(selectedIndex).getColor());
                        priceUnit.setText(groupAttrList.get(selectedIndex).getColor());
                        totalVolume.setText(groupAttrList.get(selectedIndex).getVideoUrl());
                        cashAmount = groupAttrList.get(selectedIndex).getCategory();//现金
                    } else {
                        popAddButton.setBackgroundResource(R.drawable.gridview_gray_circular);
                    }
                    // Adapters are rebuilt so both grids redraw with the new marks.
                    attrAdapter = new TagGridAdapter(DetailsActivity.this, attrList);
                    attrGrid.setAdapter(attrAdapter);
                    colorAdapter = new AttrGridAdapter(DetailsActivity.this, attrList);
                    colorGrid.setAdapter(colorAdapter);
                }
            }
        });
        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A "3" mark means the current first value does not offer this second value, so
                // taps on it are ignored.
                if (!attrList.get(0).getTags().get(position).equals("3")) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < attrList.get(0).getTags().size(); i++) {
                        // Builds the new marks: "3" entries stay, the tapped position becomes "1"
                        // and every other position becomes "2". Example: marks 2,1,3 and a tap on
                        // position 0 give 1,2,3.
                        if (attrList.get(0).getTags().get(i).equals("3")) {
                            list.add("3");
                        } else {
                            if (position == i) {
                                list.add("1");
                            } else {
                                list.add("2");
                            }
                        }
                    }
                    // The list is refilled in place, so element 0 keeps the same list object.
                    attrList.get(0).getTags().clear();
                    for (int j = 0; j < list.size(); j++) {
                        attrList.get(0).getTags().add(list.get(j));
                    }

                    // This click has selected a second value. Resolving the pair updates attrId,
                    // so the new prices are fetched for the matched combination.
                    hasSelectedAttr = true;
                    if (resolveAttrSelection(hasSelection, hasSelectedAttr)) {
                        loadPriceTiers(attrId);
                    }

                    if (hasSelectedGroup()) {
                        imageOrders = new ArrayList<>();
                        Log.e("=======dd", selectedIndex + "");
                        for (int j = 0; j < groupAttrList.get(selectedIndex).getRelatedOrders().size(); j++) {
                            imageOrders.add(groupAttrList.get(selectedIndex).getRelatedOrders().get(j));
                        }
                        bannerAdapter = new OrderBannerAdapter(DetailsActivity.this, imageOrders);//bannerAdapter是DetailsActivity的全局变量，
                        rollPager.setAdapter(bannerAdapter);
                        Glide.with(DetailsActivity.this).load(ApiConfig.staticBaseUrl+imageOrders.get(0).getReceiverName()).into(popImage);
                        popAddButton.setBackgroundResource(R.drawable.gridview_red_circular);//购物车背景颜色改变
                        coverUrl = imageOrders.get(0).getReceiverName();
                        unit = groupAttrList.get(selectedIndex).getColor();
                        describe = groupAttrList.get(selectedIndex).getSize();
                        priceText = groupAttrList.get(selectedIndex).getSellerName();
                        popUnitText.setText(groupAttrList.get(selectedIndex).getColor());
                        priceUnit.setText(groupAttrList.get(selectedIndex).getColor());
                        totalVolume.setText(groupAttrList.get(selectedIndex).getVideoUrl());
                        cashAmount = groupAttrList.get(selectedIndex).getCategory();
                    } else {
                        popAddButton.setBackgroundResource(R.drawable.gridview_gray_circular);
                    }
                    // Only the second-value grid is rebuilt, because the first-value marks are
                    // unchanged.
                    colorAdapter = new AttrGridAdapter(DetailsActivity.this, attrList);
                    colorGrid.setAdapter(colorAdapter);
                }
            }
        });

        myGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In mode "2" the tapped position indexes attrList directly. The banner switches
                // to that variant's images, which must contain at least one item.
                imageOrders = new ArrayList<>();
                for (int i = 0; i < attrList.get(position).getRelatedOrders().size(); i++) {
                    imageOrders.add(attrList.get(position).getRelatedOrders().get(i));
                }
                bannerAdapter = new OrderBannerAdapter(DetailsActivity.this, imageOrders);//bannerAdapter是DetailsActivity的全局变量，
                rollPager.setAdapter(bannerAdapter);
                Glide.with(DetailsActivity.this).load(ApiConfig.staticBaseUrl+imageOrders.get(0).getReceiverName()).into(popImage);
                // This variant's status (stored with setReturnPolicy) becomes goodsStatus, which
                // sets the button colour and controls whether confirming is allowed.
                goodsStatus = attrList.get(position).getReturnPolicy();//是否添加到购物车按钮
                if (goodsStatus.equals("1")) {
                    popAddButton.setBackgroundResource(R.drawable.gridview_red_circular);
                } else {
                    popAddButton.setBackgroundResource(R.drawable.gridview_gray_circular);
                }
                // Starts loading this variant's price tiers. priceTiers stays empty until the
                // response arrives.
                loadPriceTiers(attrList.get(position).getDeliveryTime());
                // Marks only the tapped variant as "1", so the grid can show it as selected.
                for (int i = 0; i < attrList.size(); i++) {
                    if (position == i) {
                        attrList.get(position).setGoodsName("1");
                    } else {
                        attrList.get(i).setGoodsName("2");
                    }
                }
                goodsNumber = attrList.get(position).getWeight();//存储库存
                attrId = attrList.get(position).getDeliveryTime();
                coverUrl = attrList.get(position).getOrigin();
                unit = attrList.get(position).getColor();
                describe = attrList.get(position).getSize();
                priceText = attrList.get(position).getSellerName();
                popUnitText.setText(attrList.get(position).getColor());
                inventoryText.setText(ApiConfig.prefs.getString("goods_number", " ") + " " + attrList.get(position).getWeight());
                priceUnit.setText(attrList.get(position).getColor());
                totalVolume.setText(attrList.get(position).getVideoUrl());
                // Title becomes the variant's attribute name followed by the goods name.
                titleText.setText(attrList.get(position).getWarranty() + goodsName);
                cashAmount = attrList.get(position).getCategory();
                specAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 遍历当前页面选中项选中的状态
     */
    private boolean hasSelectedGroup() {
        // Returns true only when a first value is marked "1" and a second value is marked "1". If
        // the second-value mark list is empty, the first result stands.
        boolean hasSelection = false;
        for (int i = 0; i < attrList.size(); i++) {
            if (attrList.get(i).goodsName.equals("1")) {
                hasSelection = true;
                break;
            }
        }
        if (hasSelection) {
            for (int i = 0; i < attrList.get(0).getTags().size(); i++) {
                if (attrList.get(0).getTags().get(i).equals("1")) {
                    return true;
                }
                hasSelection = false;
            }
        }
        return hasSelection;
    }

    /**
     * Callers pass the hasSelection and hasSelectedAttr fields. With both true it finds the marked
     * first value (goodsId) and the first second value marked "1". It then scans attrInfos for a
     * value at index i whose next item carries that label, and maps i to a groupAttrList entry
     * that supplies attrId, describe and selectedIndex.
     */
    private boolean resolveAttrSelection(boolean hasSelection, boolean hasSelectedAttr) {
        if (hasSelection && hasSelectedAttr) {
            String selectedFirstAttr = "";
            String selectedSecondAttr = "";

            for (int i = 0; i < attrList.size(); i++) {
                if (attrList.get(i).getGoodsName().equals("1")) {
                    selectedFirstAttr = attrList.get(i).getGoodsId();
                    break;
                }
            }


            for (int i = 0; i < attrList.get(0).getTags().size(); i++) {
                if (attrList.get(0).getTags().get(i).equals("1")) {
                    // images holds the second values in the same order as tags, so the same index
                    // links a mark to its value.
                    selectedSecondAttr = attrList.get(0).getImages().get(i);
                    break;
                }
            }

            for (int i = 0; i < attrInfos.size(); i++) {
                // Example: entries (red,S), (red,M), (blue,S) put values and labels at 0/1, 2/3
                // and 4/5. Choosing blue with S matches i = 4, and i / 2 gives groupAttrList index
                // 2.
                if (attrInfos.get(i).value != null && attrInfos.get(i).value.equals(selectedFirstAttr) && attrInfos.get(i + 1).label.equals(selectedSecondAttr)) {
                    if (i > 1) {
                        if (i % 2 == 0) {
                            attrId = groupAttrList.get(i / 2).getDeliveryTime();
                            describe = groupAttrList.get(i / 2).getWarranty();
                            selectedIndex = i / 2;
                        }
                    } else {
                        // Index 0 is the first entry. Index 1 holds a label with no value, so it
                        // cannot match.
                        attrId = groupAttrList.get(i).getDeliveryTime();
                        describe = groupAttrList.get(i).getWarranty();
                        selectedIndex = 0;
                    }
                    break;
                }
            }
            // Shows the matched attribute name. If nothing matched, it shows the previous
            // describe.
            titleText.setText(describe);

            // Returns true whenever both options are chosen, even if no combination matched.
            // attrId then stays unchanged.
            return true;

        }
        return false;
    }

    /**
     * 同步选中的属性
     */
    private void syncAttrSelection() {
        // position ends at the last entry marked "1", or stays 0 if none is marked. Both flags are
        // worked out afresh from the marks.
        hasSelection = false;
        hasSelectedAttr = false;
        int position = 0;
        List list = new ArrayList<>();
        for (int i = 0; i < attrList.size(); i++) {
            if (attrList.get(i).getGoodsName().equals("1")) {
                hasSelection = true;
                position = i;
            }
        }
        // Copies the old marks before clearing, so a second value that stays available keeps its
        // selection.
        for (int i = 0; i < attrList.get(0).tags.size(); i++) {
            list.add(attrList.get(0).tags.get(i));
        }
        attrList.get(0).getTags().clear();

        List<String> attrTags = new ArrayList<>();
        // For each second value: "3" if the selected first value's attributes lack it, otherwise
        // "1" if it was marked "1" before, otherwise "2". Example: red offers S and M, the second
        // values are S, M, L, and M was selected, giving 2, 1, 3.
        for (int i = 0; i < attrList.get(0).images.size(); i++) {
            String tag = "";
            for (int j = 0; j < attrList.get(position).getAttributes().size(); j++) {
                // Scans every attribute of the selected first value and gives "1" when any label
                // equals this second value.
                tag = attrList.get(0).images.get(i).equals(attrList.get(position).getAttributes().get(j).label) ? "1" : tag;
            }

            if (tag.equals("1")) {
                if (list.get(i).equals("1")) {
                    attrTags.add("1");
                    hasSelectedAttr = true;
                } else {
                    attrTags.add("2");
                }
            } else {
                attrTags.add("3");
            }
        }
        // Replaces element 0's mark list with a new list object.
        attrList.get(0).setTags(attrTags);
    }


    /**
     * 按购买数量计算单价
     */
    private String computeUnitPrice() {

        // Keeps the price of the last tier whose start count the quantity reaches. Example: (1 →
        // 10), (10 → 8), (50 → 6) with quantity 12 gives 8. A quantity below every start leaves
        // basePrice as it was.
        for (int i = 0; i < priceTiers.size(); i++) {
            if (buyCount >= Integer.parseInt(priceTiers.get(i).getPayMethod())) {
                basePrice = Integer.parseInt(priceTiers.get(i).getOrderStatus());
            }
        }
        return basePrice + "";
    }

    private void setCollectState(final String state) {
        // With no network it undoes the flag flip made by the click and shows a toast, without
        // sending anything.
        if (!CommonUtil.isNetworkConnected(this)) {
            collected = !collected;
            ApiConfig.toastHelper.showShortToast(this, this.getResources().getString(R.string.notconnet));
        } else {
            // The path ends with attrId and the new state, "1" to collect and "0" to uncollect.
            HttpHelper.post(ApiConfig.apiBaseUrl + ApiConfig.collectDealPath + attrId + "/" + state, null, false, new JsonResponseHandler() {

                @Override
                public void handleFailure(JSONObject result) {
                    collected = !collected;
                }

                @Override
                public void handleSuccess(JSONObject response, cz.msebera.android.httpclient.Header[] headers) {

                    JSONObject json;

                    try {
                        json = new JSONObject(response.toString());
                        if (json.getString("success").equals("true")) {
                            // State "0" shows the hx2 icon, matching the icon loadGoodsDetail
                            // shows for an uncollected item.
                            if (state.equals("0")) {
                                collectIcon.setImageResource(R.mipmap.evaluate_btn_hx2);
                            } else {
                                collectIcon.setImageResource(R.mipmap.evaluate_btn_hx);
                            }
                        } else {
                            collected = !collected;
                            ApiConfig.toastHelper.showShortToast(DetailsActivity.this, json.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    private void loadPriceTiers(String attrId) {

        // Cleared before the request, so until the response arrives the add-to-cart and buy-now
        // clicks do nothing.
        priceTiers.clear();
        HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.priceListPath + attrId, null, true, new JsonResponseHandler() {

            @Override
            public void handleFailure(JSONObject result) {

            }

            @Override
            public void handleSuccess(JSONObject response, cz.msebera.android.httpclient.Header[] headers) {
                JSONObject j;
                JSONArray array;
                try {
                    j = new JSONObject(response + "");
                    if (j.getString("success").equals("true")) {

                        array = j.getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {
                            j = array.getJSONObject(i);
                            MyOrder mo = new MyOrder();
                            // Each tier keeps its id, its start count and its price in the MyOrder
                            // fields noted on priceTiers.
                            mo.setShipStatus(j.getString("priceId"));
                            mo.setPayMethod(j.getString("startCount"));
                            mo.setOrderStatus(j.getString("price"));
                            priceTiers.add(mo);
                        }
                        // These popup fields stay null until showAttrPopup has run once. The empty
                        // catch blocks let a response that arrives with no popup open still update
                        // the page.
                        try {
                            quantityInput.setText(priceTiers.get(0).getPayMethod());
                        } catch (Exception e) {
                        }
                        try {
                            if (priceTiers.size() > 1) {
                                priceLabel.setVisibility(View.VISIBLE);
                                priceGrid.setVisibility(View.VISIBLE);
                                priceAdapter = new PriceGridAdapter(DetailsActivity.this, priceTiers, unit);
                                priceGrid.setAdapter(priceAdapter);
                            } else {
                                priceGrid.setVisibility(View.GONE);
                                priceLabel.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                        }

                        // Bubble sort by ascending start count, so tiers arriving as 10, 1, 50 end
                        // up as 1, 10, 50. The tier lookups and the minimum checks depend on this
                        // order.
                        for (int i = 0; i < priceTiers.size(); i++) {
                            for (int j1 = 0; j1 < priceTiers.size() - 1 - i; j1++) {
                                if (Integer.parseInt(priceTiers.get(j1).getPayMethod()) > Integer.parseInt(priceTiers.get(j1 + 1).getPayMethod())) {
                                    MyOrder temp = priceTiers.get(j1);
                                    priceTiers.set(j1, priceTiers.get(j1 + 1));
                                    priceTiers.set(j1 + 1, temp);
                                }
                            }
                        }
                        // Resets the quantity and every shown price to the lowest tier, for both
                        // the page and the popup.
                        buyCount = Integer.parseInt(priceTiers.get(0).payMethod);
                        displayPrice = priceTiers.get(0).orderStatus;
                        basePrice = Integer.parseInt(priceTiers.get(0).getOrderStatus());
                        priceText = priceTiers.get(0).orderStatus;
                        presentPrice.setText(priceTiers.get(0).orderStatus);
                        try {
                            priceGrid.setAdapter(priceAdapter);
                            popPriceText.setText(displayPrice);
                            priceAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }

                    } else {
                        // On a "success" value other than "true", the server's "msg" is shown as a
                        // toast.
                        ApiConfig.toastHelper.showShortToast(DetailsActivity.this, j.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }


    // 加载本页面的数据
    private void loadGoodsDetail() {
        // Hides the network-status layout first. It shows again, and no request is sent, when
        // there is no connection.
        netStatusLayout.setVisibility(View.GONE);

        if (!CommonUtil.isNetworkConnected(this)) {
            netStatusLayout.setVisibility(View.VISIBLE);

        } else {

            attrList.clear();

            HttpHelper.get(ApiConfig.apiBaseUrl + ApiConfig.goodsAttrListPath + goodsId, null, true, new JsonResponseHandler() {
                @Override
                public void handleFailure(JSONObject result) {
                }

                @Override
                public void handleSuccess(JSONObject response, cz.msebera.android.httpclient.Header[] headers) {

                    JSONObject j;
                    try {
                        j = new JSONObject(response.toString());
                        // Reads the attribute array and the HTML description before checking
                        // "success".
                        JSONArray goodsObject = j.getJSONObject("obj").getJSONArray("attrList");
                        //复制所用的内容
                        String content = j.getJSONObject("obj").getString("goodsDesc");
                        if (j.getString("success").equals("true")) {

                            for (int i = 0; i < goodsObject.length(); i++) {
                                JSONObject object = goodsObject.getJSONObject(i);
                                //描述
                                GoodsDetail ng = new GoodsDetail();
                                ng.setWarranty(object.getString("attrName"));
                                ng.setColor(object.getString("unit"));//单位
                                ng.setVideoUrl(object.getString("totalvolume"));//总量
                                ng.setReturnPolicy(object.getString("status"));//货的状态
                                ng.setBrand(object.getString("type"));
                                // Reassigned for every entry, so the last entry's type is the one
                                // passed to the order screen.
                                goodsType = object.getString("type");
                                ng.setWeight(object.getString("attrNumber"));//属性所用的数字
                                ng.setSellerName(object.getString("price"));//售价
                                ng.setDeliveryTime(object.getString("attrId"));
                                ng.setOrigin(object.getString("cover"));
                                //现金
                                ng.setCategory(object.getString("cash"));
                                ng.setDescription(object.getString("goodsName"));//存储标题
                                JSONArray coverArray = object.getJSONArray("imgList");
                                JSONArray option = object.getJSONArray("infoList");
                                for (int j1 = 0; j1 < option.length(); j1++) {
                                    JSONObject objectInfo = option.getJSONObject(j1);
                                    OptionItem oi = new OptionItem();
                                    // One option object puts the entry in mode "2". Otherwise the
                                    // first object supplies the value under attrKeyName and the
                                    // second supplies the label under secondAttrKeyName.
                                    if (option.length() == 1) {
                                        oi.hint = objectInfo.getString("attr_property_attr");
                                        purchaseMode = "2";
                                    } else {
                                        purchaseMode = "1";
                                        if (j1 == 0) {
                                            //取出两个属性的Key 作为下次判断
                                            String first = option.get(0).toString();
                                            String second = option.get(1).toString();
                                            JSONObject jsonObject = new JSONObject(first);
                                            Iterator<String> iterator = jsonObject.keys();
                                            // Walks every key and keeps the last one, so a
                                            // single-key object gives its only key.
                                            while (iterator.hasNext()) {
                                                attrKeyName = iterator.next();
                                            }
                                            JSONObject jsonObject1 = new JSONObject(second);
                                            Iterator<String> iterator1 = jsonObject1.keys();
                                            while (iterator1.hasNext()) {
                                                secondAttrKeyName = iterator1.next();
                                            }
                                            //属性的value值
                                            oi.value = objectInfo.getString(attrKeyName);
                                            if (selectedAttrId.equals(object.getString("attrId"))) {
                                                //这个存储的是属性的value值，挨个挨个存值
                                                selectedKeyValue = objectInfo.getString(attrKeyName);
                                            }
                                        } else {
                                            oi.label = objectInfo.getString(secondAttrKeyName);
                                            //当前goodsattr点击所用的id
                                            if (selectedAttrId.equals(object.getString("attrId"))) {
                                                selectedValue = objectInfo.getString(secondAttrKeyName);
                                            }
                                        }
                                    }
                                    // Every option object is added, whether it has a value, a
                                    // label or a hint, so indexes keep following infoList order
                                    // across entries.
                                    attrInfos.add(oi);
                                }
                                imageOrders = new ArrayList<>();
                                for (int j2 = 0; j2 < coverArray.length(); j2++) {
                                    JSONObject imageObject = coverArray.getJSONObject(j2);
                                    MyOrder mo = new MyOrder();
                                    // The j2-th image object is read under the string form of its
                                    // own index: "0", "1" and so on.
                                    mo.receiverName = imageObject.getString("" + j2);
                                    imageOrders.add(mo);
                                }
                                ng.setRelatedOrders(imageOrders);
                                // Only the entry matching the "attrID" extra fills the current
                                // state, sets collectFlag and goodsStatus, starts loading prices
                                // and gets mark "1". Every other entry gets "2".
                                if (selectedAttrId.equals(object.getString("attrId"))) {
                                    detailImages = new ArrayList<>();
                                    for (int j2 = 0; j2 < coverArray.length(); j2++) {
                                        JSONObject imageObject = coverArray.getJSONObject(j2);
                                        MyOrder mo = new MyOrder();
                                        mo.receiverName = imageObject.getString("" + j2);
                                        detailImages.add(mo);
                                    }
                                    //是否收藏
                                    collectFlag = object.getString("collect");
                                    //是否添加购物车按钮
                                    goodsStatus = object.getString("status");
                                    describe = object.getString("attrName");
                                    //点击的商品ID
                                    attrId = object.getString("attrId");
                                    //执行 attrId 查询商品价格
                                    loadPriceTiers(object.getString("attrId"));
                                    totalVolume.setText(object.getString("totalvolume"));//总量
                                    attrName = object.getString("attrName");
                                    goodsNumber = object.getString("attrNumber");//存储库存
                                    coverUrl = object.getString("cover");
                                    unit = object.getString("unit");
                                    priceText = object.getString("price");//售价
                                    goodsName = j.getJSONObject("obj").getString("goodsName");//名字
                                    cashAmount = object.getString("cash");//存储体验金
                                    ng.setGoodsName("1");
                                    priceUnit.setText(unit);
                                    titleText.setText(attrName + goodsName);
                                } else {
                                    ng.setGoodsName("2");
                                }
                                // Each entry goes into the list for the mode set by its own option
                                // count.
                                if (purchaseMode.equals("2")) {
                                    attrList.add(ng);
                                } else {
                                    groupAttrList.add(ng);
                                }
                            }

                            if (purchaseMode.equals("1")) {
                                for (int i = 0; i < attrInfos.size(); i++) {
                                    if (attrInfos.get(i).value != null) {
                                        attrNames.add(attrInfos.get(i).value);
                                    }
                                    if (attrInfos.get(i).label != null) {
                                        attrValues.add(attrInfos.get(i).label);
                                    }
                                }

                                // LinkedHashSet removes duplicates and keeps first-seen order, so
                                // red, red, blue becomes red, blue.
                                Set set = new LinkedHashSet();
                                set.addAll(attrNames);
                                attrNames.clear();
                                attrNames.addAll(set);

                                Set set1 = new LinkedHashSet();
                                set1.addAll(attrValues);
                                attrValues.clear();
                                attrValues.addAll(set1);


                                // attrList gets one GoodsDetail per distinct first value, with
                                // that value stored as goodsId.
                                for (int i = 0; i < attrNames.size(); i++) {
                                    GoodsDetail ng = new GoodsDetail();
                                    ng.setGoodsId(attrNames.get(i).toString());
                                    attrList.add(ng);
                                }
                                // Each first value gets mark "1" if it equals the preselected
                                // value, and a list of the second values paired with it in
                                // attrInfos. The preselected second value is flagged as selected.
                                for (int i = 0; i < attrList.size(); i++) {
                                    if (selectedKeyValue.equals(attrList.get(i).goodsId)) {
                                        attrList.get(i).setGoodsName("1");
                                    } else {
                                        attrList.get(i).setGoodsName("2");
                                    }
                                    List<OptionItem> attributes = new ArrayList<>();

                                    for (int k = 0; k < attrInfos.size(); k++) {
                                        if (attrInfos.get(k).label != null) {
                                            // Reads the value entry just before each label, using
                                            // the pairing built during parsing. A label is never
                                            // at index 0, so k - 1 stays in range.
                                            if (attrList.get(i).getGoodsId().equals(attrInfos.get(k - 1).value)) {
                                                OptionItem oit = new OptionItem();
                                                oit.setLabel(attrInfos.get(k).label);
                                                if (selectedValue.equals(attrInfos.get(k).label)) {
                                                    oit.setSelected(true);
                                                } else {
                                                    oit.setSelected(false);
                                                }
                                                attributes.add(oit);
                                            }
                                        }
                                    }
                                    attrList.get(i).setAttributes(attributes);
                                }
                                // Element 0 holds every distinct second value and a parallel mark
                                // list, with "1" for the preselected value and "2" for the others.
                                if (attrList.size() > 0)
                                    attrList.get(0).setImages(attrValues);//选择好的
                                List<String> tags = new ArrayList<>();
                                for (int i = 0; i < attrList.get(0).getImages().size(); i++) {
                                    if (selectedValue.equals(attrList.get(0).getImages().get(i))) {
                                        tags.add("1");
                                    } else {
                                        tags.add("2");
                                    }
                                }
                                attrList.get(0).setTags(tags);

                                // Turns second values that the selected first value lacks into "3"
                                // marks, and sets both selection flags.
                                syncAttrSelection();

                            } else {
                                for (int i = 0; i < attrList.size(); i++) {
                                    if (selectedAttrId.equals(attrList.get(i).getDeliveryTime())) {
                                    }
                                }
                            }

                            // collectFlag is set only when some entry matched the "attrID" extra.
                            if (collectFlag.equals("0")) {
                                collected = false;
                                collectIcon.setImageResource(R.mipmap.evaluate_btn_hx2);
                            } else {
                                collected = true;
                                collectIcon.setImageResource(R.mipmap.evaluate_btn_hx);
                            }
                            //content 存储的是商品描述
                            imageUrls = HtmlHelper.extractImageSrcs(content);
                            //商品的描述信息
                            webView.addJavascriptInterface(new ImageBridge(DetailsActivity.this, imageUrls), "imagelistener");
                            webView.setWebViewClient(new ImageClickWebViewClient());
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                            // On first load the banner shows the matched entry's images. After
                            // that the existing adapter is refreshed instead.
                            if (bannerAdapter == null) {
                                bannerAdapter = new OrderBannerAdapter(DetailsActivity.this, detailImages);
                            } else {
                                bannerAdapter.notifyDataSetChanged();
                            }
                            rollPager.setAdapter(bannerAdapter);
                        } else {
                            ApiConfig.toastHelper.showShortToast(DetailsActivity.this, j.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Builds a new share popup and stores it in popupWindow, replacing any earlier popup in that
     * field. It is shown at the bottom, anchored through its own cancel button.
     */
    private void showShareMenu() {
        View popView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_popupwindows_share, null);
        popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        //设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation((View) popView.findViewById(R.id.cancel), Gravity.BOTTOM, 0, 0);
        ImageView popupLayout = (ImageView) popView.findViewById(R.id.ll_popup);
        LinearLayout weixinLayout = (LinearLayout) popView.findViewById(R.id.llt_weixin);//微信
        LinearLayout pengyouquanLayout = (LinearLayout) popView.findViewById(R.id.llt_pengyouquan);//朋友圈
        LinearLayout facebookLayout = (LinearLayout) popView.findViewById(R.id.llt_facebook);//facebook
        LinearLayout twitterLayout = (LinearLayout) popView.findViewById(R.id.llt_twitter);//twitter
        Button cancelButton = (Button) popView.findViewById(R.id.cancel);//cancel
        popupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping ll_popup dismisses the popup and clears popupWindow.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        weixinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat, Moments and Facebook options pass the full cover URL, the goods name
                // and the ids to ShareUtil, then dismiss the popup.
                ShareUtil.shareWechat(ApiConfig.staticBaseUrl + coverUrl, goodsName, goodsId, attrId, attrName);
                popupWindow.dismiss();
            }
        });
        pengyouquanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.shareWechatMoments(ApiConfig.staticBaseUrl + coverUrl, goodsName, goodsId, attrId, attrName);
                popupWindow.dismiss();
            }
        });
        facebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.shareFacebook(ApiConfig.staticBaseUrl + coverUrl, goodsName, goodsId, attrId, attrName);
                popupWindow.dismiss();
            }
        });
        twitterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Twitter option only dismisses the popup.
                popupWindow.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        getSharedPreferences("first_pref", MODE_PRIVATE);
        // The cancel label comes from the "cancel" preference.
        cancelButton.setText(ApiConfig.prefs.getString("cancel", ""));
    }

    /**
     * The quantity string comes from buyCount. The path ends with attrId and the quantity, and the
     * server's "msg" is shown as a toast whether or not the request succeeded.
     */
    public void addToCart(String quantity) {
        // With no network it shows a toast and sends nothing.
        if (!CommonUtil.isNetworkConnected(this)) {
            ApiConfig.toastHelper.showShortToast(this, getResources().getString(R.string.notconnet));
        } else {
            HttpHelper.post(ApiConfig.apiBaseUrl + ApiConfig.cartSavePath + attrId + "/" + quantity, null, true, new JsonResponseHandler() {

                @Override
                public void handleFailure(JSONObject result) {

                }

                @Override
                public void handleSuccess(JSONObject response, cz.msebera.android.httpclient.Header[] headers) {
                    JSONObject j;
                    try {
                        j = new JSONObject("" + response);
                        if ((j.getString("success").equals("true"))) {
                            ApiConfig.toastHelper.showShortToast(DetailsActivity.this, j.getString("msg"));
                        } else {
                            ApiConfig.toastHelper.showShortToast(DetailsActivity.this, j.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Sets the fixed labels' text from ApiConfig.prefs keys. It must run after the add-to-cart and
     * buy-now buttons are found.
     */
    private void bindLabels() {
        remainingText = (TextView) findViewById(R.id.tv_remaining);
        tabOne = (TextView) findViewById(R.id.tv_details_tab1);
        tabTwo = (TextView) findViewById(R.id.tv_details_tab2);
        tabThree = (TextView) findViewById(R.id.tv_details_tab3);
        colorSizeText = (TextView) findViewById(R.id.tv_color_size);
        evaluationText = (TextView) findViewById(R.id.tv_product_evaluation);
        remainingText.setText(ApiConfig.prefs.getString("sales", ""));
        tabOne.setText(ApiConfig.prefs.getString("quality_inspection", ""));
        tabTwo.setText(ApiConfig.prefs.getString("hour_ship", ""));
        tabThree.setText(ApiConfig.prefs.getString("quality_inspection", ""));
        colorSizeText.setText(ApiConfig.prefs.getString("attr_select", ""));
        evaluationText.setText(ApiConfig.prefs.getString("", ""));
        addCartButton.setText(ApiConfig.prefs.getString("add_cart", ""));
        buyNowButton.setText(ApiConfig.prefs.getString("order_now", ""));
    }
}
