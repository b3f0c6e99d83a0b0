/*
 * Exercises the paged trade list, operation 1204, on two screens: the main screen's trade tab and
 * the merchant trade details reached from the home grid. Each screen first shows ten rows, and a
 * pull up at the last row loads the remaining two of twelve. Another pull then shows a popup
 * instead of asking again, and a pull down reloads page one with the new total. tradeTab and
 * askForDetails open the screens, pullUpAtEnd and pull synthesize the gestures, and rows counts
 * trade rows without the footer. Other tests leave screens while answers are pending, or make one
 * load-more fail, to check the late answers and the retry.
 */
package com.torbezo;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.torbezo.host.Host;
import com.torbezo.stub.Backend;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.home.MerchantTradeDetailsActivity;
import com.torbezo.ui.fragment.merchant.HomeFragment;
import com.torbezo.ui.fragment.merchant.TradeDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11 the trade tab and J12 the merchant's trade details: OPT 1204, ten a page, up to totalCount. */
public class TradesTest extends AppTest {
    @Test
    public void tradeTabPagesUpToTotalCountAndRefreshes() {
        MainActivity main = login();
        TradeDetailFragment tab = tradeTab(main);
        View page = tab.getView();
        ListView list = (ListView) page.findViewById(R.id.lv_trade_show);
        // The seeded merchant's twelve trades: the total of all, the newest first.
        assertEquals("4405.25", text(page, R.id.trade_tv_money));
        assertEquals("¥ 610.0", text(list.getChildAt(0), R.id.tv_tradeDetail_count));
        assertEquals("订单编号：P2026011210000012", text(list.getChildAt(0), R.id.tv_tradeDetail_order));
        assertEquals("已结算", text(list.getChildAt(0), R.id.tv_tradeDetail_state));
        assertEquals("未结算", text(list.getChildAt(1), R.id.tv_tradeDetail_state));

        pullUpAtEnd(page);
        // Wait for both new rows, then pass 2000 ms so the loading footer and any delayed work
        // from the pull are done before the footer count is read.
        Host.await(() -> rows(list) == 12);
        Host.pass(2000);
        assertEquals(0, list.getFooterViewsCount());
        // All twelve held: another pull asks for nothing more and says so.
        pullUpAtEnd(page);
        assertEquals(0, list.getFooterViewsCount());
        assertEquals("数据已加载完毕", popupText());
        assertEquals(12, rows(list));

        // A new trade, then a pull down: page one again, replacing the rows, with the new total.
        JsonObject trade = store.list("trades").get(0).getAsJsonObject().deepCopy();
        // This copy of the first stored trade gets a new ID, order number and an amount of 1.5.
        // That raises the total from 4405.25 to 4406.75, the value awaited after the refresh.
        trade.addProperty("ID", 99);
        trade.addProperty("ORDER_NO", "P2026020110000099");
        trade.addProperty("TRANS_AMOUNT", 1.5);
        store.list("trades").add(trade);
        // The list goes back to its top so the downward drag reaches the refresh layout instead of
        // scrolling the list.
        list.setSelection(0);
        Host.pass(100);
        pull(page.findViewById(R.id.swipeLayout), 10, 1200);
        assertTrue(((SwipeRefreshLayout) page.findViewById(R.id.swipeLayout)).isRefreshing());
        // The spinner's own animation ends in its listener; the host draws no frames, so it is called here.
        tab.onRefresh();
        Host.await(() -> "4406.75".equals(text(page, R.id.trade_tv_money)));
        Host.pass(100);
        // Ten rows, not thirteen: the twelve held rows are dropped and page one is loaded in their
        // place.
        assertEquals(10, rows(list));
        assertEquals("订单编号：P2026020110000099", text(list.getChildAt(0), R.id.tv_tradeDetail_order));
    }

