package com.torbezo;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.HuafeiActivity;
import com.torbezo.ui.activity.publicact.PayActivity;
import com.torbezo.ui.fragment.merchant.OneTypeChongFragment;
import com.torbezo.ui.fragment.merchant.ZeroTypeChongFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31: phone top-up, money and data packages for a number, on to payment. */
public class HuafeiTest extends MoneyTest {
    /** The view of the top-up screen's tab page of the type. */
    private static View tabPage(Activity huafei, Class<? extends Fragment> type) {
        return page((HuafeiActivity) huafei, type).getView();
    }

    private static String label(View page) {
        return ((TextView) page.findViewById(R.id.huefei_tv1)).getText().toString();
    }

    private static GridView packages(View page, int count) {
        GridView grid = (GridView) page.findViewById(R.id.grid_view1);
        Host.await(() -> grid.getCount() == count);
        Host.pass(10);
        return grid;
    }

    private static Activity openTopUp() {
        Activity huafei = homeGrid(login(), 5);
        assertTrue(huafei instanceof HuafeiActivity);
        View money = tabPage(huafei, ZeroTypeChongFragment.class);
        Host.await(() -> label(money).equals("默认号码(中国移动)"));
        return huafei;
    }

    @Test
    public void picksAPackageForTheOwnNumberAndGoesToPayment() {
        Activity huafei = openTopUp();
        View money = tabPage(huafei, ZeroTypeChongFragment.class);
        assertEquals("138 0013 8000", ((TextView) money.findViewById(R.id.huefei_edit)).getText().toString());
        GridView grid = packages(money, 3);
        assertEquals("50元 售价:49.80元", rowText(grid.getChildAt(1)));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(money.findViewById(R.id.erweima_ok1).performClick());
        Intent pay = shadowOf(huafei).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getFlags());
        assertEquals("13800138000", pay.getStringExtra("orderTel"));
        assertEquals("50", pay.getStringExtra("orderMoney"));
        assertEquals("49.80", pay.getStringExtra("orderPay"));
        assertEquals("50元", pay.getStringExtra("orderName"));
        assertEquals("0", pay.getStringExtra("orderType"));

        ((TabLayout) huafei.findViewById(R.id.tablayout1)).getTabAt(1).select();
        View data = tabPage(huafei, OneTypeChongFragment.class);
        assertEquals("默认号码(中国移动)", label(data));
        assertEquals("1G 售价:30.00元", rowText(packages(data, 2).getChildAt(1)));
    }

    @Test
    public void refusesAWrongOrUnservedNumber() {
        Activity huafei = openTopUp();
        View money = tabPage(huafei, ZeroTypeChongFragment.class);
        GridView grid = packages(money, 3);
        ShadowToast.reset();
        // The field reformats the number as it is set, and its watcher asks the stand-in at each
        // change: both answers are let in before the checks.
        ((TextView) money.findViewById(R.id.huefei_edit)).setText("12345678901");
        settle();
        Host.await(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("暂不支持此手机号充值", label(money));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(money.findViewById(R.id.erweima_ok1).performClick());
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());

        // A number of a carrier the stand-in does not serve: no package can be picked.
        Host.pass(3000);
        // The label already reads 暂不支持 from the wrong number: the lookups of this one are let in
        // (they clear the carrier, so a package can't be picked) before the tap.
        ((TextView) money.findViewById(R.id.huefei_edit)).setText("19912345678");
        settle();
        Host.await(() -> label(money).equals("暂不支持此手机号充值") && ShadowToast.getTextOfLatestToast().equals("请输入正确的手机号!"));
        ShadowToast.reset();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(money.findViewById(R.id.erweima_ok1).performClick());
        assertEquals("请选择充值套餐", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(huafei).getNextStartedActivity());
    }

    /** The packages change while the screen is open: a package without its price shows no other's. */
    @Test
    public void aPackageWithoutItsPriceShowsNoOtherPackagesText() {
        Activity huafei = openTopUp();
        View money = tabPage(huafei, ZeroTypeChongFragment.class);
        assertEquals("30元 售价:29.90元", rowText(packages(money, 3).getChildAt(0)));
        store.list("chargePackages").remove(0);
        store.list("chargePackages").get(0).getAsJsonObject().addProperty("PRICE", "");
        TabLayout tabs = (TabLayout) huafei.findViewById(R.id.tablayout1);
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        GridView grid = packages(money, 2);
        assertEquals("", rowText(grid.getChildAt(0)));
        assertEquals("100元 售价:99.50元", rowText(grid.getChildAt(1)));
    }
}
