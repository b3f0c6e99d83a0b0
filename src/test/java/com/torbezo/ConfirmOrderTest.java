/*
 * Confirms a 50 yuan phone top-up with a bound card and checks the charge that each confirm writes
 * to the store. openOrder logs in, launches the order screen with the top-up's phone, amount,
 * price and name, and waits until both bound cards are listed. One test pays first with the card
 * shown as chosen and then with the second card. The other adds a card from the order screen and
 * pays with it.
 */
package com.torbezo;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.AffirmOrder;
import com.torbezo.ui.activity.publicact.BankCardPay;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J24: AffirmOrder confirms a phone top-up with a bound card (OPT 1106, CardSelectAdapter) and sends
 * it to chargeUrl; the answer's payUrl opens in BankCardPay. No screen of the app opens AffirmOrder,
 * so the test opens it once logged in, with the extras the top-up screen hands on.
 */
public class ConfirmOrderTest extends AppTest {
    /**
     * Returns the newest charge; charges are appended, so it is the one the latest confirm
     * created.
     */
    private JsonObject lastCharge() {
        JsonArray charges = store.list("charges");
        return charges.get(charges.size() - 1).getAsJsonObject();
    }

    /** Logged in, the order of a 50元 top-up of the merchant's phone, once its two cards are listed. */
    private static Activity openOrder() {
        login();
        Intent order = new Intent();
        order.putExtra("orderTel", "13800138000");
        order.putExtra("orderMoney", "50");
        // orderMoney is the face value and orderPay the price charged, so the charge's PRICE is
        // 49.8, not 50.
        order.putExtra("orderPay", "49.80");
        order.putExtra("orderName", "50元");
        Activity confirm = Host.launch(AffirmOrder.class, order);
        ListView cards = (ListView) confirm.findViewById(R.id.order_list);
        Host.await(() -> cards.getAdapter().getCount() == 2);
        return confirm;
    }

    @Test
    public void theCardShownChosenPaysTheTopUp() {
        Activity confirm = openOrder();
        ListView cards = (ListView) confirm.findViewById(R.id.order_list);
        Host.pass(1);
        List<String> shown = Host.texts(confirm);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("13800138000", "充值金额", "50元", "49.80元",
                "中国工商银行 622202******0123", "招商银行 622588******7890")));

        click(confirm, R.id.order_ok);
        Activity page = next(confirm);
        assertTrue(page instanceof BankCardPay);
        JsonObject charge = lastCharge();
        assertEquals("the first card, shown chosen, pays", "6222021234567890123", charge.get("CARD_NO").getAsString());
        assertEquals(49.8, charge.get("PRICE").getAsDouble(), 0);
        assertEquals("INIT", charge.get("ORDER_STATUS").getAsString());
        // The pay page's link ends with the new charge's ORDER_ID, which ties the page to that
        // charge.
        assertTrue(PaySteps.loaded(page).endsWith("orderNo=" + charge.get("ORDER_ID").getAsString()));

        // Waits three seconds so the confirm button takes a second tap.
        Host.pass(3000);
        cards.getChildAt(1).findViewById(R.id.pop_item_card).performClick();
        click(confirm, R.id.order_ok);
        // The second pay page only has to be started; the new charge it comes from is what is
        // checked.
        next(confirm);
        assertEquals("6225881234567890", lastCharge().get("CARD_NO").getAsString());
    }

    @Test
    public void aCardAddedFromTheOrderCanPayIt() {
        Activity confirm = openOrder();
        ListView cards = (ListView) confirm.findViewById(R.id.order_list);

        tap(confirm, R.id.order_add_card);
        // PaySteps.addCard completes the add-card screen started from the order.
        PaySteps.addCard(confirm);
        // The order reloads its cards after the add, so the list grows from two rows to three.
        Host.await(() -> cards.getAdapter().getCount() == 3);
        Host.pass(1);
        // The new card is listed second and shows its bank with a masked number.
        assertEquals("中国建设银行 621700******0981", text(cards.getChildAt(1), R.id.pop_item_card));
        cards.getChildAt(1).findViewById(R.id.pop_item_card).performClick();
        click(confirm, R.id.order_ok);
        next(confirm);
        assertEquals("6217009876543210981", lastCharge().get("CARD_NO").getAsString());
    }
}
