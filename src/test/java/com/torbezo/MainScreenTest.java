package com.torbezo;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

/** Base of the main screen's job tests: its tabs, their pages and the app's requests. */
public abstract class MainScreenTest extends AppTest {

    /** The page of the given type among the main screen's tabs. */
    protected static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Taps the tab at the position. */
    protected static void tab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(position).select();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until every request the app sent has been answered and its answer handled. */
    protected static void settle() {
        final Dispatcher dispatcher = OkHttpUtils.getOkHttpClient().dispatcher();
        do {
            Host.await(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
            Host.pass(0);
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }
}
