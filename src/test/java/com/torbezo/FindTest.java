/*
 * Checks the find tab and the screens it opens, and the referral rewards page. The entry view or
 * the web page is chosen by the audit status in the version answer, so findTab waits for that
 * answer before switching to the tab. The first test taps four entries and checks each screen by
 * its title or the URL its WebView loaded. It then sets audit status 0 in the store and logs in
 * again to get the web page. The second test waits for the award totals and the first member card,
 * then expands the member list and checks each row.
 */
package com.torbezo;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.find.TuiJianAndAwardActivity;
import com.torbezo.ui.activity.find.TuiJianDetailActivity;
import com.torbezo.ui.activity.find.XianjindaikuanActivity;
import com.torbezo.ui.activity.find.GeneralizeListActivity;
import com.torbezo.ui.activity.find.XinyongkaActivity;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.fragment.merchant.FindFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13 the find tab and its screens, J14 the referral rewards. */
public class FindTest extends AppTest {
    /**
     * Returns the root view of the find fragment once the version answer has arrived.
     */
    private static View findTab(MainActivity main) {
        // The version answer (OPT 1115) brings the audit status the tab picks its page by.
        Host.await(() -> main.updateUrl != null);
        // Tab index 2 is the find tab; the home test lands on the same index from the 办信用卡 item.
        tab(main, 2);
        return page(main, FindFragment.class).getView();
    }

    /**
     * Taps an entry on the find tab and returns whatever screen main started because of it.
     */
    private static Activity open(MainActivity main, View tab, int id) {
        // Queued main-thread work runs before the tap, so views set up by posted tasks are in
        // place when the entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.findViewById(id).performClick());
        return next(main);
    }

    @Test
    public void findTabShowsEntriesOrTheWebPageByAuditStatus() {
        MainActivity main = login();
        View tab = findTab(main);
        // With the default audit status the scrolling entries show and the web view stays hidden.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.find_scroll).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.find_web).getVisibility());

        Activity detail = open(main, tab, R.id.button_detail);
        assertTrue(detail instanceof TuiJianDetailActivity);
        assertEquals("推广详情", text(detail.getWindow().getDecorView(), R.id.info));
        Activity card = open(main, tab, R.id.ll_xinyongka);
        assertTrue(card instanceof XinyongkaActivity);
        assertEquals("信用卡申请", text(card.getWindow().getDecorView(), R.id.info));
        Activity list = open(main, tab, R.id.ll_tuiguang_list);
        assertTrue(list instanceof GeneralizeListActivity);
        assertEquals("推广列表", text(list.getWindow().getDecorView(), R.id.info));
        Activity loan = open(main, tab, R.id.ll_daikuan);
        assertTrue(loan instanceof XianjindaikuanActivity);
        // The loan screen is a WebView page: it is checked by the URL it loaded, with its
        // tv_finish button hidden.
        assertEquals("http://www.loan.example/", shadowOf((WebView) loan.findViewById(R.id.baseweb_webview)).getLastLoadedUrl());
        assertEquals(View.GONE, loan.findViewById(R.id.tv_finish).getVisibility());

        // Audit status 0: the tab shows its web page instead.
        store.obj("version").addProperty("AUDIT_STATUS", 0);
        // A fresh login through LoginActivity builds a new main screen, which asks for the version
        // again and so sees audit status 0.
        MainActivity again = (MainActivity) Host.follow(Host.launch(com.torbezo.ui.activity.publicact.LoginActivity.class, null));
        View web = findTab(again);
        assertEquals(View.GONE, web.findViewById(R.id.find_scroll).getVisibility());
        WebView page = (WebView) web.findViewById(R.id.find_web);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The tab's own WebView loads the shop page once the entries are hidden.
        assertEquals("http://www.shop.example/xykh5/index.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void referralRewardsShowAwardsAndRecommendedMembers() {
        MainActivity main = login();
        Activity award = open(main, findTab(main), R.id.ll_tuiguang_find);
        assertTrue(award instanceof TuiJianAndAwardActivity);
        View page = award.getWindow().getDecorView();
        // The totals and the member card fill in separately, so the wait covers both before the
        // exact-text checks.
        Host.await(() -> text(page, R.id.tui_money).equals("目前已奖励：100.00元")
                && text(page, R.id.tui_jiang_name1).length() > 0);
        assertEquals("目前已奖励：20.00元", text(page, R.id.tui_money1));
        assertEquals("目前已奖励：0.00元", text(page, R.id.tui_money2));
        // The first recommended member (the newest partner, 王五) on the card.
        assertEquals("王五", text(page, R.id.tui_jiang_name1));
        assertEquals("普通会员", text(page, R.id.tui_jiang_name));
        // The phone number is shown masked, with the middle four digits replaced by stars.
        assertEquals("137****7000", text(page, R.id.tui_jiang_tel));
        assertEquals("总流水 500.0元", text(page, R.id.tui_jiang_money));
        assertEquals("快捷支付 1笔", text(page, R.id.tui_jiang_binum));

        // The same button toggles the list: after one tap the list shows, the card hides and the
        // label becomes 收起列表.
        click(award, R.id.zhanAndshou_list);
        Host.pass(100);
        ListView list = (ListView) award.findViewById(R.id.list_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, award.findViewById(R.id.linear_layout).getVisibility());
        assertEquals("收起列表", text(page, R.id.zhanAndshou_list));
        // There are two rows; the first repeats the card's member, so only its count is checked,
        // and the second is 李四 in full.
        assertEquals(2, list.getChildCount());
        // Each row shows its own member and count.
        assertEquals("快捷支付 1笔", text(list.getChildAt(0), R.id.tui_jiang_binum));
        View second = list.getChildAt(1);
        assertEquals("李四", text(second, R.id.tui_jiang_name1));
        assertEquals("高级会员", text(second, R.id.tui_jiang_name));
        assertEquals("139****9000", text(second, R.id.tui_jiang_tel));
        assertEquals("总流水 420.0元", text(second, R.id.tui_jiang_money));
    }
}
