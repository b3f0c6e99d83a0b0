/*
 * Checks the partner screens from grid cell 1: a summary of partners per grade, one grade's detail
 * list paged ten at a time, and a call placed from a row. Eleven copies of M10003 are added before
 * login, so the ordinary grade has twelve partners and needs two pages. The call button first asks
 * for CALL_PHONE, and only once that permission is granted does it start an ACTION_CALL to the
 * row's number.
 */
package com.torbezo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.home.MyPartnerActivity;
import com.torbezo.ui.activity.home.PartnerDetailsActivity;
import com.torbezo.view.RefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35: the partners per grade, one grade's partners page by page, and a call to one of them. */
public class PartnersTest extends AppTest {
    /** A pull up on the list's last row, as a finger does. */
    private static void pullUp(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // The list is first put on its last row, the position where the pull up below is sent.
        list.setSelection(list.getCount() - 1);
        Host.pass(100);
        RefreshLayout layout = (RefreshLayout) activity.findViewById(R.id.swipeLayout);
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp and move from y 400 to y 200; settle and
        // Host.pass(1500) then let the next page load.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 200, 0));
        settle();
        Host.pass(1500);
    }

    @Test
    public void partnersByGradeThenPagedDetailsAndACall() {
        // Eleven more ordinary partners of M10001: twelve of grade 0 and 李四 of grade 1.
        for (int i = 0; i < 11; i++) {
            // Each partner is a deep copy of M10003, so M10003 itself stays unchanged. The loop
            // gives IDs 100 to 110, merchant numbers M20000 to M200010 and phones 13500000000 to
            // 135000000010, since the index is simply appended.
            JsonObject p = store.merchant("M10003").deepCopy();
            p.addProperty("ID", 100 + i);
            p.addProperty("MERCHANT_NO", "M2000" + i);
            p.addProperty("MOBILE_NO", "1350000000" + i);
            p.addProperty("REAL_NAME", "伙伴" + i);
            p.addProperty("ID_CARD_NO", "");
            store.list("merchants").add(p);
        }
        MainActivity main = login();
        Activity partners = homeGrid(main, 1);
        assertTrue(partners instanceof MyPartnerActivity);
        settle();
        // Thirteen in all: the ordinary grade's 12人 and 1人 in the next grade, across four grade
        // rows.
        assertEquals("13", ((TextView) partners.findViewById(R.id.my_parent_peope_num)).getText().toString());
        ListView grades = (ListView) partners.findViewById(R.id.my_parent_list);
        assertEquals(4, grades.getAdapter().getCount());
        View first = grades.getAdapter().getView(0, null, grades);
        assertEquals("普通会员", ((TextView) first.findViewById(R.id.my_parent_item_name)).getText().toString());
        assertEquals("12人", ((TextView) first.findViewById(R.id.my_parent_peopel1)).getText().toString());
        assertEquals("1人", ((TextView) grades.getAdapter().getView(1, null, grades).findViewById(R.id.my_parent_peopel1)).getText().toString());

        // Clicking grade row 0 opens its details, which hold ten rows until the pull up adds the
        // last two.
        grades.performItemClick(first, 0, 0);
        Activity details = next(partners);
        assertTrue(details instanceof PartnerDetailsActivity);
        settle();
        assertTrue(Host.texts(details).contains("普通会员"));
        ListView list = (ListView) details.findViewById(R.id.listview);
        assertEquals(10, list.getAdapter().getCount());
        // One pull up shows the other two.
        pullUp(details);
        assertEquals(12, list.getAdapter().getCount());

        // Row 0 is built from the adapter, and its phone text is kept to compare with the call's
        // tel: Uri.
        View row = list.getAdapter().getView(0, null, list);
        String phone = ((TextView) row.findViewById(R.id.par_deta_tel)).getText().toString();
        assertEquals("未开通", ((TextView) row.findViewById(R.id.par_deta_type)).getText().toString());
        // Without the call permission a tap asks for it; with it, the partner is called.
        assertTrue(row.findViewById(R.id.call_tel).performClick());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
        // Clears whatever started activity the first tap queued, so the next read returns only the
        // call intent.
        shadowOf(details).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertTrue(row.findViewById(R.id.call_tel).performClick());
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }
}
