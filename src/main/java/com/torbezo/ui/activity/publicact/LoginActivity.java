/*
 * Phone-and-password login screen that closes itself at once when MyApplication already reports a
 * login. A valid submit sends a login request. On success it stores the phone and merchant number
 * in the shared loginInfo map, registers a push tag and requests the merchant's details. A second
 * success adds grade, fee and the raw detail JSON to the same map, saves it and opens
 * MainActivity. The forgot-password and open-account links both start RegisterActivity, told apart
 * by intent flags 2 and 1. Pressing back twice within two seconds ends the process.
 */
package com.torbezo.ui.activity.publicact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.MerchantModel;
import com.torbezo.receiver.PushManager;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.PopupHelper;
import com.torbezo.utils.ToastUtils;
import com.torbezo.utils.ScreenUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private TextView forgetText;

    private EditText phoneEdit;
    private EditText pwdEdit;
    private ImageView backButton;
    private TextView scanText;
    private long lastBackTime = 0;
    /**
     * Filled in across both request callbacks and saved under the key isLogin each time, so the
     * second save holds everything the first did plus the merchant details.
     */
    private Map<String,Object> loginInfo = new HashMap<>();
    private String logTag = LoginActivity.class.getSimpleName() + " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.activities.add(this);
        // When already logged in, no layout is set and findViews never runs, so the view fields
        // stay null. The activity finishes at once and nothing reads them.
        if (MyApplication.isLoggedIn(LoginActivity.this)) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        } else {
            setContentView(R.layout.activity_login);
            findViews();
            bindListeners();
        }
    }

    /**
     * 绑定事件监听器
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        forgetText.setOnClickListener(this);
        scanText.setOnClickListener(this);
        pwdEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {//回车键时
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Fires on done, go, the listed action id, or an Enter key-down. The keyboard is
                // hidden first, and returning true consumes the event.
                if (actionId == 16384 || actionId == EditorInfo.IME_ACTION_DONE ||  (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) ||(actionId == EditorInfo.IME_ACTION_GO)) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (mInputMethodManager.isActive()) {
                        mInputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 获取View控件
     */
    private void findViews() {

        forgetText = findViewById(R.id.tv_login_forget);
        phoneEdit = findViewById(R.id.et_login_phoneNum);
        pwdEdit = findViewById(R.id.et_login_pwd);
        scanText = findViewById(R.id.ll_login_scan);
        TextView tvLoginInfo = findViewById(R.id.info);
        backButton =  findViewById(R.id.back);
        tvLoginInfo.setText("登录");
        backButton.setVisibility(View.VISIBLE);

    }


    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.tv_login_forget:
                    // Flag 2 on the RegisterActivity intent marks the forgot-password use; the
                    // open-account link below uses flag 1.
                    Intent forgetIntent = new Intent(LoginActivity.this, RegisterActivity.class);
                    forgetIntent.setFlags(2);
                    startActivity(forgetIntent);
                    break;
                case R.id.bt_login_ensure:
                    attemptLogin();
                    break;
                case R.id.ll_login_scan://立刻开通
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    intent.setFlags(1);
                    startActivity(intent);

                    break;
                case R.id.back:
                   finish();
                    break;
            }
        }

    }

   //登录
    private void attemptLogin() {
        final String phoneNum = phoneEdit.getText().toString().trim();
        String pwd = pwdEdit.getText().toString().trim();
        // The phone is checked before the password, and only the first failure is shown. A
        // password must be at least 6 characters after trimming, so "12345" is rejected and
        // "123456" passes.
        if (TextUtils.isEmpty(phoneNum) || !ScreenUtils.isPhoneNumber(phoneNum)) {
            PopupHelper.show(this, phoneEdit, "请输入正确的手机号");
        }else if(TextUtils.isEmpty(pwd) || pwd.length()<6){
            PopupHelper.show(this, pwdEdit, "请输入正确的密码");
        }else{
            login(phoneNum, pwd);
        }
    }
   //跟后台交互的登录
    private void login(final String phone, String loginPwd){
        Map<String, String> params = new HashMap<String, String>();
        params.put("OPT", "1003");
        params.put("loginName", phone);
        params.put("passWd", loginPwd);

        new BaseHttpRequest(LoginActivity.this,ApiUrls.interServiceUrl,params){
            @Override
            public void handleResponse(String response,int errorNo)throws JSONException {
                // JSON errors are caught and printed here, so a bad body leaves the screen
                // unchanged with no message.
                if(response !=null){
                   LogUtils.debug(logTag,response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        // A code of -1 means success; any other code shows the server's msg and
                        // keeps the user on this screen.
                        if (code==-1){
                            loginInfo.put("phone",phone);
                            String merchantNo=jsonObject.getString("merchantNo");
                            loginInfo.put("merchant_no",merchantNo);
                            // This save runs before fetchUserInfo, which looks up the merchant
                            // number through MyApplication.getMerchantNo instead of receiving it
                            // as a parameter.
                            MyApplication.dataStore.save("isLogin",loginInfo);
                            //推送标签
                            registerPushTag(merchantNo);
                            fetchUserInfo();
                        }else{
                            String msg = jsonObject.getString("msg");
                            ToastUtils.showMessage(LoginActivity.this,msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        };
    }
    /**
     * 推送标签
     */
    private void registerPushTag(String merchantNo){
        Set<String> set = new HashSet<String>();
        set.add(merchantNo);
        PushManager.PushSetting ps = new PushManager.PushSetting();
        ps.action = 2;
        ps.tags = set;
        ps.isAliasAction = false;
        //设置推送的标签
        PushManager.getInstance().handleAction(getApplicationContext(), PushManager.sequence, ps);
    }

    //获取用户的数据接口
   private void fetchUserInfo(){
       Map<String, String> params = new HashMap<String, String>();
       params.put("OPT", "1201");
       params.put("merchantNo", MyApplication.getMerchantNo(this));

       new BaseHttpRequest(LoginActivity.this,ApiUrls.interServiceUrl,params){
           @Override
           public void handleResponse(String response,int errorNo)throws JSONException {
               LogUtils.debug(logTag, response);
               // Unlike login, this handler does not catch JSONException, so a malformed body is
               // thrown on to the caller of handleResponse.
               if(response !=null){
                   JSONObject jsonObject = new JSONObject(response);
                   int code = jsonObject.getInt("code");
                   if (code==-1){
                       loginInfo.put("userInfoDetailJson",response);
                       saveMerchantInfo(response);
                   }else{
                       String msg = jsonObject.getString("msg");
                       ToastUtils.showMessage(LoginActivity.this,msg);
                   }

               }

           }
       };
   }

    /**
     * Parses the full detail response with Gson into MerchantModel; only the nested merchant
     * object is used.
     */
    private void saveMerchantInfo(String responseInfo) {
        Gson gson=new Gson();
        MerchantModel merchantModel=gson.fromJson(responseInfo,MerchantModel.class);
        MerchantModel.MerchantBean merchant = merchantModel.getMerchant();
       // A response without a merchant object stops here: nothing more is saved and the screen
       // stays open.
       if(merchant != null){
           loginInfo.put("GRADE",merchant.getGRADE());
           // The fee is stored as text through string concatenation, while GRADE keeps whatever
           // type the model returns.
           loginInfo.put("WITHDRAWAL_FEE",merchant.getWITHDRAWAL_FEE()+"");
           LogUtils.debug(logTag,merchant.getGRADE()+"");
           MyApplication.dataStore.save("isLogin",loginInfo);
           MyApplication.saveGrade(LoginActivity.this,merchant.getGRADE());
           MyApplication.saveRealNameAndIdCard(LoginActivity.this,merchant.getREAL_NAME(),merchant.getID_CARD_NO());
           startActivity(new Intent(LoginActivity.this, MainActivity.class));
           finish();
       }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // lastBackTime starts at 0, so the first press always shows the hint. A second press
            // 1500 ms later exits, while one 2500 ms later shows the hint again and restarts the
            // two-second window.
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出应用程序", Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();
            } else {
                finish();
                // System.exit ends the whole process after finishing, not just this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
