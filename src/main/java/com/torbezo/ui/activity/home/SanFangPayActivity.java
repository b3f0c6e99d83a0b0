/*
 * Lets a merchant pick a payment channel, enter an amount and get a QR code to be paid with, shown
 * in a popup that can be saved to the gallery. onCreate fills the six-entry channel grid, asks the
 * server (OPT 1102) for amount limits and wires grid clicks. A grid click records the channel's
 * icon, name and index, and pressing erweima_ok runs submitPayment, which checks the amount
 * against the limits and calls requestQrCode with the channel's OPT code. The response supplies
 * the QR url and amount, which are encoded into qrBitmap and shown by showPayPopup through
 * createPayPopup. Limits, selection and QR result live in fields that these steps read in that
 * order.
 */
package com.torbezo.ui.activity.home;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.torbezo.R;
import com.torbezo.adapter.QrCodeAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.SanFangBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.publicact.BankCardPay;
import com.torbezo.utils.ImageSaver;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.PopupHelper;
import com.torbezo.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SanFangPayActivity extends BaseActivity {
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.pay_ditch)
    TextView payDitch;
    @Bind(R.id.explain)
    TextView explain;
    @Bind(R.id.grid_view)
    GridView gridView;
    @Bind(R.id.erweima_ok)
    Button erweimaOk;
    @Bind(R.id.view_bg)
    View viewBg;
    @Bind(R.id.rel)
    RelativeLayout rel;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.back)
    ImageView back;
    /**
     * Six channels in grid order; the grid position is the index that selectedChannel and
     * submitPayment use.
     */
    private List<SanFangBean> payTypes = new ArrayList<SanFangBean>();
    private QrCodeAdapter payTypeAdapter;
    private PopupWindow popupWindow;
    private RelativeLayout qrContainer;
    /**
     * Set by a successful requestQrCode response and read by createPayPopup.
     */
    private Bitmap qrBitmap = null;
    private String qrUrl;
    /**
     * The amount the server returns, padded to two decimals before display.
     */
    private String amount;
    /**
     * Same instance as this; the popup's dismiss listener uses it to reach viewBg.
     */
    private SanFangPayActivity activity;
    /**
     * A drawable resource id kept as a string, parsed back by Integer.valueOf in createPayPopup.
     */
    private String selectedIcon;
    private String selectedName;

    /**
     * Shared with the grid adapter; it holds at most one index, the tapped item.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    private int selectedChannel;//当前选中支付方式索引
    /**
     * 保存其他三方的最大限量(微信、支付宝、京东、QQ)
     */
    private int maxAmount;
    /**
     * 保存银行的最小限量
     */
    private int bankPayMinAmount;
    /**
     * 保存银行的最大限量
     */
    private int bankPayLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sanfang_view);
        MyApplication.activities.add(this);
        ButterKnife.bind(this);
        activity = this;
        // initGridData must fill payTypes before initGridAdapter hands the list to the adapter.
        initGridData();
        initGridAdapter();
        // Until this response arrives maxAmount stays 0, which submitPayment treats as a network
        // problem.
        getMaxAmount();
        gridItemClick();
    }

    /**
     * 获取微信和银行的限量
     */
    private void getMaxAmount() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("OPT", "1102");
        params.put("merchantNo", MyApplication.getMerchantNo(this));

        new BaseHttpRequest(this, ApiUrls.interServiceUrl, params) {
            @Override
            public void handleResponse(String response, int id) throws JSONException {
                if (response != null) {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");

                    // On success all three limits are read; a missing key makes getInt throw
                    // JSONException, and any limit not yet read keeps its earlier value.
                    if (code == -1) {
                        bankPayMinAmount = jsonObject.getInt("bankPayMinAmount");//最小金额
                        maxAmount = jsonObject.getInt("wxPayMaxAmount");//微信最大金额
                        bankPayLimit = jsonObject.getInt("bankPayLimitAmount");//获取银行最大金额
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.show(SanFangPayActivity.this, msg);
                    }
                }
            }
        };
    }


    private void gridItemClick() {

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing first keeps a single selection, so only the tapped position is listed.
                selectedPositions.clear();
                selectedPositions.add(position);
                payTypeAdapter.notifyDataSetChanged();
                // Only the first channel is accepted; other taps still move selectedPositions but
                // leave selectedIcon, selectedName and selectedChannel unchanged and show a
                // not-yet-available toast.
                if (position == 0) {
                    selectedIcon = payTypes.get(position).getIcon();
                    selectedName = payTypes.get(position).getName();
                    selectedChannel = position;
                } else {
                    Toast.makeText(SanFangPayActivity.this, "功能正在筹划中。。。", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void submitPayment() {
        String orderAmount = editMoney.getText().toString();
        // A lone "." is rejected here because parseDouble would throw on it.
        if (!TextUtils.isEmpty(orderAmount) && !".".equals(orderAmount)) {
            // Zero means the limits request has not succeeded, so no amount can be checked.
            if (maxAmount == 0) {
                ToastUtils.show(this, "请检查网络");
            } else {
                // Example: with maxAmount 5000, an entry of 6000 shows the limit toast, while
                // 4999.5 sends OPT 1103 with the text exactly as typed.
                double enteredAmount = Double.parseDouble(orderAmount);
                // selectedChannel starts at 0, so without any grid tap this branch runs; the QR
                // request is still sent, but showPayPopup then stops with a pick-a-channel toast
                // because selectedIcon is still null.
                if (selectedChannel == 0) {
                    if (enteredAmount > maxAmount) {
                        Toast.makeText(this, "微信单笔最大额度为：" + maxAmount, Toast.LENGTH_SHORT).show();
                    } else {
                        // 微信二维码交易
                        requestQrCode("1103", orderAmount);
                    }
                } else if (selectedChannel == 1) {
                    // 支付宝二维码交易
                    if (enteredAmount > maxAmount) {
                        Toast.makeText(this, "支付宝单笔最大额度为：" + maxAmount, Toast.LENGTH_SHORT).show();
                    } else {
                        requestQrCode("1104", orderAmount);
                    }
                } else if (selectedChannel == 2) {
                    // 京东二维码交易
                    if (enteredAmount > maxAmount) {
                        Toast.makeText(this, "京东单笔最大额度为：" + maxAmount, Toast.LENGTH_SHORT).show();
                    } else {
                        requestQrCode("1110", orderAmount);
                    }
                } else if (selectedChannel == 3) {
                    // qq钱包二维码交易
                    if (enteredAmount > maxAmount) {
                        Toast.makeText(this, "qq钱包单笔最大额度为：" + maxAmount, Toast.LENGTH_SHORT).show();
                    } else {
                        requestQrCode("1109", orderAmount);
                    }
                } else if (selectedChannel == 4) {
                    // 银联二维码交易
                    if (enteredAmount < bankPayMinAmount) {
                        Toast.makeText(this, "银行快捷支付单笔最小额度为：" + bankPayMinAmount, Toast.LENGTH_SHORT).show();
                    } else if (enteredAmount > bankPayLimit) {
                        Toast.makeText(this, "银行快捷单笔最大额度为：" + bankPayMinAmount, Toast.LENGTH_SHORT).show();
                    } else {
                        requestQrCode("1116", orderAmount);
                    }
                } else if (selectedChannel == 5) {
                    if (enteredAmount > maxAmount) {
                        Toast.makeText(this, "百度单笔最大额度为：" + maxAmount, Toast.LENGTH_SHORT).show();
                    } else {
                        requestQrCode("", orderAmount);
                    }
                }
            }
        } else {
            Toast.makeText(this, "请输入收款金额", Toast.LENGTH_SHORT).show();
        }
    }

    // 二维码交易
    public void requestQrCode(final String qrType, String orderAmount) {
        // 异步二维码交易接口
        HashMap<String, String> params = new HashMap<String, String>();
        // OPT picks the server operation; amount is sent as the raw entered text.
        params.put("OPT", qrType);
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        params.put("amount", orderAmount);

        new BaseHttpRequest(this, ApiUrls.interServiceUrl, params) {
            @Override
            public void handleResponse(String response, int id) throws JSONException {
                LogUtils.log("ssssss  ", response);
                if (response != null) {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");

                    // A code of -1 is success; anything else shows the server's msg.
                    if (code == -1) {
                        qrUrl = jsonObject.getString("qrUrl");
                        amount = jsonObject.getString("amount");
                        // split takes a regex, so the dot is escaped; "12.5" becomes ["12", "5"].
                        String[] split = amount.split("\\.");
                        int length = split[1].length(); //获取小数点的位数
                        // One decimal digit gets a trailing zero: "12.5" turns into "12.50", while
                        // "12.50" stays as it is.
                        if (length == 1) {
                            amount += "0"; // 在补一个0
                        }

                        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_qrcode_cat);
                        try {
                            // Encodes qrUrl with the logo bitmap drawn in; on WriterException the
                            // trace is printed and no popup opens.
                            qrBitmap = com.obrino.library.zxing.qrcode.QrCodeUtils.encodeQrCodeWithLogo(qrUrl, logo, BarcodeFormat.QR_CODE);

                            // qrType is handed on to the popup's save button, which passes it to
                            // ImageSaver.
                            showPayPopup(qrType);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.show(SanFangPayActivity.this, msg);
                    }
                }
            }
        };

    }

    private void initGridAdapter() {
        // The adapter is given payTypes and selectedPositions, so changes to either show after
        // notifyDataSetChanged.
        payTypeAdapter = new QrCodeAdapter(this, payTypes, selectedPositions);
        gridView.setAdapter(payTypeAdapter);
    }

    private void initGridData() {
        info.setText("二维码列表");
        back.setVisibility(View.VISIBLE);
        explain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        explain.getPaint().setAntiAlias(true);//抗锯齿
        // Builds the six channels in fixed order; index 5 falls into the else branch.
        for (int i = 0; i < 6; i++) {
            SanFangBean sanFangBean = new SanFangBean();
            if (i == 0) {
                sanFangBean.setIcon(String.valueOf(R.mipmap.home_wodefeilv_weixin_mzg));
                sanFangBean.setName("微信支付");
                payTypes.add(sanFangBean);
            } else if (i == 1) {
                sanFangBean.setIcon(String.valueOf(R.mipmap.home_wodefeilv_zhifubao_mzg));
                sanFangBean.setName("支付宝支付");
                payTypes.add(sanFangBean);
            } else if (i == 2) {
                sanFangBean.setIcon(String.valueOf(R.mipmap.home_wodefeilv_jingdongzhifu_mzg));
                sanFangBean.setName("京东支付");
                payTypes.add(sanFangBean);
            } else if (i == 3) {
                sanFangBean.setIcon(String.valueOf(R.mipmap.home_wodefeilv_qq_mzg));
                sanFangBean.setName("QQ钱包");
                payTypes.add(sanFangBean);
            } else if (i == 4) {
                sanFangBean.setIcon(String.valueOf(R.mipmap.home_wodefeilv_yinlianqianbao_mzg));
                sanFangBean.setName("银联钱包");
                payTypes.add(sanFangBean);
            } else {
                sanFangBean.setIcon(String.valueOf(R.mipmap.home_wodefeilv_baidu_mzg));
                sanFangBean.setName("百度钱包");
                payTypes.add(sanFangBean);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.explain, R.id.erweima_ok, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.explain: //银行卡下的快捷跳转界面
                Intent intent = new Intent(this, BankCardPay.class);
                // Passes 1 through the intent flags, the same field PartnerDetailsActivity reads
                // its grade from.
                intent.setFlags(1);
                startActivity(intent);
                break;
            case R.id.erweima_ok:
                submitPayment();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void showPayPopup(String qrType) {
        // The icon and name are set only by tapping the first grid item, so without that tap no
        // popup is shown.
        if (TextUtils.isEmpty(selectedIcon) || TextUtils.isEmpty(selectedName)) {
            Toast.makeText(this, "请选择支付通道", Toast.LENGTH_SHORT).show();
            return;
        }
        // A popup already on screen is dismissed instead of replaced; otherwise a new one is
        // built, which also assigns popupWindow before the listener below is set on it.
        if (popupWindow != null && popupWindow.isShowing()) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } else {
            createPayPopup(qrType);
        }

        //popupWindow销毁监听事件
        popupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
            // Hides viewBg again whenever the popup closes, whether by cancel or after saving.
            @Override
            public void onDismiss() {
                activity.viewBg.setVisibility(View.GONE);
            }
        });
    }

    private void createPayPopup(final String qrType) {
        // 创建二维码弹出窗口
        View view = LayoutInflater.from(this).inflate(R.layout.gridview_pop, null);

        // Drawing cache is enabled so the save button can grab this container as one bitmap,
        // holding icon, QR code and amount together.
        qrContainer = view.findViewById(R.id.san_fang_erwei);
        qrContainer.setDrawingCacheEnabled(true);
        GridView gridView = view.findViewById(R.id.pop_grid);
        ImageView canalPop = view.findViewById(R.id.canal_pop);

        LinearLayout qrLayout = view.findViewById(R.id.pop_ll1);
        ImageView payIcon = view.findViewById(R.id.pay_icon);
        ImageView qrCodeView = view.findViewById(R.id.erweima1);
        TextView payTitle = view.findViewById(R.id.pay_state);
        TextView payMoney = view.findViewById(R.id.pay_money1);
        TextView popDect = view.findViewById(R.id.pop_dect);
        TextView popDect1 = view.findViewById(R.id.pop_dect1);
        Button saveErweima = view.findViewById(R.id.save_erweima);

        gridView.setVisibility(View.GONE);
        qrLayout.setVisibility(View.VISIBLE);
        // selectedIcon holds a resource id as text, so it is parsed back to an int.
        payIcon.setImageResource(Integer.valueOf(selectedIcon));
        qrCodeView.setImageBitmap(qrBitmap);
        payTitle.setText(selectedName);
        payMoney.setText("¥ " + amount);
        // For "微信支付" this leaves "微信", which fills both description lines.
        String name = selectedName.substring(0, selectedName.length() - 2);//去掉末尾两个字
        popDect.setText(name);
        popDect1.setText("扫码支付或保存图片后用" + name + "打开支付");

        saveErweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the container's cached drawing and passes it with qrType to ImageSaver; an
                // IOException is only printed and the popup still closes.
                Bitmap erWeiMa = qrContainer.getDrawingCache();
                try {
                    ImageSaver.saveBitmapToGallery(SanFangPayActivity.this, erWeiMa, qrType);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

            }
        });

        // Width is the screen width minus 40 px, height wraps the content, and focusable is true.
        popupWindow = new PopupWindow(view, getWindowManager().getDefaultDisplay().getWidth() - 40, ActionBar.LayoutParams.WRAP_CONTENT, true);
        // PopupHelper is given rel and viewBg along with the popup, which it shows centered.
        PopupHelper.showCenterPopup(this, rel, viewBg, popupWindow);

        // Cancel only dismisses; the dismiss listener set in showPayPopup then hides viewBg.
        canalPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * A second back handler; the view binder calls it right after onClick(View), and it finishes
     * the activity too.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
