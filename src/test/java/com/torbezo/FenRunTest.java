/*
 * Drives the profit-share screens through their views and checks the totals, the details for two
 * picked days, and the refusal of a bad range. The first test reaches the totals from the mine
 * tab, then the details, and picks a start and an end day. The second test launches the two other
 * screen classes directly and checks their header, a toast on tap, the range query and both
 * refusal toasts. Both go through pick, which takes the newest dialog as the date picker, so each
 * date field must open its picker just before the wheels are turned.
 */
package com.torbezo;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torbezo.host.Host;
import com.torbezo.picker.LoopView;
import com.torbezo.ui.activity.home.MyFenRunRoleActivity;
import com.torbezo.ui.activity.home.MyFenRunRoleActivity1;
import com.torbezo.ui.activity.home.MyFenRunRoleActivity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30: profit share, its totals and its details between two picked days. */
public class FenRunTest extends MoneyTest {
    /** Taps the date field, turns the picker's wheels to the day and taps 完成. */
    private static void pick(View dateField, int year, int month, int day) {
        // performClick returns true only when a click listener ran, so a field that opens no
        // picker fails here rather than later on a missing dialog.
        assertTrue(dateField.performClick());
        // The newest dialog is assumed to be the picker this tap opened, so nothing else may show
        // a dialog between the tap and this lookup.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((LoopView) picker.findViewById(R.id.loop_year)).setCurrentItem(year - 1970);
        ((LoopView) picker.findViewById(R.id.loop_month)).setCurrentItem(month - 1);
        ((LoopView) picker.findViewById(R.id.loop_day)).setCurrentItem(day - 1);
        // The wheels are zero-based and the year wheel starts at 1970: 2026-1-6 sets items 56, 0
        // and 5 before 完成 applies them.
        assertTrue(picker.findViewById(R.id.tx_finish).performClick());
    }

    /**
     * Goes from the totals list to the details, picks 2026-1-6 to 2026-1-10, then tries a start
     * after the end.
     */
    @Test
    public void showsTotalsThenTheDetailsBetweenTwoDays() {
        Activity profits = openFromMine(login(), R.id.rl_mine_fenrun);
        assertTrue(profits instanceof MyFenRunRoleActivity);
        // The first row of the totals list carries the sums; the rows after it show single entries
        // with a name and an order number.
        ListView list = rows(profits, R.id.list_view, 4);
        // The exact-value checks below only hold once the answer has filled the first row, so the
        // test waits on its fenrun_money3 text first.
        Host.await(() -> "1000.00".equals(text(list.getChildAt(0), R.id.fenrun_money3)));
        assertEquals("1.84", text(list.getChildAt(0), R.id.fenrun_money));
        assertEquals("王五", text(list.getChildAt(1), R.id.fenrun_name));
        assertEquals("P2026011010000015", text(list.getChildAt(1), R.id.fenrun_ding));

        // The details open as the same activity class, so only the title 分润明细 tells them apart
        // from the totals.
        click(profits, R.id.rightText);
        Activity details = next(profits);
        assertTrue(details instanceof MyFenRunRoleActivity);
        assertEquals("分润明细", ((TextView) details.findViewById(R.id.top_title_tv)).getText().toString());
        ListView range = rows(details, R.id.list_view, 2);
        // Before any range is picked, the details list holds the date header row and one row
        // reading 暂无数据.
        assertEquals("暂无数据", rowText(range.getChildAt(1)));

        pick(range.getChildAt(0).findViewById(R.id.fenrun_money1), 2026, 1, 6);
        Host.pass(10);
        pick(range.getChildAt(0).findViewById(R.id.fenrun_money2), 2026, 1, 10);
        // Header plus two entries gives a count of 3, which shows that the answer for the picked
        // range has replaced the empty row.
        Host.await(() -> range.getCount() == 3);
        Host.pass(10);
        View header = range.getChildAt(0);
        // The dates are shown without zero padding: month 1 and day 6 read as 2026-1-6, not
        // 2026-01-06.
        assertEquals("2026-1-6", text(header, R.id.fenrun_money1));
        assertEquals("2026-1-10", text(header, R.id.fenrun_money2));
        // The header's fenrun_money now holds 1.24, the range total, where the totals screen
        // showed 1.84.
        assertEquals("1.24", text(header, R.id.fenrun_money));
        assertEquals("王五", text(range.getChildAt(1), R.id.fenrun_name));
        assertEquals("P2026010810000014", text(range.getChildAt(2), R.id.fenrun_ding));

        // A start after the end is refused: its field empties and the details already shown stay.
        pick(range.getChildAt(0).findViewById(R.id.fenrun_money1), 2026, 1, 11);
        // The refusal is checked only after pending work has run, so a late query could not hide
        // it.
        settle();
        Host.pass(10);
        assertEquals("", text(range.getChildAt(0), R.id.fenrun_money1));
        // The count stays 3 and the total stays 1.24: the refused start sent no query that
        // replaced the rows.
        assertEquals(3, range.getCount());
        assertEquals("1.24", text(range.getChildAt(0), R.id.fenrun_money));
    }

