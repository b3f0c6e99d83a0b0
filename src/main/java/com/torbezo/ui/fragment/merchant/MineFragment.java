/*
 * Shows the merchant's personal center page: on view creation it binds the layout's views, sets
 * the title and fills in the merchant details. Those details come from a cached JSON string when
 * one exists, and otherwise from the server with operation 1201. showMerchantInfo is the one place
 * where that JSON becomes on-screen text and images and is saved as grade, name and id data in
 * MyApplication. Taps on the menu rows go through onClick, which opens other screens, some only
 * when card info is complete. Results from the profile and verification screens come back through
 * onActivityResult to update the avatar or reload the details.
 */
package com.torbezo.ui.fragment.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.MerchantModel;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.home.MyFenRunRoleActivity;
import com.torbezo.ui.activity.merchant.CardInfoActivity;
import com.torbezo.ui.activity.merchant.ChongZhiActivity;
import com.torbezo.ui.activity.merchant.HelpActivity;
import com.torbezo.ui.activity.merchant.InviteActivity;
import com.torbezo.ui.activity.merchant.KefuActivity;
import com.torbezo.ui.activity.merchant.MessInfoActivity;
import com.torbezo.ui.activity.merchant.SetActivity;
import com.torbezo.ui.activity.merchant.UserInforActivity;
import com.torbezo.ui.activity.merchant.UserRenZhengActivity;
import com.torbezo.ui.fragment.base.BaseFragment;
import com.torbezo.utils.ImageLoader;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.mine_tel)
    TextView mineTel;
    @Bind(R.id.ll_header)
    LinearLayout llHeader;
    @Bind(R.id.iv_image2)
    ImageView ivImage2;
    @Bind(R.id.rl_mine_card)
    RelativeLayout rlMineCard;
    @Bind(R.id.iv_image1)
    ImageView ivImage1;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.rl_mine_fenrun)
    RelativeLayout rlMineFenrun;
    @Bind(R.id.iv_imageChong)
    ImageView ivImageChong;
    @Bind(R.id.iv_iv_rz)
    ImageView ivIvRz;
    @Bind(R.id.tv_is_authentication)
    TextView tvIsAuthentication;
    @Bind(R.id.rl_mine_renzheng)
    RelativeLayout rlMineRenzheng;
    @Bind(R.id.iv_iv_yao)
    ImageView ivIvYao;
    @Bind(R.id.rl_mine_yaoqing)
    RelativeLayout rlMineYaoqing;
    @Bind(R.id.iv_msg)
    ImageView ivMsg;
    @Bind(R.id.rl_mine_msg)
    RelativeLayout rlMineMsg;
    @Bind(R.id.iv_image5)
    ImageView ivImage5;
    @Bind(R.id.rl_mine_Help)
    RelativeLayout rlMineHelp;
    @Bind(R.id.iv_image4)
    ImageView ivImage4;
    @Bind(R.id.ueer_icon)
    ImageView ueerIcon;
    @Bind(R.id.rl_mine_CallMe)
    RelativeLayout rlMineCallMe;
    @Bind(R.id.mine_type)
    TextView mineType;
    /**
     * Holds GRADE, WITHDRAWAL_FEE and, after a server fetch, the raw response JSON; this same map
     * instance is what showMerchantInfo puts into MyApplication.dataStore.
     */
    private Map<String, Object> userInfoCache = new HashMap<>();
    /**
     * Simple name of the runtime class, used as the log tag for merchant data and responses.
     */
    private String tag = getClass().getSimpleName();
    private String helpLink;
    /**
     * Set from the merchant details or from the profile screen's result, and passed to that screen
     * as "userIcon".
     */
    private String avatarUrl; // 用户头像的地址

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the root element's layout params from fragment_mine;
        // the fragment framework adds the returned view to the container itself.
        View v = inflater.inflate(R.layout.fragment_mine, null);
        // Binding must come before initTitleBar and loadUserInfo, because both write to bound
        // views that are still null until this call.
        ButterKnife.bind(this,v);
        initTitleBar();
        loadUserInfo();
        return v;
    }

    /**
     * Parses the JSON with Gson and does everything below only when it holds a merchant object; a
     * response without one leaves the page and the stored data unchanged.
     */
    private void showMerchantInfo(String jsonData) {
        MerchantModel merchantModel = new Gson().fromJson(jsonData, MerchantModel.class);
        MerchantModel.MerchantBean merchant = merchantModel.getMerchant();
        if (merchant != null) {
            userInfoCache.put("GRADE", merchant.getGRADE());
            // Concatenating with an empty string stores the fee as a String whatever its type, for
            // example 2.0 becomes "2.0".
            userInfoCache.put("WITHDRAWAL_FEE", merchant.getWITHDRAWAL_FEE() + "");
            LogUtils.log(tag, merchant.getGRADE() + "");
            // The map stored here is the fragment's own userInfoCache, which requestUserInfo also
            // fills with the raw response JSON.
            MyApplication.dataStore.put(IS_Login, userInfoCache);     // 将用户信息存储到应用的 isLogin 键值中
            //头像
            avatarUrl = merchant.getAVATAR();
            // With no avatar URL the icon keeps whatever image it already shows.
            if (avatarUrl != null && !TextUtils.isEmpty(avatarUrl)) {
                ImageLoader.loadImage(getActivity(), avatarUrl, ueerIcon);
            }
            // 保存用户等级
            MyApplication.saveGrade(getActivity(), merchant.getGRADE());
            // 保存用户身份证信息
            MyApplication.saveRealNameAndIdCard(getActivity(), merchant.getREAL_NAME(), merchant.getID_CARD_NO());
            // The label is decided from the values read back from MyApplication after saving, not
            // from the merchant fields directly; both name and id number must be non-empty for the
            // verified text.
            String identityNum = MyApplication.getIdCardNo(getActivity());
            String userName = MyApplication.getRealName(getActivity());
            if (!TextUtils.isEmpty(identityNum) && !TextUtils.isEmpty(userName)) {
                tvIsAuthentication.setText("已实名");
            } else {
                tvIsAuthentication.setText("未实名");
            }
            // 设置用户电话号码
            String mobileNum = merchant.getMOBILE_NO();
            // An empty phone number leaves the previous text in place rather than clearing it.
            if (!TextUtils.isEmpty(mobileNum)) {
                mineTel.setText(mobileNum);
            }
            // 设置用户等级
            MyApplication.setMemberLevelText(merchant.getGRADE(), mineType);
            // 设置用户余额
            if (merchant.getBALANCE() != null && !TextUtils.isEmpty(merchant.getBALANCE())) {
                // A non-empty balance is shown as sent with a currency prefix, for example "12.50"
                // gives "¥ 12.50"; a null or empty balance shows "¥ 0.00".
                tvMoney.setText("¥ " + merchant.getBALANCE());
            } else {
                tvMoney.setText("¥ 0.00");
            }
        }
    }
    /**
     * Prefers the cached detail JSON from MyApplication and only asks the server when that cache
     * is empty, so the page is re-rendered from the cache whenever one exists.
     */
    public void loadUserInfo() {
        String userInfoDetailJson = MyApplication.getUserInfoDetailJson(getActivity()); // 获取缓存的用户信息详情的JSON数据
        LogUtils.log("TAG", "userInfoDetail=========" + userInfoDetailJson);
        if (!TextUtils.isEmpty(userInfoDetailJson)) {
            showMerchantInfo(userInfoDetailJson);      // JSON数据展示用户的信息
        } else {
            requestUserInfo();
        }
    }

    public void requestUserInfo() {
        // The request carries operation 1201 and this merchant's number; openHelpPage sends the
        // same pair and reads a different field from the answer.
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("OPT", "1201");
        parameter.put("merchantNo", MyApplication.getMerchantNo(getActivity()));
        // Constructing the anonymous BaseHttpRequest is all this method does with it; the instance
        // is not kept, and the answer comes back through handleResponse.
        new BaseHttpRequest(getActivity(), ApiUrls.interServiceUrl, parameter) {
            @Override
            public void handleResponse(String response, int status) throws JSONException {
                LogUtils.log(MineFragment.this.tag, response);
                // A null response is dropped without any message to the user.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        // Code -1 is the success case here; any other code shows the server's msg
                        // text as a toast.
                        if (code == -1) {
                            // The raw JSON goes into the cache map before the views are checked,
                            // so it is kept even when the page has already been left.
                            userInfoCache.put("userInfoDetailJson", response);
                            // The page may have been left, and its views unbound, before the
                            // answer.
                            if (tvMoney != null) {
                                showMerchantInfo(response);
                            }
                        } else {
                            ToastUtils.showToast(MineFragment.this.getActivity(), jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A malformed body, or one missing code or msg, ends here with only a
                        // stack trace and leaves the page as it was.
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Asks the server again for the merchant details, so the page shows the current balance and
     * status.
     */
    public void refreshData() {
        // Unlike loadUserInfo, this skips the cached JSON and always goes to the server.
        requestUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on every bound field is null, which is why the requestUserInfo callback tests
        // tvMoney before drawing.
        ButterKnife.unbind(this);
    }

    private void initTitleBar() {
        BaseActivity.setStatusBarColor(getActivity(), R.color.colorPrimary);
        info.setText("个人中心");
    }



    /*
    * 打开帮助页面
    * 通过发送网络请求获取帮助页面的链接地址
    * */
    private void openHelpPage() {
        // The help link is fetched again on every tap; the helpLink from an earlier tap is not
        // reused.
        HashMap<String, String> map = new HashMap<>();
        map.put("OPT", "1201");
        map.put("merchantNo", MyApplication.getMerchantNo(getActivity()));
        new BaseHttpRequest(getActivity(), ApiUrls.interServiceUrl, map) {
            @Override
            public void handleResponse(String response, int status) throws JSONException {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        if (code == -1) {
                            // A response without helpLink throws here and is caught below, so no
                            // page opens.
                            helpLink = jsonObject.getString("helpLink");
                            // Nothing opens once the page has been left.
                            if (MineFragment.this.isAdded()) {
                                Intent intent = new Intent(MineFragment.this.getActivity(), HelpActivity.class);      // 请求成功 跳转到帮助页面
                                intent.putExtra("helpLink", helpLink);
                                MineFragment.this.startActivity(intent);
                            }
                        } else {
                            ToastUtils.showToast(MineFragment.this.getActivity(), jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Every id listed here gets a click listener in the generated binder.
     */
    @OnClick({R.id.ll_header, R.id.rl_mine_card,R.id.rl_mine_fenrun,
            R.id.rl_mine_chong,R.id.rl_mine_renzheng, R.id.rl_mine_yaoqing,
            R.id.rl_mine_msg, R.id.rl_mine_kefu, R.id.rl_mine_CallMe,
            R.id.rl_mine_Help})
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_header:
                intent = new Intent(getActivity(), UserInforActivity.class);      // 跳转到个人资料页面
                // The current avatar URL, which is null before any details load, goes to the
                // profile page; request code 0 sends its result to the avatar branch of
                // onActivityResult.
                intent.putExtra("userIcon", avatarUrl);
                startActivityForResult(intent,0);
                break;
            case R.id.rl_mine_card:
                // The card and fenrun rows open their screens only when MyApplication reports
                // complete card info; otherwise the user goes to verification with request code 1,
                // whose result reloads the details.
                if (MyApplication.getInstance().isCardInfoComplete(getActivity())) {
                    startActivity(new Intent(getActivity(), CardInfoActivity.class));     // 跳转到银行卡管理页面
                } else {
                    startActivityForResult(new Intent(getActivity(), UserRenZhengActivity.class),1);      // 跳转到实名认证页
                }
                break;
            case R.id.rl_mine_fenrun:
                if (MyApplication.getInstance().isCardInfoComplete(getActivity())) {
                    intent = new Intent(getActivity(), MyFenRunRoleActivity.class);       // 跳转到分润页面
                    intent.setFlags(0);
                    startActivity(intent);
                } else {
                    startActivityForResult(new Intent(getActivity(), UserRenZhengActivity.class),1);      // 跳转到实名认证页
                }
                break;
            case R.id.rl_mine_chong:
                startActivity(new Intent(getActivity(), ChongZhiActivity.class));     // 跳转到充值页面
                break;
            case R.id.rl_mine_renzheng:
                // Request code 1 here too, so returning from verification reloads the merchant
                // details.
                startActivityForResult(new Intent(getActivity(), UserRenZhengActivity.class),1);       // 跳转到实名认证页
                break;
            case R.id.rl_mine_yaoqing:
                startActivity(new Intent(getActivity(), InviteActivity.class));       // 跳转到邀请好友页面
                break;
            case R.id.rl_mine_msg:
                startActivity(new Intent(getActivity(), MessInfoActivity.class));     // 跳转到消息页面
                break;
            case R.id.rl_mine_kefu:
                startActivity(new Intent(getActivity(), KefuActivity.class));
                break;
            case R.id.rl_mine_CallMe:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.rl_mine_Help:
                // Help opens only after the network answer arrives, while every other row opens
                // its screen at once.
                openHelpPage();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // A result with no Intent is ignored for both request codes, and resultCode is not
        // checked, so any returned data is handled whether the screen reported success or not.
        if (data != null){
            if (requestCode == 0){
                // An empty or missing avatarUrl extra resets the icon to the default image rather
                // than keeping the old one.
                avatarUrl = data.getStringExtra("avatarUrl");

                if (avatarUrl != null && !TextUtils.isEmpty(avatarUrl)) {
                    ImageLoader.loadImage(getActivity(), avatarUrl, ueerIcon);
                } else {
                    ueerIcon.setImageResource(R.mipmap.mine_touxiang_default_mzg);
                }
            }else if (requestCode == 1){
                // loadUserInfo reads the cached JSON first, so the page is redrawn from that cache
                // when one exists and fetched from the server only when it is empty.
                loadUserInfo();
            }
        }

    }
    private static final String IS_Login = "isLogin";   // 存储商户信息所用的键
}
