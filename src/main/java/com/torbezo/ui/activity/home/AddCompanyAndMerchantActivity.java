/*
 * Shows a form for registering either an individual business or a company under the current
 * merchant number, with the mode taken from the low two bits of the launching Intent's flags. On
 * creation it fills stored user data, shows one of two form sections, then requests any saved
 * merchant details and copies them into the section for the current mode. Pickers fill the
 * category, scope and province-city-area rows, and the next button validates the visible section
 * field by field and posts it. After a successful post it asks for the settlement card and opens
 * either the upload page or the add-card page, passing the mode on as Intent flags.
 */
package com.torbezo.ui.activity.home;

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

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.MerchantAndShopBean;
import com.torbezo.model.SettDebitCardBean;
import com.torbezo.picker.AreaPicker;
import com.torbezo.picker.OptionPickerDialog;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.merchant.AddCardActivity;
import com.torbezo.utils.DateCheckUtils;
import com.torbezo.utils.FormatUtils;
import com.torbezo.utils.InputTipUtils;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * merchantType is the one piece of state shared by all methods: layout choice, picker targets,
 * validation branch, submitted keys and the next page's flags all read it at the moment they run.
 */
public class AddCompanyAndMerchantActivity extends BaseActivity {

    /**
     * Fields are assigned by ButterKnife.bind in onCreate and are null before it.
     * editRegistCapital, manageScope, companySite, detailedAddress1, editBusinessLicense1 and
     * editPeriodData are validated and sent only in company mode. manageCategory, businessExplain,
     * manageSite, detailedAddress, editBusinessLicense and editIssueOfData are validated and sent
     * only in individual mode.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @Bind(R.id.edit_merchant_name)
    EditText editMerchantName;
    @Bind(R.id.tv_legal_person)
    TextView tvLegalPerson;
    @Bind(R.id.tv_legal_person_name)
    TextView tvLegalPersonName;
    @Bind(R.id.tv_merchant_card_id)
    TextView tvMerchantCardId;
    @Bind(R.id.manage_category)
    TextView manageCategory;
    @Bind(R.id.business_explain)
    EditText businessExplain;
    @Bind(R.id.manage_site)
    TextView manageSite;
    @Bind(R.id.detailed_address)
    EditText detailedAddress;
    @Bind(R.id.edit_business_license)
    EditText editBusinessLicense;
    @Bind(R.id.edit_issueOfData)
    EditText editIssueOfData;
    @Bind(R.id.add_merchant)
    LinearLayout addMerchant;
    @Bind(R.id.edit_regist_capital)
    EditText editRegistCapital;
    @Bind(R.id.manage_scope)
    TextView manageScope;
    @Bind(R.id.company_site)
    TextView companySite;
    @Bind(R.id.detailed_address1)
    EditText detailedAddress1;
    @Bind(R.id.edit_business_license1)
    EditText editBusinessLicense1;
    @Bind(R.id.edit_period_data)
    EditText editPeriodData;
    @Bind(R.id.add_company)
    LinearLayout addCompany;
    @Bind(R.id.but_next)
    Button butNext;
    @Bind(R.id.merchant_ll)
    LinearLayout merchantLl;
    @Bind(R.id.merchant_del)
    ImageView merchantDel;

    private String logTag = getClass().getSimpleName();

    /**
     * Set in setupViews and rewritten by submitMerchantInfo before its request. After that the
     * back button no longer sets result 2, and the card pages receive 0 or 1.
     */
    private int merchantType; //0 表示个人工商户,1 表示企业,2、3 提交时分别按 0、1 处理

