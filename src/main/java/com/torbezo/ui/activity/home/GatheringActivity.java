/*
 * Lets a merchant enter an amount, pick one payment channel and one saved bank card, then requests
 * a payment link and opens it in BankCardPay. onCreate binds the views and fires two requests
 * through requestData: type 1 loads the channel list and type 2 loads the card list. It then wires
 * the listeners. Responses fill the channels and bankCards lists, which the grid adapter and the
 * card popup display. The channel choice lives in selectedPositions, which is shared with the grid
 * adapter; the card is cardNo, which defaults to the first loaded card and is overridden by the
 * latest popup adapter's pick. Paying runs onPayClick, then the checks in checkAndPay, then
 * requestPay.
 */
package com.torbezo.ui.activity.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrino.library.zxing.view.MyGridView;
import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.adapter.BankCardAdapter;
import com.torbezo.adapter.GatheringDitchAdapter;
import com.torbezo.model.CardList;
import com.torbezo.model.DitchBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.merchant.AddCardActivity;
import com.torbezo.ui.activity.publicact.BankCardPay;
import com.torbezo.utils.PopupHelper;
import com.torbezo.utils.ToastUtils;
import com.torbezo.utils.ScreenUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GatheringActivity extends BaseActivity implements View.OnClickListener {

    private GatheringDitchAdapter channelAdapter;//支付渠道适配器
    private BankCardAdapter bankAdapter;//储蓄卡列表适配器

    private MyGridView gridView;//支付渠道列表
    private ImageView backButton;
    private TextView infoText;//页面标题
    private EditText amountEdit;//输入金额框
    private TextView explainText;//说明
    private TextView addCardText;//添加信用卡
    /**
     * Filled by a successful type 1 response; the positions in selectedPositions index into this
     * list.
     */
    private List<DitchBean.ChannelsBean> channels = new ArrayList<>();//支付渠道数组
    /**
     * Replaced as a whole by each successful card response with a non-empty list, including the
     * reloads after adding a card.
     */
    private List<CardList.BankListBean> bankCards = new ArrayList<>();//储蓄卡数组
    private TextView bankCardHint;//储蓄卡列表弹窗按钮
    private PopupWindow popupWindow;//储蓄卡列表popwindow
    private View bgView;//背景
    private RelativeLayout gatherLayout;//父布局
    private TextView moneyText;//实际金额
    private Button payButton;//去支付
    /**
     * Card account number sent with the payment; set to the first card on load, then replaced by
     * the popup adapter's pick in showPopup and requestPay.
     */
    private String cardNo;//卡号
    /**
     * Set only by a grid tap, so it keeps the last tapped channel even after typing clears
     * selectedPositions; checkAndPay still blocks paying until a channel is tapped again.
     */
    private String supplierCode;//所选支付渠道值
    /**
     * Same list instance handed to GatheringDitchAdapter; it holds zero or one position, because a
     * grid tap clears it before adding and any text change empties it.
     */
    private List<Integer> selectedPositions = new ArrayList<>();//选中项的位置数组
    private String pendingValue;
    /**
     * Starts empty, so the arrival amount shows '--' until a selected channel supplies a fee.
     */
    private String feeAmount = "";//手续费
    private String idCardNo;
    private String realName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gathering);
        // Adds this screen to the static MyApplication.activities list, which HuafeiActivity also
        // joins.
        MyApplication.activities.add(this);
        // Views and channelAdapter must exist before loadInitialData, since the responses write to
        // the adapter and bankCardHint, and before initListeners attaches to them.
        initViews();
        loadInitialData();
        initListeners();
    }

    /**
     * 请求储蓄卡和支付渠道信息
     */
    public void loadInitialData() {
        // The two requests are independent and may answer in either order; each response touches
        // only its own list and fields.
        requestData("1111", MyApplication.getMerchantNo(this), 1);
        requestData("1106", MyApplication.getMerchantNo(this), 2);
    }

    /**
     * 注册事件监听器
     */
    public void initListeners() {
        backButton.setOnClickListener(this);
        addCardText.setOnClickListener(this);
        explainText.setOnClickListener(this);
        bankCardHint.setOnClickListener(this);
        payButton.setOnClickListener(this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clear before adding, so a tap replaces the previous choice instead of selecting
                // a second channel.
                selectedPositions.clear();
                selectedPositions.add(position);
                channelAdapter.notifyDataSetChanged();
                updatePayButtonState();
                supplierCode = channels.get(position).getSUPPLIER_CODE();
                // Double.valueOf in updateArrivalAmount cannot parse an empty string or a lone
                // '.', so those inputs skip it.
                if (!TextUtils.isEmpty(amountEdit.getText().toString())
                        && !".".equals(amountEdit.getText().toString())) {
                    updateArrivalAmount();//当输入框有金额时点击，则实时显示到账金额
                }
            }
        });
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit drops the channel choice, so a new amount always needs a new channel
                // tap, and that tap is what recomputes the arrival amount.
                selectedPositions.clear();
                channelAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the empty case resets the arrival text here; a non-empty edit leaves the
                // previous figure until a channel is tapped.
                if (s.toString().length() <= 0) {
                    moneyText.setText("到账金额：--元");
                } else {
                    channelAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 根据银行卡、金额和支付渠道是否齐全切换去支付按钮背景
     */
    private void updatePayButtonState() {
        // Called only from the grid tap, so the background reflects the state at the last tap. A
        // non-empty card hint means a card list has loaded, because only the card response sets
        // it.
        if (TextUtils.isEmpty(bankCardHint.getText().toString())
                || TextUtils.isEmpty(amountEdit.getText().toString())
                || selectedPositions.size() <= 0) {
            payButton.setBackgroundResource(R.drawable.button_shape_d8);
        } else {
            payButton.setBackgroundResource(R.drawable.button_shape_y2);
        }
    }

    private void updateArrivalAmount() {
        double amount = Double.valueOf(amountEdit.getText().toString());
        // Amounts below 3 show no arrival figure.
        if (amount < 3) {
            moneyText.setText("到账金额：--元");
        } else {
            if (selectedPositions.size() > 0) {
                // Reached only from a grid tap, which has just set one position, so the fee always
                // comes from the tapped channel.
                feeAmount = channels.get(selectedPositions.get(0)).getsFEI_YONG();
            }
            if (feeAmount != null && !TextUtils.isEmpty(feeAmount)) {
                // Example: amount 100 and fee '0.6' give 100 - 0.6 = 99.4, which rounds half-up to
                // 99.40 and is shown as '99.40'. The fee string converts to BigDecimal exactly,
                // while the amount enters as a double.
                double arrivalAmount = new BigDecimal(amount).subtract(new BigDecimal(feeAmount)).doubleValue();
                double result = new BigDecimal(arrivalAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                moneyText.setText("到账金额：" + decimalFormat.format(result));
            } else {
                moneyText.setText("到账金额：--元");
            }
        }
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        backButton = findViewById(R.id.back);
        infoText = findViewById(R.id.info);
        backButton.setVisibility(View.VISIBLE);
        infoText.setText("快捷支付");
        gridView = findViewById(R.id.gridview_ditch);
        amountEdit = findViewById(R.id.edit_card);
        // The adapter receives the channels list, the amount field and selectedPositions itself,
        // so later changes to those lists reach it through notifyDataSetChanged.
        channelAdapter = new GatheringDitchAdapter(this, channels, amountEdit, selectedPositions);
        gridView.setAdapter(channelAdapter);
        explainText = findViewById(R.id.explain);
        // setFlags replaces all paint flags, including anti-aliasing, which is why anti-aliasing
        // is set again on the next line.
        explainText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        explainText.getPaint().setAntiAlias(true);
        addCardText = findViewById(R.id.add_card);
        addCardText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        addCardText.getPaint().setAntiAlias(true);
        bankCardHint = findViewById(R.id.tv_gather_hint);
        bgView = findViewById(R.id.view_bg);
        gatherLayout = findViewById(R.id.gather_rl);
        moneyText = findViewById(R.id.money);
        payButton = findViewById(R.id.button);
    }

    /**
     * 请求数据
     *
     * @param opt        接口选项
     * @param merchantNo 商户号
     * @param type       请求数据类型
     */
    public void requestData(String opt, String merchantNo, final int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("OPT", opt);
        params.put("merchantNo", merchantNo);
        // No further call is made on the request object; handleResponse receives the body. Type 1
        // parses a channel list and any other type parses a card list. In both, code -1 means
        // success and any other code shows msg.
        new BaseHttpRequest(this, ApiUrls.interServiceUrl, params) {

            @Override
            public void handleResponse(String res, int statusId) throws JSONException {
                if (res != null) {
                    if (type == 1) {
                        DitchBean bean = new Gson().fromJson(res, DitchBean.class);
                        if (bean.getCode() == -1) {
                            List<DitchBean.ChannelsBean> channels = bean.getChannels();
                            // Appended rather than replaced; only loadInitialData asks for type 1.
                            GatheringActivity.this.channels.addAll(channels);
                            channelAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(GatheringActivity.this, bean.getMsg());
                        }
                    } else {
                        CardList bean = new Gson().fromJson(res, CardList.class);
                        if (bean.getCode() == -1) {
                            idCardNo = bean.getIdCardNo();
                            realName = bean.getRealName();
                            List<CardList.BankListBean> cardList = bean.getBankList();
                            // An empty list leaves the earlier cards, hint and cardNo as they
                            // were.
                            if (cardList.size() > 0) {
                                bankCards.clear();
                                bankCards.addAll(cardList);
                                bankCardHint.setText(cardList.get(0).getBANK_NAME() + " " + cardList.get(0).getBANK_ACCT_NO_HIDDEN());
                                // The first card is the default until the user picks another one
                                // in the popup; a reload shows it again, so an earlier popup's pick
                                // is dropped.
                                cardNo = cardList.get(0).getBANK_ACCT_NO();
                                // Dropping the adapter stops requestPay and showPopup from reading
                                // a pick that belongs to the old list.
                                bankAdapter = null;
                            }
                        } else {
                            ToastUtils.showToast(GatheringActivity.this, bean.getMsg());
                        }
                    }
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used for AddCardActivity. Cards are reloaded whenever that
        // screen returns, as it hands back no data when it goes on to the information upload.
        if (requestCode == 0) {
            requestData("1106", MyApplication.getMerchantNo(this), 2);
        }
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.back://返回
                    finish();
                    break;
                case R.id.add_card://添加银行卡
                    Intent intent = new Intent(this, AddCardActivity.class);
                    // Name and ID number come from the card response and are null until that
                    // response has succeeded.
                    intent.putExtra("name", realName);
                    intent.putExtra("idCard", idCardNo);
                    startActivityForResult(intent, 0);
                    break;
                case R.id.tv_gather_hint://储蓄卡列表弹窗
                    // The hint stays empty until a card list arrives, so an empty hint means there
                    // is nothing to choose.
                    if (TextUtils.isEmpty(bankCardHint.getText().toString())) {
                        Toast.makeText(GatheringActivity.this, "请先添加银行卡", Toast.LENGTH_SHORT).show();
                    } else {
                        togglePopup();
                    }
                    break;
                case R.id.explain://去支付说明
                    Intent intent1 = new Intent(this, BankCardPay.class);
                    intent1.setFlags(1);
                    startActivity(intent1);
                    break;
                case R.id.button://确认支付
                    onPayClick();
                    break;
            }
        }
    }

    private void onPayClick() {
        //防止重复点击
        payButton.setClickable(false);
        // The button turns clickable again 3000 ms later, whether or not the payment request has
        // answered.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                payButton.setClickable(true);
            }
        }, 3000);
        checkAndPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 点击确认支付检查进行什么请求
     */
    private void checkAndPay() {
        // Checks run in the order amount, card, channel, and only the first failing one is
        // reported.
        if (TextUtils.isEmpty(amountEdit.getText().toString())) {
            Toast.makeText(GatheringActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(bankCardHint.getText().toString())
                || !(bankCards != null && bankCards.size() > 0)) {
            Toast.makeText(GatheringActivity.this, "请添加银行卡", Toast.LENGTH_SHORT).show();
        } else if (selectedPositions == null || selectedPositions.size() <= 0) {
            Toast.makeText(GatheringActivity.this, "请选择支付渠道", Toast.LENGTH_SHORT).show();
        } else {
            requestPay();
        }
    }

    /**
     * 请求支付
     */
    public void requestPay() {
        // The latest popup's pick wins over the default first card; if no popup has opened since
        // the last card load, the first card is used.
        if (bankAdapter != null && !TextUtils.isEmpty(bankAdapter.selectedAccountNo)) {
            cardNo = bankAdapter.selectedAccountNo;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("OPT", "1105");
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        // The amount is sent as typed, without the fee taken off.
        params.put("amount", amountEdit.getText().toString());
        params.put("cardNo", cardNo);
        params.put("supplierCode", supplierCode);
        new BaseHttpRequest(this, ApiUrls.interServiceUrl, params) {

            @Override
            public void handleResponse(String res, int statusId) throws JSONException {
                if (res != null) {
                    JSONObject json = new JSONObject(res);
                    // On success, BankCardPay opens the returned payUrl.
                    if (json.getInt("code") == -1) {
                        String payUrl = json.getString("payUrl");
                        Intent intent = new Intent(GatheringActivity.this, BankCardPay.class);
                        intent.putExtra("payUrl", payUrl);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(GatheringActivity.this, json.getString("msg"));
                    }
                }
            }
        };
    }

    /**
     * 弹窗
     */
    private void togglePopup() {
        // A tap on the hint closes a showing popup; otherwise it builds a fresh one.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            } else {
                showPopup();
            }
        } else {
            showPopup();
        }
        // Registered after each toggle on whichever window popupWindow now refers to. showPopup
        // always assigns it first, so it is non-null here. Any dismissal hides the background
        // view.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 显示储蓄卡列表弹窗
     */
    private void showPopup() {
        // Each opening builds a new window and a new adapter, so bankAdapter refers to the latest
        // popup opened since the cards last loaded.
        // A card picked in an earlier popup stays the one to pay with.
        if (bankAdapter != null && !TextUtils.isEmpty(bankAdapter.selectedAccountNo)) {
            cardNo = bankAdapter.selectedAccountNo;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.list_pop, null);
        ListView chooseList = view.findViewById(R.id.pop_list);
        Button cancelButton = view.findViewById(R.id.but_canal);
        // The width is the display width minus 20 pixels; passing true makes the popup focusable.
        popupWindow = new PopupWindow(view, getWindowManager().getDefaultDisplay().getWidth() - 20,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        PopupHelper.showWithBackground(GatheringActivity.this, gatherLayout, bgView, popupWindow);
        // requestPay and the next showPopup read selectedAccountNo from this adapter.
        bankAdapter = new BankCardAdapter(this, bankCards, bankCardHint, popupWindow);
        chooseList.setAdapter(bankAdapter);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
    }


    /*隐藏键盘*/

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event always goes on to super, so taps still reach
        // their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View view = getCurrentFocus();
            if (ScreenUtils.getInstance().isTouchOutsideEditText(view, ev)) {
                // view is whatever holds focus at the touch; ScreenUtils decides from it and the
                // event whether the keyboard is hidden.
                ScreenUtils.getInstance().hideKeyboard(GatheringActivity.this, view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
