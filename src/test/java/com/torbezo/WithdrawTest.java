/*
 * Drives the withdraw screen against the store: a plain withdrawal, a withdrawal of the whole
 * balance that the profit-share screen then reflects, refusals of amounts that are too small or
 * too large, and an amount that is a lone point. The withdraw helper types an amount and a pay
 * password, taps the button and waits for the toast the screen answers with. Each test then reads
 * ShadowToast and checks the merchant's balance and the withdrawals list in the store.
 */
package com.torbezo;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torbezo.host.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28: withdraw from the profit-share screen to the settlement card. */
public class WithdrawTest extends MoneyTest {
    private void withdraw(Activity screen, String amount, String payPassword) {
        // Cleared first, so the await below waits for this attempt's toast and not for one left by
        // an earlier call in the same test.
        ShadowToast.reset();
        type(screen, R.id.edit_money, amount);
        type(screen, R.id.edit_deal_psd, payPassword);
        click(screen, R.id.button);
        settle();
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Then 3000 ms of the app's clock run, so whatever the screen scheduled after its toast
        // has run before the caller checks anything.
        Host.pass(3000);
    }

    @Test
    public void withdrawsTheTypedAmountFromTheBalance() {
        Activity screen = openWithdraw();
        assertEquals("中国工商银行(0123)", ((TextView) screen.findViewById(R.id.tixian_tv)).getText().toString());
        assertEquals("1000.00元", ((TextView) screen.findViewById(R.id.money)).getText().toString());

        withdraw(screen, "50.5", "666666");
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // 50.5 typed: 48.5 withdrawn and the fee of 2, both off the balance.
        JsonObject merchant = store.merchant("M10001");
        // The balance falls by exactly the typed amount: 1000.00 - 50.5 = 949.50, since 48.5 + 2 =
        // 50.5.
        assertEquals("949.50", merchant.get("BALANCE").getAsString());
        // Index 2 is the record added after the two the store already held.
        JsonObject record = store.list("withdrawals").get(2).getAsJsonObject();
        assertEquals(48.5, record.get("AMOUNT").getAsDouble(), 0);
        assertEquals("622202******0123", record.get("BANK_CARD_NO").getAsString());
    }

    @Test
    public void withdrawsTheWholeBalanceAndTheProfitScreenShowsWhatIsLeft() {
        Activity profits = homeGrid(login(), 4);
        Activity screen = openWithdraw(profits);
        tap(screen, R.id.all_tixian);
        // The amount that all_tixian put in the field is read back and typed again unchanged.
        withdraw(screen, ((TextView) screen.findViewById(R.id.edit_money)).getText().toString(), "666666");
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        // The whole balance less the fee is recorded: 1000.00 - 2 = 998.0.
        assertEquals(998.0, store.list("withdrawals").get(2).getAsJsonObject().get("AMOUNT").getAsDouble(), 0);
        // The system hands the finished screen's result to the profit-share screen that opened it.
        shadowOf(profits).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ListView list = (ListView) profits.findViewById(R.id.list_view);
        // Waits until the first profit row's fenrun_money3 shows 0.00; Host.await fails after ten
        // seconds if it never does.
        Host.await(() -> "0.00".equals(text(list.getChildAt(0), R.id.fenrun_money3)));
    }

    @Test
    public void refusesAmountsBelowTwentyOrPastTheBalance() {
        Activity screen = openWithdraw();
        // 10 is under the minimum of 20, and 1001 is past the 1000.00 the screen shows.
        withdraw(screen, "10", "666666");
        assertEquals("金额不足20元，无法提现", ShadowToast.getTextOfLatestToast());
        withdraw(screen, "1001", "666666");
        assertEquals("提现金额不得大于当前额度", ShadowToast.getTextOfLatestToast());
        // The balance shown is older than the server's: the server refuses past its own.
        store.merchant("M10001").addProperty("BALANCE", "50.00");
        withdraw(screen, "100", "666666");
        assertEquals("提现金额不得大于当前余额", ShadowToast.getTextOfLatestToast());
        assertEquals("50.00", store.merchant("M10001").get("BALANCE").getAsString());
        // None of the three refused attempts added a record, and the check above shows the
        // server-side refusal left the balance as it was.
        assertEquals(2, store.list("withdrawals").size());
    }

    @Test
    public void aLonePointIsNoAmount() {
        Activity screen = openWithdraw();
        // A lone point is refused with the prompt to enter an amount rather than read as a number,
        // and no record is added.
        withdraw(screen, ".", "666666");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals(2, store.list("withdrawals").size());
    }
}
