/*
 * Logs in, checks that the merchant number and real name are saved, and checks that launching the
 * login screen again goes straight on to the main screen.
 */
package com.torbezo;

import android.widget.EditText;

import com.torbezo.host.Host;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.publicact.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J2: log in. */
public class LoginTest extends AppTest {
    @Test
    public void logsInSavesTheMerchantAndOpensMain() {
        MainActivity main = login();
        // The saved merchant number and real name are read back through MyApplication using the
        // main screen's context.
        assertEquals("M10001", MyApplication.getMerchantNo(main));
        assertEquals("张三", MyApplication.getRealName(main));
        // Already logged in: the login screen goes straight on.
        LoginActivity again = Host.launch(LoginActivity.class, null);
        assertTrue(Host.follow(again) instanceof MainActivity);
    }
}
