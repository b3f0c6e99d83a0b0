/*
 * Drives the password screens and checks the results in the store the backend answers from. It
 * covers three flows: a forgotten login password reset through an SMS code, a pay password set
 * from settings, and a login password changed only after the right old one. The flows walk screens
 * with the base class's tap, type and next helpers, and verifyPhone carries the SMS step the first
 * two share. The store is read both for the code the backend issued and to confirm what was saved
 * for merchant M10001, the account the phone 13800138000 logs into.
 */
package com.torbezo;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.torbezo.host.Host;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.merchant.ChangeLoginPwdActivty;
import com.torbezo.ui.activity.merchant.SetActivity;
import com.torbezo.ui.activity.merchant.UserInforActivity;
import com.torbezo.ui.activity.publicact.LoginActivity;
import com.torbezo.ui.activity.publicact.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J4: reset the login password, set the pay password; J5: change the login password. */
public class PasswordTest extends AppTest {
    /**
     * The phone check and the password screens are both RegisterActivity, so only the text of
     * R.id.info tells them apart, e.g. 手机号验证 against 设置密码 or 设置交易密码.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.info)).getText().toString();
    }

    /** On a phone check screen: asks for the SMS code, types it and goes on to the password screen. */
    private RegisterActivity verifyPhone(RegisterActivity check, String phone) {
        assertEquals("手机号验证", title(check));
        tap(check, R.id.bt_register_authCode);
        // The send is answered asynchronously, so the code is read only once the store holds an
        // entry under this phone; reading at once could find none.
        Host.await(() -> store.obj("smsCodes").has(phone));
        type(check, R.id.edit_code, store.obj("smsCodes").get(phone).getAsString());
        tap(check, R.id.bt_register_register);
        // Submitting the code starts the password screen, which is returned for the caller to
        // check its title.
        return (RegisterActivity) next(check);
    }

    @Test
    public void forgottenLoginPasswordIsResetThroughTheSmsCode() {
        LoginActivity login = Host.launch(LoginActivity.class, null);
        tap(login, R.id.tv_login_forget);
        RegisterActivity check = (RegisterActivity) next(login);
        type(check, R.id.edit_tel, "13800138000");
        RegisterActivity reset = verifyPhone(check, "13800138000");
        assertEquals("设置密码", title(reset));
        type(reset, R.id.edit_set_psd, "112233");
        type(reset, R.id.edit_ags_psd, "112233");
        tap(reset, R.id.bt_register_register);
        assertTrue(next(reset) instanceof LoginActivity);
        // The phone 13800138000 belongs to merchant M10001, so the reset is checked in that
        // record, and the login that follows proves the app accepts the new password.
        assertEquals("112233", store.merchant("M10001").get("LOGIN_PASS").getAsString());
        login("13800138000", "112233");
    }

    @Test
    public void payPasswordIsSetFromSettings() {
        Activity set = openFromMine(login(), R.id.rl_mine_CallMe);
        tap(set, R.id.deal_psd);
        RegisterActivity check = (RegisterActivity) next(set);
        // Opened from settings, the check screen arrives with the logged-in phone already filled
        // in, so nothing is typed into edit_tel before verifyPhone.
        assertEquals("13800138000", ((EditText) check.findViewById(R.id.edit_tel)).getText().toString());
        RegisterActivity payPassword = verifyPhone(check, "13800138000");
        assertEquals("设置交易密码", title(payPassword));
        type(payPassword, R.id.edit_set_psd, "888888");
        type(payPassword, R.id.edit_ags_psd, "888888");
        tap(payPassword, R.id.bt_register_register);
        // Saving returns to the settings screen and finishes the pay-password screen itself.
        assertTrue(next(payPassword) instanceof SetActivity);
        assertTrue(payPassword.isFinishing());
        assertEquals("888888", store.merchant("M10001").get("PAY_PASS").getAsString());
    }

    @Test
    public void loginPasswordIsChangedOnlyWithTheRightOldOne() {
        UserInforActivity info = (UserInforActivity) openFromMine(login(), R.id.ll_header);
        click(info, R.id.rl_userInfo_changePwd);
        ChangeLoginPwdActivty change = (ChangeLoginPwdActivty) next(info);
        assertEquals("修改登录密码", title(change));
        type(change, R.id.et_changedPwd_old, "654321");
        type(change, R.id.et_changedPwd_new, "abcdef");
        type(change, R.id.et_changedPwd_ensure, "abcdeg");
        click(change, R.id.bt_changedPwd_ensure);
        // The mismatch is read at once with no wait, so it is refused on the screen before any
        // request is made.
        assertEquals("两次密码不一致，请重新输入", latestTip());

        type(change, R.id.et_changedPwd_ensure, "abcdef");
        click(change, R.id.bt_changedPwd_ensure);
        // A wrong old password is refused only by the backend's answer, so its toast is awaited;
        // the stored 123456 stays, and it is the right old password typed next.
        Host.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", store.merchant("M10001").get("LOGIN_PASS").getAsString());

        type(change, R.id.et_changedPwd_old, "123456");
        click(change, R.id.bt_changedPwd_ensure);
        assertTrue(next(change) instanceof LoginActivity);
        assertEquals("abcdef", store.merchant("M10001").get("LOGIN_PASS").getAsString());
        // A changed password also logs the user out, which is why the app lands on login and only
        // the new password gets in.
        assertFalse(MyApplication.isLoggedIn(change));
        login("13800138000", "abcdef");
    }
}
