/*
 * Shows the merchant's fee rates in a pull-to-refresh list, along with the member-level icon for
 * the stored grade. The rate data arrive as a JSON string. initData parses the string kept in
 * UserSession if there is one; otherwise requestRates fetches it, stores it in UserSession and
 * parses it. showRates refills payFeeInfos, which RateAdapter displays. Pulling the list calls
 * requestRates again, and tv_upgrade opens ShengjiActivity.
 */
package com.torbezo.ui.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.adapter.RateAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.http.UserSession;
import com.torbezo.model.MyRateBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MyRateActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.rightText)
    TextView rightText;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.iv_rate_icon)
    ImageView ivRateIcon;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private String tag = "MyRateActivity  ";
    /**
     * Shared with RateAdapter. showRates clears and refills this list in place instead of
     * replacing it, so the adapter keeps the same reference.
     */
    private List<MyRateBean.PayFeeInfosBean> payFeeInfos = new ArrayList<MyRateBean.PayFeeInfosBean>();
    private RateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_rate);
        MyApplication.activities.add(MyRateActivity.this);
        ButterKnife.bind(MyRateActivity.this);
        initTitleBar();
        // initListView runs before initData because showRates can run at once from the stored
        // string and needs adapter to exist.
        initListView();
        initData();
    }

    private void initData() {
        String token = UserSession.getInstance().getToken();
        // The token held in UserSession is the raw rate response that requestRates saved, so a
        // non-empty value is parsed as rate data with no network request.
        if (token != null && !TextUtils.isEmpty(token)) {
            showRates(token);
        } else {
            requestRates();
        }
    }

    private void requestRates() {
        Map<String, String> params = new HashMap<String, String>();

        // Sends no parameters, and the response handler receives the raw body string.
        new BaseHttpRequest(MyRateActivity.this, ApiUrls.feePayUrl, params) {

            @Override
            public void handleResponse(String result, int what) throws JSONException {
                LogUtils.log(tag, result);
                if (result != null && !TextUtils.isEmpty(result)) {
                    // Storing the body here lets initData skip the request next time. It is stored
                    // before it is parsed, so a response whose code is not -1 is stored as well.
                    UserSession.getInstance().setToken(result);
                    showRates(result);
                }
            }
        };

    }

    private void showRates(String result) {
        MyRateBean bean = (new Gson()).fromJson(result, MyRateBean.class);
        if (bean != null) {
            if (bean.getCode() == -1) {
                List<MyRateBean.PayFeeInfosBean> payFee = bean.getPayFeeInfos();
                // Clearing before adding makes a refresh replace the rows; on code -1 with no
                // rates the list is emptied and the adapter is still notified.
                payFeeInfos.clear();
                if (payFee != null && payFee.size() > 0) {
                    payFeeInfos.addAll(payFee);
                }
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(MyRateActivity.this, bean.getMsg());
            }
        }
    }

    private void initListView() {
        adapter = new RateAdapter(MyRateActivity.this, payFeeInfos);
        listview.setAdapter(adapter);
        // 刷新
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary)); // 刷新旋转颜色
        swipeLayout.setDistanceToTriggerSync(300);// 下拉300触发刷新
        swipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE); // 设置刷新背景颜色，这里默认白色
        swipeLayout.setSize(SwipeRefreshLayout.LARGE);//设置尺寸
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * Stops onRefresh from starting a second request while the 2000 ms window of the current one
     * is still open.
     */
    private boolean refreshing;

    @Override
    public void onRefresh() {
        if (!refreshing) {// 正在刷新不操作
            refreshing = true;
            requestRates();
            // After 2000 ms the spinner is hidden and the guard reset, whether or not the response
            // has arrived and been parsed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                    refreshing = false;
                }
            }, 2000);
        }
    }

    private void initTitleBar() {
        setStatusBarColor(MyRateActivity.this, R.color.color_rate);
        llTitle.setBackgroundResource(R.color.transparent);
        info.setText("我的费率");
        back.setVisibility(View.VISIBLE);
        // Shows the icon for the member grade that MyApplication holds for this activity's
        // context.
        MyApplication.setMemberLevelIcon(MyApplication.getGrade(MyRateActivity.this), ivRateIcon, 0);
    }

    @OnClick({R.id.back, R.id.tv_upgrade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_upgrade:
                startActivity(new Intent(this, ShengjiActivity.class));
                break;
        }
    }
}
