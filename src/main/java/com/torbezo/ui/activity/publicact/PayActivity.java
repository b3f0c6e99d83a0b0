/*
 * Shows a payment screen for either a level upgrade or a charge order, lets the user choose one of
 * three channels, and submits the order to the server. onCreate binds the views, reads amounts and
 * grade values from the launching Intent, then starts an asynchronous settle-card lookup that
 * fills cardNo and hasSettleCard. Clicks go through onClick, which updates payChannel. submitPay
 * maps that channel to payType and payTitle, then sends the upgrade or the charge request
 * depending on payMode. Both request callbacks either hand an order string to AlipayTask or open
 * BankCardPay with a returned URL.
 */
package com.torbezo.ui.activity.publicact;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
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

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.callback.CallbackHolder;
import com.torbezo.callback.Task;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.SettDebitCardBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.alipay.AlipayTask;
import com.torbezo.ui.activity.merchant.AddCardActivity;
import com.torbezo.utils.AuthCodeCountDown;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.PopupHelper;
import com.torbezo.utils.ScreenUtils;
import com.torbezo.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.check_aisle_money)
    TextView checkAisleMoney;
    @Bind(R.id.card_id)
    TextView cardId;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.iv_wx)
    ImageView ivWx;
    @Bind(R.id.iv_alipay)
    ImageView ivAlipay;
    @Bind(R.id.iv_unpay)
    ImageView iv_Unpay;
    @Bind(R.id.tv_code)
    Button tvCode;
    @Bind(R.id.transaction_code)
    EditText transactionCode;
    @Bind(R.id.transaction_psd)
    EditText transactionPsd;
    @Bind(R.id.button_pay)
    Button buttonPay;
    /**
     * Values other than 0 and 1 fall through to the BANKCARD branch in submitPay. onClick sets 2
     * only when a settle card is known.
     */
    private int payChannel = 0;//0 微信   1 支付宝
    private String logTag = getClass().getSimpleName();
    private String payTitle;//支付名称
    private String payType;

    /**
     * Holds its initial value until loadSettleCard's response replaces it. submitPay sends
     * whatever value is present when the button is pressed.
     */
    private String cardNo = "";

    private String payUrl;
    private String chargeAmount = "";
    private String grade;
    private String gradeLife;
    /**
     * Stays false until the settle-card response carries a non-empty account number.
     */
    private boolean hasSettleCard;//是否存在结算卡
    private int payMode;//0 升级  1 充值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_view);
        MyApplication.activities.add(this);
        // Must follow setContentView and come before initData, because initData writes to the
        // bound views.
        ButterKnife.bind(this);
        initData();
        // The lookup answers asynchronously, so until it returns, cardNo and hasSettleCard keep
        // their initial values.
        loadSettleCard();
    }

    private void initData() {
        payMode = getIntent().getFlags();//0 升级  1 充值
        grade = getIntent().getStringExtra("grade");
        gradeLife = getIntent().getStringExtra("gradeLife");
        info.setText("支付");
        back.setVisibility(View.VISIBLE);
        // payMode comes from the launching Intent's flags, and any nonzero value takes the charge
        // path. For example, payMode 0 with extra "money" = "99" displays "¥ 99元".
        if (payMode==0) {
            chargeAmount = getIntent().getStringExtra("money");
        }else {
            chargeAmount = getIntent().getStringExtra("orderPay");
        }
        checkAisleMoney.setText("¥ " + chargeAmount + "元");
        cardId.setText(getIntent().getStringExtra("card_id"));
        // checkPhoneAndSendCode later reads and validates this displayed number, not user input.
        tvTel.setText(MyApplication.getPhone(PayActivity.this));
    }


    /**
     * The binder wires these six ids to this method, so any id added here also needs a listener
     * there.
     */
    @OnClick({R.id.rl_wx, R.id.rl_unpay, R.id.rl_alipay, R.id.tv_code, R.id.button_pay, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                //验证码
                checkPhoneAndSendCode();
                break;
            case R.id.rl_wx:
                //微信
                LogUtils.log(logTag, "微信");
                // Each channel case sets one icon to the selected image and the other two to the
                // normal image, so exactly one icon looks selected.
                payChannel = 0;
                ivWx.setImageResource(R.mipmap.zhifu_zhifufangshi_sel_mzg);
                ivAlipay.setImageResource(R.mipmap.zhifu_zhifufangshi_nor_mzg);
                iv_Unpay.setImageResource(R.mipmap.zhifu_zhifufangshi_nor_mzg);
                break;
            case R.id.rl_alipay:
                //支付宝
                LogUtils.log(logTag, "支付宝");
                payChannel = 1;
                ivAlipay.setImageResource(R.mipmap.zhifu_zhifufangshi_sel_mzg);
                ivWx.setImageResource(R.mipmap.zhifu_zhifufangshi_nor_mzg);
                iv_Unpay.setImageResource(R.mipmap.zhifu_zhifufangshi_nor_mzg);
                break;
            case R.id.rl_unpay:
                //快捷支付
                LogUtils.log(logTag, "银联");
                ivWx.setImageResource(R.mipmap.zhifu_zhifufangshi_nor_mzg);
                ivAlipay.setImageResource(R.mipmap.zhifu_zhifufangshi_nor_mzg);
                iv_Unpay.setImageResource(R.mipmap.zhifu_zhifufangshi_sel_mzg);
                // When no card is known, payChannel keeps its current value and the dialog offers
                // to add a card.
                if (hasSettleCard){
                    payChannel = 2;
                }else {
                    promptAddCard();
                }
                break;
            case R.id.button_pay:
                submitPay();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;

        }
    }

    private void submitPay() {
        // Blocks repeat submits for 3000 ms, after which the posted runnable makes the button
        // clickable again.
        buttonPay.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The binder's unbind sets this field to null, so the delayed runnable checks it
                // before use.
                if (buttonPay != null) {
                    buttonPay.setClickable(true);
                }
            }
        }, 3000);
        // For example, payChannel 1 gives payType "ALIPAY_APP" with its matching title, and
        // channel 2 gives "BANKCARD".
        if (payChannel == 0) {
            payType = "WECHAT_WAP";
            payTitle = "微信支付";
        }else if (payChannel == 1){
            payType = "ALIPAY_APP";
            payTitle = "支付宝支付";
        } else {
            payType = "BANKCARD";
            payTitle = "快捷支付";
        }

        // Channel 0 first checks for an installed package; if it is missing, a toast is shown and
        // no request is sent.
        if (payChannel == 0 && !isWeixinInstalled(PayActivity.this)) {
            ToastUtils.showToast(PayActivity.this, "请先安装微信");
        }else{
            // Upgrades send the card number with grade data, and charges read their order details
            // from Intent extras.
            if (payMode==0){
                submitOrderWithCard(cardNo);
            }else {
                submitChargeOrder();
            }
        }
    }
    //充值
    private void submitChargeOrder() {
        // These values come from the launching Intent's extras rather than from the fields;
        // "price" uses the same "orderPay" extra that initData displayed.
        Map<String,String> map = new HashMap<>();
        map.put("merchantNo",MyApplication.getMerchantNo(PayActivity.this));
        map.put("chargeAmount",getIntent().getStringExtra("orderMoney"));
        map.put("price",getIntent().getStringExtra("orderPay"));
        map.put("chargeType",getIntent().getStringExtra("orderType"));
        map.put("phone",getIntent().getStringExtra("orderTel"));
        map.put("chargeAmountName",getIntent().getStringExtra("orderName"));
        map.put("payType",payType);
        map.put("os","Android");
        map.put("cardNo",cardNo);
        new BaseHttpRequest(PayActivity.this, ApiUrls.chargeUrl,map,1) {
            @Override
            public void handleResponse(String json, int code) throws JSONException {
                LogUtils.log(logTag,"chajajoijx   "+json);
                if (json!=null){
                    JSONObject jsonObject = new JSONObject(json);
                    int code1 = jsonObject.getInt("code");
                    // A code of -1 is the only case that goes on to payment; any other code shows
                    // the server's msg.
                    if (code1==-1){
                        // Channel 0 reads the URL from the nested orderJson object. Channel 1
                        // returns after AlipayTask without opening BankCardPay. Any other channel
                        // reads payUrl from the top level.
                        if (payChannel ==0){
                            JSONObject orderJson = jsonObject.getJSONObject("orderJson");
                            payUrl = orderJson.getString("mweb_url");
                        }else if(payChannel ==1){
                            String orderString = jsonObject.getString("orderString");
                            // pay() is called only when isUnavailable returns false.
                            if (ScreenUtils.isUnavailable(PayActivity.this)){
                                new AlipayTask(PayActivity.this,orderString,payMode);
                            }else{
                                new AlipayTask(PayActivity.this,orderString,payMode).pay();
                            }
                            return;
                        }else {
                            payUrl = jsonObject.getString("payUrl");
                        }
                        // Channels 0 and 2 both reach this point and open BankCardPay with the
                        // title chosen in submitPay and the URL read above.
                        Intent intent = new Intent(PayActivity.this, BankCardPay.class);
                        intent.setFlags(55);
                        intent.putExtra("title", payTitle);
                        intent.putExtra("nameUrl", payUrl);
                        startActivity(intent);
                    }else {
                        ToastUtils.showToast(PayActivity.this,jsonObject.getString("msg"));
                    }
                }
            }
        };
    }

    private void loadSettleCard() {
        Map<String, String> map = new HashMap<>();
        map.put("merchantNo", MyApplication.getMerchantNo(PayActivity.this));
        new BaseHttpRequest(PayActivity.this,ApiUrls.settleCardUrl, map) {
            @Override
            public void handleResponse(String json, int code) throws JSONException {
                LogUtils.log(logTag, json);
                if (json != null && !TextUtils.isEmpty(json)) {
                    SettDebitCardBean cardInfoBean = new Gson().fromJson(json, SettDebitCardBean.class);
                    // A code of -1 leads on to the card check; any other code shows the bean's msg
                    // and leaves hasSettleCard unchanged.
                    if (cardInfoBean.getCode() == -1) {
                        SettDebitCardBean.SettleCardBean settleCard = cardInfoBean.getSettleCard();
                        if (cardInfoBean != null && settleCard != null && cardInfoBean.getCode() == -1) {
                            cardNo = settleCard.getBANK_ACCT_NO();
                            // The flag is true only for a non-null, non-empty account number,
                            // which lets onClick select channel 2.
                            if (cardNo!=null&&!TextUtils.isEmpty(cardNo)){
                                hasSettleCard = true;
                            }else{
                                hasSettleCard = false;
                            }
                        }else{
                            hasSettleCard = false;
                        }
                    } else {
                      ToastUtils.showToast(PayActivity.this,cardInfoBean.getMsg());
                    }
                }

            }
        };
    }

    /**
     * 选择快捷支付，并未绑定结算卡提示框
     */
    private void promptAddCard() {
        // The Task opens AddCardActivity and forwards chargeAmount, grade and gradeLife, so the
        // upgrade data travels with the user when the dialog invokes it.
        MyApplication.showConfirmDialog(PayActivity.this, "您还未设置结算卡", "去设置", "好的", new CallbackHolder(new Task() {
            @Override
            public void execute() {
                Intent intent = new Intent(PayActivity.this, AddCardActivity.class);
                intent.setFlags(3);
                intent.putExtra("money",chargeAmount);
                intent.putExtra("grade",grade);
                intent.putExtra("gradeLife",gradeLife);
                startActivity(intent);
            }
        }));
    }

    /**
     * 发起订单
     */
    private void submitOrderWithCard(String cardNo) {
        // The cardNo parameter shadows the field, and submitPay passes the field's current value.
        Map<String, String> map = new HashMap<>();
        map.put("merchantNo",  MyApplication.getMerchantNo(PayActivity.this));
        map.put("grade",grade);
        map.put("gradeLife",gradeLife);
        map.put("payType", payType);
        map.put("chargeAmount",chargeAmount);
        map.put("os", "Android");
        map.put("cardNo", cardNo);
        new BaseHttpRequest(PayActivity.this, ApiUrls.upgradeUrl, map,1) {
            @Override
            public void handleResponse(String json, int code) throws JSONException {
                LogUtils.log(logTag, json);
                // A null or empty body ends the handler quietly: no toast, no navigation.
                if (json == null || TextUtils.isEmpty(json)) {
                    return;
                } else {
                    JSONObject jsonObject = new JSONObject(json);
                    int code1 = jsonObject.getInt("code");
                    if (code1==-1){
                        if (payChannel ==0){
                            JSONObject orderJson = jsonObject.getJSONObject("orderJson");
                            payUrl = orderJson.getString("mweb_url");
                        }else if(payChannel ==1){
                            String orderString = jsonObject.getString("orderString");
                            if (ScreenUtils.isUnavailable(PayActivity.this)){
                                new AlipayTask(PayActivity.this,orderString,payMode);
                            }else{
                                new AlipayTask(PayActivity.this,orderString,payMode).pay();
                            }
                            return;
                        }else {
                            payUrl = jsonObject.getString("payUrl");
                        }
                        Intent intent = new Intent(PayActivity.this, BankCardPay.class);
                        intent.setFlags(55);
                        intent.putExtra("title", payTitle);
                        intent.putExtra("nameUrl", payUrl);
                        startActivity(intent);
                    }else {
                        ToastUtils.showToast(PayActivity.this,jsonObject.getString("msg"));
                    }
                }
            }
        };
    }


    /**
     * Scans the installed package list linearly for one package name. It returns false when the
     * list is null or has no match.
     */
    public boolean isWeixinInstalled(Context context) {
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String pn = packageInfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 发送手机验证码请求
     */
    private void checkPhoneAndSendCode() {
        String telephone = tvTel.getText().toString();
        // An invalid number shows a popup anchored to tvCode, and no request is sent.
        if (telephone == null || TextUtils.isEmpty(telephone) || !ScreenUtils.isPhoneNumber(telephone)) {
            String info = "请输入正确的手机号";
            PopupHelper.showTextPopup(this, tvCode, info);
        } else {
            requestVerifyCode(telephone);
        }
    }



    public void requestVerifyCode(String phoneNum){
        Map<String,String> map =new HashMap<>();
        map.put("OPT","1001");
        map.put("mobile",phoneNum);
        map.put("type","");
        new BaseHttpRequest(PayActivity.this, ApiUrls.interServiceUrl,map) {
            @Override
            public void handleResponse(String json, int code) throws JSONException {
                // JSON parse errors are caught and printed here rather than passed to
                // BaseHttpRequest.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code1 = jsonObject.getInt("code");
                    if (code1 == -1) {
                        // Counts down 60000 ms in 1000 ms ticks on tvCode, that is, sixty
                        // one-second steps.
                        new AuthCodeCountDown(60000, 1000, tvCode).start();
                    } else {
                        ToastUtils.showToast(PayActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