    /**
     * Order matters here. The layout must exist before bind finds views, bind must run before
     * setupViews touches fields, and setupViews must set merchantType before the details reply
     * decides which section to fill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_company_merchant);
        MyApplication.activities.add(this);
        ButterKnife.bind(this);
        setupViews();
        loadMerchantInfo();
    }

    /**
     * Requests saved merchant details for the current merchant number. When the reply parses with
     * code -1 it fills the form; any other code or an empty body leaves the form unchanged.
     */
    private void loadMerchantInfo() {
        HashMap params = new HashMap();
        params.put("merchantNo", MyApplication.getMerchantNo(AddCompanyAndMerchantActivity.this));

        new BaseHttpRequest(AddCompanyAndMerchantActivity.this, ApiUrls.userDetailsAltUrl, params) {
            @Override
            public void handleResponse(String response, int id) throws JSONException {
                LogUtils.log(logTag, response);
                if (response != null && !TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    MerchantAndShopBean bean = gson.fromJson(response, MerchantAndShopBean.class);
                    int code = bean.getCode();

                    // -1 is the success code as this screen uses it; fillMerchantForm also copes
                    // with a reply that has no merchantDetails object.
                    if (code == -1) {
                        fillMerchantForm(bean);
                    }
                }
            }
        };
    }

