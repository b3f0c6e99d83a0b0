/*
 * Lets the merchant change the login password. The old, new and confirm fields are checked on the
 * device first. The request then sends OPT 1202, the merchant number and both passwords to the
 * interface service URL. When the reply has code -1, login info is cleared, LoginActivity is
 * opened and every tracked activity is finished; any other code shows the server's msg as a toast.
 * The activity adds itself to MyApplication.activities so that finishing all activities closes it
 * as well.
 */
package com.torbezo.ui.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.publicact.LoginActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.PopupHelper;
import com.torbezo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功    能: 修改登录密码
 */
public class ChangeLoginPwdActivty extends BaseActivity implements View.OnClickListener {
    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText ensurePwdEdit;
    private ImageView backButton;
    private TextView titleView;
    /**
     * oldPwd, newPwd and confirmPwd are set in onClick just before the checks. changePassword
     * reads oldPwd and newPwd from these fields afterwards.
     */
    private String oldPwd;
    private String newPwd;
    private String confirmPwd;
    private final String className = "ChangeLoginPwdActivty";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_pwd_activty);
        // Registering here puts this screen in the list that finishAllActivities closes after a
        // successful change.
        MyApplication.activities.add(this);
        initViews();
    }

    public void initViews() {
        oldPwdEdit = findViewById(R.id.et_changedPwd_old);
        newPwdEdit = findViewById(R.id.et_changedPwd_new);
        ensurePwdEdit = findViewById(R.id.et_changedPwd_ensure);
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.info);
        backButton.setVisibility(View.VISIBLE);
        // In initViews, only the back arrow is given this activity as its click listener.
        backButton.setOnClickListener(this);
        titleView.setText("修改登录密码");
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.bt_changedPwd_ensure:
                    // Input is trimmed, so leading and trailing spaces do not count toward the
                    // six-character minimum.
                    oldPwd = oldPwdEdit.getText().toString().trim();
                    newPwd = newPwdEdit.getText().toString().trim();
                    confirmPwd = ensurePwdEdit.getText().toString().trim();
                    // The checks run in order and stop at the first failure, which shows a popup
                    // anchored at a field. Example: old password "12345" has 5 characters and
                    // triggers the first message. If the old one passes and the new one is "abc",
                    // the second message shows. Only the lower bound of 6 is checked.
                    if (TextUtils.isEmpty(oldPwd) || oldPwd.length() < 6) {
                        PopupHelper.showTextPopup(this,oldPwdEdit,"请输入正确的原密码");
                    } else if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6) {
                        PopupHelper.showTextPopup(this, newPwdEdit,"请设置6-18位密码");
                    }else if(TextUtils.isEmpty(confirmPwd) || confirmPwd.length()<6 || !confirmPwd.equals(newPwd)){
                        PopupHelper.showTextPopup(this,newPwdEdit,"两次密码不一致，请重新输入");
                    }else {
                        changePassword();
                    }
                    break;
            }
        }

    }

    private void changePassword() {
        Map<String, String> params = new HashMap<>();
        params.put("OPT", "1202");
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        new BaseHttpRequest(ChangeLoginPwdActivty.this, ApiUrls.interServiceUrl,
                params){
            @Override
            public void handleResponse(String response, int code) throws JSONException {
                LogUtils.log(className, response);
                // A null response does nothing. JSON errors inside are caught and printed rather
                // than passed to the caller.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reCode = jsonObject.getInt("code");
                        // Code -1 means success.
                        if (reCode == -1) {
                            // 修改成功后清除登录信息并重新登录
                            MyApplication.clearLoginInfo(ChangeLoginPwdActivty.this);
                            // The login screen is started before the tracked activities are
                            // finished, including this one.
                            startActivity(new Intent(ChangeLoginPwdActivty.this,
                                    LoginActivity.class));
                            MyApplication.finishAllActivities();
                        } else {
                            ToastUtils.show(ChangeLoginPwdActivty.this,
                                    jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

}
