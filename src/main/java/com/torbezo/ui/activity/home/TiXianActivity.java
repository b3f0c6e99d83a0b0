/*
 * Runs a withdrawal from a bank card. onCreate fills the card name, icon and balance from intent
 * extras, then asks the server whether a payment password exists, to label the password link.
 * Submitting disables the button for three seconds and checks the amount against a 20 minimum and
 * the balance, and checks that a password was typed. It then posts the withdrawal. Any reply shows
 * its message and finishes the screen with RESULT_OK.
 */
package com.torbezo.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.publicact.RegisterActivity;
import com.torbezo.utils.DebugLog;
import com.torbezo.utils.ImageLoader;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.PopupHelper;
import com.torbezo.utils.ScreenUtils;
import com.torbezo.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */
public class TiXianActivity extends BaseActivity {

    @Bind(R.id.ll_tv_tixian)
    LinearLayout llTvTixian;
    @Bind(R.id.card_icon)
    ImageView cardIcon;
    @Bind(R.id.tixian_tv)
    TextView tixianTv;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.edit_deal_psd)
    EditText editDealPsd;
    @Bind(R.id.all_tixian)
    TextView allTixian;
    @Bind(R.id.button)
    Button button;

    private String tag = this.getClass().getSimpleName();
    /**
     * Taken as text from the "balance" extra. It is shown in the money label, copied by the "all"
     * button and parsed as the upper limit in validateAmount.
     */
    private String balance;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.set_deal_psd)
    TextView setDealPsd;
    @Bind(R.id.rightText)
    TextView rightText;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only on touch-down: when isTouchOutsideEditText says the touch is outside the focused field,
        // the keyboard is hidden. The event is always passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();

            if (ScreenUtils.getInstance().isTouchOutsideEditText(v, ev)) {
                ScreenUtils.getInstance().hideKeyboard(TiXianActivity.this, v.getWindowToken());
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixian);
        ButterKnife.bind(this);
        MyApplication.activities.add(this);

        // initFromIntent runs first so the card, balance and title are in place before the
        // password-state request returns.
        initFromIntent();
        loadPayPasswordState();
    }

    /**
     * 加载是否设置密码
     */
    private void loadPayPasswordState() {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("merchantNo", MyApplication.getMerchantNo(TiXianActivity.this));

        new BaseHttpRequest(this, ApiUrls.hasPayPasswordUrl, params) {
            @Override
            public void handleResponse(String jsonStr, int ret) throws JSONException {
                LogUtils.log(tag, jsonStr);
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)) {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    boolean hasPayPassword = jsonObject.getBoolean("hasPayPassword");
                    // The same link opens RegisterActivity either way; only its label follows
                    // hasPayPassword.
                    if (hasPayPassword) {
                        setDealPsd.setText("忘记密码");
                    } else {
                        setDealPsd.setText("设置密码");
                    }
                }
            }
        };
    }


    private void initFromIntent() {
        Intent intent = getIntent();
        String cardName = intent.getStringExtra("cardName");
        String cardId = intent.getStringExtra("cardId");
        // The card name and id are joined as name(id), for example a name "Card" with id "1234"
        // shows "Card(1234)".
        tixianTv.setText(cardName + "(" + cardId + ")");

        String cardLog = intent.getStringExtra("cardLog");
        ImageLoader.loadImage(getApplicationContext(), cardLog, cardIcon);

        balance = intent.getStringExtra("balance");
        // A balance of "120.50" is shown as "120.50元".
        money.setText(balance + "元");

        info.setText("提现");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("提现记录");
        back.setVisibility(View.VISIBLE);

    }


    @OnClick({R.id.all_tixian, R.id.button, R.id.back,R.id.set_deal_psd, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.all_tixian:
                // The exact balance string is copied in, so validation compares the two as equal
                // and the "greater than limit" branch is not hit.
                editMoney.setText(balance);
                break;
            case R.id.button:
                submitWithdraw(editMoney.getText().toString());
                break;
            case R.id.set_deal_psd:
                Intent intent = new Intent(TiXianActivity.this, RegisterActivity.class);
                intent.setFlags(6);
                startActivity(intent);
                break;
            case R.id.right:
                startActivity(new Intent(TiXianActivity.this,WithdrawRecordActivity.class));
                break;
        }
    }

    /**
     * 提交提现请求
     *
     * @param tixianJine 提现金额
     */
    private void submitWithdraw(String tixianJine) {

        // 防止快速点击造成多次请求
        button.setClickable(false);
        // The Handler runs on the main thread, and the button comes back after 3000 ms whether the
        // amount passed or not, so a rejected entry still locks it for three seconds.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setClickable(true);
            }
        }, 3000);

        validateAmount(tixianJine);
    }

    /**
     * 金额校验(不少于20，不大于余额，交易密码不能为空)，通过后发起提现
     *
     * @param amount 提现的金额
     */
    private void validateAmount(String amount) {
        // Checked first because the parse below needs a number, which a lone point is not.
        if (TextUtils.isEmpty(amount) || ".".equals(amount)) {
            ToastUtils.show(this, "请输入提现金额");
        } else {
            // Example with balance "100": "19.99" fails the minimum of 20, "150" exceeds the
            // balance, and "100" passes and then needs a password.
            Double tixianJine = Double.valueOf(amount);
            Double yue = Double.valueOf(balance);
            String password = editDealPsd.getText().toString();
            // The fee is parsed and logged here but not used in the checks that follow.
            Double fee = Double.valueOf(MyApplication.getInstance().getWithdrawalFee(this));
            DebugLog.log("提现金额: "+tixianJine+"   "+yue+"   "+fee);
            if (tixianJine < 20) {
                ToastUtils.show(this, "金额不足20元，无法提现");
            } else if (tixianJine > yue) {
                ToastUtils.show(this, "提现金额不得大于当前额度");
            } else {
                if (TextUtils.isEmpty(password))
                    PopupHelper.show(this, llTvTixian, "交易密码不能为空");
                else requestWithdraw(amount,password);

            }

        }

    }

    private void requestWithdraw(String amount, String password) {

        String merchantNo = MyApplication.getMerchantNo(getApplicationContext());
        HashMap<String, String> params = new HashMap<>();
        // OPT and withDrawalType are sent as fixed values on every withdrawal, together with the
        // merchant number and the password.
        params.put("OPT", "1208");
        params.put("withDrawalType", "1");
        params.put("merchantNo", merchantNo);
        // The amount sent is the entered amount minus 2, so typing 100 sends 98 and 50.5 sends 48.5.
        params.put("amount", new BigDecimal(amount).subtract(new BigDecimal(2)).toPlainString());
        params.put("payPassword", password);
        LogUtils.log(tag, new BigDecimal(amount).subtract(new BigDecimal(2)).toPlainString());
        new BaseHttpRequest(this, ApiUrls.interServiceUrl, params) {
            @Override
            public void handleResponse(String jsonStr, int ret) throws JSONException {
                LogUtils.log(tag, jsonStr);

                // Any non-null reply shows its msg and closes the screen 1.5 s later, so the
                // message can be read first; the result lets the opener reload its balance.
                if (jsonStr != null) {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    ToastUtils.show(TiXianActivity.this, jsonObject.getString("msg"));
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The result is set before finish so the opener receives RESULT_OK.
                            setResult(RESULT_OK, new Intent());
                            TiXianActivity.this.finish();
                        }
                    },1500);
                }
            }
        };
    }
}
