/*
 * Drives the quick-pay screen, launched directly after login. The channel grid and the default
 * card load from the backend, and typing an amount fills each channel's rate, fee and arrival
 * amount. A card popup picks another card, and the pay button records a trade and opens its page
 * in BankCardPay. Further tests cover a blank rate with an amount that is only a decimal point, a
 * popup cancelled after a pick, and a card added from this screen. openQuickPay, openCards and
 * pickCard share the steps, and pay returns the card the newest trade charged, so each test ends
 * by proving which card really pays.
 */
package com.torbezo;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.GatheringActivity;
import com.torbezo.ui.activity.publicact.BankCardPay;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20: quick pay on GatheringActivity: channels (OPT 1111) with their fees, a debit card (OPT 1106)
 * picked in its popup, the pay (OPT 1105) and its payUrl opened in BankCardPay. No screen of the app
 * opens GatheringActivity, so the test opens it once logged in.
 */
public class QuickPayTest extends AppTest {
    @Test
    public void amountChannelAndCardMakeATradeAndOpenItsPayPage() {
        login();
        Activity quick = Host.launch(GatheringActivity.class, null);
        GridView channels = (GridView) quick.findViewById(R.id.gridview_ditch);
        TextView card = (TextView) quick.findViewById(R.id.tv_gather_hint);
        // The channels and the default card arrive asynchronously; the hint is checked only once
        // it has text.
        Host.await(() -> channels.getAdapter().getCount() == 2 && card.length() > 0);
        // The hint masks the card to its first six and last four digits: 6222021234567890123 shows
        // as 622202******0123.
        assertEquals("中国工商银行 622202******0123", card.getText().toString());

        type(quick, R.id.edit_card, "1000");
        PaySteps.tapItem(channels, 0);
        Host.pass(1);
        List<String> shown = Host.texts(quick);
        // For channel 0 at 1000: the fee is 1000 × 0.60% + 2 = 8.00, and the arrival amount is
        // 1000 − 8.00 = 992.00; 6.00 is the other channel's fee on the same amount.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("银联快捷A", "费率：0.60%+2元/笔", "费用：8.00", "费用：6.00", "到账金额：992.00")));

        click(quick, R.id.tv_gather_hint);
        PopupWindow cards = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) cards.getContentView().findViewById(R.id.pop_list);
        list.getAdapter().getView(1, null, list).findViewById(R.id.pop_item_card).performClick();
        // The test passes 300 ms before checking that the popup has shut.
        Host.pass(300);
        assertFalse(cards.isShowing());
        assertEquals("招商银行 622588******7890", card.getText().toString());

