/*
 * One screen runs several flows, chosen by the integer flags of the launching intent. Mode 1
 * registers a merchant; modes 2, 3 and 6 check a phone number with an SMS code; mode 4 sends a new
 * login password; modes 5 and 7 set a trade password. initViewsByMode shows or hides rows for the
 * mode. The register button calls submitForm, which validates the fields and passes them to one of
 * the request methods. Each request posts a map through a BaseHttpRequest subclass whose
 * handleResponse treats JSON code -1 as the way forward and shows msg in a toast for any other
 * code. A successful phone check reopens this activity with flags 4, 5 or 7 and tel/code extras,
 * which the password steps read back.
 */
package com.torbezo.ui.activity.publicact;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.obrino.library.zxing.android.CaptureActivity;
import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.receiver.PushTagHelper;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.merchant.KefuActivity;
import com.torbezo.ui.activity.merchant.SetActivity;
import com.torbezo.utils.AuthCodeCountDown;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.LoginInfoStore;
import com.torbezo.utils.PopupHelper;
import com.torbezo.utils.ScreenUtils;
import com.torbezo.utils.ToastUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Holds the launching intent's flags. sendVerifyCode, submitForm, the password steps and
     * several response callbacks all branch on it after initViewsByMode sets it.
     */
    private int mode;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.rightText)
    TextView rightText;
    @Bind(R.id.edit_tel)
    EditText editTel;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.bt_register_authCode)
    Button btRegisterAuthCode;
    @Bind(R.id.edit_ji_code)
    EditText editJiCode;
    @Bind(R.id.set_psd_tv)
    TextView setPsdTv;
    @Bind(R.id.edit_set_psd)
    EditText editSetPsd;
    @Bind(R.id.ags_psd_tv)
    TextView agsPsdTv;
    @Bind(R.id.edit_ags_psd)
    EditText editAgsPsd;
    @Bind(R.id.bt_register_register)
    Button btRegisterRegister;
    @Bind(R.id.ll_register_login)
    LinearLayout llRegisterLogin;
    @Bind(R.id.ll_jihuoma)
    LinearLayout llJihuoma;
    @Bind(R.id.ll_set_psd)
    LinearLayout llSetPsd;
    @Bind(R.id.ll_psd_ags)
    LinearLayout llPsdAgs;
    @Bind(R.id.ll_tel)
    LinearLayout llTel;
    @Bind(R.id.ll_code)
    LinearLayout llCode;
    @Bind(R.id.ll_register_kefu)
    LinearLayout llRegisterKefu;
    /**
     * Filled only after a successful registration, then saved under "isLogin" to two stores.
     */
    private Map<String, Object> loginInfo = new HashMap<>();
    private String logTag = "RegisterActivity ";

    /**
     * Matched in onActivityResult to pick out the result of the scanner started in
     * onPermissionGranted.
     */
    private static final int SCAN_REQUEST_CODE = 0;
    /**
     * Key under which the scanner's result intent carries the scanned text.
     */
    private static final String CODED_CONTENT_KEY ="codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must come before initViewsByMode, because that method dereferences the bound fields.
        ButterKnife.bind(this);
        // Adds this screen to the shared list that MyApplication.finishOtherActivities and
        // finishAllActivities work through.
        MyApplication.activities.add(this);
        initViewsByMode();
    }

    private void initViewsByMode() {
        back.setVisibility(View.VISIBLE);

        // Callers pick the mode with Intent.setFlags, as verifyPhoneCode does with 4, 5 or 7. Any
        // value not handled below leaves the layout as inflated.
        mode = getIntent().getFlags();
        if (mode == 1) {
            setupModeUi("注册", "注册", View.VISIBLE, "", true);
        } else if (mode == 2) {
            // Modes 2 and 3/6 share the same labels and prefill the phone field. Only mode 2 keeps
            // that field focusable, so it can still be edited.
            setupModeUi("手机号验证", "验证", View.GONE, MyApplication.getPhone(this), true);
        } else if (mode == 3 || mode == 6) {
            setupModeUi("手机号验证", "验证", View.GONE, MyApplication.getPhone(this), false);
        } else if (mode == 4) {
            info.setText("设置密码");
            btRegisterRegister.setText("确认");
            llTel.setVisibility(View.GONE);
            llCode.setVisibility(View.GONE);
            llJihuoma.setVisibility(View.GONE);
            llRegisterLogin.setVisibility(View.GONE);
            llRegisterKefu.setVisibility(View.GONE);
        } else if (mode == 5 || mode == 7) {
            info.setText("设置交易密码");
            btRegisterRegister.setText("确认");
            setPsdTv.setText("设置交易密码");
            agsPsdTv.setText("重复交易密码");
            llTel.setVisibility(View.GONE);
            llCode.setVisibility(View.GONE);
            llJihuoma.setVisibility(View.GONE);
            llRegisterLogin.setVisibility(View.GONE);
            llRegisterKefu.setVisibility(View.GONE);
        }
    }

    /**
     * Sets one visibility on the activation, both password, login and service rows together. Mode
     * 1 passes VISIBLE and the phone-check modes pass GONE.
     */
    private void setupModeUi(String infoText, String buttonText, int visibility, String phone, boolean focusable) {
        info.setText(infoText);
        editTel.setFocusable(focusable);
        editTel.setText(phone);
        btRegisterRegister.setText(buttonText);
        llJihuoma.setVisibility(visibility);
        llSetPsd.setVisibility(visibility);
        llPsdAgs.setVisibility(visibility);
        llRegisterLogin.setVisibility(visibility);
        llRegisterKefu.setVisibility(visibility);
    }


    /**
     * 发送验证码
     */
    public void sendVerifyCode(String tel) {
        // The server-side type mirrors the mode, except that mode 6 is sent as "3". For example,
        // mode 2 sends "2" and mode 6 sends "3".
        Map<String, String> map = new HashMap<>();
        map.put("OPT", "1001");
        map.put("mobile", tel);
        if (mode == 6) {
            map.put("type", "3");
        } else {
            map.put("type", mode + "");
        }


        new BaseHttpRequest(RegisterActivity.this, ApiUrls.interServiceUrl, map) {
            @Override
            public void handleResponse(String response, int requestId) throws JSONException {
                LogUtils.log(logTag, response + " " + mode);
                try {
                    JSONObject object = new JSONObject(response);

                    // On code -1 a 60000 ms countdown ticking every 1000 ms runs on the auth-code
                    // button. A response that fails to parse is caught and only printed, so the
                    // user sees nothing.
                    if (object.getInt("code") == -1) {
                        new AuthCodeCountDown(60000, 1000, btRegisterAuthCode).start();
                    } else {
                        ToastUtils.show(RegisterActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

    }

    /**
     * 注册并登录
     */
    public void registerMerchant(String verifyCode, String activeCode, String pas, String repas) {
        Map<String, String> map = new HashMap<>();
        // The phone is read from the edit field here, not passed in by the caller.
        map.put("phone", editTel.getText().toString());
        map.put("verifyCode", verifyCode);
        map.put("activeCode", activeCode);
        map.put("password", pas);
        map.put("confirmPassword", repas);

        new BaseHttpRequest(RegisterActivity.this, ApiUrls.userUrl, map, 1) {
            @Override
            public void handleResponse(String response, int requestId) throws JSONException {
                // An empty response returns silently, leaving the user on this screen.
                if (response == null || TextUtils.isEmpty(response)) {
                    return;
                }

                JSONObject object = new JSONObject(response);

                if (object.getInt("code") == -1) {
                    // Success needs a merchant object with all three string fields. A missing key
                    // throws JSONException out of handleResponse, which declares it.
                    JSONObject mer = object.getJSONObject("merchant");
                    String merchantNo = mer.getString("MERCHANT_NO");
                    String grade = mer.getString("GRADE");
                    String feilv = mer.getString("WITHDRAWAL_FEE");
                    LogUtils.log("sdsdcwe ", merchantNo + "         " + response);

                    // An empty merchant number ends the callback with no message and no
                    // navigation.
                    if (!TextUtils.isEmpty(merchantNo)) {

                        loginInfo.put("merchant_no", merchantNo);
                        loginInfo.put("phone", editTel.getText().toString());
                        loginInfo.put("GRADE", grade);
                        loginInfo.put("WITHDRAWAL_FEE", feilv);
                        // The same map is written under the same key to both LoginInfoStore and
                        // MyApplication.dataStore.
                        new LoginInfoStore(RegisterActivity.this).save("isLogin", loginInfo);
                        MyApplication.dataStore.save("isLogin", loginInfo);
                        setPushTag(merchantNo);
                        // Other tracked screens are closed first, then MainActivity starts and
                        // this screen finishes, so back does not return to any of them.
                        MyApplication.finishOtherActivities(RegisterActivity.this);

                        Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    ToastUtils.show(RegisterActivity.this, object.getString("msg"));

                }
            }
        };

    }
    /**
     * 设置推送标签
     */
    private void setPushTag(String merchantNo) {
        // The tag set holds just the merchant number. It is sent to JPush with
        // PushTagHelper.SEQUENCE as the request sequence.
        Set<String> tagSet = new HashSet<String>();
        tagSet.add(merchantNo);

        PushTagHelper.PushSetting pushSetting = new PushTagHelper.PushSetting();
        pushSetting.action = 2;
        pushSetting.tags = tagSet;
        pushSetting.aliasAction = false;

        // 调用JPush API设置Tag
        JPushInterface.setTags(this, PushTagHelper.SEQUENCE, pushSetting.tags);
    }

    /**
     * One handler serves all six views listed here, the same six the binder wires, and routes each
     * click by view id.
     */
    @OnClick({R.id.bt_register_authCode, R.id.iv_sao, R.id.bt_register_register, R.id.ll_register_login, R.id.ll_register_kefu, R.id.back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_register_authCode://获取验证码
                requestAuthCode();
                break;
            case R.id.iv_sao:
                // Scanning needs the camera permission. Request code 10 is the one
                // onPermissionGranted acts on.
                String[] permissions = {Manifest.permission.CAMERA};
                requestPermission(permissions, 10);
                break;
            case R.id.bt_register_register://注册按钮
                submitForm();
                break;
            case R.id.ll_register_login:
                // The login row replaces this screen rather than stacking on top of it.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.ll_register_kefu:
                startActivity(new Intent(this, KefuActivity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * All five fields are read even when their rows are hidden. Unlike validatePasswordAndSubmit,
     * no trimming happens here, so " abc12" counts as six characters.
     */
    private void submitForm() {
        String code = editCode.getText().toString();
        String jiCode = editJiCode.getText().toString();
        String psd = editSetPsd.getText().toString();
        String againPsd = editAgsPsd.getText().toString();
        String tel = editTel.getText().toString();


        // Modes 1, 2, 3 and 6 all need a valid phone number and a non-empty SMS code before going
        // further.
        if (mode == 1 || mode == 2 || mode == 3 || mode == 6) {
            //这里是提交表单
            if (tel == null || TextUtils.isEmpty(tel) || !ScreenUtils.isPhoneNumber(tel)) {
                PopupHelper.showTip(RegisterActivity.this, editTel, "请输入正确的手机号");
                return;
            }
            if (code == null || TextUtils.isEmpty(code)) {
                PopupHelper.showTip(RegisterActivity.this, editCode, "请输入验证码");
                return;
            }
            if (mode == 1) {
                if (jiCode == null || TextUtils.isEmpty(jiCode)) {
                    PopupHelper.showTip(RegisterActivity.this, editJiCode, "请输入激活码");
                    return;
                }

                // Only the minimum length is checked here. For example, "abc123" passes this step,
                // and a repeat of "abc124" then fails the equality check below.
                if (psd == null || TextUtils.isEmpty(psd) || psd.length() < 6) {
                    PopupHelper.showTip(RegisterActivity.this, editSetPsd, "请设置6-18位密码");
                    return;
                }

                if (againPsd == null || TextUtils.isEmpty(againPsd) || againPsd.length() < 6 || !psd.equals(againPsd)) {
                    PopupHelper.showTip(RegisterActivity.this, editAgsPsd, "请确认密码");
                    return;
                }

                registerMerchant(code, jiCode, psd, againPsd);
            } else {
                // Modes 2, 3 and 6 send only the phone and code for checking.
                verifyPhoneCode(tel, code, mode);
            }
        } else {
            // Modes 4, 5, 7 and any other value take the password-only path.
            validatePasswordAndSubmit();
        }
    }

    /**
     * The mode parameter shadows the field but carries the same value. It chooses the next
     * screen's flags: 3 gives 5, 6 gives 7, and anything else (mode 2) gives 4. Only mode 6
     * finishes this screen; for 2 and 3 it stays beneath the new one.
     */
    private void verifyPhoneCode(final String tel, final String code, final int mode) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", tel);
        map.put("verifyCode", code);

        new BaseHttpRequest(RegisterActivity.this, ApiUrls.checkPhoneUrl, map, 1) {
            @Override
            public void handleResponse(String response, int requestId) throws JSONException {
                LogUtils.log(logTag, response);
                if (response == null || TextUtils.isEmpty(response)) {
                    return;
                }

                JSONObject object = new JSONObject(response);

                if (object.getInt("code") == -1) {
                    Intent intent = new Intent(RegisterActivity.this, RegisterActivity.class);
                    intent.putExtra("tel", tel);
                    intent.putExtra("code", code);
                    if (mode == 3) {
                        intent.setFlags(5);
                    } else if (mode == 6) {
                        intent.setFlags(7);
                    } else {
                        intent.setFlags(4);
                    }
                    startActivity(intent);
                    if (mode == 6) {
                        finish();
                    }
                } else {
                    ToastUtils.show(RegisterActivity.this, object.getString("msg"));
                }
            }
        };

    }


    /**
     * 验证密码并提交
     */
    private void validatePasswordAndSubmit() {
        // Trimming means surrounding spaces do not count toward the six-character minimum.
        String password = editSetPsd.getText().toString().trim();
        String confirmPassword = editAgsPsd.getText().toString().trim();

        if (TextUtils.isEmpty(password) || password.length() < 6) {
            PopupHelper.showTip(RegisterActivity.this, editSetPsd, "请设置6-18位密码");
            return;
        }

        if (TextUtils.isEmpty(confirmPassword) || confirmPassword.length() < 6 || !password.equals(confirmPassword)) {
            PopupHelper.showTip(RegisterActivity.this, editAgsPsd, "请确认密码");
            return;
        }

        if (mode == 4) {
            resetLoginPassword(password, confirmPassword);
        } else {
            setPayPassword(password, confirmPassword);
        }
    }

    /**
     * 设置支付密码
     */
    @SuppressWarnings("rawtypes")
    private void setPayPassword(String psd, String agsPsd) {
        // The phone comes from the "tel" extra set by verifyPhoneCode, because the phone row is
        // hidden in modes 5 and 7.
        Map<String, String> map = new HashMap<>();
        Intent intent = getIntent();
        String phone = intent.getStringExtra("tel");
        map.put("phone", phone);
        map.put("payPassword", psd);
        map.put("confirmPayPassword", agsPsd);


        new BaseHttpRequest(getApplicationContext(), ApiUrls.payPasswordUrl, map, 1) {
            @SuppressWarnings("unchecked")
            @Override
            public void handleResponse(String response, int requestId) throws JSONException {
                if (response == null || TextUtils.isEmpty(response)) {
                    return;
                }
                LogUtils.log(logTag + "  dddd", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // In mode 5 the other tracked screens close and SetActivity opens. In mode 7
                    // only this screen closes.
                    if (object.getInt("code") == -1) {
                        if (mode == 5) {
                            MyApplication.finishOtherActivities(RegisterActivity.this);
                            Intent intent = new Intent(RegisterActivity.this, SetActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        ToastUtils.show(RegisterActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

    }

    /**
     * 修改登录密码
     */
    public void resetLoginPassword(String password, String confirmPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("OPT", "1005");
        // loginName and smsCode come from the tel and code extras that verifyPhoneCode put on this
        // screen's intent. The request goes to the same service URL as sendVerifyCode, with its
        // own OPT value.
        map.put("loginName", getIntent().getStringExtra("tel"));
        map.put("smsCode", getIntent().getStringExtra("code"));
        map.put("newPassA", password);
        map.put("newPassB", confirmPassword);
        new BaseHttpRequest(getApplicationContext(), ApiUrls.interServiceUrl, map) {
            @Override
            public void handleResponse(String response, int requestId) throws JSONException {
                if (response == null || TextUtils.isEmpty(response)) {
                    return;
                }
                LogUtils.log(logTag + " ", response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == -1) {
                        // LoginActivity is started before the tracked activities are finished.
                        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                        MyApplication.finishAllActivities();
                    } else {
                        ToastUtils.show(RegisterActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 发送验证码
     */
    private void requestAuthCode() {
        // Uses the same phone rule as submitForm, but anchors the tip to the button rather than to
        // the field.
        String phone = editTel.getText().toString();
        LogUtils.log(logTag, phone + " " + ScreenUtils.isPhoneNumber(phone));
        if (TextUtils.isEmpty(phone) || !ScreenUtils.isPhoneNumber(phone)) {
            PopupHelper.showTip(RegisterActivity.this, btRegisterAuthCode, "请输入正确的手机号");
            return;
        }
        sendVerifyCode(phone);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        switch (requestCode) {
            // Only request 10, sent from the scan icon, opens the scanner, and its result returns
            // under SCAN_REQUEST_CODE.
            case 10:
                Intent intent = new Intent(RegisterActivity.this, CaptureActivity.class);
                startActivityForResult(intent, SCAN_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results from other requests are ignored.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == RESULT_OK && null != data) {
            LogUtils.log(logTag,"扫赛返回");
            String content = data.getStringExtra(CODED_CONTENT_KEY);
            // Keeps the text after the last slash, for example "a/b/XYZ9" gives "XYZ9". Text
            // without a slash is kept whole, and because split drops trailing empty strings,
            // "a/b/" gives "b".
            String[] strings = content.split("/");
            LogUtils.log("TAG", "content" + content);
            String s = strings[strings.length - 1];
            LogUtils.log(logTag,"扫赛返回  "+s);
            if (s != null){
                editJiCode.setText(s);
            }
        }



    }

}
