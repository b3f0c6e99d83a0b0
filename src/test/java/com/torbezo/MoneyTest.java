/*
 * Holds helpers the money tests share: opening the withdraw screen through the profit screen,
 * waiting for a list to fill, and reading a row's visible texts in order. openWithdraw returns
 * only after the first row shows the balance 1000.00 and the withdraw screen shows its pay
 * password link, so callers start from loaded screens.
 */
package com.torbezo;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MyFenRunRoleActivity;
import com.torbezo.ui.activity.home.TiXianActivity;

import static org.junit.Assert.assertTrue;

/** The user's steps shared by the money jobs (J28 to J33): the withdraw screen, lists and their rows. */
public abstract class MoneyTest extends AppTest {
    /** Home grid "我的分润", then its 提现 button: the withdraw screen for the settlement card. */
    static Activity openWithdraw() {
        // Grid cell 4 of the logged-in home screen must open MyFenRunRoleActivity.
        return openWithdraw(homeGrid(login(), 4));
    }

    static Activity openWithdraw(Activity profits) {
        assertTrue(profits instanceof MyFenRunRoleActivity);
        // Waits for two rows; the first carries the balance and the withdraw button.
        ListView list = rows(profits, R.id.list_view, 2);
        TextView balance = (TextView) list.getChildAt(0).findViewById(R.id.fenrun_money3);
        Host.await(() -> "1000.00".equals(balance.getText().toString()));
        list.getChildAt(0).findViewById(R.id.ll_tv_tixian).performClick();
        Activity withdraw = next(profits);
        assertTrue(withdraw instanceof TiXianActivity);
        TextView payPassword = (TextView) withdraw.findViewById(R.id.set_deal_psd);
        Host.await(() -> "忘记密码".equals(payPassword.getText().toString()));
        return withdraw;
    }

    /** Waits until the list shows at least count rows, then lays it out. */
    static ListView rows(Activity activity, int listId, int count) {
        ListView list = (ListView) activity.findViewById(listId);
        Host.await(() -> list.getCount() >= count);
        // The short pass lets the list lay out its rows, since getChildAt returns null for a row
        // that has no child view yet.
        Host.pass(10);
        return list;
    }

    /** The texts of a list row's view, in layout order. */
    static String rowText(View row) {
        StringBuilder text = new StringBuilder();
        collect(row, text);
        return text.toString().trim();
    }

    private static void collect(View view, StringBuilder text) {
        // A hidden or gone view is skipped with all its children, so rowText shows only what the
        // user sees. Each text gets a trailing space, and trim drops the last one.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
