package com.torbezo;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torbezo.host.Host;
import com.torbezo.stub.Store;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.publicact.LoginActivity;
import com.torbezo.ui.fragment.merchant.HomeFragment;
import com.torbezo.ui.fragment.merchant.MineFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in back at its seed, and the user's steps.
 *
 * <p>The app's clicks go through ButterKnife's debouncing listener, which takes further clicks only
 * once a runnable posted by the previous click has run on the main thread (a flag shared by every
 * test in the JVM): so a tap lets the main thread run before and after, as the time between a
 * user's taps does, and each test lets it run at its end, so no click of the next test is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Store store;

    @Before
    public void freshBackend() {
        store = Host.backend().store;
        store.reset();
    }

    /** Runs what the last step left on the main looper, such as ButterKnife re-enabling clicks. */
    @After
    public void settleLooper() {
        Host.pass(0);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("clickable " + view, view.performClick());
    }

    /** A user's tap: the main looper runs before and after it (bound clicks ignore taps until it has). */
    protected static void tap(Activity activity, int id) {
        Host.pass(0);
        click(activity, id);
        Host.pass(0);
    }

    /** Waits until the activity asks for another screen, and opens it. */
    protected static Activity next(Activity from) {
        Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Host.follow(from);
    }

    /**
     * Waits until every request the app sent has been answered and its answer handled, the
     * requests those answers send too.
     */
    protected static void settle() {
        final Dispatcher dispatcher = OkHttpUtils.getOkHttpClient().dispatcher();
        do {
            Host.await(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
            Host.pass(0);
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    /** Logs in on the login screen as the seeded merchant and returns the main screen. */
    protected static MainActivity login() {
        return login("13800138000", "123456");
    }

    protected static MainActivity login(String phone, String password) {
        LoginActivity login = Host.launch(LoginActivity.class, null);
        type(login, R.id.et_login_phoneNum, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.bt_login_ensure);
        return (MainActivity) next(login);
    }

    /** The page (fragment) of the given type on the screen, such as a tab of the main screen. */
    protected static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName() + " in " + screen.getClass().getSimpleName());
    }

    /** Taps the main screen's tab at the position. */
    protected static void tab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(position).select();
    }

    /** The text of the text view with the id under the root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts a view shows, in layout order. */
    protected static List<String> texts(View view) {
        return Host.texts(view);
    }

    /** The text of the tip PopupHelper showed last under a field. */
    protected static String latestTip() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((TextView) popup.getContentView()).getText().toString();
    }

    /**
     * Taps the item of the home tab's menu grid ("我的商户" is 0) once the home tab has its answers
     * (the audit status and the real name pick where an item goes).
     */
    protected static void tapHomeGrid(MainActivity main, int position) {
        settle();
        GridView grid = (GridView) page(main, HomeFragment.class).getView().findViewById(R.id.home_gv);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Host.pass(0);
    }

    /** Taps the item of the home tab's menu grid and opens the screen it asks for. */
    protected static Activity homeGrid(MainActivity main, int position) {
        tapHomeGrid(main, position);
        return next(main);
    }

    /** Opens the main screen's mine tab and, once its answers are in, taps its row. */
    protected static void tapMineRow(MainActivity main, int rowId) {
        tab(main, 3);
        settle();
        View row = page(main, MineFragment.class).getView().findViewById(rowId);
        assertTrue("clickable " + row, row.performClick());
        Host.pass(0);
    }

    /** Opens the mine tab, taps its row and opens the screen it asks for. */
    protected static Activity openFromMine(MainActivity main, int rowId) {
        tapMineRow(main, rowId);
        return next(main);
    }
}