        click(quick, R.id.button);
        Activity page = next(quick);
        assertTrue(page instanceof BankCardPay);
        JsonArray trades = store.list("trades");
        JsonObject trade = trades.get(trades.size() - 1).getAsJsonObject();
        assertEquals(1000.0, trade.get("TRANS_AMOUNT").getAsDouble(), 0);
        assertEquals(8.0, trade.get("FEE").getAsDouble(), 0);
        // The trade keeps the 8.00 fee shown for channel 0 and the card picked in the popup, not
        // the default one.
        assertEquals("KJ001", trade.get("SUPPLIER_CODE").getAsString());
        assertEquals("6225881234567890", trade.get("CARD_NO").getAsString());
        assertTrue(PaySteps.loaded(page).endsWith("orderNo=" + trade.get("ORDER_NO").getAsString()));
    }

    /** A channel whose rate is blank, and an amount begun with its decimal point. */
    @Test
    public void aBlankRateAndAnAmountBegunWithItsPointShowEachChannelsOwnFee() {
        // The store is changed before login, so the channel list the screen loads already has the
        // blank FAST_FEE.
        store.list("channels").get(1).getAsJsonObject().addProperty("FAST_FEE", "");
        login();
        Activity quick = Host.launch(GatheringActivity.class, null);
        GridView channels = (GridView) quick.findViewById(R.id.gridview_ditch);
        Host.await(() -> channels.getAdapter().getCount() == 2);
        type(quick, R.id.edit_card, ".");
        Host.pass(1);
        List<String> shown = Host.texts(quick);
        // A lone point counts as an amount of 0, so channel 0's fee is only its fixed part, 0 ×
        // 0.60% + 2 = 2.00; the blank rate must show as 0.00% with a fee of 0.00.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("费率：0.60%+2元/笔", "费用：2.00", "费率：0.00%+1元/笔", "费用：0.00")));
        // A channel tapped while the amount is that lone point.
        PaySteps.tapItem(channels, 0);
        Host.pass(1);
        // With no real amount, the arrival amount shows as --元 instead of a number.
        assertTrue(Host.texts(quick).toString(), Host.texts(quick).contains("到账金额：--元"));
    }

    @Test
    public void theCardPickedPaysAfterThePopupIsOpenedAndCancelledAgain() {
        login();
        Activity quick = openQuickPay();
        pickCard(quick, 1);
        // Cancelling the reopened popup must keep the earlier pick, both on the hint and in the
        // card the trade charges.
        openCards(quick).getContentView().findViewById(R.id.but_canal).performClick();
        assertEquals("招商银行 622588******7890", text(quick.getWindow().getDecorView(), R.id.tv_gather_hint));
        assertEquals("6225881234567890", pay(quick));
    }

    @Test
    public void aCardAddedFromTheScreenIsListedAndTheCardShownPays() {
        login();
        Activity quick = openQuickPay();
        pickCard(quick, 1);
        tap(quick, R.id.add_card);
        PaySteps.addCard(quick);
        // Once the added card's result is handled, the hint is back on the first card and the list
        // holds three cards; the card shown is the one that then pays.
        settle();
        assertEquals("中国工商银行 622202******0123", text(quick.getWindow().getDecorView(), R.id.tv_gather_hint));
        PopupWindow cards = openCards(quick);
        assertEquals(3, ((ListView) cards.getContentView().findViewById(R.id.pop_list)).getAdapter().getCount());
        cards.getContentView().findViewById(R.id.but_canal).performClick();
        assertEquals("6222021234567890123", pay(quick));
    }

    private static Activity openQuickPay() {
        Activity quick = Host.launch(GatheringActivity.class, null);
        GridView channels = (GridView) quick.findViewById(R.id.gridview_ditch);
        TextView card = (TextView) quick.findViewById(R.id.tv_gather_hint);
        // Waiting for both keeps a later popup or pay step from running against an empty grid or
        // card list.
        Host.await(() -> channels.getAdapter().getCount() == 2 && card.length() > 0);
        return quick;
    }

    /** Taps the card hint and returns the card popup it opens. */
    private static PopupWindow openCards(Activity quick) {
        click(quick, R.id.tv_gather_hint);
        // The popup is taken as the latest the application saw, so it must be read right after the
        // tap, before any other popup opens.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks the card in the row of the card popup, which closes. */
    private static void pickCard(Activity quick, int row) {
        ListView list = (ListView) openCards(quick).getContentView().findViewById(R.id.pop_list);
        // A fresh row view from the adapter is clicked, which works whether or not the row is laid
        // out, and the picked card goes to the hint.
        list.getAdapter().getView(row, null, list).findViewById(R.id.pop_item_card).performClick();
        // Passes 300 ms so the popup has closed before the caller goes on.
        Host.pass(300);
    }

    /** Pays 1000 through the first channel; returns the number of the card the trade charged. */
    private String pay(Activity quick) {
        type(quick, R.id.edit_card, "1000");
        PaySteps.tapItem((GridView) quick.findViewById(R.id.gridview_ditch), 0);
        tap(quick, R.id.button);
        assertTrue(next(quick) instanceof BankCardPay);
        JsonArray trades = store.list("trades");
        // The newest trade in the store is the one this pay just made.
        return trades.get(trades.size() - 1).getAsJsonObject().get("CARD_NO").getAsString();
    }
}