    /** Nothing in the app starts these two other profit-share screens: they are opened here directly. */
    @Test
    public void otherProfitScreensShowTheirHeaderAndRange() {
        login();
        // Each screen is launched with no intent extras, since nothing in the app builds an intent
        // for them.
        Activity first = Host.launch(MyFenRunRoleActivity1.class, null);
        RecyclerView header = (RecyclerView) first.findViewById(R.id.lv_yao_qing);
        Host.pass(10);
        assertEquals(2, header.getAdapter().getItemCount());
        // Toasts are cleared so that the check below can read only the toast this tap raises.
        ShadowToast.reset();
        assertTrue(first.findViewById(R.id.fenrun_money1).performClick());
        assertEquals("我点击了1", ShadowToast.getTextOfLatestToast());

        Activity second = Host.launch(MyFenRunRoleActivity2.class, null);
        RecyclerView range = (RecyclerView) second.findViewById(R.id.lv_yao_qing);
        Host.pass(10);
        // Same range as the first test, 2026-1-6 to 2026-1-10, this time on a RecyclerView whose
        // first child is the date header.
        pick(range.getChildAt(0).findViewById(R.id.fenrun_money1), 2026, 1, 6);
        Host.pass(10);
        pick(range.getChildAt(0).findViewById(R.id.fenrun_money2), 2026, 1, 10);
        Host.await(() -> range.getAdapter().getItemCount() == 3);
        Host.pass(10);
        assertEquals("1.24", text(range.getChildAt(0), R.id.fenrun_money));
        assertEquals("王五", text(range.getChildAt(1), R.id.fenrun_name));

        // A start after the end, or later than today, is refused and not queried.
        pick(range.getChildAt(0).findViewById(R.id.fenrun_money1), 2026, 1, 11);
        settle();
        Host.pass(10);
        // This toast is raised for a start after the end; the start after today below gets
        // 不能大于当前时间 instead.
        assertEquals("请选择正确区间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(range.getChildAt(0), R.id.fenrun_money1));
        assertEquals(3, range.getAdapter().getItemCount());
        assertEquals("1.24", text(range.getChildAt(0), R.id.fenrun_money));

        // Tomorrow is taken from the real clock, so the start is always later than today on
        // whatever day the test runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Calendar months are zero-based and pick expects 1 to 12, hence the +1.
        pick(range.getChildAt(0).findViewById(R.id.fenrun_money1), tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DATE));
        settle();
        Host.pass(10);
        assertEquals("不能大于当前时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(range.getChildAt(0), R.id.fenrun_money1));
        assertEquals(3, range.getAdapter().getItemCount());
        assertEquals("1.24", text(range.getChildAt(0), R.id.fenrun_money));
    }
}
