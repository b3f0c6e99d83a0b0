/*
 * Opens the register screen from the login screen and checks account creation end to end. It
 * covers the SMS code and its 60-second resend countdown, and an activation code scanned from a QR
 * picture through the scanner screen. It then checks the new merchant stored with its password and
 * the used code, login state and push tags, and a fresh login with the new phone. A second test
 * registers with the number the invite screen shows and checks the partner count, and a third
 * checks the refusals. Native graphics mode gives the encoded and scanned bitmaps real pixels.
 */
package com.torbezo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrino.library.zxing.android.CaptureActivity;
import com.obrino.library.zxing.qrcode.QrCodeUtils;
import com.torbezo.host.Host;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.publicact.LoginActivity;
import com.torbezo.ui.activity.publicact.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: open an account from the login screen's "立即开通". */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterTest extends AppTest {
    /**
     * The refusal test ends by asserting no merchant exists for this phone, so it must be
     * unregistered before each test.
     */
    private static final String PHONE = "13500135000";

    private RegisterActivity openRegister() {
        LoginActivity login = Host.launch(LoginActivity.class, null);
        click(login, R.id.ll_login_scan);
        RegisterActivity register = (RegisterActivity) next(login);
        assertEquals("注册", ((TextView) register.findViewById(R.id.info)).getText().toString());
        return register;
    }

    /** Asks for the SMS code and returns the one the stand-in issued. */
    private String smsCode(RegisterActivity register, String phone) {
        type(register, R.id.edit_tel, phone);
        tap(register, R.id.bt_register_authCode);
        // The send is answered asynchronously, so the code is read from the store only once it is
        // recorded under the phone.
        Host.await(() -> store.obj("smsCodes").has(phone));
        return store.obj("smsCodes").get(phone).getAsString();
    }

    @Test
    public void registersWithScannedActivationCodeThenLogsIn() throws Exception {
        RegisterActivity register = openRegister();
        String code = smsCode(register, PHONE);
        Button codeButton = (Button) register.findViewById(R.id.bt_register_authCode);
        Host.await(() -> !codeButton.isEnabled());
        // Once the code is sent, the button disables and counts down from 59 seconds; passing
        // 60000 ms runs the countdown out and re-enables it.
        assertEquals("59后重新获取", codeButton.getText().toString());
        Host.pass(60000);
        assertTrue(codeButton.isEnabled());
        assertEquals("重新获取", codeButton.getText().toString());

        // The activation code is scanned from a QR picture made by the app's own encoder.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "active.png");
        // The activation code JH100001 sits at the end of an address on the backend, and the
        // register screen must take it from the scanned text.
        Bitmap qr = QrCodeUtils.encodeQrCode(Host.backend().baseUrl() + "/qr/active/JH100001");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera permission is granted first, so the scan tap goes straight on to start the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(register, R.id.iv_sao);
        Intent scan = shadowOf(register).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner reads the saved picture named by EXTRA_IMAGE and is launched with the intent
        // the register screen started, so its result pairs with that request.
        scan.putExtra(CaptureActivity.EXTRA_IMAGE, picture.getAbsolutePath());
        Activity scanner = Host.launch(CaptureActivity.class, scan);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The scanner's result is handed back by hand, as the system would on return.
        shadowOf(register).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("JH100001", ((EditText) register.findViewById(R.id.edit_ji_code)).getText().toString());

        type(register, R.id.edit_code, code);
        type(register, R.id.edit_set_psd, "654321");
        type(register, R.id.edit_ags_psd, "654321");
        tap(register, R.id.bt_register_register);
        assertTrue(next(register) instanceof MainActivity);

        JsonObject merchant = store.merchantByPhone(PHONE);
        String merchantNo = merchant.get("MERCHANT_NO").getAsString();
        assertEquals("654321", merchant.get("LOGIN_PASS").getAsString());
        // The activation code's record is marked as used by the new merchant number.
        assertEquals(merchantNo, store.find("activeCodes", "CODE", "JH100001").get("USED_BY").getAsString());
        assertEquals(merchantNo, MyApplication.getMerchantNo(register));
        // Registering also logs the merchant in: the app holds its number, and the push tags
        // include it.
        assertTrue(JPushInterface.currentTags().contains(merchantNo));

        // The new phone and password log in.
        MyApplication.clearLoginInfo(register);
        login(PHONE, "654321");
        assertEquals(merchantNo, MyApplication.getMerchantNo(register));
    }

    /** The invite screen's code is the inviter's number: the friend who registers with it becomes a partner. */
    @Test
    public void registersWithTheCodeTheInviteScreenShows() {
        Activity invite = openFromMine(login(), R.id.rl_mine_yaoqing);
        String shown = ((TextView) invite.findViewById(R.id.tv_makemoney_userId)).getText().toString();
        // The invite code is the logged-in merchant's own number, M10001.
        assertEquals("激活码：M10001", shown);
        MyApplication.clearLoginInfo(invite);

        RegisterActivity register = openRegister();
        type(register, R.id.edit_code, smsCode(register, PHONE));
        // The code is cut from the shown text after its 激活码： prefix, so exactly what the screen
        // offers is used.
        type(register, R.id.edit_ji_code, shown.substring("激活码：".length()));
        type(register, R.id.edit_set_psd, "654321");
        type(register, R.id.edit_ags_psd, "654321");
        tap(register, R.id.bt_register_register);
        assertTrue(next(register) instanceof MainActivity);
        MyApplication.clearLoginInfo(register);
        login(PHONE, "654321");
        MyApplication.clearLoginInfo(register);

        // Logging back in as the default merchant opens the partners page, whose count must be 3
        // once the friend has registered with M10001.
        Activity partners = homeGrid(login(), 1);
        settle();
        assertEquals("3", ((TextView) partners.findViewById(R.id.my_parent_peope_num)).getText().toString());
    }

    @Test
    public void rejectsBadPhoneMismatchedPasswordsAndWrongSmsCode() {
        RegisterActivity register = openRegister();
        type(register, R.id.edit_tel, "1350013500");
        tap(register, R.id.bt_register_authCode);
        // A 10-digit phone is refused on the screen before any request, so the tip is read at
        // once.
        assertEquals("请输入正确的手机号", latestTip());

        String code = smsCode(register, PHONE);
        type(register, R.id.edit_code, code);
        type(register, R.id.edit_ji_code, "JH100001");
        type(register, R.id.edit_set_psd, "654321");
        type(register, R.id.edit_ags_psd, "654322");
        tap(register, R.id.bt_register_register);
        assertEquals("请确认密码", latestTip());

        type(register, R.id.edit_ags_psd, "654321");
        // Picks a code sure to differ from the one issued: 222222 when the issued code is 111111,
        // otherwise 111111.
        type(register, R.id.edit_code, code.equals("111111") ? "222222" : "111111");
        tap(register, R.id.bt_register_register);
        // A wrong code is refused only by the backend's answer, so its toast is awaited; the
        // screen must stay open and no merchant may exist for the phone.
        Host.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertNull(store.merchantByPhone(PHONE));
    }
}
