package com.torbezo;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.fragment.merchant.HomeFragment;
import com.torbezo.ui.fragment.merchant.MineFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps of a user on the main screen's tabs, shared by the merchant, partner, rate, invite and service tests. */
final class UserSteps {
    private UserSteps() {
    }

    /** Lets every request the app has sent be answered and handled, the answers' own requests too. */
    static void settle() {
        for (int i = 0; i < 3; i++) {
            Host.await(() -> {
                Dispatcher d = OkHttpUtils.getOkHttpClient().dispatcher();
                return d.runningCallsCount() == 0 && d.queuedCallsCount() == 0;
            });
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A tap, then the main looper runs (bound clicks ignore further taps until it has). */
    static void tap(Activity activity, int id) {
        assertTrue("clickable " + id, activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps an entry of the home tab's grid ("我的商户" is 0) once the home tab has its answers. */
    static void tapHomeGrid(MainActivity main, int position) {
        settle();
        GridView grid = (GridView) tab(main, HomeFragment.class).getView().findViewById(R.id.home_gv);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the mine tab. */
    static void tapMineRow(MainActivity main, int id) {
        settle();
        assertTrue(tab(main, MineFragment.class).getView().findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
