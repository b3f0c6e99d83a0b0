/*
 * Walks the rate upgrade from the home grid to the pay screen and pays the same package three
 * ways, checking each order the store's upgrades list gains. An Alipay attempt that PayTask
 * reports as unpaid leaves an INIT order and keeps the pay screen open. The rl_unpay channel opens
 * BankCardPay for a card order. With PayTask set to report payment, Alipay succeeds and the pay
 * screen finishes. payWith holds the pick-channel-then-pay steps and waits for the toast each
 * attempt ends with.
 */
package com.torbezo;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.publicact.BankCardPay;
import com.torbezo.ui.activity.publicact.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J25: PayActivity's upgrade flow (我的费率, 升级, a package): settleCardUrl, upgradeUrl, the Alipay
 * hand-off (AlipayTask over the Alipay client stand-in) and quick pay opening BankCardPay.
 */
public class PayTest extends AppTest {
    private static void payWith(Activity pay, int channel, String toast) {
        Host.pass(3000);
        click(pay, channel);
        Host.pass(1);
        click(pay, R.id.button_pay);
        // The attempt's outcome comes back asynchronously, so its toast is awaited rather than
        // read at once.
        Host.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void upgradeOrderGoesToAlipayOrTheCardPayPage() {
        MainActivity main = login();
        Activity rate = homeGrid(main, 2);
        click(rate, R.id.tv_upgrade);
        Activity grades = next(rate);
        ListView list = (ListView) grades.findViewById(R.id.list_view);
        Host.await(() -> list.getChildCount() > 1);
        // The button of the second grade row is tapped; the order saved for it later shows GRADE
        // 1.
        list.getChildAt(1).findViewById(R.id.shengji_but).performClick();
        Activity packages = next(grades);
        GridView grid = (GridView) packages.findViewById(R.id.shengji_gv);
        Host.await(() -> grid.getAdapter().getCount() == 2);
        PaySteps.tapItem(grid, 0);
        click(packages, R.id.but_shengji_type);
        Activity pay = next(packages);
        assertTrue(pay instanceof PayActivity);
        settle();
        // The package price appears only after pending work settles and matches the order's AMOUNT
        // of 99.0 checked below.
        assertTrue(Host.texts(pay).contains("¥ 99.00元"));

        payWith(pay, R.id.rl_alipay, "支付已取消");
        JsonArray upgrades = store.list("upgrades");
        JsonObject order = upgrades.get(0).getAsJsonObject();
        assertEquals(1, order.get("GRADE").getAsInt());
        assertEquals(99.0, order.get("AMOUNT").getAsDouble(), 0);
        assertEquals("ALIPAY_APP", order.get("PAY_TYPE").getAsString());
        assertEquals("INIT", order.get("STATUS").getAsString());
        // The order info handed to PayTask carries the order number the store saved, tying the
        // Alipay request to this order.
        assertTrue(PayTask.getLastOrderInfo().contains("out_trade_no=" + order.get("ORDER_NO").getAsString()));
        assertFalse("an unpaid order keeps the pay screen", pay.isFinishing());

        Host.pass(3000);
        click(pay, R.id.rl_unpay);
        Host.pass(1);
        click(pay, R.id.button_pay);
        Activity page = next(pay);
        assertTrue(page instanceof BankCardPay);
        // The card order is the newest upgrade, so it is read from the end of the list.
        JsonObject card = upgrades.get(upgrades.size() - 1).getAsJsonObject();
        assertEquals("BANKCARD", card.get("PAY_TYPE").getAsString());
        assertEquals("the settlement card pays", "6222021234567890123", card.get("CARD_NO").getAsString());
        assertTrue(PaySteps.loaded(page).endsWith("orderNo=" + card.get("ORDER_NO").getAsString()));

        PayTask.setPaidForTest(true);
        try {
            payWith(pay, R.id.rl_alipay, "支付成功");
            assertTrue(pay.isFinishing());
        } finally {
            // The paid flag is static on PayTask, so it is reset even when an assertion fails;
            // otherwise later tests would see every Alipay attempt succeed.
            PayTask.setPaidForTest(false);
        }
    }
}
