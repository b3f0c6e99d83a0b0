/*
 * Lets the user add a bank card in two server steps. When the card number field loses focus, a
 * lookup request (OPT 1112) returns the card's bank, number and type, and the form then shows
 * either credit card fields or deposit card fields. On submit, the fields are checked against that
 * lookup before a bind request (OPT 1113) is sent. The lookup stores cardInfo, resultCode and
 * cardType, and both validateAndSubmit and bindCard read them, so a lookup has to succeed before a
 * submit can. After a successful bind, the next screen depends on sourceMode, which is taken from
 * the launching intent's flags.
 */
package com.torbezo.ui.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.adapter.BankNameAdapter;
import com.torbezo.model.CardInforBean;
import com.torbezo.picker.AreaPicker;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.home.InformationUploadingActivity;
import com.torbezo.ui.activity.home.TiXianActivity;
import com.torbezo.ui.activity.publicact.BankCardPay;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.PopupHelper;
import com.torbezo.utils.StringUtils;
import com.torbezo.utils.ToastUtils;
import com.torbezo.utils.ScreenUtils;
import com.torbezo.view.CardInputEditText;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TextWatcher only to hide the card detail sections while the typed number is short.
 * beforeTextChanged and afterTextChanged are left empty.
 */
public class AddCardActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.card_name)
    TextView cardName;
    @Bind(R.id.card_idcard)
    TextView cardIdcard;
    @Bind(R.id.card_num)
    CardInputEditText cardNum;//账号
    @Bind(R.id.card_tel)
    EditText cardTel;
    @Bind(R.id.card_year)
    EditText cardYear;//有效年份
    @Bind(R.id.card_month)
    EditText cardMonth;//有效月份
    @Bind(R.id.card_safety_code)
    EditText cardSafetyCode;//安全码
    @Bind(R.id.button_ok)
    Button buttonOk;
    @Bind(R.id.is_select_card)
    TextView isSelectCard;
    @Bind(R.id.viewbg)
    View viewbg;
    @Bind(R.id.rel_addcard)
    LinearLayout relAddcard;
    private BankNameAdapter bankAdapter;
    private PopupWindow popupWindow;
    @Bind(R.id.card_tv)
    TextView cardTv;
    @Bind(R.id.ll_card_info)
    LinearLayout llCardInfo;
    @Bind(R.id.set_credit_card)
    LinearLayout setCreditCard;
    @Bind(R.id.card_district)
    TextView cardDistrict;
    @Bind(R.id.card_subbranch)
    EditText cardSubbranch;
    @Bind(R.id.set_deposit_card)
    LinearLayout setDepositCard;
    private CardInforBean cardInfo;
    /**
     * Starts at 0, so until a lookup response carries code -1, validateAndSubmit refuses to
     * submit.
     */
    private int resultCode;
    /**
     * Read from the intent flags in initViews. Values 0 to 3 get specific handling in
     * queryCardInfo and bindCard, and any other value falls to the else branches.
     */
    private int sourceMode;//判断是哪个界面跳过来的 提现、升级
    /**
     * Comes from the most recent lookup. Any value other than "CREDIT" is treated as a deposit
     * card throughout.
     */
    private String cardType;//信用卡、储蓄卡


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_card);
        ButterKnife.bind(this);
        MyApplication.activities.add(this);
        // Has to come after ButterKnife.bind, because initViews and setupListeners use the bound
        // fields.
        initViews();
        setupListeners();

    }

    private void setupListeners() {
        cardNum.addTextChangedListener(this);
        // Every time the number field loses focus, a new lookup request is issued, even if the
        // number has not changed.
        cardNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    queryCardInfo();
                }
            }
        });
    }

    private void queryCardInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("OPT", "1112");
        params.put("bankCard", cardNum.getTextWithoutSpace());
        // The response is handled in handleResponse on this anonymous request. A null response
        // leaves cardInfo, resultCode and cardType as they were.
        new BaseHttpRequest(this, ApiUrls.interServiceUrl, params) {
            @Override
            public void handleResponse(String response, int id) throws JSONException {

                LogUtils.log(className, response);
                if (response != null) {
                    Gson gson = new Gson();
                    // Each response overwrites cardInfo and resultCode, so submission always
                    // checks against the latest lookup.
                    cardInfo = gson.fromJson(response, CardInforBean.class);
                    resultCode = cardInfo.getCode();
                    if (resultCode == -1) {
                        cardType = cardInfo.getType();
                        // Credit cards are refused when sourceMode is 0 to 3. For other modes, the
                        // credit section and its info row are shown.
                        if ((cardType.equals("CREDIT"))) {
                            if (sourceMode == 0 || sourceMode == 1 || sourceMode == 2 || sourceMode == 3) {
                                // Clearing the number also fires onTextChanged with length 0,
                                // which hides the sections. A later submit then fails the number
                                // check, because an empty number is rejected.
                                cardNum.setText("");
                                PopupHelper.showTextPopup(AddCardActivity.this, cardNum, "不能添加信用卡为储蓄卡");
                            } else {
                                setCreditCard.setVisibility(View.VISIBLE);
                                setDepositCard.setVisibility(View.GONE);
                                llCardInfo.setVisibility(View.VISIBLE);
                                cardTv.setText(getResources().getString(R.string.credit_card_info));
                            }
                        } else {
                            // Deposit cards hide the credit fields and show the district and
                            // subbranch inputs.
                            setCreditCard.setVisibility(View.GONE);
                            setDepositCard.setVisibility(View.VISIBLE);
                            llCardInfo.setVisibility(View.GONE);
                            cardTv.setText(getResources().getString(R.string.deposit_card_info));
                        }
                    } else {
                        ToastUtils.show(AddCardActivity.this, cardInfo.getMsg());
                    }
                }
            }
        };
    }

    /**
     * Set when the activity is constructed. It is used only as the log tag.
     */
    private String className = getClass().getSimpleName();

    private void initViews() {
        // The launcher passes sourceMode through the intent flags, not through an extra.
        sourceMode = this.getIntent().getFlags();
        back.setVisibility(View.VISIBLE);
        info.setText("添加银行卡");
        // Focus starts on the number field, so the first time it loses focus a lookup is
        // triggered.
        cardNum.setFocusableInTouchMode(true);
        cardNum.requestFocus();
        String idCardNo = MyApplication.getIdCardNo(this);
        String realName = MyApplication.getRealName(this);
        //初始化姓名和身份证号
        cardName.setText(StringUtils.maskRange(realName, 1, realName.length()));
        // The name and ID number come from MyApplication and are shown only in masked form.
        cardIdcard.setText(StringUtils.maskIdCard(idCardNo));
    }

    @OnClick({R.id.button_ok, R.id.is_select_card, R.id.back, R.id.card_info_pop, R.id.card_district})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_info_pop://查看信息范例
                togglePopup(2);
                break;
            case R.id.card_district://省-市
                showDistrictPicker();
                break;
            case R.id.button_ok://提交
                validateAndSubmit();
                break;
            case R.id.is_select_card://支持银行，供查询
                togglePopup(1);
                break;
            case R.id.back://返回键
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The picker result is written into cardDistrict as three parts joined by "-".
     * validateAndSubmit later splits them back apart.
     */
    private final void showDistrictPicker() {
        AreaPicker.AreaPickerListener pickListener = new AreaPicker.AreaPickerListener() {

            @Override
            public void onPicked(String[] result) {
                // Expects at least three entries, for example {"A","B","C"}, which becomes
                // "A-B-C".
                String selected = result[0] + "-" + result[1] + "-" + result[2];
                cardDistrict.setText(selected);
            }
        };
        AreaPicker.AreaPickerBuilder areaPickerBuilder = new AreaPicker.AreaPickerBuilder(this);
        areaPickerBuilder.setListener(pickListener).setType(0).build().show();
    }

    private void validateAndSubmit() {
        String cardNo = cardNum.getTextWithoutSpace();
        String tel = cardTel.getText().toString();
        String year = cardYear.getText().toString();
        String month = cardMonth.getText().toString();
        String safetyCode = cardSafetyCode.getText().toString();
        String district = cardDistrict.getText().toString();
        String subbranch = cardSubbranch.getText().toString();
        // Splits the district back into its parts. An empty district gives a one-element array
        // [""]. The deposit path rejects an empty district before bindCard reads split[0] to
        // split[2].
        String[] split = district.split("-");
        LogUtils.log(className, "" + split.length);
        //防止重复提交
        buttonOk.setClickable(false);
        // The button becomes clickable again after 3000 ms whatever the outcome, including when
        // validation fails below.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                buttonOk.setClickable(true);
            }
        }, 3000);
        // Without a successful lookup, the server's lookup message is shown if there is one,
        // otherwise a network hint. A number edited since its lookup counts as not correct.
        if (resultCode == -1) {
            // The number must be non-empty, pass the Luhn checksum, and equal the bank number the
            // lookup returned. For example, a number that fails the checksum gets the number
            // popup, even if it matches the lookup.
            if (!TextUtils.isEmpty(cardNo) && ScreenUtils.isLuhnValid(cardNo) && cardNo.equals(cardInfo.getBankNo())) {
                if (!TextUtils.isEmpty(tel) && ScreenUtils.isPhoneNumber(tel)) {
                    // Credit cards need a two-character year, a two-character month and a
                    // three-character safety code. Only the lengths are checked here. Each failure
                    // shows a popup next to its own field, checked in order: year, then month,
                    // then code.
                    if (cardType.equals("CREDIT")) {
                        if (!TextUtils.isEmpty(year) && year.length() == 2) {
                            if (!TextUtils.isEmpty(month) && month.length() == 2) {
                                if (!TextUtils.isEmpty(safetyCode) && safetyCode.length() == 3) {
                                    //调用接口，绑定银行卡
                                    bindCard(cardNo, tel, year, month, safetyCode, split, subbranch);
                                } else {
                                    PopupHelper.showTextPopup(AddCardActivity.this, cardSafetyCode, "请输入正确的安全码");
                                }
                            } else {
                                PopupHelper.showTextPopup(AddCardActivity.this, cardMonth, "请输入正确的有效月份");
                            }
                        } else {
                            PopupHelper.showTextPopup(AddCardActivity.this, cardYear, "请输入正确的有效年份");
                        }
                    } else {
                        // Deposit cards need a picked district and a subbranch. year, month and
                        // safetyCode are still passed on, but bindCard does not send them for this
                        // type.
                        if (TextUtils.isEmpty(district)) {
                            PopupHelper.showTextPopup(AddCardActivity.this, cardDistrict, "请选择银行卡所在地区");
                        } else {
                            if (TextUtils.isEmpty(subbranch)) {
                                PopupHelper.showTextPopup(AddCardActivity.this, cardSubbranch, "请输入银行卡所在支行");
                            } else {
                                bindCard(cardNo, tel, year, month, safetyCode, split, subbranch);
                            }
                        }

                    }
                } else {
                    PopupHelper.showTextPopup(AddCardActivity.this, cardTel, "请输入正确的手机号");
                }
            } else {
                PopupHelper.showTextPopup(this, cardNum, "请输入正确的银行卡号");
            }
        } else {
            if (cardInfo != null && cardInfo.getMsg() != null) {
                ToastUtils.show(this, cardInfo.getMsg());
            } else {
                ToastUtils.show(this, "请检查网络..");
            }
        }
    }

    /**
     * 绑定银行卡
     *
     * @param cardNo
     * @param tel
     * @param year
     * @param month
     * @param safetyCode
     * @param split
     * @param subbranch
     */
    private void bindCard(String cardNo, String tel, String year, String month, String safetyCode, String[] split, String subbranch) {
        //调用接口，绑定银行卡
        HashMap<String, String> params = new HashMap<>();
        // Bank name and logo come from the stored lookup, not from the form, so they match the
        // card that was looked up.
        params.put("OPT", "1113");
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        params.put("bankNo", cardNo);
        params.put("phone", tel);
        params.put("bankName", cardInfo.getBankName());
        params.put("logo", cardInfo.getLogo());
        params.put("type", cardInfo.getType());
        params.put("type", cardType);
        // Credit cards send the expiry and the cvv2. Deposit cards send province, city and area
        // from the split district, for example "A-B-C" becomes A, B and C, together with the
        // subbranch name.
        if (cardType.equals("CREDIT")) {
            params.put("year", year);
            params.put("month", month);
            params.put("cvv2", safetyCode);
        } else {
            params.put("province", split[0]);
            params.put("city", split[1]);
            params.put("area", split[2]);
            params.put("bankSubName", subbranch);
        }
        new BaseHttpRequest(this, ApiUrls.interServiceUrl, params) {
            @Override
            public void handleResponse(String response, int id) throws JSONException {
                LogUtils.log("BasePermissionsActivity", response);
                JSONObject jsonObject;
                try {
                    if (response != null) {
                        jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        // A code of -1 is the only branch that moves on. Every sourceMode inside
                        // it ends in the finish() below.
                        if (code == -1) {
                            // Modes 0 and 1 open the information upload screen and pass the same
                            // flags on to it.
                            if (sourceMode == 1 || sourceMode == 0) {
                                // 跳转到信息上传界面
                                Intent intent = new Intent(AddCardActivity.this, InformationUploadingActivity.class);
                                intent.setFlags(sourceMode);
                                startActivity(intent);
                            } else if (sourceMode == 2) {
                                // Mode 2 opens TiXianActivity with the looked-up card's name,
                                // number and logo, and forwards the "balance" extra from this
                                // activity's own intent.
                                if (cardInfo != null && resultCode == -1) {
                                    String cardName1 = cardInfo.getBankName();
                                    String cardId1 = cardInfo.getBankNo();
                                    String cardLogo = cardInfo.getLogo();
                                    Intent intent = new Intent(AddCardActivity.this, TiXianActivity.class);
                                    intent.putExtra("cardName", cardName1);
                                    intent.putExtra("cardId", cardId1);
                                    intent.putExtra("cardLog", cardLogo);
                                    intent.putExtra("balance", getIntent().getStringExtra("balance"));
                                    startActivity(intent);
                                }
                            } else if (sourceMode == 3) {
                                // Mode 3 starts a payment request with the bound card number.
                                if (cardInfo != null && resultCode == -1) {
                                    openBankCardPay(cardInfo.getBankNo());
                                }
                            } else {
                                // Any other mode sets RESULT_CANCELED before finishing.
                                Intent intent = new Intent();
                                setResult(RESULT_CANCELED, intent);
                            }
                            finish();
                        }
                        // The server's msg is shown for every parsed response, whether it
                        // succeeded or not.
                        Toast.makeText(AddCardActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed, so the user sees no message in that case.
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Forwards the "grade", "gradeLife" and "money" extras from this activity's intent, together
     * with the card number, to the upgrade endpoint. On code -1, the returned payUrl opens in
     * BankCardPay. Otherwise the server's msg is shown as a toast.
     */
    private void openBankCardPay(String cardNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        params.put("grade", getIntent().getStringExtra("grade"));
        params.put("gradeLife", getIntent().getStringExtra("gradeLife"));
        params.put("payType", "BANKCARD");
        params.put("chargeAmount", getIntent().getStringExtra("money"));
        params.put("os", "Android");
        params.put("cardNo", cardNo);
        new BaseHttpRequest(this, ApiUrls.upgradeUrl, params, 1) {
            @Override
            public void handleResponse(String response, int id) throws JSONException {
                LogUtils.log(className, response);
                // Both null and empty bodies are ignored here, so JSONObject is not given an empty
                // string.
                if (response != null && !TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == -1) {
                        String url = jsonObject.getString("payUrl");
                        Intent intent = new Intent(AddCardActivity.this, BankCardPay.class);
                        intent.setFlags(55);
                        intent.putExtra("title", "快捷支付");
                        intent.putExtra("nameUrl", url);
                        startActivity(intent);
                    } else {
                        ToastUtils.show(AddCardActivity.this, jsonObject.getString("msg"));
                    }
                }
            }
        };
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text shorter than 19 characters hides all three sections. For example, deleting one
        // character from a 19-character entry leaves 18 and hides them. They are shown again only
        // by a lookup response.
        if (s.toString().length() < 19) {//卡号未输完时隐藏卡信息
            llCardInfo.setVisibility(View.GONE);
            setCreditCard.setVisibility(View.GONE);
            setDepositCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 切换popupWindow
     */
    private void togglePopup(int popupType) {
        // 判断popupWindow是否打开，如没有打开则生成popupWindow
        if (popupWindow != null && popupWindow.isShowing()) {
            if ((popupWindow != null) && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } else {
            createPopup(popupType);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 生成popupWindow
     */
    private void createPopup(int popupType) {
        // Each call inflates a fresh layout and replaces popupWindow. Type 1 shows the bank list
        // grid with a new BankNameAdapter, and any other type shows the pop_ll section.
        View view = LayoutInflater.from(this).inflate(R.layout.gridview_pop, null);
        //得到布局的控件
        GridView pop_grid = view.findViewById(R.id.pop_grid);
        ImageView canal_pop = view.findViewById(R.id.canal_pop);
        LinearLayout pop_ll = view.findViewById(R.id.pop_ll);
        if (popupType == 1) {
            pop_ll.setVisibility(View.GONE);
            pop_grid.setVisibility(View.VISIBLE);
            bankAdapter = new BankNameAdapter(this);
            pop_grid.setAdapter(bankAdapter);
        } else {
            pop_ll.setVisibility(View.VISIBLE);
            pop_grid.setVisibility(View.GONE);
        }
        // 生成popupWindow
        popupWindow = new PopupWindow(view, getWindowManager()
                .getDefaultDisplay().getWidth() - 40,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // viewbg is handed to the helper together with the window, and the dismiss listener set in
        // togglePopup hides it again.
        PopupHelper.showCenterPopup(this, relAddcard, viewbg, popupWindow);
        canal_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing through the close icon also triggers the dismiss listener, so viewbg
                // is hidden on this path as well.
                popupWindow.dismiss();
            }
        });
    }
}
