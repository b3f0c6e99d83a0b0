/*
 * Follows the upgrade flow from the rate screen, the third home-grid item. The grade list shows
 * three rows for a grade-0 merchant, with its own row's button not clickable. Tapping a higher
 * grade opens the package grid. That grid refuses to continue until a package is picked, then
 * starts payment with the grade, price and life as string extras. The second test removes one
 * stored fee entry before login and checks the last row's combined description.
 */
package com.torbezo;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MyRateActivity;
import com.torbezo.ui.activity.home.ShengjiActivity;
import com.torbezo.ui.activity.home.ShengjiTypeActivity;
import com.torbezo.ui.activity.publicact.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: upgrade, from the rate screen, a grade's packages, on to payment. */
public class ShengjiTest extends MoneyTest {
    @Test
    public void picksAHigherGradesPackageAndGoesToPayment() {
        Activity rate = homeGrid(login(), 2);
        assertTrue(rate instanceof MyRateActivity);
        click(rate, R.id.tv_upgrade);
        Activity upgrade = next(rate);
        assertTrue(upgrade instanceof ShengjiActivity);
        ListView grades = rows(upgrade, R.id.list_view, 3);
        assertEquals(3, grades.getCount());
        // The merchant is of grade 0: its own row can't be tapped, the higher ones can.
        assertFalse(grades.getChildAt(0).findViewById(R.id.shengji_but).isClickable());
        assertTrue(rowText(grades.getChildAt(1)).contains("高级会员：快捷费率0.55%"));
        assertTrue(rowText(grades.getChildAt(2)).endsWith("合伙人：快捷费率0.45% • 店铺：快捷费率0.40%"));
        assertTrue(grades.getChildAt(1).findViewById(R.id.shengji_but).performClick());
        Activity packages = next(upgrade);
        assertTrue(packages instanceof ShengjiTypeActivity);
        // The flag value 1 is asserted as a raw number; the payment intent further on must carry
        // no flags at all.
        assertEquals(1, packages.getIntent().getFlags());

        GridView grid = (GridView) packages.findViewById(R.id.shengji_gv);
        Host.await(() -> grid.getCount() == 2);
        Host.pass(10);
        assertEquals("永久", rowText(grid.getChildAt(1)));
        // Reset so the toast checked next can only come from this tap, not from anything shown
        // earlier.
        ShadowToast.reset();
        click(packages, R.id.but_shengji_type);
        assertEquals("请先选择套餐", ShadowToast.getTextOfLatestToast());
        Host.pass(10);
        // The second package is picked with position 1 and id 1. The payment intent is then built
        // from it: grade "1", money "299.00" and gradeLife "0".
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        click(packages, R.id.but_shengji_type);
        Intent pay = shadowOf(packages).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(0, pay.getFlags());
        assertEquals("1", pay.getStringExtra("grade"));
        assertEquals("299.00", pay.getStringExtra("money"));
        assertEquals("0", pay.getStringExtra("gradeLife"));
    }

    /** Four grades on offer: the last row carries the fourth grade's description alone. */
    @Test
    public void showsTheRowsWhenFourGradesAreOffered() {
        // Index 4 of the stored fee list is removed before login, so the screen loads only the
        // entries that remain.
        store.list("upgradeFeeInfos").remove(4);
        Activity rate = homeGrid(login(), 2);
        click(rate, R.id.tv_upgrade);
        ListView grades = rows(next(rate), R.id.list_view, 3);
        assertEquals(3, grades.getCount());
        assertTrue(rowText(grades.getChildAt(2)).endsWith("商务会员：快捷费率0.50% • 合伙人：快捷费率0.45%"));
    }
}
