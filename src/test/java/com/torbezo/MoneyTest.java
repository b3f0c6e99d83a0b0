package com.torbezo;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.home.MyFenRunRoleActivity;
import com.torbezo.ui.activity.home.TiXianActivity;
import com.torbezo.ui.fragment.merchant.HomeFragment;
import com.torbezo.ui.fragment.merchant.MineFragment;

import org.junit.After;

import static org.junit.Assert.assertTrue;

/** The user's steps shared by the money jobs (J28 to J33): the home grid, the mine rows, lists. */
public abstract class MoneyTest extends AppTest {
    /**
     * Runs what the last taps posted: ButterKnife's click listeners take no tap until a runnable
     * posted by the previous tap has run, and that flag is shared by every test in the JVM.
     */
    @After
    public void settle() {
        Host.pass(0);
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the main screen");
    }

    /** Taps the item of the home tab's menu grid and opens the screen it asks for. */
    static Activity homeGrid(MainActivity main, int position) {
        AdapterView<?> grid = (AdapterView<?>) fragment(main, HomeFragment.class).getView().findViewById(R.id.home_gv);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return next(main);
    }

    /** Opens the mine tab, taps its row and opens the screen it asks for. */
    static Activity mineRow(MainActivity main, int rowId) {
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        View row = fragment(main, MineFragment.class).getView().findViewById(rowId);
        assertTrue(row.performClick());
        return next(main);
    }

    /** Home grid "我的分润", then its 提现 button: the withdraw screen for the settlement card. */
    static Activity openWithdraw() {
        Activity profits = homeGrid(login(), 4);
        assertTrue(profits instanceof MyFenRunRoleActivity);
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
