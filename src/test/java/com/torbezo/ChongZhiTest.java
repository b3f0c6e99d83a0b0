/*
 * Checks the top-up records list opened from the mine tab. A single seeded record is shown as one
 * row. When a later page fails, either with the server's error message or with a server failure,
 * the loaded rows stay. Once the failure clears, the same page is asked for again. drag scrolls to
 * the list's end and pulls so the list asks for its next page.
 */
package com.torbezo;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.merchant.ChongZhiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J32: the top-up records, from the mine tab. */
public class ChongZhiTest extends MoneyTest {
    @Test
    public void listsTheMerchantsTopUps() {
        Activity records = openFromMine(login(), R.id.rl_mine_chong);
        assertTrue(records instanceof ChongZhiActivity);
        // The last argument is the row count expected on the first page, here the one seeded
        // top-up.
        ListView list = rows(records, R.id.lv_trade_show, 1);
        assertEquals(1, list.getCount());
        assertEquals("充值50元-13800138000 2026:01:06 -49.80", rowText(list.getChildAt(0)));
        assertTrue(Host.texts(records).contains("充值记录"));
    }

    /** J32: a later page answered with an error keeps the records shown. */
    @Test
    public void aFailedLaterPageKeepsTheRecordsShown() {
        Activity records = openFromMine(login(), R.id.rl_mine_chong);
        ListView list = rows(records, R.id.lv_trade_show, 1);
        // The merchant is closed on the server meanwhile; a drag on the list asks for the next page.
        store.list("merchants").remove(store.merchant("M10001"));
        drag(list);
        Host.await(() -> "商户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.getVisibility());
        // The empty view stays hidden, so an error on a later page is not treated as an empty
        // list.
        assertEquals(View.GONE, records.findViewById(R.id.empty_view).getVisibility());
    }

    /** J32: a later page that fails on the server (HTTP 500) closes its loading note and is asked for again. */
    @Test
    public void aLaterPageThatFailsIsAskedForAgain() {
        JsonArray charges = store.list("charges");
        // Ten copies with IDs 2 to 11 make eleven records: the first page shows ten, and the
        // eleventh needs a second request.
        for (int id = 2; id <= 11; id++) {
            JsonObject charge = charges.get(0).getAsJsonObject().deepCopy();
            charge.addProperty("ID", id);
            charges.add(charge);
        }
        Activity records = openFromMine(login(), R.id.rl_mine_chong);
        ListView list = rows(records, R.id.lv_trade_show, 10);
        // A row the server can't read makes it fail the next page.
        charges.add(JsonNull.INSTANCE);
        drag(list);
        Host.await(() -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog opened for the failed request is closed anyway.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the unreadable row gone, a second drag asks for the same page again and the
        // eleventh record arrives.
        charges.remove(JsonNull.INSTANCE);
        drag(list);
        Host.await(() -> list.getCount() == 11);
    }

    /** A drag at the list's end: the list asks for the next page. */
    private static void drag(ListView list) {
        // Selecting the last row scrolls the list to its end; the pause lets the scroll settle
        // before the touch.
        list.setSelection(list.getCount() - 1);
        Host.pass(100);
        long t = SystemClock.uptimeMillis();
        // The finger goes from y 20 to y 120, a 100 px drag that takes one second from down to up.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 100, 120, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 120, 0));
        // Lets the page request be answered before the caller checks the list.
        Host.pass(1000);
    }
}
