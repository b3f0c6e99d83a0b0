/*
 * Gives the job tests their common setup, teardown and user steps. Before each test the backend
 * data is reset and the app's static state is cleared by reflection. After each test the main
 * looper runs and every OkHttp call and picture load is waited out. The step helpers act on views
 * as a user would, then wait through Host until the app has answered or opened the next screen, so
 * a test reads as a sequence of taps and checks.
 */
package com.torbezo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.LruCache;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.torbezo.host.Host;
import com.torbezo.http.UserSession;
import com.torbezo.model.FenrunDetailMerChantModel;
import com.torbezo.stub.Store;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.publicact.LoginActivity;
import com.torbezo.ui.fragment.merchant.HomeFragment;
import com.torbezo.ui.fragment.merchant.MineFragment;
import com.torbezo.utils.ImageLoader2;
import com.torbezo.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import butterknife.internal.DebouncingOnClickListener;
import cn.jpush.android.api.JPushInterface;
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
 *
 * <p>All tests of a Robolectric sandbox share one JVM: the app's static fields, the stand-ins' and
 * the libraries' outlive a test, while Robolectric gives each test a new application, new
 * preferences and a new main looper. So each test starts as a freshly started app process would
 * ({@link #freshApp()}), and ends only once the requests and picture loads its app started have
 * been answered ({@link #quiet()}): an answer arriving in the next test would run there, against
 * that test's preferences and screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Assigned before each test; subclasses seed and inspect the backend data through it.
     */
    protected Store store;

    @Before
    public void freshBackend() {
        store = Host.backend().store;
        store.reset();
    }

    /**
     * The state a new app process starts with, where static fields would otherwise carry the last
     * test's: ButterKnife's click debouncer armed, a new EventBus (activities of earlier tests
     * stay registered on the old one, as Robolectric never destroys them), the app's in-memory
     * copies of its preferences, its session, its profit totals, its picture cache and its
     * activity list emptied, and the outside stand-ins (Alipay, share, push) as installed.
     */
    @Before
    public void freshApp() {
        // Re-armed directly in case the previous test ended with clicks still disabled.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Once this field is null, EventBus.getDefault() builds a new default instance on its next
        // call.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);

        MyApplication.activities.clear();
        // These fields are reached by name through reflection, so renaming one makes
        // ReflectionHelpers fail at run time rather than at compile time.
        for (String field : new String[]{"userInfoIcon", "mainRemind", "infoDetail", "makeMoney"}) {
            ReflectionHelpers.setStaticField(MyApplication.class, field, null);
        }
        new UserSession();
        FenrunDetailMerChantModel.ProfitDetailsBean.setPeriodTotalProfitAmount(null);
        FenrunDetailMerChantModel.ProfitDetailsBean.setTotalProfit(null);
        FenrunDetailMerChantModel.ProfitDetailsBean.setTodayProfit(null);
        FenrunDetailMerChantModel.ProfitDetailsBean.setYesterdayProfit(null);
        FenrunDetailMerChantModel.ProfitDetailsBean.setBalance(null);
        // The loader instance exists only after some test has created it. Its cache is emptied in
        // place, which keeps the loader and its executor.
        ImageLoader2 images = ReflectionHelpers.getStaticField(ImageLoader2.class, "instance");
        if (images != null) {
            ReflectionHelpers.<LruCache<?, ?>>getField(images, "cache").evictAll();
        }
        // Dropping the static toast stops ToastUtils from cancelling a toast made under the
        // previous application. ShadowToast.reset clears the record of shown toasts, so this
        // test's checks see only its own.
        ReflectionHelpers.setStaticField(ToastUtils.class, "toast", null);
        ShadowToast.reset();

        PayTask.setPaidForTest(false);
        ReflectionHelpers.setStaticField(ShareAction.class, "last", null);
        JPushInterface.setTags(null, 0, null);
        JPushInterface.deleteAlias(null, 0);
    }

    /**
     * Runs what the last step left on the main looper, such as ButterKnife re-enabling clicks, and
     * lets the requests and picture loads still under way finish here, not in the next test.
     */
    @After
    public void settleLooper() {
        // The looper runs first, so a pending click re-enable and other posted work happen before
        // the request and picture waits.
        Host.pass(0);
        quiet();
    }

    /** Waits until no request is under way and no picture is loading, their answers handled. */
    private static void quiet() {
        // Requests are settled first because their answers may start picture loads, and those
        // loads must be queued before the executor is checked.
        settle();
        ImageLoader2 images = ReflectionHelpers.getStaticField(ImageLoader2.class, "instance");
        if (images != null) {
            ThreadPoolExecutor loads = ReflectionHelpers.getField(images, "executor");
            Host.await(() -> loads.getActiveCount() == 0 && loads.getQueue().isEmpty());
            // Handles on the main looper whatever the finished loads left there.
            Host.pass(0);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns true only when a click listener ran, so the assertion fails on a
        // view that has no listener.
        assertTrue("clickable " + view, view.performClick());
    }

    /** A user's tap: the main looper runs before and after it (bound clicks ignore taps until it has). */
    protected static void tap(Activity activity, int id) {
        // Passing the looper before the click lets a posted debouncer reset run, so this tap is
        // not dropped; passing it after runs whatever the click posted.
        Host.pass(0);
        click(activity, id);
        Host.pass(0);
    }

    /**
     * The system destroys the screen, as once the user has left it, through the controller that
     * Host.launch leaves on it.
     */
    protected static void destroy(Activity screen) {
        // Walks the lifecycle in order (pause, stop, destroy), as the system would end a screen
        // that is in the foreground.
        ReflectionHelpers.<ActivityController<?>>getField(shadowOf(screen), "controller").pause().stop().destroy();
    }

    /** A camera app on the device, and the camera and storage permissions granted. */
    protected static void installCamera() {
        // Without a matching ResolveInfo, an image-capture intent resolves to no activity on
        // Robolectric's package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Granting the permissions up front means the app's permission checks pass without any
        // request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Waits until the activity asks for another screen, and opens it. */
    protected static Activity next(Activity from) {
        // peekNextStartedActivity only looks, leaving the started intent in place.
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
            // Counts both running and queued calls, because OkHttp's dispatcher holds calls beyond
            // its concurrency limits in a queue.
            Host.await(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
            // Handling answers on the looper may send new requests, so the loop checks again and
            // waits for those as well.
            Host.pass(0);
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    /** Logs in on the login screen as the seeded merchant and returns the main screen. */
    protected static MainActivity login() {
        // These credentials must match the merchant in the backend seed.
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
        // getFragments lists only fragments added to the activity's own manager, so a page nested
        // inside another fragment is not found.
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
        // Reads the latest popup of the whole application, so if the last action showed no tip, a
        // tip from an earlier step is returned.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((TextView) popup.getContentView()).getText().toString();
    }

    /**
     * Taps the item of the home tab's menu grid ("我的商户" is 0) once the home tab has its answers
     * (the audit status and the real name pick where an item goes).
     */
    protected static void tapHomeGrid(MainActivity main, int position) {
        // Without settle, the item's route would be chosen before the answers it depends on
        // arrive.
        settle();
        GridView grid = (GridView) page(main, HomeFragment.class).getView().findViewById(R.id.home_gv);
        // getView builds a new item view for the click, and the position is passed as the row id
        // as well, so the listener receives id == position.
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
        // Index 3 must remain the mine tab's position in the TabLayout.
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
