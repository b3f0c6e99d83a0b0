/*
 * Lets the user pick a quick-pay channel and then a bank card to pay a given amount. onCreate
 * binds the views, shows the amount from the "money" extra, then requests the channels and the
 * bound cards into two lists that adapters read. Tapping a channel opens a popup listing the
 * cards, and tapping a card sends a payment request for that channel and card. A code -1 reply
 * opens BankCardPay with the returned payUrl and closes the popup. Adding a card from the popup
 * starts AddCardActivity, and a return that carries data reloads the card list.
 */
package com.torbezo.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.adapter.CheckAisleAdapter;
import com.torbezo.adapter.ListViewAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.AisleBean;
import com.torbezo.model.CardList;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.merchant.AddCardActivity;
import com.torbezo.ui.activity.publicact.BankCardPay;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;
import com.torbezo.view.dialog.NarrowViewDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//选择通道
public class CheckAisleActivity extends BaseActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.ll_check_aisle)
    LinearLayout llCheckAisle;
    @Bind(R.id.check_aisle_money)
    TextView checkAisleMoney;
    @Bind(R.id.list_view_aisle)
    ListView listViewAisle;


    /**
     * Only loadAisles fills this list, and positions in listViewAisle index it directly.
     */
    private ArrayList<AisleBean.QuickpayChannelsBean> aisleChannels = new ArrayList<>();
    private CheckAisleAdapter aisleAdapter;
    /**
     * This is the log tag used for every response logged here.
     */
    private String  className=getClass().getSimpleName();
    private List<CardList.BankListBean> bankCards = new ArrayList<>();
    /**
     * Null until the first popup opens; each popup replaces it with a new adapter over bankCards.
     */
    private ListViewAdapter cardAdapter;
    /**
     * Holds the raw amount string from the "money" extra, which is sent as-is in the payment
     * request.
     */
    private String amount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_aisle);
        // Adds this activity to the shared MyApplication.activities collection.
        MyApplication.activities.add(this);
        ButterKnife.bind(this);
        // initViews must run before loadAisles, because loadAisles reads the amount back from the
        // text that initViews sets.
        initViews();
        loadAisles();
        setupAisleClick();
        loadBankCards();
    }
    //获取绑定的银行卡信息
    public void loadBankCards(){
        HashMap<String, String> params=new HashMap<>();
        params.put("OPT","1106");
        params.put("merchantNo",MyApplication.getMerchantNo(this));
        // Nothing else is called on the anonymous BaseHttpRequest, so constructing it is what
        // sends the request, and handleResponse receives the body.
        new BaseHttpRequest(this,ApiUrls.interServiceUrl,params){
            @Override
            public void handleResponse(String response, int id) throws JSONException {
                LogUtils.log(className,response);
                if (response != null){
                    CardList cardList = new Gson().fromJson(response, CardList.class);
                    // Only code -1 replaces the cards; any other code shows the server's msg and
                    // keeps the current list.
                    int code = cardList.getCode();
                    if (code == -1){
                        // bankCards is refilled, not reassigned: the adapter of a popup already
                        // open holds this list, and card clicks read positions from it.
                        bankCards.clear();
                        bankCards.addAll(cardList.getBankList());
                        // The null check covers a reply that arrives before any popup has created
                        // the adapter.
                        if (cardAdapter!=null){
                            cardAdapter.notifyDataSetChanged();
                        }
                    }else {
                        ToastUtils.show(CheckAisleActivity.this,cardList.getMsg());
                    }
                }
            }
        };
    }
    // 设置通道列表的点击事件
    private void setupAisleClick() {
        // 为通道列表添加点击事件监听器
        listViewAisle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // 点击通道列表中的某一项时触发的回调方法
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 获取点击项对应的通道信息
                    AisleBean.QuickpayChannelsBean bean = aisleChannels.get(position);
                    // 获取通道供应商代码
                    String supplierCode = bean.getChannel().getSUPPLIER_CODE();
                    // 显示卡片弹出框，并传递供应商代码
                    showCardPopup(supplierCode);
            }
        });
    }

    // 显示卡片弹出框的方法，参数是供应商代码
    private void showCardPopup(final String supplierCode) {
        // 填充卡片弹出框的布局
        View cardLayout = getLayoutInflater().inflate(R.layout.check_card_pop1, null);
        // 获取布局中的列表视图和关闭按钮
        ListView checkCard = cardLayout.findViewById(R.id.check_card);
        // The close button and card list are looked up in the inflated popup layout, not in the
        // activity's own views.
        ImageView cancelPop = cardLayout.findViewById(R.id.canal_pop);
        // 设置列表视图的适配器
        cardAdapter = new ListViewAdapter(this, bankCards);
        // Each popup gets a fresh adapter over the shared bankCards, stored in cardAdapter, so a
        // later card reload refreshes the popup currently shown.
        checkCard.setAdapter(cardAdapter);
        // 创建弹出框
        final NarrowViewDialog dialog = new NarrowViewDialog(this, cardLayout);
        dialog.build();
        // 显示弹出框
        dialog.show();
        // 禁用外部点击关闭弹出框的功能
        dialog.disableCanceledOnTouchOutside();
        // 为添加银行卡的按钮添加点击事件监听器
        cardLayout.findViewById(R.id.add_card1).setOnClickListener(new View.OnClickListener() {
            // 点击添加银行卡按钮时触发的回调方法
            @Override
            public void onClick(View v) {
                // 创建添加银行卡的意图
                Intent intent = new Intent(CheckAisleActivity.this, AddCardActivity.class);
                // 设置标志
                intent.setFlags(55);
                // 启动添加银行卡的活动
                startActivityForResult(intent,0);
                // 关闭弹出框
                dialog.dismiss();
            }
        });
        // 为卡片列表视图添加点击事件监听器
        checkCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // 点击卡片列表中的某一项时触发的回调方法
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 获取点击项对应的银行账户号码
                    String bankAcctNo = bankCards.get(position).getBANK_ACCT_NO();
                    // 使用选定的通道和卡片进行支付
                    payThroughAisle(supplierCode, bankAcctNo,dialog);
            }
        });
        // 为关闭按钮添加点击事件监听器
        cancelPop.setOnClickListener(new View.OnClickListener() {
            // 点击关闭按钮时触发的回调方法
            @Override
            public void onClick(View v) {
                // 关闭弹出框
                dialog.dismiss();
            }
        });
    }

    // 使用指定的通道和银行账户号码进行支付
    private void payThroughAisle(String supplierCode, String bankAcctNo,final NarrowViewDialog dialog) {
        // 创建支付参数
        HashMap<String, String> params = new HashMap<>();
        // supplierCode is the one captured when the popup opened, so every card tapped in that
        // popup pays through the same channel.
        params.put("OPT", "1105");
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        params.put("amount", amount);
        // bankAcctNo was read from bankCards at the tapped position when the card was tapped.
        params.put("cardNo", bankAcctNo);
        params.put("supplierCode", supplierCode);
        // 创建基本的HTTP请求
        new BaseHttpRequest(this, ApiUrls.interServiceUrl, params) {
            // 处理响应的回调方法
            @Override
            public void handleResponse(String response, int id) throws JSONException {
                LogUtils.log(className, response);
                // 检查响应是否为空
                if (response == null || TextUtils.isEmpty(response)) {
                    // An empty or null body ends handling without touching the popup.
                    return;
                }
                // 将响应字符串解析为JSONObject对象
                JSONObject jsonResponse = new JSONObject(response);
                // 从响应中获取状态码
                int statusCode = jsonResponse.getInt("code");
                // 检查状态码是否为-1，表示请求成功
                if (statusCode == -1) {
                    // 获取支付URL
                    String payUrl = jsonResponse.getString("payUrl");
                    // 创建银行卡支付的意图
                    Intent intent = new Intent(CheckAisleActivity.this, BankCardPay.class);
                    // 设置标志
                    intent.setFlags(66);
                    // 将支付URL传递给意图
                    intent.putExtra("payUrl", payUrl);
                    // 启动银行卡支付的活动
                    startActivity(intent);
                    // 关闭弹出框
                    dialog.dismiss();
                } else {
                    // 否则显示错误消息
                    String errorMessage = jsonResponse.getString("msg");
                    // On failure the popup stays open so another card can be tried; a reply
                    // missing msg or payUrl throws JSONException out of handleResponse.
                    ToastUtils.show(CheckAisleActivity.this, errorMessage);
                }
            }
        };
    }


    // 加载支付通道的数据
    private void loadAisles(){
        // 获取要支付的金额
        String moneyText = checkAisleMoney.getText().toString();
        // 创建参数，用于包含商户号和支付金额
        HashMap<String, String> params=new HashMap<>();
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        // The amount is cut back out of the display text by dropping its first and last
        // characters: "¥50元" has length 4, so substring(1, 3) gives "50".
        params.put("amount",moneyText.substring(1,moneyText.length()-1));
        // 创建一个基本的HTTP请求，用于获取支付通道信息
        new BaseHttpRequest(this, ApiUrls.quickPayUrl,params){
            @Override
            public void handleResponse(String response, int id) throws JSONException {
                LogUtils.log(className,response);
                // 检查响应是否为空
                if (response == null || TextUtils.isEmpty(response)) {
                    return;
                }
                // 使用Gson库将响应字符串解析为AisleBean对象
                Gson gson = new Gson();
                AisleBean aisleBean = gson.fromJson(response, AisleBean.class);
                // 如果AisleBean对象为空，则直接返回，不处理
                if (aisleBean==null){
                    return;
                }
                // 获取aisleBean对象中的code字段，用于判断是否成功
                int code = aisleBean.getCode();
                // 如果code为-1，则表示接口调用成功，将支付通道列表加入aisleChannels中，并通知适配器更新
                if (code == -1){
                    List<AisleBean.QuickpayChannelsBean> quickpayChannels = aisleBean.getQuickpayChannels();
                    if (quickpayChannels.size()>0){
                        // Channels are appended to aisleChannels rather than replacing it, and an
                        // empty list skips the adapter refresh; loadAisles runs once, from
                        // onCreate.
                        aisleChannels.addAll(quickpayChannels);
                        aisleAdapter.notifyDataSetChanged();
                    }
                }else {
                    // Any code other than -1 shows the server's msg in a toast.
                    ToastUtils.show(CheckAisleActivity.this,aisleBean.getMsg());
                }
            }
        };
    }
    // 设置标题和返回按钮以及支付通道列表适配器
    private void initViews() {
        info.setText("选择通道");
        back.setVisibility(View.VISIBLE);
        // A missing extra makes amount null, which is shown as "¥null元" and sent by loadAisles as
        // "null".
        amount = getIntent().getStringExtra("money");
        checkAisleMoney.setText("¥"+amount+"元");
        // 创建支付通道列表适配器，并设置到支付通道列表上
        aisleAdapter = new CheckAisleAdapter(this, aisleChannels);
        listViewAisle.setAdapter(aisleAdapter);

    }
    // 点击返回按钮的回调方法
    @OnClick(R.id.back)
    public void onClick() {
        // finish closes this screen without setting a result.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result with no data intent returns early, so the card list reloads only when the
        // add-card screen hands back an intent under request code 0.
        if (intent == null){
            return;
        }
        if (requestCode == 0){
            loadBankCards();
        }
    }
}
