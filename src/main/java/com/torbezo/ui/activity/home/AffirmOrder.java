/*
 * Shows an order for confirmation, lists the merchant's bound bank cards and submits the charge.
 * initViews reads the phone, amounts, name and charge type from the launching intent, fills the
 * screen and starts the card query; the query's callback shows either the card list or the orderLl
 * layout. Tapping order_add_card opens AddCardActivity for a result, and its return reloads the
 * cards. Tapping order_ok posts the order with the card held by bankCardAdapter, and when the
 * server answers with code -1 it opens BankCardPay with the returned payUrl.
 */
package com.torbezo.ui.activity.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.adapter.CardSelectAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.model.CardList;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.merchant.AddCardActivity;
import com.torbezo.ui.activity.publicact.BankCardPay;
import com.torbezo.utils.HttpUtils;
import com.torbezo.view.ListViewForScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//确认订单页面
public class AffirmOrder extends BaseActivity {

    /**
     * The four order strings come from intent extras in initViews and are sent unchanged by
     * submitPayment; chargeAmount is never displayed.
     */
    private String orderName;
    private String phone;//手机号
    private String chargeAmount;//金额
    private String price;//订单金额

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.order_tel)
    TextView orderTel;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.order_money)
    TextView orderMoney;
    @Bind(R.id.order_pay)
    TextView orderPay;
    @Bind(R.id.order_add_card)
    TextView orderAddCard;
    @Bind(R.id.order_list)
    ListViewForScrollView orderList;
    @Bind(R.id.order_ok)
    Button orderOk;//确认支付
    @Bind(R.id.order_ll)
    LinearLayout orderLl;

    /**
     * This list is shared with bankCardAdapter, so it is refilled in place and the adapter
     * notified rather than the list being replaced.
     */
    private List<CardList.BankListBean> bankList = new ArrayList<>();
    private CardSelectAdapter bankCardAdapter;
    //chargeType 0：充值金额 1：充值流量
    private String chargeType="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.affirm_odder);
        // The bound fields are null until bind runs, so it has to come before initViews.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        // The intent's flags are read as the charge type: only a value of 0 means an amount
        // top-up, and any non-zero value selects chargeType "1".
        int flags = intent.getFlags();

        //充值金额、充值流量的判断
        if (flags == 0){
            chargeType="0";
            textView4.setText("充值金额");
        }else {
            chargeType="1";
            textView4.setText("充值流量");
        }

        back.setVisibility(View.VISIBLE);
        info.setText("确认订单");
        orderAddCard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        orderAddCard.getPaint().setAntiAlias(true);

        phone = intent.getStringExtra("orderTel");
        chargeAmount = intent.getStringExtra("orderMoney");
        price = intent.getStringExtra("orderPay");
        orderName = intent.getStringExtra("orderName");
        orderTel.setText(phone);
        // orderMoney shows the order name, not chargeAmount, and price is shown with 元 appended,
        // so "30" becomes "30元".
        orderMoney.setText(orderName);
        orderPay.setText(price + "元");

        bankCardAdapter = new CardSelectAdapter(this, bankList);
        orderList.setAdapter(bankCardAdapter);

        // The card list is fetched here, and again in onActivityResult once AddCardActivity
        // returns.
        queryBankCards("1106",MyApplication.getMerchantNo(this));
    }
    //查询绑定的银行卡
    public void queryBankCards(String opt, String merchantNo){
        //请求参数
        Map<String, String> params = new HashMap<String, String>();
        // OPT is given by the caller; both callers pass "1106".
        params.put("OPT",opt);
        params.put("merchantNo",merchantNo);

        String cookie = MyApplication.getCookie(this);
        //请求接口
        HttpUtils.post(this, ApiUrls.interServiceUrl,params,cookie,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }
            @Override
            public void onResponse(String response, int id) throws JSONException {
                handleBankCards(response, id);
            }

            public void handleBankCards(String response, int id) {
                // Only code -1 is treated as a card list; any other code shows the server's msg in
                // a toast and leaves the screen as it is.
                if (response != null) {
                    CardList cardList = new Gson().fromJson(response, CardList.class);
                    int code = cardList.getCode();
                    if (code == -1){
                        List<CardList.BankListBean> bankListBeenList = cardList.getBankList();
                        // With no cards the list is made INVISIBLE, which keeps its space in the
                        // layout, and orderLl is shown instead.
                        if (bankListBeenList.size() <= 0){
                            orderLl.setVisibility(View.VISIBLE);
                            orderList.setVisibility(View.INVISIBLE);
                        }else {
                            orderLl.setVisibility(View.GONE);
                            orderList.setVisibility(View.VISIBLE);

                            // Clear then addAll keeps the same list object the adapter was built
                            // with, so notifyDataSetChanged redraws the new cards.
                            bankList.clear();
                            bankList.addAll(bankListBeenList);
                            bankCardAdapter.notifyDataSetChanged();
                        }
                    }else {
                        Toast.makeText(AffirmOrder.this,cardList.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    @OnClick({R.id.order_add_card, R.id.order_ok, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_add_card://添加银行卡
                // Request code 0 is the value onActivityResult checks before reloading the card
                // list.
                startActivityForResult(new Intent(getApplicationContext(), AddCardActivity.class), 0);
                break;
            case R.id.order_ok://确认支付
                submitPayment();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is AddCardActivity's; it hands back no data, so any return reloads.
        if (requestCode == 0) {
            queryBankCards("1106", MyApplication.getMerchantNo(this));
        }
    }

    //提交支付
    private void submitPayment() {
        // The button stays unclickable for 3000 ms after a tap, whether or not the request has
        // finished, which blocks repeated submissions during that window.
        orderOk.setClickable(false);
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The binder's unbind sets orderOk to null, so the delayed runnable checks it
                // before re-enabling the button.
                if (orderOk != null) {
                    orderOk.setClickable(true);
                }
            }
        };
        handler.postDelayed(runnable, 3000);

        //请求参数
        Map<String, String> params = new HashMap<String, String>();
        params.put("merchantNo",MyApplication.getMerchantNo(this));
        params.put("chargeAmount",chargeAmount);
        params.put("price",price);
        // cardNo is whatever account number bankCardAdapter currently holds in selectedAcctNo.
        params.put("cardNo",bankCardAdapter.selectedAcctNo);
        params.put("chargeType",chargeType);
        params.put("phone",phone);
        params.put("chargeAmountName",orderName);

        String cookie = MyApplication.getCookie(this);
        //请求接口
        HttpUtils.post(this, ApiUrls.chargeUrl,params,cookie,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }
            @Override
            public void onResponse(String response, int id) throws JSONException {
                handlePaymentResult(response, id);
            }

            public void handlePaymentResult(String response, int id) {
                // Code -1 opens BankCardPay with the payment address under the extra key nameUrl;
                // other codes do nothing visible, and a malformed body is only printed.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code=jsonObject.getInt("code");
                        if (code == -1){
                            String payUrl=jsonObject.getString("payUrl");
                            Intent intent = new Intent(getApplicationContext(),BankCardPay.class);
                            intent.putExtra("nameUrl",payUrl);
                            intent.setFlags(3);
                            startActivity(intent);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
