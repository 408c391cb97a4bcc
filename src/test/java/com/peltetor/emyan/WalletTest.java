/*
 * Tests the signed-in wallet and account pages: balance and history, history paging, transfers
 * that succeed or are refused, the collection list with its edit and select-all boxes, the
 * feedback form, and the question, contact and agreement pages. Each test starts from a finished
 * splash screen with the first test account signed in, and checks both what is on screen and what
 * the server records for the users.
 */
package com.peltetor.emyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.peltetor.config.ApiConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class WalletTest extends AppTest {

    @Before
    public void signIn() {
        Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        Screen.login("0912345678", "123456");
    }

    /**
     * Opens the transfer screen from the wallet and sends the amount to the second account. The
     * pay password is typed only when it is non-null, so amounts refused before that prompt can be
     * tried. The transfer screen is returned so the caller can check whether it finished.
     */
    private Activity transfer(String amount, String payPassword) {
        Activity wallet = Screen.start(WalletActivity.class, new Intent());
        Activity transfer = Screen.step(wallet, "click:btn_transfer");
        Screen.step(transfer, "type:telephone=0987654321");
        Screen.step(transfer, "type:prices=" + amount);
        Screen.step(transfer, "click:btn_transfer");
        if (payPassword != null) {
            Screen.step(transfer, "type:et_password=" + payPassword);
        }
        return transfer;
    }

    @Test
    public void walletShowsTheBalanceAndHistoryTheMovements() throws Exception {
        // The balance goes 500000 - 20000 for the purchase - 1000 for the transfer = 479000, and
        // the history lists both amounts under the purchase and transfer labels.
        address("601", true, "Aung", "No. 5", "0912345678", "");
        Activity confirm = buyNow("22", "221", "2211", "20000", "1");
        Screen.step(confirm, "click:tv_go_to_pay");
        Screen.step(confirm, "type:et_password=111111");
        transfer("1000", "111111");
        Activity wallet = Screen.start(WalletActivity.class, new Intent());
        assertTrue(Screen.text(wallet).contains("479000 Ks"));
        String history = Screen.text(Screen.step(wallet, "click:btn_wallet_history"));
        assertTrue(history, history.contains("-1000 Ks") && history.contains("-20000 Ks")
                && history.contains(ApiConfig.prefs.getString("purchase", "")) && history.contains(ApiConfig.prefs.getString("transfer", "")));
    }

    @Test
    public void aShortPageEndsTheHistory() throws Exception {
        // Fifteen entries for user "1" make up one page, so scrolling to the end loads nothing
        // more: the footer is removed, pageNo stays 1, and the empty view stays hidden.
        for (int i = 0; i < 15; i++) {
            server.flows("1").add(new JSONObject().put("createTime", "1700000000000").put("payAmount", "100")
                    .put("bizType", "1").put("payType", "1").put("remark", ""));
        }
        Activity history = Screen.start(WalletHistoryActivity.class, new Intent());
        ListView list = (ListView) history.findViewById(R.id.load_more_listView);
        Screen.scrollToEnd(list);
        assertEquals(0, list.getFooterViewsCount());
        assertEquals(1, ((WalletHistoryActivity) history).pageNo);
        assertEquals(View.GONE, history.findViewById(R.id.not_data).getVisibility());
    }

    @Test
    public void transferWithTheRightPayPasswordMovesTheMoney() {
        // 1000 moves from 500000 to 499000 on the sender and from 20000 to 21000 on the recipient.
        assertTrue(transfer("1000", "111111").isFinishing());
        assertEquals("Transfer succeeded | ", Screen.toast());
        assertEquals(499000, server.user("0912345678").optInt("balance"));
        assertEquals(21000, server.user("0987654321").optInt("balance"));
    }

    @Test
    public void aWrongPayPasswordOrAnAmountOverTheBalanceIsRefused() {
        // A wrong password leaves the screen open. 600000 is over the 500000 balance, and
        // 99999999999 is beyond int range (2147483647); both get the balance message, and neither
        // balance changes.
        assertFalse(transfer("1000", "000000").isFinishing());
        assertEquals("Wrong pay password | ", Screen.toast());
        transfer("600000", null);
        assertEquals(ApiConfig.prefs.getString("Amount_notLess_balance", "") + " | ", Screen.toast());
        transfer("99999999999", null);
        assertEquals(ApiConfig.prefs.getString("Amount_notLess_balance", "") + " | ", Screen.toast());
        assertEquals(500000, server.user("0912345678").optInt("balance"));
        assertEquals(20000, server.user("0987654321").optInt("balance"));
    }

    @Test
    public void collectionListsTheCollectedGoodsAndDeletesOne() {
        // The two goods are added to user "1"'s collection; checking the first row and deleting it
        // leaves only 221.
        server.collected("1").add("211");
        server.collected("1").add("221");
        Activity collection = Screen.start(CollectionListActivity.class, new Intent());
        String shown = Screen.text(collection);
        assertTrue(shown, shown.contains("Green Tea") && shown.contains("Rice"));
        Screen.step(collection, "click:is_editor");
        Screen.step(collection, "click:check_box");
        Screen.step(collection, "click:delete_btn");
        Screen.confirm();
        assertEquals("[221]", server.collected("1").toString());
        assertFalse(Screen.text(collection).contains("Green Tea"));
    }

    /**
     * Passing a null convertView builds a fresh row, so the checked state read comes from the
     * adapter's data and not from a recycled view.
     */
    private CheckBox collectionBox(ListView list, int position) {
        return (CheckBox) list.getAdapter().getView(position, null, list).findViewById(R.id.check_box);
    }

    @Test
    public void loadingMoreKeepsTheChoicesAndSelectAllFollowsItsBox() {
        // Twelve collected goods are more than one page, so scrolling loads the rest; the first
        // row's check has to survive that load.
        for (String attrId : new String[]{"411", "421", "431", "441", "451", "461", "471", "481", "491", "501", "511", "521"}) {
            server.collected("1").add(attrId);
        }
        Activity collection = Screen.start(CollectionListActivity.class, new Intent());
        ListView list = (ListView) collection.findViewById(R.id.my_collection_listview);
        Screen.step(collection, "click:is_editor");
        Screen.click(collectionBox(list, 0));
        Screen.scrollToEnd(list);
        assertEquals(12, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertTrue(collectionBox(list, 0).isChecked());
        for (int i = 1; i < 12; i++) {
            Screen.click(collectionBox(list, i));
        }
        // With all twelve checked, unchecking and rechecking row 0 must turn the select-all box
        // back on; clicking it then clears every row, row 5 included.
        Screen.click(collectionBox(list, 0));
        Screen.click(collectionBox(list, 0));
        CheckBox all = (CheckBox) collection.findViewById(R.id.all_check_box);
        assertTrue(all.isChecked());
        Screen.click(all);
        assertFalse(all.isChecked());
        assertFalse(collectionBox(list, 5).isChecked());
    }

    @Test
    public void feedbackIsSavedAndAnEmptyOneIsNotSent() {
        Activity feedback = Screen.start(FeedBackActivity.class, new Intent());
        // Submitting empty does not finish the screen, and nothing reaches the server until text
        // is typed.
        Screen.step(feedback, "click:submit");
        assertFalse(feedback.isFinishing());
        Screen.step(feedback, "type:feed_content=Faster delivery please");
        Screen.step(feedback, "click:submit");
        assertTrue(feedback.isFinishing());
        assertEquals("[Faster delivery please]", server.suggestions.toString());
    }

    @Test
    public void questionsContactUsAndAgreementShowTheirContents() {
        Activity questions = Screen.start(QuestionActivity.class, new Intent());
        assertTrue(Screen.text(questions).contains("Delivery"));
        // The answer and contact pages put their HTML in a WebView through loadDataWithBaseURL, so
        // the test reads the data last loaded into it; the contact page opens from the main tab at
        // index "3".
        Activity answer = Screen.step(questions, "item:listView=1");
        WebView content = (WebView) answer.findViewById(R.id.webView);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Orders ship within 48 hours"));
        Activity contact = Screen.step(Screen.mainTab("3"), "click:lly_contact_us");
        content = (WebView) contact.findViewById(R.id.webView);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Hotline 09 123456789"));
        Activity agreement = Screen.step(Screen.start(SettingActivity.class, new Intent()), "click:lly7");
        assertTrue(Screen.text(agreement).contains(ApiConfig.prefs.getString("user_agreement", "")));
    }
}
