/*
 * Robolectric tests of the shipping address screens, run against the local shop server and signed
 * in as the seeded user, whose addresses the server keeps under id "1". They add addresses through
 * the form and its city and area pickers, edit one, make one the default and check that the order
 * form shows it, and delete one. They also check that failed list and region requests are handled,
 * and that an empty recipient name is refused.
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

public class AddressTest extends AppTest {

    @Before
    public void signIn() {
        Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        Screen.login("0912345678", "123456");
    }

    /** Fills the address form as a user does, choosing the city and area from the server's regions. */
    private void add(Activity list, String name, String mobile, String telephone, int city, int area) {
        // The form is its own activity, opened from the list's add button; each type: step fills
        // one field.
        Activity form = Screen.step(list, "click:add_address");
        Screen.step(form, "type:name=" + name);
        Screen.step(form, "type:mobile=" + mobile);
        Screen.step(form, "type:ed_telephone=" + telephone);
        Screen.step(form, "type:ed_address=No. 1 Main Road");
        // City and area are chosen by list position, and their names come from the server's region
        // data.
        Activity cities = Screen.step(form, "click:tv_city");
        Activity areas = Screen.step(cities, "item:aptr_listview=" + city);
        Screen.step(areas, "item:aptr_listview=" + area);
        // Results pass back innermost first: the area pick goes to the city list, then the city
        // list goes to the form.
        Screen.returnResult(cities, areas);
        Screen.returnResult(form, cities);
        Screen.step(form, "click:btn_save");
        assertTrue(form.isFinishing());
        // Resuming the list reloads it from the server, which the failed-reload test also relies
        // on.
        Screen.resume(list);
    }

    private View row(Activity list, int position, int id) {
        ListView view = (ListView) list.findViewById(R.id.my_shipping_address_listview);
        Screen.text(view);
        // getChildAt counts only the list's child views in place, so position refers to rows that
        // are laid out.
        return view.getChildAt(position).findViewById(id);
    }

    @Test
    public void addAlterDefaultAndDeleteAddresses() throws Exception {
        Activity list = Screen.start(AddressListActivity.class, new Intent());
        // City 0 with area 1 gives Yangon with Bahan as provinceName; the second address has an
        // empty telephone.
        add(list, "Aung", "0912345678", "01234567", 0, 1);
        add(list, "Su", "0987654321", "", 1, 0);
        // The server keeps addresses in the order they were added, so index 0 is the first one.
        JSONObject first = server.addresses("1").get(0);
        assertEquals("Bahan", first.optString("provinceName"));
        assertEquals("Yangon", first.optString("cityName"));
        assertEquals("0912345678", first.optString("mobile"));
        assertEquals("01234567", first.optString("telephone"));
        assertEquals("0912345678", ((TextView) row(list, 0, R.id.mobile)).getText().toString());
        assertEquals("01234567", ((TextView) row(list, 0, R.id.tv_telephone)).getText().toString());
        assertTrue(Screen.text(list).contains("Su"));

        // alert_img opens the form for the first row with its values filled in; renaming it keeps
        // its telephone.
        Activity form = Screen.step(list, "click:alert_img");
        assertEquals("0912345678", ((TextView) form.findViewById(R.id.mobile)).getText().toString());
        Screen.step(form, "type:name=Ko Aung");
        Screen.step(form, "click:btn_save");
        Screen.resume(list);
        assertEquals("Ko Aung", server.addresses("1").get(0).optString("deliveryUser"));
        assertEquals("01234567", server.addresses("1").get(0).optString("telephone"));

        // Ticking row 1's box makes that address the default on the server.
        Screen.click(row(list, 1, R.id.check_box));
        assertEquals("1", server.addresses("1").get(1).optString("defaultFlag"));
        assertEquals("0987654321", server.addresses("1").get(1).optString("mobile"));
        // An order opened by buy now then shows the default address.
        Activity confirm = buyNow("22", "221", "2211", "20000", "1");
        assertTrue(Screen.text(confirm).contains("Su"));

        // Deleting asks for confirmation; afterwards one address remains, and the renamed one is
        // gone from the list.
        Screen.click(row(list, 0, R.id.delete_img));
        Screen.confirm();
        assertEquals(1, server.addresses("1").size());
        assertFalse(Screen.text(list).contains("Ko Aung"));
    }

    @Test
    public void aFailedReloadKeepsTheListAndAFailedRegionRequestCanBeRetried() throws Exception {
        // With one saved address in place, a failed reload on resume must still leave it shown.
        address("601", true, "Aung", "No. 5 Pyay Road", "0912345678", "");
        Activity list = Screen.start(AddressListActivity.class, new Intent());
        failing(ApiConfig.addrListPath, 500);
        Screen.resume(list);
        assertTrue(Screen.text(list).contains("Aung"));

        Activity form = Screen.step(list, "click:add_address");
        // A failed region request shows network_broken and leaves the city field enabled for
        // another tap.
        failing(ApiConfig.regionListPath, 500);
        Screen.step(form, "click:tv_city");
        assertEquals(ApiConfig.prefs.getString("network_broken", "") + " | ", Screen.toast());
        assertTrue(form.findViewById(R.id.tv_city).isEnabled());
        // With failures cleared the city list opens. A failed area request then keeps the list
        // enabled, and after clearing again the same item opens AreaChoiceActivity.
        server.failing.clear();
        Activity cities = Screen.step(form, "click:tv_city");
        failing(ApiConfig.regionListPath, 500);
        Screen.step(cities, "item:aptr_listview=0");
        assertTrue(cities.findViewById(R.id.aptr_listview).isEnabled());
        server.failing.clear();
        assertTrue(Screen.step(cities, "item:aptr_listview=0") instanceof AreaChoiceActivity);
    }

    @Test
    public void savingWithAnEmptyNameShowsThePrompt() {
        Activity list = Screen.start(AddressListActivity.class, new Intent());
        // Only a mobile is typed, so the missing recipient name brings up the write_receiver
        // prompt and nothing is saved.
        Activity form = Screen.step(list, "click:add_address");
        Screen.step(form, "type:mobile=0912345678");
        Screen.step(form, "click:btn_save");
        assertEquals(ApiConfig.prefs.getString("write_receiver", "") + " | ", Screen.toast());
        assertFalse(form.isFinishing());
        assertTrue(server.addresses("1").isEmpty());
    }
}
