package com.torbezo;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.torbezo.host.Host;
import com.torbezo.stub.Store;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.publicact.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the backend stand-in back at its seed, and the user's steps. */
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

    /** Waits until the activity asks for another screen, and opens it. */
    protected static Activity next(Activity from) {
        Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Host.follow(from);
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
}