    /**
     * Copies saved details into whichever section matches merchantType, so it relies on setupViews
     * having run. Both dates are converted from millisecond strings to yyyyMMdd text first.
     */
    private void fillMerchantForm(MerchantAndShopBean bean) {
        MerchantAndShopBean.MerchantDetailsBean merchantDetailsBean = bean.getMerchantDetails();
        if (merchantDetailsBean != null) {
            String category = merchantDetailsBean.getCATEGORY();
            String province = merchantDetailsBean.getPROVINCE();
            String city = merchantDetailsBean.getCITY();
            String area = merchantDetailsBean.getAREA();
            String merchantName = merchantDetailsBean.getMERCHANT_NAME();
            String address = merchantDetailsBean.getADDRESS();
            String businessLicenseNo = merchantDetailsBean.getBUSINESS_LICENSE_NO();
            String capital = merchantDetailsBean.getCAPITAL();

            // Both dates are converted in either mode, although individual mode shows only the
            // issue date and company mode only the expiry date. A non-numeric value makes
            // formatDate throw.
            String issuingDate = formatDate(merchantDetailsBean.getISSUING_DATE());
            String licenseExpired = formatDate(merchantDetailsBean.getLICENSE_EXPIRED());

            LogUtils.log(logTag, "提交1 " + merchantType + "  " + issuingDate + "  " + address + "  " + licenseExpired);
            // Modes 1 and 3 both count as company, matching the layout choice in setupViews.
            if (merchantType == 1 || merchantType == 3) {
                editRegistCapital.setText(capital); //注册资本
                manageScope.setText(category); //经营范围
                // The joined text is written only when all three parts are present, because
                // validateAndSubmit later splits it on '-' and reads three entries. Otherwise the
                // row stays empty, and validation asks the user to pick an address.
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(area)) {
                    companySite.setText(province + "-" + city + "-" + area);//公司地址
                }
                detailedAddress1.setText(address);
                editBusinessLicense1.setText(businessLicenseNo); //营业执照
                editPeriodData.setText(licenseExpired); //有效期
            } else {
                manageCategory.setText(capital);//经营类目
                businessExplain.setText(category);//业务场景说明
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(area)) {
                    manageSite.setText(province + "-" + city + "-" + area);//经营地址
                }
                detailedAddress.setText(address);
                editBusinessLicense.setText(businessLicenseNo); //营业执照
                editIssueOfData.setText(issuingDate);//签发日期
            }
            // The name field belongs to both sections, so it is filled in either mode; a null name
            // leaves the field empty, since TextView shows null as no text.
            editMerchantName.setText(merchantName);//商户名称
        }
    }

    /**
     * Turns a millisecond epoch string into eight-digit year-month-day text in the device's
     * default time zone. Null gives an empty string, while an empty or non-numeric string makes
     * Long.valueOf throw NumberFormatException.
     */
    private String formatDate(String time){
        String formatted = "";
        if (time == null){
            formatted = "";
        } else {
            Date date = new Date(Long.valueOf(time));
            formatted = new SimpleDateFormat("yyyyMMdd").format(date);
        }
        return formatted;
    }

    /**
     * Prepares the form before any data arrives. It fills the legal person name and masked ID
     * number from stored user data, derives merchantType from the Intent, relabels the shared rows
     * and shows one of the two sections.
     */
    private void setupViews() {

        back.setVisibility(View.VISIBLE);
        // The extra container starts hidden and is shown below only for modes 2 and 3.
        merchantLl.setVisibility(View.GONE);
        tvLegalPersonName.setText(MyApplication.getRealName(AddCompanyAndMerchantActivity.this));
        tvMerchantCardId.setText(FormatUtils.maskIdCard(MyApplication.getIdCardNo(AddCompanyAndMerchantActivity.this)));

        //获取上一页面传来的类型,0 表示个人工商户,1 表示企业;系统另加的标志位不算在内
        merchantType = getIntent().getFlags() & 3;
        // The two lowest flag bits give a mode from 0 to 3. For example, flags 0x10000001 give 1
        // and flags 2 give 2. Modes 1 and 3 select the company texts and section, and modes 0 and
        // 2 the individual ones.
        if (merchantType == 1 || merchantType == 3) {
            info.setText("添加公司");
            tvMerchantName.setText("公司名称");
            editMerchantName.setHint("请输入公司名称");
            tvLegalPerson.setText("法人");
            addMerchant.setVisibility(View.GONE);
            addCompany.setVisibility(View.VISIBLE);
            // Mode 3 is company mode with the merchantLl block shown; mode 2 does the same in the
            // individual branch below.
            if (merchantType == 3) merchantLl.setVisibility(View.VISIBLE);
        } else {
            info.setText("添加个体工商户");
            tvMerchantName.setText("商户名称");
            editMerchantName.setHint("请输入商户名称");
            tvLegalPerson.setText("经营者");
            addMerchant.setVisibility(View.VISIBLE);
            addCompany.setVisibility(View.GONE);
            if (merchantType == 2) merchantLl.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Each id listed here gets a debouncing listener in the generated binder, so all seven clicks
     * arrive at this one method.
     */
    @OnClick({R.id.merchant_del, R.id.manage_category, R.id.manage_site, R.id.manage_scope,
            R.id.company_site, R.id.but_next,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only hides the block; merchantType keeps its value of 2 or 3, so the back button
            // still sets result 2.
            case R.id.merchant_del:
                merchantLl.setVisibility(View.GONE);
                break;

            // Both option lists go through showPickerDialog, which picks manageCategory or
            // manageScope for the result by merchantType, not by which list was opened.
            case R.id.manage_category: //经营类目
                List<String> list = new ArrayList<>();
                list.add("线上商超");
                list.add("文化艺术店");
                list.add("鞋包");
                list.add("团购");
                list.add("数码产品");
                list.add("办公用品");
                list.add("家用电器");
                list.add("服装饰品");
                list.add("便利店");
                list.add("超市");
                list.add("美发美容美甲");
                list.add("休闲娱乐");
                list.add("其他类型");
                showPickerDialog(list);
                break;


            case R.id.manage_scope: //公司经营范围
                List<String> companyList = new ArrayList<>();
                companyList.add("文化传播");
                companyList.add("房地产中介");
                companyList.add("商务咨询");
                companyList.add("餐饮管理");
                companyList.add("知识产权咨询");
                companyList.add("计算机硬件");
                companyList.add("互联网技术服务");
                companyList.add("广告会展");
                companyList.add("商业贸易");
                companyList.add("财务咨询");
                companyList.add("电子商务");
                companyList.add("装饰设计");
                companyList.add("清洁服务");
                companyList.add("会计税务");
                companyList.add("物业管理");
                companyList.add("投资咨询");
                companyList.add("土建工程");
                companyList.add("环保科技");
                companyList.add("其他类型");
                showPickerDialog(companyList);
                break;

            // Both address rows open the same picker, whose result goes to companySite or
            // manageSite according to merchantType.
            case R.id.manage_site:
                showAddressPicker();
                break;

            case R.id.company_site:
                showAddressPicker();
                break;

            case R.id.but_next:
                validateAndSubmit();
                break;

            // Modes 2 and 3 report result code 2 with an empty Intent before closing, while modes
            // 0 and 1 close without setting a result. After a submit the field already holds 0 or
            // 1.
            case R.id.back:
                if(merchantType == 2 || merchantType == 3){
                    Intent intent = new Intent();
                    setResult(2, intent);
                }
                finish();
                break;
        }
    }

    /**
     * 填写验证
     */
    private void validateAndSubmit() {

        // Fields of both sections are read and both address texts split up front, but only the set
        // for the current mode is checked and sent.
        String merchantName = editMerchantName.getText().toString();
        String category = manageCategory.getText().toString();
        String prov = manageSite.getText().toString();
        // A picked value such as "P-C-A" splits into three entries. An empty text splits into a
        // single empty entry, so the emptiness check below must run before submitMerchantInfo
        // reads entries 1 and 2.
        String[] manageSites = prov.split("-");
        String address = detailedAddress.getText().toString();
        String explain = businessExplain.getText().toString();
        String businessLicenseNo = editBusinessLicense.getText().toString();
        String issuingDate = editIssueOfData.getText().toString();

        String scope = manageScope.getText().toString();
        String companySiteText = companySite.getText().toString();
        String[] companySites = companySiteText.split("-");
        String address1 = detailedAddress1.getText().toString();
        String businessLicenseNo1 = editBusinessLicense1.getText().toString();
        String licenseExpired = editPeriodData.getText().toString();
        String capital = editRegistCapital.getText().toString();

        LogUtils.log(logTag, "发照期" + issuingDate);

        // Modes 1 and 3 take the company checks. The checks run top to bottom, and the first empty
        // or rejected field shows its error and returns without sending anything.
        if (merchantType != 0 && merchantType != 2) {
            if (TextUtils.isEmpty(merchantName)) {
                InputTipUtils.showError(this, editMerchantName, "公司名称不能为空");
                return;
            }

            if (TextUtils.isEmpty(capital)) { //注册资本
                InputTipUtils.showError(this, editRegistCapital, "注册资本不能为空");
                return;
            }

            if (TextUtils.isEmpty(scope)) { //公司经营范围
                InputTipUtils.showError(this, manageScope, "请选择经营范围");
                return;
            }

            if (TextUtils.isEmpty(companySiteText)) { //公司地址
                InputTipUtils.showError(this, companySite, "请选择公司地址");
                return;
            }

            if (TextUtils.isEmpty(address1)) {
                InputTipUtils.showError(this, detailedAddress1, "详细地址不能为空");
                return;
            }

            if (TextUtils.isEmpty(businessLicenseNo1)) {
                InputTipUtils.showError(this, editBusinessLicense1, "营业执照不能为空");
                return;
            }
            // The expiry text must be non-empty and, once parsed by FormatUtils.parseDate, pass
            // DateCheckUtils.isValidExpiryDate. Because || short-circuits, parseDate is never
            // called with an empty string.
            if (TextUtils.isEmpty(licenseExpired) || !DateCheckUtils.isValidExpiryDate(FormatUtils.parseDate
                    (licenseExpired))) {
                InputTipUtils.showError(this, editPeriodData, "请输入正确的有效日期");
                return;
            }
            LogUtils.log(logTag, "公司 " + capital);

            // Company values reuse the individual parameter slots: capital goes in as category,
            // scope as explain and the expiry date as issuingDate. submitMerchantInfo then sends
            // them under company keys.
            submitMerchantInfo(merchantName, capital, scope, address1, businessLicenseNo1, licenseExpired, companySites);

        } else {
            if (TextUtils.isEmpty(merchantName)) {
                InputTipUtils.showError(this, editMerchantName, "商户名称不能为空");
                return;
            }

            if (TextUtils.isEmpty(category)) {
                InputTipUtils.showError(this, manageCategory, "请选择经营类目");
                return;
            }

            if (TextUtils.isEmpty(explain)) {
                InputTipUtils.showError(this, businessExplain, "业务场景说明不能为空");
                return;
            }

            if (TextUtils.isEmpty(prov)) {
                InputTipUtils.showError(this, manageSite, "请选择经营地址");
                return;
            }

            if (TextUtils.isEmpty(address)) {
                InputTipUtils.showError(this, detailedAddress, "详细地址不能为空");
                return;
            }

            if (TextUtils.isEmpty(businessLicenseNo)) {
                InputTipUtils.showError(this, editBusinessLicense, "营业执照不能为空");
                return;
            }
            // Same pattern as the company expiry check, but validated with isValidIssueDate.
            if (TextUtils.isEmpty(issuingDate) || !DateCheckUtils.isValidIssueDate(FormatUtils.parseDate
                    (issuingDate))) {
                InputTipUtils.showError(this, editIssueOfData, "请输入正确的发照日期");
                return;
            }

            LogUtils.log(logTag, "商户 " + category);

            submitMerchantInfo(merchantName, category, explain, address, businessLicenseNo, issuingDate, manageSites);
        }
    }

    /**
     * Parameters are named for individual mode. In company mode, category carries the registered
     * capital, explain the business scope and issuingDate the licence expiry. The keys they are
     * sent under are chosen after merchantType is normalized.
     */
    private void submitMerchantInfo(String merchantName, String category, String explain, String address, String
            businessLicenseNo, String issuingDate, String[] manageSites) {
        HashMap params = new HashMap();
        params.put("merchantNo", MyApplication.getMerchantNo(AddCompanyAndMerchantActivity.this));
        // Normalizes the field itself, mapping 2 to 0 and 3 to 1. The request, the key choice
        // below and the next page's Intent flags therefore all see 0 or 1.
        if(merchantType == 2){
            merchantType = 0;
        }else if(merchantType == 3) {
            merchantType = 1;
        }
        params.put("merchantType", merchantType + ""); //0 表示个人工商户,1 表示企业
        params.put("merchantName", merchantName);
        // Reads three entries. This relies on validation rejecting an empty address text and on
        // the writers of this text joining three parts with '-'.
        params.put("province", manageSites[0]);
        params.put("city", manageSites[1]);
        params.put("area", manageSites[2]);
        params.put("address", address);
        params.put("businessLicenseNo", businessLicenseNo);
        params.put("contactName", MyApplication.getRealName(AddCompanyAndMerchantActivity.this));
        // Mode 0 sends category, businessDescription and issuingDate. Mode 1 sends its three
        // values under capital, category and licenseExpired, so the category key carries the
        // business scope for a company.
        if (merchantType == 0) {
            params.put("category", category);
            params.put("businessDescription", explain);
            params.put("issuingDate", issuingDate);
        } else {
            params.put("capital", category);
            params.put("category", explain);
            params.put("licenseExpired", issuingDate);
        }

        LogUtils.log(logTag, "提交 " + merchantType + "  下一步");

        new BaseHttpRequest(AddCompanyAndMerchantActivity.this, ApiUrls.userDetailsUrl, params, 1) {
            @Override
            public void handleResponse(String response, int id) throws JSONException {
                LogUtils.log(logTag, "信息" + response);
                if (response != null && !TextUtils.isEmpty(response)) {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    // On -1 the flow moves on to the settlement card check. Any other code shows
                    // the reply's msg text and leaves the user on this form; a reply without msg
                    // makes getString throw JSONException out of handleResponse.
                    if (code == -1) {
                        checkSettleCard();
                    } else {
                        String msg = object.getString("msg");
                        ToastUtils.show(AddCompanyAndMerchantActivity.this, msg);
                    }
                }
            }
        };
    }

    /**
     * 验证是否有结算卡
     */
    private void checkSettleCard() {
        // Asks whether a settlement card is on file for the merchant number and opens the matching
        // next screen; an empty reply body opens nothing.
        HashMap params = new HashMap();
        params.put("merchantNo", MyApplication.getMerchantNo(AddCompanyAndMerchantActivity.this));

        new BaseHttpRequest(AddCompanyAndMerchantActivity.this, ApiUrls.settleCardUrl, params) {
            @Override
            public void handleResponse(String response, int id) throws JSONException {
                LogUtils.log(logTag, response);
                if (response != null && !TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    SettDebitCardBean bean = gson.fromJson(response, SettDebitCardBean.class);
                    SettDebitCardBean.SettleCardBean settleCard = bean.getSettleCard();
                    int code = bean.getCode();
                    // A card counts as present only when code is -1 and the masked account number,
                    // bank name and logo are all non-empty. Any gap, including a missing card
                    // object, leads to the add-card page.
                    if (settleCard != null && code == -1) {
                        String hdNo = settleCard.getBANK_ACCT_NO_HIDDEN(); //隐藏后的银行账号
                        String name = settleCard.getBANK_NAME();  //银行名称
                        String logo = settleCard.getLOGO();  //银行图标
                        if (hdNo != null && !TextUtils.isEmpty(hdNo) && name != null && !TextUtils.isEmpty(name)
                                && logo != null && !TextUtils.isEmpty(logo)) {
                            Intent intent = new Intent(AddCompanyAndMerchantActivity.this, InformationUploadingActivity
                                    .class);
                            // The normalized merchantType, 0 or 1, travels to the next page as the
                            // Intent's flags, the same channel this screen read its own mode from.
                            intent.setFlags(merchantType);
                            startActivity(intent);
                        } else {
                            openAddCardPage();
                        }
                    } else {
                        openAddCardPage();
                    }
                }
            }
        };
    }

    /**
     * 添加银行卡页面
     */
    private void openAddCardPage() {
        // Passes merchantType as Intent flags, like the upload path. This runs only from the card
        // check after a successful submit, so the value is already 0 or 1.
        Intent intent = new Intent(AddCompanyAndMerchantActivity.this, AddCardActivity.class);
        intent.setFlags(merchantType);
        startActivity(intent);
    }

    //弹出单选列表
    private void showPickerDialog(final List<String> list) {
        // Builds a single-choice dialog over the given list with the first item preselected. The
        // chosen string goes to the row for the current mode, so callers must pass the list that
        // fits that mode.
        new OptionPickerDialog
                .Builder(AddCompanyAndMerchantActivity.this)
                .setUnit("单位")
                .setItems(list)
                .setSelectedIndex(0)
                .setTitle("取消")
                .setListener(new OptionPickerDialog.OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String value) {
                        // Modes 1 and 3 write the business scope row, and modes 0 and 2 the
                        // category row.
                        if (merchantType == 1 || merchantType == 3) {
                            manageScope.setText(value);
                        } else {
                            manageCategory.setText(value);
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 省市区选择
     */
    private void showAddressPicker() {
        // Opens the province-city-area picker. The chosen names are joined with '-' into the
        // address row for the current mode, which is the form validateAndSubmit later splits.
        AreaPicker.AreaPickerBuilder builder = new AreaPicker.AreaPickerBuilder(AddCompanyAndMerchantActivity.this);
        builder.setSelectedIndex(0).create().show();
        builder.setListener(new AreaPicker.AreaPickerListener() {
            @Override
            public void onAreaSelected(String[] address) {
                // Reads entries 0 to 2 of the picker's result. For example, {"P", "C", "A"}
                // becomes "P-C-A".
                if (merchantType == 1 || merchantType == 3) {
                    companySite.setText(address[0] + "-" + address[1] + "-" + address[2]);
                } else {
                    manageSite.setText(address[0] + "-" + address[1] + "-" + address[2]);
                }
            }
        });
    }
}
