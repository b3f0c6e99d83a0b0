/*
 * Checks the settings screen opened from the Mine tab and the logout through its exit dialog.
 * Login tags the push client with merchant number M10001. Cancelling the dialog leaves the session
 * as it was. Confirming clears the login flag, the stored merchant number and the push tag,
 * finishes both the settings and main screens, and starts the login screen.
 */
package com.torbezo;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.torbezo.host.Host;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.merchant.CallMeActivity;
import com.torbezo.ui.activity.publicact.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6: the settings screen, and logging out through its exit dialog. */
public class SetTest extends AppTest {
    @Test
    public void settingsRowsAndLogOut() {
        MainActivity main = login();
        assertTrue(JPushInterface.currentTags().contains("M10001"));
        Activity set = openFromMine(main, R.id.rl_mine_CallMe);
        assertEquals("设置", ((TextView) set.findViewById(R.id.info)).getText().toString());
        assertTrue(Host.texts(set).containsAll(Arrays.asList("交易密码", "关于我们", "退出登录")));
        tap(set, R.id.about_ours);
        // The about row is checked only by the class in the started intent, read from the
        // application's queue; the about screen itself is not built here.
        assertEquals(CallMeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The exit dialog: cancel keeps the login, confirm ends it.
        tap(set, R.id.quit_);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_exit_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MyApplication.isLoggedIn(set));

        // A second tap shows a new dialog, so the latest dialog is fetched again instead of
        // reusing the dismissed one.
        tap(set, R.id.quit_);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_exit_ensure).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(JPushInterface.currentTags().contains("M10001"));
        assertFalse(MyApplication.isLoggedIn(set));
        assertEquals("", MyApplication.getMerchantNo(set));
        assertTrue(set.isFinishing());
        assertTrue(main.isFinishing());
        // The login screen is taken from the settings screen's started activities, not from the
        // main screen.
        Activity login = next(set);
        assertTrue(login instanceof LoginActivity);
        assertNotNull("the login form shows", login.findViewById(R.id.et_login_phoneNum));
    }
}
