/*
 * Robolectric tests of the cart, order confirmation, payment, order list and pay password screens,
 * driven through Screen against the test shop server. Before each test the user signs in, the
 * server cart for "1" gets two rows and an address is added, so every total and count below starts
 * from that state. Tests change quantities and selections, go to pay and enter pay passwords. They
 * check both the screen text or toasts and what the server recorded in its cart, orders and user
 * records. Faults come from failing on a path and are lifted by clearing server.failing.
 */
package com.peltetor.emyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peltetor.config.ApiConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrderTest extends AppTest {

    /**
     * Cart rows 501 and 502 hold one each of specs 211 and 221. They appear as list rows 0 (Green
     * Tea, 5000) and 1 (Rice, 20000), as the totals below show.
     */
    @Before
    public void signIn() throws Exception {
        Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        Screen.login("0912345678", "123456");
        server.cart("1").add(new JSONObject().put("cartId", "501").put("attrId", "211").put("count", 1));
        server.cart("1").add(new JSONObject().put("cartId", "502").put("attrId", "221").put("count", 1));
        address("601", true, "Aung", "No. 5 Pyay Road", "0912345678", "01234567");
    }

    /**
     * Lays the list out through Screen.text first, because getChildAt only sees rows that a layout
     * pass has created. position is the on-screen child index, so a position beyond the laid-out
     * rows gives no child.
     */
    private View row(Activity cart, int position, int id) {
        ListView list = (ListView) Screen.find(cart, "listview");
        Screen.text(list);
        return list.getChildAt(position).findViewById(id);
    }

    /**
     * Reads the total as shown, with its ks prefix.
     */
    private String total(Activity cart) {
        return ((TextView) Screen.find(cart, "tv_total_price")).getText().toString();
    }

    @Test
    public void quantityAndSelectionChangeTheTotalAndDeleteRemovesOne() {
        Activity cart = Screen.mainTab("1");
        String shown = Screen.text(cart);
        assertTrue(shown, shown.contains("Green Tea") && shown.contains("Rice"));
        // Row 0 alone gives ks5000. Adding one makes it ks10000 with a server count of 2, and
        // removing one brings the count back to 1.
        Screen.click(row(cart, 0, R.id.check_box));
        assertEquals("ks5000", total(cart));
        Screen.click(row(cart, 0, R.id.tv_add));
        assertEquals("ks10000", total(cart));
        assertEquals(2, server.cart("1").get(0).optInt("count"));
        Screen.click(row(cart, 0, R.id.tv_remove));
        assertEquals(1, server.cart("1").get(0).optInt("count"));
        // Select all covers both rows, 5000 + 20000 = 25000. Row 1's edit mode shows item_delete,
        // and its confirm dialog must be accepted before the server drops that row.
        Screen.click(Screen.find(cart, "all_chekbox"));
        assertEquals("ks25000", total(cart));
        Screen.click(row(cart, 1, R.id.tv_store_edtor));
        Screen.click(row(cart, 1, R.id.item_delete));
        Screen.confirm();
        assertEquals(1, server.cart("1").size());
        assertFalse(Screen.text(cart).contains("Rice"));
    }

    @Test
    public void rowsEditEachOnTheirOwnAndTheListFollowsAFailedReloadAndDeletingAll() {
        Activity cart = Screen.mainTab("1");
        // Both rows are toggled into edit mode and row 1 must still show its editor, so each row
        // keeps its own state.
        Screen.click(row(cart, 0, R.id.tv_store_edtor));
        Screen.click(row(cart, 1, R.id.tv_store_edtor));
        assertEquals(View.VISIBLE, row(cart, 1, R.id.ll_edtor).getVisibility());

        View list = Screen.find(cart, "listview");
        // A reload with the cart list failing under status 200 must empty the list; a clean reload
        // must bring the rows back.
        failing(ApiConfig.cartListPath, 200);
        Screen.refresh(cart, list);
        assertFalse(Screen.text(cart).contains("Green Tea"));
        server.failing.clear();
        Screen.refresh(cart, list);
        assertTrue(Screen.text(cart).contains("Green Tea"));

        // Select all, then subtitle and all_delete with a confirm, must empty both the server cart
        // and the screen.
        Screen.step(cart, "click:all_chekbox");
        Screen.step(cart, "click:subtitle");
        Screen.step(cart, "click:all_delete");
        Screen.confirm();
        assertTrue(server.cart("1").isEmpty());
        assertFalse(Screen.text(cart).contains("Green Tea"));
    }

    @Test
    public void cancellingTheCashNoticeAndChoosingAgainSendsOnlyTheNewChoice() throws Exception {
        // A third row, spec 121, is added. Going to pay with it alone raises a dialog, and its
        // negative button (button2) cancels.
        server.cart("1").add(new JSONObject().put("cartId", "503").put("attrId", "121").put("count", 1));
        Activity cart = Screen.mainTab("1");
        Screen.click(row(cart, 2, R.id.check_box));
        Screen.step(cart, "click:tv_go_to_pay");
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        // After row 2 is unchecked and row 0 checked, only that one item may reach
        // ConfirmOrderActivity in the data extra.
        Screen.click(row(cart, 2, R.id.check_box));
        Screen.click(row(cart, 0, R.id.check_box));
        Activity confirm = Screen.step(cart, "click:tv_go_to_pay");
        assertTrue(confirm instanceof ConfirmOrderActivity);
        assertEquals(1, confirm.getIntent().getParcelableArrayListExtra("data").size());
    }

    @Test
    public void aFailingServerStopsTheOrderFormWithAMessage() {
        // With both the address and the user info requests failing under 500, the order form must
        // toast the network_broken text from the prefs. Screen.toast ends each text with " | ",
        // which explains the suffix.
        failing(ApiConfig.addrDefaultPath, 500);
        failing(ApiConfig.userExtInfoPath, 500);
        Activity confirm = buyNow("22", "221", "2211", "20000", "1");
        assertEquals(ApiConfig.prefs.getString("network_broken", "") + " | ", Screen.toast());
        // Switching the user info fault to status 200 and resuming must toast Server busy and
        // leave the pay button unclickable.
        failing(ApiConfig.userExtInfoPath, 200);
        Screen.resume(confirm);
        assertEquals("Server busy | ", Screen.toast());
        assertFalse(confirm.findViewById(R.id.tv_go_to_pay).isClickable());
    }

    @Test
    public void payingWithThePayPasswordCreatesTheOrderAndTheBalanceDrops() {
        Activity cart = Screen.mainTab("1");
        // Only row 0, Green Tea at 5000, goes to pay. The confirm page must show the seeded
        // address with its two phone numbers joined by a slash.
        Screen.click(row(cart, 0, R.id.check_box));
        Activity confirm = Screen.step(cart, "click:tv_go_to_pay");
        assertTrue(confirm instanceof ConfirmOrderActivity);
        String shown = Screen.text(confirm);
        assertTrue(shown, shown.contains("Aung") && shown.contains("No. 5 Pyay Road") && shown.contains("0912345678/01234567") && shown.contains("Ks5000"));
        Screen.step(confirm, "click:tv_go_to_pay");
        // A wrong pay password toasts and creates no order. The right one creates one order,
        // leaves a balance of 495000 and removes only the paid row from the cart.
        Screen.step(confirm, "type:et_password=000000");
        assertEquals("Wrong pay password | ", Screen.toast());
        assertTrue(server.orders("1").isEmpty());
        Screen.step(confirm, "type:et_password=111111");
        assertEquals(1, server.orders("1").size());
        assertEquals(495000, server.user("0912345678").optInt("balance"));
        assertEquals(1, server.cart("1").size());

        // view_order opens the order list, whose rows must show the order_todiv label from the
        // prefs; id_gallery opens that order's detail.
        Activity orders = Screen.step(confirm, "click:view_order");
        assertTrue(orders instanceof OrderListActivity);
        String listed = Screen.text(orders);
        assertTrue(listed, listed.contains("5000") && listed.contains(ApiConfig.prefs.getString("order_todiv", "")));
        Activity detail = Screen.step(orders, "click:id_gallery");
        assertTrue(detail instanceof OrderDetailActivity);
        String details = Screen.text(detail);
        assertTrue(details, details.contains("Green Tea") && details.contains("Aung") && details.contains("5000 Ks"));

        // complete must remove the order from the shown list, and a failing reload of the list
        // must still hide the pb_load spinner.
        assertTrue(listed, listed.contains(ApiConfig.prefs.getString("order_tocmt", "")));
        Screen.step(orders, "click:complete");
        assertFalse(Screen.text(orders).contains("Green Tea"));
        failing(ApiConfig.orderListPath, 500);
        Screen.step(orders, "click:have_order");
        assertEquals(View.GONE, orders.findViewById(R.id.pb_load).getVisibility());
    }

    @Test
    public void theThirdWrongPayPasswordLocksAndOffersTheHotline() {
        Activity cart = Screen.mainTab("1");
        Screen.click(row(cart, 0, R.id.check_box));
        Activity confirm = Screen.step(cart, "click:tv_go_to_pay");
        Screen.step(confirm, "click:tv_go_to_pay");
        // Three wrong passwords in a row must bring up a dialog with the hotline number; after
        // that even the right password must create no order.
        for (int i = 0; i < 3; i++) {
            Screen.step(confirm, "type:et_password=000000");
        }
        assertTrue(Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("09 555000123"));
        Screen.step(confirm, "click:tv_go_to_pay");
        Screen.step(confirm, "type:et_password=111111");
        assertTrue(server.orders("1").isEmpty());
    }

    @Test
    public void goodsThatCannotBePaidOnDeliveryRefuseCashOnDelivery() {
        // For goods 12, choosing radio1 (cash on delivery) and paying must toast not_support_cash
        // and create no order.
        Activity confirm = buyNow("12", "121", "1211", "8000", "0");
        Screen.step(confirm, "click:radio1");
        Screen.step(confirm, "click:tv_go_to_pay");
        assertEquals(ApiConfig.prefs.getString("not_support_cash", "") + " | ", Screen.toast());
        assertTrue(server.orders("1").isEmpty());
    }

    @Test
    public void ordersOfSeveralAddressesEachShowTheirOwn() throws Exception {
        // A second address, 602, is added. Each pass buys goods 22 with address 0, 1 and 0 in
        // turn, hands the chosen address back to the confirm page and pays with radio1.
        address("602", false, "Su", "No. 9 Inya Road", "0987654321", "");
        for (int address : new int[]{0, 1, 0}) {
            Activity confirm = buyNow("22", "221", "2211", "20000", "1");
            Activity addresses = Screen.step(confirm, "click:address_lly");
            Screen.step(addresses, "item:my_shipping_address_listview=" + address);
            Screen.returnResult(confirm, addresses);
            Screen.step(confirm, "click:radio1");
            Screen.step(confirm, "click:tv_go_to_pay");
        }
        // The status 1 list must show the newest order first, with Aung (address 0); the row after
        // it, counted past the headers, must be the order for Su.
        Activity orders = Screen.start(OrderListActivity.class, new Intent().putExtra("status", "1"));
        Activity detail = Screen.step(orders, "click:id_gallery");
        String newest = Screen.text(detail);
        assertTrue(newest, newest.contains("Aung"));
        ListView list = (ListView) orders.findViewById(R.id.my_order_listview);
        Screen.text(list);
        Screen.click(list.getChildAt(list.getHeaderViewsCount() + 1).findViewById(R.id.id_gallery));
        String second = Screen.text(Screen.follow(orders));
        assertTrue(second, second.contains("Su") && second.contains("No. 9 Inya Road"));
    }

    @Test
    public void payPasswordCanBeSetChangedAndReset() {
        // A second user sets a pay password. A confirm that differs leaves payPass empty, and a
        // matching one stores 222222.
        Screen.login("0987654321", "654321");
        Activity settings = Screen.start(PayThePassWordActivity.class, new Intent());
        Activity set = Screen.step(settings, "click:lly2");
        Screen.step(set, "type:new_pass=222222");
        Screen.step(set, "type:confirm_pass=222223");
        Screen.step(set, "click:submit");
        assertEquals("", server.user("0987654321").optString("payPass"));
        Screen.step(set, "type:confirm_pass=222222");
        Screen.step(set, "click:submit");
        assertEquals("222222", server.user("0987654321").optString("payPass"));
        // Returns to the settings page as if the screen on top had closed, so the next tap starts
        // from it.
        Screen.resume(settings);

        // Changing the password needs the old pay password: 999999 toasts Wrong password, and
        // 222222 stores 333333.
        Activity change = Screen.step(settings, "click:lly1");
        Screen.step(change, "type:old_pay_pass=999999");
        Screen.step(change, "type:new_pass=333333");
        Screen.step(change, "type:confirm_pass=333333");
        Screen.step(change, "click:submit");
        assertEquals("Wrong password | ", Screen.toast());
        Screen.step(change, "type:old_pay_pass=222222");
        Screen.step(change, "click:submit");
        assertEquals("333333", server.user("0987654321").optString("payPass"));
        Screen.resume(settings);

        // Resetting asks for the login password, 654321, instead of the old pay password.
        Activity reset = Screen.step(settings, "click:lly3");
        Screen.step(reset, "type:login_pass=654321");
        Screen.step(reset, "type:new_pass=444444");
        Screen.step(reset, "type:confirm_pass=444444");
        Screen.step(reset, "click:submit");
        assertEquals("444444", server.user("0987654321").optString("payPass"));
    }
}