    @Test
    public void merchantTradeDetailsFromHomeGridShowHeaderAndPages() {
        MainActivity main = login();
        HomeFragment home = page(main, HomeFragment.class);
        // The audit status answer (1: audited) routes the grid's first item to the trade details.
        Host.await(() -> (int) ReflectionHelpers.getField(home, "merchantStatus") == 1);
        Activity details = homeGrid(main, 0);
        assertTrue(details instanceof MerchantTradeDetailsActivity);
        View page = details.getWindow().getDecorView();
        ListView list = (ListView) details.findViewById(R.id.lv_trade_show);
        // The header name and the rows are awaited together, so the header is not read before it
        // is filled.
        Host.await(() -> rows(list) == 10 && text(page, R.id.tv_name_watercourse).length() > 0);
        assertEquals("流水", text(page, R.id.info));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_shop_watercourse).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.rl_merchant_watercourse).getVisibility());
        assertEquals("测试商户", text(page, R.id.tv_name_watercourse));
        assertEquals("4405.25", text(page, R.id.tv_money_watercourse));

        pullUpAtEnd(page);
        Host.await(() -> rows(list) == 12);
        Host.pass(2000);
        pullUpAtEnd(page);
        assertEquals(0, list.getFooterViewsCount());
        assertEquals("数据已加载完毕", popupText());
        assertEquals(12, rows(list));
    }

    @Test
    public void aTradeWithoutPayMethodOrSettleTypeStillShowsItsRow() {
        // Both fields are removed before login, so the very first page already holds a row without
        // them; its type text is expected empty.
        JsonObject newest = store.find("trades", "ORDER_NO", "P2026011210000012");
        newest.remove("PAY_METHOD");
        newest.remove("SETTLE_TYPE");
        MainActivity main = login();
        tab(main, 1);
        ListView list = (ListView) page(main, TradeDetailFragment.class).getView().findViewById(R.id.lv_trade_show);
        Host.await(() -> rows(list) == 10);
        Host.pass(100);
        assertEquals("订单编号：P2026011210000012", text(list.getChildAt(0), R.id.tv_tradeDetail_order));
        assertEquals("", text(list.getChildAt(0), R.id.tv_detail_type));

        Activity details = homeGrid(main, 0);
        ListView detailList = (ListView) details.findViewById(R.id.lv_trade_show);
        Host.await(() -> rows(detailList) == 10);
        Host.pass(100);
        assertEquals("订单编号：P2026011210000012", text(detailList.getChildAt(0), R.id.tv_tradeDetail_order));
    }

    @Test
    public void destroyedBeforeItsAnswersTheTradeTabDropsThem() {
        MainActivity main = login();
        TradeDetailFragment tab = tradeTab(main);
        View page = tab.getView();
        ListView list = (ListView) page.findViewById(R.id.lv_trade_show);
        // The stand-in answers nothing while its store is held: a pull up and a pull down ask
        // again, and the main screen is destroyed before the answers and the spinners' ends.
        synchronized (store) {
            pullUpAtEnd(page);
            tab.onRefresh();
            destroy(main);
        }
        // The lock is released only after the main screen is destroyed, so the answers and the
        // refresh ends arrive for a dead tab. The test passes when settling and 2000 ms of clock
        // raise nothing.
        settle();
        Host.pass(2000);
    }

    /** Opens the main screen's trade tab and waits for its first ten rows. */
    private static TradeDetailFragment tradeTab(MainActivity main) {
        tab(main, 1);
        TradeDetailFragment tab = page(main, TradeDetailFragment.class);
        ListView list = (ListView) tab.getView().findViewById(R.id.lv_trade_show);
        Host.await(() -> rows(list) == 10);
        Host.pass(100);
        return tab;
    }

    /** Trade rows in the list, without the loading footer. */
    private static int rows(ListView list) {
        // Without an adapter the count is zero; the loading footer is subtracted so that only
        // trade rows are counted.
        return list.getAdapter() == null ? 0 : list.getCount() - list.getFooterViewsCount();
    }

    private static String popupText() {
        // Reads the text of the most recently shown popup, where these tests expect the
        // end-of-data notice.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return text(popup.getContentView(), R.id.item_tv);
    }

    /** Scrolls the list to its last row and pulls up on it. */
    private static void pullUpAtEnd(View page) {
        ListView list = (ListView) page.findViewById(R.id.lv_trade_show);
        // Selecting the last index, footer included, puts the end of the list on screen so the
        // pull up starts at the bottom.
        list.setSelection(list.getCount() - 1);
        Host.pass(100);
        // A drag from y 200 to y 100 moves the finger up by 100 px.
        pull(page.findViewById(R.id.swipeLayout), 200, 100);
    }

    /** A finger drawn from one height to another on the view. */
    private static void pull(View view, float from, float to) {
        // All events share the down time t; the moves fall 10 ms apart and the up comes at t +
        // 120.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten steps split the distance evenly. For from 200 and to 100, step i lies at 200 -
            // 10·i: 190, 180 and so on down to 100.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, to, 0));
    }

    @Test
    public void leavingTheTradeDetailsRightAfterALoadMoreIsSafe() {
        ActivityController<MerchantTradeDetailsActivity> details = Robolectric.buildActivity(
                MerchantTradeDetailsActivity.class, askForDetails(login())).setup();
        View page = details.get().getWindow().getDecorView();
        ListView list = (ListView) page.findViewById(R.id.lv_trade_show);
        Host.await(() -> rows(list) == 10);
        pullUpAtEnd(page);
        Host.await(() -> rows(list) == 12);
        click(details.get(), R.id.back);
        assertTrue(details.get().isFinishing());
        // Finishing alone does not run the lifecycle, so the controller pauses, stops and destroys
        // the screen before the clock moves on.
        details.pause().stop().destroy();
        Host.pass(2000);
    }

    @Test
    public void leavingTheTradeDetailsBeforeTheirAnswersIsSafe() {
        Intent open = askForDetails(login());
        // The stand-in answers under its store's lock: held, the screen is left before its answers.
        synchronized (store) {
            ActivityController<MerchantTradeDetailsActivity> details = Robolectric.buildActivity(
                    MerchantTradeDetailsActivity.class, open).setup();
            click(details.get(), R.id.back);
            details.pause().stop().destroy();
        }
        // The held answers are delivered only after the destroy; settling and 2000 ms of clock
        // must raise nothing when they reach the gone screen.
        settle();
        Host.pass(2000);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        ActivityController<MerchantTradeDetailsActivity> details = Robolectric.buildActivity(
                MerchantTradeDetailsActivity.class, askForDetails(login())).setup();
        View page = details.get().getWindow().getDecorView();
        ListView list = (ListView) page.findViewById(R.id.lv_trade_show);
        Host.await(() -> rows(list) == 10);
        // The server fails the next page once.
        Map<String, Backend.Handler> opts = ReflectionHelpers.getField(Host.backend(), "opts");
        Backend.Handler trades = opts.get("1204");
        Host.backend().opt(1204, req -> Backend.fail("系统繁忙"));
        try {
            pullUpAtEnd(page);
            settle();
        } finally {
            opts.put("1204", trades);
        }
        Host.pass(2000);
        // The retry must ask for the same second page: twelve rows means neither a duplicated page
        // nor a skipped one.
        pullUpAtEnd(page);
        settle();
        Host.pass(2000);
        assertEquals(12, rows(list));
    }

    /** Taps the home grid's first item (the audited merchant's trades); returns the screen it asks for. */
    private static Intent askForDetails(MainActivity main) {
        HomeFragment home = page(main, HomeFragment.class);
        // The grid's first item is routed by merchantStatus, so the tap waits until the audit
        // answer has set it to 1.
        Host.await(() -> (int) ReflectionHelpers.getField(home, "merchantStatus") == 1);
        tapHomeGrid(main, 0);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MerchantTradeDetailsActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }
}
