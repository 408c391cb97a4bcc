/*
 * Robolectric tests that drive the shop's catalogue screens through Screen: the home tabs and
 * their paged goods lists, the banners, the category popup, search with price sorting, and the
 * goods details page with its spec popup, cart, collect, photo and share actions. Each test starts
 * real activities and lets the main looper and the test shop server settle. It then checks what
 * the screen shows, or what the server recorded in the cart and collection kept for "1". Server
 * faults are set with failing before the step they should affect, and lifted by clearing
 * server.failing. Tests that expect cart or collect changes sign in first with a fixed phone and
 * password.
 */
package com.peltetor.emyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.peltetor.config.ApiConfig;
import com.peltetor.web.ImageBridge;

import org.junit.Test;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class CatalogueTest extends AppTest {

    /**
     * Passes the splash screen and starts whatever it asks for, then opens the main tabs afresh.
     * It waits at least 800 ms, and until the server is quiet, so the tab pages and their first
     * loads have arrived before the test reads them.
     */
    private Activity home() {
        Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        Activity main = Screen.start(MainTabActivity.class, new Intent());
        Screen.settle(800);
        return main;
    }

    /**
     * Opens the details page directly, passing the goods and spec ids as the goodsID and attrID
     * extras; the banner test checks the same attrID key.
     */
    private Activity details(String goodsId, String attrId) {
        return Screen.start(DetailsActivity.class, new Intent().putExtra("goodsID", goodsId).putExtra("attrID", attrId));
    }

    @Test
    public void switchingTabLoadsThatCategoryAndLoadMoreBringsTheNextPage() {
        Activity main = home();
        ((ViewPager) Screen.find(main, "mViewPager")).setCurrentItem(2, false);
        Screen.settle(800);
        // Every pager page has its own headlistview, so only the one laid out on screen is taken.
        ListView list = Screen.visibleList(main, R.id.headlistview);
        String food = Screen.text(list);
        assertTrue(food, food.contains("Rice") && !food.contains("Smart Phone X"));
        // Footer views are subtracted so that only goods rows count: 15 on the first page, then 18
        // after one load-more, and by then the footer must be gone.
        assertEquals(15, list.getAdapter().getCount() - list.getFooterViewsCount());
        Screen.scrollToEnd(list);
        assertEquals(18, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals(0, list.getFooterViewsCount());
        // A pull-to-refresh goes back to the first page, so the count falls back to 15.
        Screen.refresh(main, list);
        assertEquals(15, list.getAdapter().getCount() - list.getFooterViewsCount());

        // Once failing marks the goods list path with status 200, a refresh must still stop the
        // spinner and must not keep the old Rice rows.
        failing(ApiConfig.goodsListPath, 200);
        Screen.refresh(main, list);
        assertFalse(((SwipeRefreshLayout) list.getParent()).isRefreshing());
        assertFalse(Screen.text(list).contains("Rice"));
    }

    @Test
    public void homeSurvivesAFailingServerAndFallsBackToTheCachedCategories() {
        // The first launch runs with the category request failing, so no categories have loaded
        // yet; home() must simply get through it.
        failing(ApiConfig.goodsCatPath + "/-1", 500);
        home();
        // One launch with the path failing under status 200, then a launch with no faults whose
        // page count becomes the reference.
        failing(ApiConfig.goodsCatPath + "/-1", 200);
        Screen.start(MainTabActivity.class, new Intent());
        server.failing.clear();
        int categories = ((ViewPager) Screen.find(Screen.start(MainTabActivity.class, new Intent()), "mViewPager")).getAdapter().getCount();
        // With the categories failing again, the tabs must still show as many pages as the last
        // good load did.
        failing(ApiConfig.goodsCatPath + "/-1", 500);
        Activity main = Screen.start(MainTabActivity.class, new Intent());
        assertEquals(categories, ((ViewPager) Screen.find(main, "mViewPager")).getAdapter().getCount());
    }

    @Test
    public void bannersComeBackAfterAFailedLoadWithNothingCached() {
        // Banners fail on the first load, so nothing is cached; once the fault is cleared, a pull
        // on the home list must bring them back.
        failing(ApiConfig.bannerListPath, 500);
        Activity main = home();
        server.failing.clear();
        Screen.refresh(main, Screen.visibleList(main, R.id.headlistview));
        // roll_view_pager holds the ViewPager of banner pages as its first child.
        ViewPager banners = (ViewPager) ((android.view.ViewGroup) Screen.find(main, "roll_view_pager")).getChildAt(0);
        assertTrue(banners.getAdapter().getCount() > 0);
    }

    @Test
    public void theCategoryGridSwitchesThePageAndUndimsTheScreenWhenClosed() {
        Activity main = home();
        // The home page runs inside the tab host's LocalActivityManager under the id HomeActivity,
        // and it is that page's window that dims.
        Activity home = ((MainTabActivity) main).getLocalActivityManager().getActivity("HomeActivity");
        Screen.step(home, "click:show_pop");
        // Opening the grid popup sets the window alpha to 0.7. Choosing grid item 3 must then
        // select pager page 3 and restore alpha 1.
        assertEquals(0.7f, home.getWindow().getAttributes().alpha, 0.01);
        Screen.step(home, "item:pop_home_gridView=3");
        assertEquals(3, ((ViewPager) Screen.find(main, "mViewPager")).getCurrentItem());
        assertEquals(1f, home.getWindow().getAttributes().alpha, 0.01);
    }

    @Test
    public void searchListsMatchingGoodsAndAnEmptyKeywordOnlyPrompts() {
        Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        Activity search = Screen.start(SearchActivity.class, new Intent());
        // A search with the keyword left empty must leave the list with no goods rows; while no
        // adapter is set, the count is taken as zero.
        Screen.step(search, "click:tv_search");
        ListView results = (ListView) search.findViewById(R.id.listview);
        assertEquals(0, results.getAdapter() == null ? 0 : results.getAdapter().getCount() - results.getFooterViewsCount());
        Screen.step(search, "type:et_search=tea");
        Screen.step(search, "click:tv_search");
        String shown = Screen.text(search);
        assertTrue(shown, shown.contains("Green Tea") && !shown.contains("Rice"));
    }

    @Test
    public void aPlainSearchDropsTheSortAndAnEmptyResultShowsNoData() {
        Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        Activity search = Screen.start(SearchActivity.class, new Intent());
        Screen.step(search, "type:et_search=snack");
        // Two taps on lly3 give the descending price order (see sortingByPriceOrdersTheResults);
        // the plain search after them must not keep that order.
        Screen.step(search, "click:lly3");
        Screen.step(search, "click:lly3");
        Screen.step(search, "click:tv_search");
        ListView results = (ListView) search.findViewById(R.id.listview);
        // After loading more, index 15 past the headers is the 16th result, which must be Snack 16
        // if the search was unsorted.
        Screen.scrollToEnd(results);
        String last = Screen.text(results.getAdapter().getView(results.getHeaderViewsCount() + 15, null, results));
        assertTrue(last, last.startsWith("Snack 16 |"));
        // A keyword with no match must clear the rows and show the not_data view.
        Screen.step(search, "type:et_search=nothing like it");
        Screen.step(search, "click:tv_search");
        assertFalse(Screen.text(results).contains("Snack"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.not_data).getVisibility());
    }

    @Test
    public void choosingASpecChangesThePriceAndAddToCartAndCollectReachTheServer() {
        Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        Screen.login("0912345678", "123456");
        Activity details = details("11", "111");
        // Spec 111 shows 300000. Picking the second spec in the popup grid must show 350000, and
        // adding to cart and collecting must then record spec 112 on the server.
        assertEquals("300000", ((TextView) details.findViewById(R.id.present_price)).getText().toString());
        Screen.step(details, "click:add_group_car");
        Screen.step(details, "item:my_gridView=1");
        assertEquals("350000", ((TextView) details.findViewById(R.id.present_price)).getText().toString());
        Screen.step(details, "click:pop_add_group");
        assertEquals("112", server.cart("1").get(0).optString("attrId"));
        Screen.step(details, "click:img_collect");
        assertTrue(server.collected("1").contains("112"));
    }

    @Test
    public void theTwoAttributeGridPricesAndAddsTheChosenCombination() {
        Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        Screen.login("0912345678", "123456");
        // Goods 31 has two attribute grids; adding with only one of them chosen must put nothing
        // in the cart.
        Activity details = details("31", "312");
        Screen.step(details, "click:add_group_car");
        Screen.step(details, "item:attr_gridView=1");
        Screen.step(details, "click:pop_add_group");
        assertTrue(server.cart("1").isEmpty());
        Screen.step(details, "click:add_group_car");
        // With colour 0 and attribute 1 the popup shows 12500 and total_volume shows 30. Switching
        // to attribute 0 gives 12000, and the add then sends spec 311.
        Screen.step(details, "item:color_gridView=0");
        assertEquals("12500", ((TextView) Screen.find(details, "pop_price")).getText().toString());
        assertEquals("30", ((TextView) details.findViewById(R.id.total_volume)).getText().toString());
        Screen.step(details, "item:attr_gridView=0");
        assertEquals("12000", ((TextView) Screen.find(details, "pop_price")).getText().toString());
        Screen.step(details, "click:pop_add_group");
        assertEquals("311", server.cart("1").get(0).optString("attrId"));
    }

    @Test
    public void buyNowWaitsForThePrices() {
        // Only the price list for spec 111 fails (the spec id is appended to the path), and the
        // tap on buy now must leave the button enabled.
        failing(ApiConfig.priceListPath + "111", 500);
        Activity details = details("11", "111");
        Screen.step(details, "click:now_buy");
        assertTrue(details.findViewById(R.id.now_buy).isEnabled());
    }

    @Test
    public void tappingADescriptionImageOpensThePhotoBrowserOnIt() {
        Activity details = details("11", "111");
        WebView description = (WebView) details.findViewById(R.id.webview);
        // The WebView's JavaScript bridge registered as imagelistener is called directly, as a tap
        // on a page image would call it. The URL of the second description image must open the
        // photo pager at index 1.
        ImageBridge bridge = (ImageBridge) shadowOf(description).getJavascriptInterface("imagelistener");
        bridge.openImage(server.baseUrl + "static/desc/phone-b.png");
        Activity photos = Screen.follow(details);
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.photo_pager)).getCurrentItem());
    }

    @Test
    public void shareReachesTheShareSdkWithTheGoodsTitleTextAndLink() {
        Activity details = details("11", "111");
        Screen.step(details, "click:share");
        Screen.step(details, "click:llt_weixin");
        // getLastShare gives the parameters the tap sent. The text keeps the spec name's trailing
        // space, and the link joins the server base URL with the goods id and the spec id.
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).getLastShare();
        assertEquals("Smart Phone X", shared.get("title"));
        assertEquals("64GB ", shared.get("text"));
        assertEquals(server.baseUrl + "goods/11-111", shared.get("url"));
    }

    @Test
    public void quantityPicksThePriceTierAndCannotDropBelowTheFirstTier() {
        Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        Activity details = details("11", "111");
        // Pressing delete at the starting quantity of 1 must keep it at 1 and toast the
        // minimum-quantity message; typing 6 must show the six-unit tier price, 290000.
        Screen.step(details, "click:add_group_car");
        Screen.step(details, "click:delete");
        assertEquals("1", ((TextView) Screen.find(details, "pop_number")).getText().toString());
        assertTrue(Screen.toast(), Screen.toast().contains(details.getString(R.string.shangpinshuliangbunengxiaoyu1)));
        Screen.step(details, "type:pop_number=6");
        assertEquals("290000", ((TextView) Screen.find(details, "pop_price")).getText().toString());
    }

    @Test
    public void addingToCartSignedOutOpensLogin() {
        // Signed out, the popup's add must open LoginActivity, which step returns as the activity
        // on top, and must leave the cart empty.
        Activity details = details("11", "111");
        Screen.step(details, "click:add_group_car");
        assertTrue(Screen.step(details, "click:pop_add_group") instanceof LoginActivity);
        assertTrue(server.cart("1").isEmpty());
    }

    @Test
    public void sortingByPriceOrdersTheResults() {
        Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        Activity search = Screen.start(SearchActivity.class, new Intent());
        // With the keyword snack 1, one tap on lly3 must put Snack 1 first and a second tap must
        // put Snack 16 first, so the two taps give opposite price orders.
        Screen.step(search, "type:et_search=snack 1");
        Screen.step(search, "click:lly3");
        String ascending = Screen.text(search.findViewById(R.id.listview));
        assertTrue(ascending, ascending.startsWith("Snack 1 |"));
        Screen.step(search, "click:lly3");
        String descending = Screen.text(search.findViewById(R.id.listview));
        assertTrue(descending, descending.startsWith("Snack 16 |"));
    }

    @Test
    public void bannersOpenTheirGoodsOrSwitchTheHomeChannel() {
        Activity main = home();
        ViewPager banners = (ViewPager) ((android.view.ViewGroup) Screen.find(main, "roll_view_pager")).getChildAt(0);
        // A ViewPager's children are the page views it has created, not positions. After page 1 is
        // shown, its last child is expected to be the banner that switches the home pager to page
        // 2, and child 0 the banner that opens spec 111.
        banners.setCurrentItem(1, false);
        Screen.settle(300);
        Screen.click(banners.getChildAt(banners.getChildCount() - 1).findViewById(R.id.banner_img));
        assertEquals(2, ((ViewPager) Screen.find(main, "mViewPager")).getCurrentItem());
        Screen.click(banners.getChildAt(0).findViewById(R.id.banner_img));
        Activity details = Screen.follow(main);
        assertTrue(details instanceof DetailsActivity);
        assertEquals("111", details.getIntent().getStringExtra("attrID"));
    }
}
