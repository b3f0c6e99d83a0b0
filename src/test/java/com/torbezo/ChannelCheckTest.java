/*
 * Follows a cardless pay of 200 yuan from the amount screen into the channel list. There a channel
 * is chosen, a bound card is picked from its popup, and the card pay page opens. The first test
 * checks the trade written to the store, pays it and finds it listed on the main screen. The
 * second adds a card through the popup's add link and checks that the popup lists it when opened
 * again. openChannels is the shared setup and returns only once two channels are listed.
 */
package com.torbezo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.CheckAisleActivity;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.publicact.BankCardPay;
import com.torbezo.ui.fragment.merchant.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: CheckAisleActivity, the channels for the amount (quickPayUrl), a bound card (OPT 1106), the pay (OPT 1105). */
public class ChannelCheckTest extends AppTest {
    /**
     * Logged in, the channels screen for 200 yuan of cardless pay, from the home tab. The screen
     * asks for its channels and, apart, for the cards its card popup lists: both answers come first.
     */
    private static Activity openChannels() {
        MainActivity main = login();
        page(main, HomeFragment.class).getView().findViewById(R.id.home_card).performClick();
        Activity amount = next(main);
        // The 200 typed here is the ¥200 the channel screen shows and the TRANS_AMOUNT of the
        // trade.
        type(amount, R.id.edit_money, "200");
        click(amount, R.id.wu_card_but);
        Activity aisle = next(amount);
        ListView channels = (ListView) aisle.findViewById(R.id.list_view_aisle);
        settle();
        Host.await(() -> channels.getAdapter().getCount() == 2);
        return aisle;
    }

    @Test
    public void channelAndCardPickedOpenThePayPageAndThePaidTradeIsListed() {
        Activity aisle = openChannels();
        assertTrue(aisle instanceof CheckAisleActivity);
        ListView channels = (ListView) aisle.findViewById(R.id.list_view_aisle);
        // Lets the rows' texts be bound before every text on the screen is collected.
        Host.pass(1);
        List<String> shown = Host.texts(aisle);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("¥200元", "快捷通道B", "额度：10-5000元/笔", "费率: 0.50% + 1元/笔", "提示: 单笔限额5000元")));

        // Index 1 is the second channel, whose supplier code ends up on the trade.
        PaySteps.tapItem(channels, 1);
        Dialog cardPopup = ShadowDialog.getLatestDialog();
        assertTrue(cardPopup.isShowing());
        assertFalse("an outside touch keeps the card popup", shadowOf(cardPopup).isCancelableOnTouchOutside());
        ListView cards = (ListView) cardPopup.findViewById(R.id.check_card);
        Host.await(() -> cards.getAdapter().getCount() == 2);
        // Tapping the first card closes the popup and starts the pay page for that card.
        PaySteps.tapItem(cards, 0);
        Activity page = next(aisle);
        assertTrue(page instanceof BankCardPay);
        assertFalse(cardPopup.isShowing());
        assertTrue(Host.texts(page).contains("银行卡支付"));

        JsonArray trades = store.list("trades");
        JsonObject trade = trades.get(trades.size() - 1).getAsJsonObject();
        String orderNo = trade.get("ORDER_NO").getAsString();
        assertEquals(200.0, trade.get("TRANS_AMOUNT").getAsDouble(), 0);
        assertEquals("KJ002", trade.get("SUPPLIER_CODE").getAsString());
        assertEquals("6222021234567890123", trade.get("CARD_NO").getAsString());
        // The fee follows the channel's rate of 0.50% plus 1 yuan a payment: 200 × 0.005 + 1 = 2.
        assertEquals(2.0, trade.get("FEE").getAsDouble(), 0);
        // The trade stays INIT until its link is confirmed.
        assertEquals("INIT", trade.get("STATUS").getAsString());
        assertTrue(PaySteps.loaded(page).endsWith("orderNo=" + orderNo));

        assertTrue(PaySteps.confirm(PaySteps.loaded(page)).contains("支付成功"));
        click(page, R.id.back);
        Activity again = next(page);
        assertTrue("back from this pay page reopens the main screen", again instanceof MainActivity);
        ListView tradeList = (ListView) again.findViewById(R.id.lv_trade_show);
        // Waited on because the trade list loads after the main screen opens; its rows are
        // searched by text.
        Host.await(() -> texts(tradeList).contains("订单编号：" + orderNo));
        List<String> row = texts(tradeList.getChildAt(0));
        // Row 0 is the newest trade, shown as settled with its amount.
        assertTrue(row.toString(), row.contains("订单编号：" + orderNo) && row.contains("已结算") && row.contains("¥ 200.0"));
    }

    @Test
    public void aCardAddedFromTheCardPopupIsListedWhenThePopupOpensAgain() {
        Activity aisle = openChannels();
        ListView channels = (ListView) aisle.findViewById(R.id.list_view_aisle);
        PaySteps.tapItem(channels, 1);
        // performClick returns true only when a click listener ran, which proves the add link has
        // a handler.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.add_card1).performClick());
        // The add screen is started for a result, which is delivered by hand below.
        Intent addCard = shadowOf(aisle).getNextStartedActivityForResult().intent;

        // The card bound there, the add-card screen hands back its answer and the card list
        // reloads; the stand-in answers under its store's lock, so the popup opens again first.
        JsonObject card = store.list("cards").get(0).getAsJsonObject().deepCopy();
        card.addProperty("ID", 9);
        card.addProperty("BANK_ACCT_NO", "6217001111222233334");
        card.addProperty("BANK_NAME", "中国建设银行");
        // A new ID and number make this a third card; IS_SETTLE_CARD 1 keeps it from being the
        // settlement card.
        card.addProperty("IS_SETTLE_CARD", 1);
        store.list("cards").add(card);
        Dialog cardPopup;
        synchronized (store) {
            shadowOf(aisle).receiveResult(addCard, Activity.RESULT_CANCELED, new Intent());
            PaySteps.tapItem(channels, 1);
            cardPopup = ShadowDialog.getLatestDialog();
        }
        ListView cards = (ListView) cardPopup.findViewById(R.id.check_card);
        settle();
        Host.pass(1);
        // Three cards: the two seeded ones plus the one added to the store above.
        assertEquals(3, cards.getAdapter().getCount());
        assertTrue(texts(cards).contains("中国建设银行"));
    }
}
