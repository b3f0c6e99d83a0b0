/*
 * Drives the merchant home screen. Creating the view binds the fields, fills the six-item menu
 * grid and starts three independent requests: the scrolling list of recent payments, the payment
 * totals and the merchant audit status. Only the audit reply writes merchantStatus and
 * merchantType, which decide where grid item 0 and the two code buttons lead. Until that reply
 * arrives they are 0 and null, so those taps open MyMerchantActivity with flags 0. Results from
 * the certification screen (request 1) are relayed over EventBus, and results from merchant
 * screens (request 2) reload the audit status.
 */
package com.torbezo.ui.fragment.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obrino.library.zxing.view.MyGridView;
import com.torbezo.R;
import com.torbezo.adapter.HomeGridAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.TurnsBeans;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.home.AddCompanyAndMerchantActivity;
import com.torbezo.ui.activity.home.HuafeiActivity;
import com.torbezo.ui.activity.home.MerchantTradeDetailsActivity;
import com.torbezo.ui.activity.home.MyFenRunRoleActivity;
import com.torbezo.ui.activity.home.MyMerchantActivity;
import com.torbezo.ui.activity.home.MyPartnerActivity;
import com.torbezo.ui.activity.home.MyPayActivity;
import com.torbezo.ui.activity.home.MyRateActivity;
import com.torbezo.ui.activity.home.SanFangPayActivity;
import com.torbezo.ui.activity.home.WuCardPayActivity;
import com.torbezo.ui.activity.merchant.MessInfoActivity;
import com.torbezo.ui.activity.merchant.UserRenZhengActivity;
import com.torbezo.ui.fragment.base.BaseFragment;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;
import com.torbezo.view.NumberTextAnimator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
    @Bind(R.id.infomation_vf)
    ViewFlipper infomationVf;
    @Bind(R.id.home_mess)
    ImageView homeMess;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.home_card)
    LinearLayout homeCard;
    @Bind(R.id.home_code)
    LinearLayout homeCode;
    @Bind(R.id.home_myCode)
    LinearLayout homeMyCode;
    @Bind(R.id.home_gv)
    MyGridView homeGv;
    @Bind(R.id.refresh_data)
    LinearLayout refreshData;
    @Bind(R.id.refresh_data_iv)
    ImageView refreshDataIv;
    @Bind(R.id.shou_money)
    TextView shouMoney;
    @Bind(R.id.shou_bi)
    TextView shouBi;

    // 声明商户认证状态
    private int merchantStatus;
    /**
     * Grid positions 0 to 5 follow this order, and setGridItemClick branches on those positions,
     * so reordering the titles means reordering its branches too. menuIcons must stay the same
     * length and order.
     */
    private String[] menuTitles = {"我的商户", "我的伙伴", "我的费率", "办信用卡", "我的分润", "手机充值"};
    private Integer[] menuIcons = {R.mipmap.home_shanghu_mzg, R.mipmap.home_huoban_mzg, R.mipmap.home_feilv_mzg,
            R.mipmap.home_wuka_mzg, R.mipmap.home_fenrun_mzg, R.mipmap.home_shoujichongzhi_mzg};
    /**
     * Holds the type string from the audit response. Grid position 0 maps it without changing it.
     */
    private String merchantType;
    private String logTag="HomeFragment: ";
    /**
     * Loaded once in initViews. startRefreshAnimation and stopRefreshAnimation assume it is
     * non-null, so they must not run before onCreateView.
     */
    private Animation refreshAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        // Binding has to come before initViews and setGridItemClick, because both use homeGv.
        ButterKnife.bind(this, view);
        initViews();
        // The three loads run independently and may answer in any order, so a grid tap made before
        // the audit reply sees the default status 0.
        loadTurns();
        loadPayStatistics();
        loadMerchantInfo();
        setGridItemClick();
        return view;
    }

    /**
     * Public so that onActivityResult can rerun it after a merchant screen returns. A reply with
     * code -1 stores status and merchantType; any other code shows the reply's msg as a toast.
     * getInt and getString throw JSONException when a key is missing, which leaves the previous
     * values in place.
     */
    public void loadMerchantInfo(){
        final Map<String ,String > maps=new HashMap<>();
        LogUtils.log(logTag,"商户号： " + MyApplication.getMerchantNo(getActivity()));
        maps.put("merchantNo", MyApplication.getMerchantNo(getActivity()));
        // The request object is not kept. Its handleResponse gets the raw reply text, and the task
        // id is not read.
        new BaseHttpRequest(getActivity(), ApiUrls.shopAuditStatusUrl, maps) {
            @Override
            public void handleResponse(String result,int taskId) throws JSONException {
                LogUtils.log(logTag,logTag + " " + result);
                if(result!=null){
                    JSONObject jsonObject=new JSONObject(result);
                    if (jsonObject.getInt("code")==-1) {
                        merchantStatus= jsonObject.getInt("status");
                        merchantType=jsonObject.getString("merchantType");
                    }else {
                        ToastUtils.show(getActivity(),jsonObject.getString("msg"));
                    }
                }
            }
        };
    }

    /**
     * Expects a reply shaped like {"count":{"PAY_COUNT":..,"AMOUNT_COUNT":..}} and writes both
     * numbers into the two total labels, each animated over 1500 ms. It also runs on every tap of
     * the refresh icon.
     */
    private void loadPayStatistics() {
        Map<String, String> maps = new HashMap<>();
        maps.put("merchantNo", MyApplication.getMerchantNo(getActivity()));
        maps.put("pageSize", "10");
        new BaseHttpRequest(getActivity(), ApiUrls.currentCountUrl, maps) {
            @Override
            public void handleResponse(String result, int taskId) throws JSONException {
                // An answer arriving after the view is unbound is dropped.
                if (null != result && !TextUtils.isEmpty(result) && shouBi != null) {
                    // shouMoney is not checked separately, because unbind clears it together with
                    // shouBi, so the one test covers both.
                    JSONObject object = new JSONObject(result);
                    JSONObject jsonObject = object.getJSONObject("count");
                    if (jsonObject != null) {
                        // getString returns a JSON number as text, so a PAY_COUNT of 12 becomes
                        // "12". The label shows that text first and then animates to the parsed
                        // 12. A fractional value such as "12.5" makes Integer.valueOf throw
                        // NumberFormatException, which is not caught here.
                        String shouBiNum = jsonObject.getString("PAY_COUNT");
                        if (shouBiNum != null) {
                            shouBi.setText(shouBiNum);
                            int count = Integer.valueOf(shouBiNum);
                            NumberTextAnimator.animateInt(shouBi, count, 1500L);
                        }
                        String moneyAmount = jsonObject.getString("AMOUNT_COUNT");
                        if (moneyAmount != null) {
                            shouMoney.setText(moneyAmount);
                            Float amount = Float.valueOf(moneyAmount);
                            NumberTextAnimator.animateFloat(shouMoney, amount.floatValue(), 1500L);
                        }
                    } else {
                        shouMoney.setText("0.00");
                        shouBi.setText("0");
                    }
                }
            }
        };

    }

    /**
     * Sends no parameters. The raw reply is stored on the application before parsing, so even a
     * reply with a non-success code replaces the saved copy. Only code -1 with a non-empty list
     * reaches showTurns.
     */
    private void loadTurns() {
        final Map<String, String> maps = new HashMap<>();
        new BaseHttpRequest(getActivity(), ApiUrls.turnsUrl, maps) {
            @Override
            public void handleResponse(final String result, int taskId) throws JSONException {
                LogUtils.log(logTag, result);
                if (null != result && !TextUtils.isEmpty(result)) {
                    MyApplication.getInstance().saveTurns(result);
                    TurnsBeans turnsBeans = new Gson().fromJson(result, TurnsBeans.class);
                    if (turnsBeans.getCode() == -1) {
                        if (null != turnsBeans && turnsBeans.getTurns().size() > 0) {
                            showTurns(turnsBeans.getTurns());
                        }
                    } else {
                        ToastUtils.show(getActivity(), turnsBeans.getMsg());
                    }
                }
            }
        };
    }

    /**
     * Each entry adds one line; an amount of "100.00" reads "…成功收款100.00元". Views are only
     * appended, never removed, so a second call adds a second set of lines. Nothing is added once
     * the view is unbound.
     */
    private void showTurns(List<TurnsBeans.TurnsBean> turnsBeans) {
        if (turnsBeans != null && turnsBeans.size() > 0 && infomationVf != null) {
            for (int i = 0; i < turnsBeans.size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.text, null);
                TextView textView = view.findViewById(R.id.text1);
                textView.setText("用户" + turnsBeans.get(i).getMOBILE_NO() + "成功收款" + turnsBeans.get(i).getTRANS_AMOUNT() + "元");
                infomationVf.addView(view);
            }
            // Flipping starts with the children present now, and the push-up animations are used
            // for each change of line.
            infomationVf.startFlipping();
            infomationVf.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in));
            infomationVf.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_out));
        }

    }

    /**
     * The certification check runs on every tap, so certification finished later takes effect at
     * the next tap. An uncertified tap opens UserRenZhengActivity with request code 1, whatever
     * the position.
     */
    private void setGridItemClick() {
        homeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean certified = MyApplication.getInstance().isCardInfoComplete(getActivity());
                LogUtils.log(logTag, "实名认证：" + certified);
                if (certified) {
                    // Position 0 is the merchant entry. Status 1 opens the trade details and
                    // status 2 opens the company/merchant form. Any other status, including 0
                    // before the audit reply, opens MyMerchantActivity with the status passed as
                    // intent flags. Status 2 with a null or empty type does nothing.
                    if (position == 0) {
                        if (merchantStatus == 1) {
                            startActivity(new Intent(getActivity(), MerchantTradeDetailsActivity.class));
                        } else if(merchantStatus == 2){
                            if(null != merchantType && !TextUtils.isEmpty(merchantType)){
                                // Type "0" maps to 2 and anything else to 3, and the number is
                                // sent as the intent flags. merchantType itself is kept.
                                String mappedType;
                                if (merchantType.equals("0")) {
                                    mappedType = "2";
                                } else {
                                    mappedType = "3";
                                }
                                Intent intent = new Intent(getActivity(), AddCompanyAndMerchantActivity.class);
                                intent.setFlags(Integer.valueOf(mappedType));
                                // Request code 2 makes onActivityResult reload the audit status
                                // when this screen returns data.
                                startActivityForResult(intent, 2);
                            }
                        } else{
                            Intent intent = new Intent(getActivity(), MyMerchantActivity.class);
                            intent.setFlags(merchantStatus);
                            startActivityForResult(intent,2);
                        }
                    } else if (position == 1) {
                        startActivity(new Intent(getActivity(), MyPartnerActivity.class));
                    } else if (position == 2) {
                        startActivity(new Intent(getActivity(), MyRateActivity.class));

                    } else if (position == 3) {
                        // Position 3 starts no screen itself. It posts a Message with what=2 on
                        // the default EventBus for a subscriber to act on.
                        Message message = Message.obtain(null, 2);
                        EventBus.getDefault().post(message);
                    } else if (position == 4) {
                        Intent intent = new Intent(getActivity(), MyFenRunRoleActivity.class);
                        intent.setFlags(0);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getActivity(), HuafeiActivity.class));
                    }
                } else {
                    startActivityForResult(new Intent(getActivity(), UserRenZhengActivity.class), 1);
                }
            }
        });
    }

    /**
     * Needs the bound views. It also creates refreshAnimation, which the two refresh methods
     * reuse, and hands the parallel title and icon arrays to the adapter.
     */
    private void initViews() {
        BaseActivity.setStatusBarColor(getActivity(), R.color.gray_141b);
        refreshAnimation= AnimationUtils.loadAnimation(getActivity(),R.anim.anim_rotate_refresh);
        HomeGridAdapter gridViewHolder = new HomeGridAdapter(getActivity(), menuTitles, menuIcons);
        homeGv.setAdapter(gridViewHolder);

    }

    /**
     * Also called from the delayed runnable in onClick, which first checks that refreshDataIv is
     * still bound.
     */
    public void stopRefreshAnimation(){
        refreshAnimation.reset();
        refreshDataIv.clearAnimation();
    }

    /**
     * Resetting and clearing first means a second tap during a spin restarts the rotation instead
     * of layering a new one on top. The linear interpolator keeps the spin speed even.
     */
    public void startRefreshAnimation(){
        refreshAnimation.reset();
        refreshDataIv.clearAnimation();
        LinearInterpolator interpolator = new LinearInterpolator();
        refreshAnimation.setInterpolator(interpolator);
        refreshDataIv.startAnimation(refreshAnimation);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null. The statistics and list replies and the delayed
        // spinner stop test a field for null before touching views.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.home_mess, R.id.home_card, R.id.home_code, R.id.home_myCode, R.id.refresh_data_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_mess:
                startActivity(new Intent(getActivity(), MessInfoActivity.class));
                break;
            case R.id.home_card:
                startActivity(new Intent(getActivity(), WuCardPayActivity.class));
                break;
            case R.id.home_code:
                startAfterAuth(new Intent(getActivity(), SanFangPayActivity.class));
                break;
            case R.id.home_myCode:
                startAfterAuth(new Intent(getActivity(), MyPayActivity.class));
                break;
            case R.id.refresh_data_iv:
                startRefreshAnimation();
                // Only the totals are reloaded; the payment list and the audit status are not.
                loadPayStatistics();
                // The spinner stops after a fixed 3000 ms, whether or not the statistics reply has
                // arrived. The view may already be unbound by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshDataIv != null) {
                            stopRefreshAnimation();
                        }
                    }
                }, 3000L);
                break;
        }
    }

    /**
     * Uses the same certification gate as the grid. Request code 1 lets onActivityResult relay the
     * outcome over EventBus.
     */
    private void startAfterAuth(Intent intent) {
        if (MyApplication.getInstance().isCardInfoComplete(getActivity())) {
            startByMerchantType(intent);
        } else {
            startActivityForResult(new Intent(getActivity(), UserRenZhengActivity.class), 1);
        }
    }

    /**
     * Routes like grid position 0, but uses the caller's intent for status 1. For status 2 it
     * passes merchantType itself as the flags without mapping it, so type "0" gives flags 0 here
     * but 2 from the grid. A non-numeric type makes Integer.valueOf throw NumberFormatException.
     */
    private void startByMerchantType(Intent intent) {
        if (merchantStatus == 1) {
            startActivity(intent);
        } else if (merchantStatus == 2) {
            if (null != merchantType && !TextUtils.isEmpty(merchantType)) {
                Intent companyIntent = new Intent(getActivity(), AddCompanyAndMerchantActivity.class);
                companyIntent.setFlags(Integer.valueOf(merchantType));
                startActivityForResult(companyIntent, 2);
            }
        } else {
            Intent merchantIntent = new Intent(getActivity(), MyMerchantActivity.class);
            merchantIntent.setFlags(merchantStatus);
            startActivityForResult(merchantIntent, 2);
        }
    }

    /**
     * Only results that carry an Intent are handled, and resultCode is not checked. Request 1
     * (certification) posts a Message with what=1 on EventBus. Request 2 (merchant screens)
     * reloads the audit status so that later taps route on fresh values.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null){
            if(requestCode==1){
                Message message=Message.obtain(null,1);
                EventBus.getDefault().post(message);
            }else if(requestCode==2){
                //刷新。。
                LogUtils.log(logTag,"刷新。。");
                loadMerchantInfo();
            }
        }
    }
}
