/*
 * Checks the withdrawal-records screen reached from the withdraw screen's title bar. It must show
 * its title and the store's two withdrawals, newest first, and a refresh after every withdrawal is
 * removed from the store must leave the list with no rows. Both tests open the screen the same way
 * and then read the ListView rows against what the store holds.
 */
package com.torbezo;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.WithdrawRecordActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J29: the withdrawal records, opened from the withdraw screen's title bar. */
public class WithdrawRecordTest extends MoneyTest {
    @Test
    public void listsTheMerchantsWithdrawalsNewestFirst() {
        Activity withdraw = openWithdraw();
        click(withdraw, R.id.right);
        Activity records = next(withdraw);
        assertTrue(records instanceof WithdrawRecordActivity);
        assertEquals("提现记录", Host.texts(records).get(1));
        ListView list = rows(records, R.id.list_view, 2);
        assertEquals(2, list.getCount());
        String newest = rowText(list.getChildAt(0));
        assertTrue(newest, newest.startsWith("张三 622202******0123 2026:01:1"));
        assertTrue(newest, newest.endsWith("¥ 500.00"));
        // The order is told by amount: 500.00 must be in the first row and 300.00 in the second.
        assertTrue(rowText(list.getChildAt(1)).endsWith("¥ 300.00"));
    }

    @Test
    public void aPullDownWithNoRecordsLeftEmptiesTheList() {
        Activity withdraw = openWithdraw();
        click(withdraw, R.id.right);
        Activity records = next(withdraw);
        ListView list = rows(records, R.id.list_view, 2);
        JsonArray withdrawals = store.list("withdrawals");
        // The test counts on store.list giving back the store's own array, so removing in place
        // leaves the refresh nothing to load.
        while (withdrawals.size() > 0) {
            withdrawals.remove(0);
        }
        // The layout hands a pull down to the screen once its spinner animation has run, which
        // needs drawing, so the screen gets it directly here.
        ((SwipeRefreshLayout.OnRefreshListener) records).onRefresh();
        // settle, then 10 ms of the app's clock on the main looper, lets the refresh's answer
        // arrive and the list redraw before it is counted.
        settle();
        Host.pass(10);
        assertEquals(0, list.getCount());
        // Zero children as well as a zero count: no row view from before the refresh may stay on
        // screen.
        assertEquals(0, list.getChildCount());
    }
}
