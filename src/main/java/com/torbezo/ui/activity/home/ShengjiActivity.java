/*
 * Shows the upgrade fee options in a list. onCreate sets the layout and binds the views. initViews
 * then builds the adapter over feeInfos before loadUpgradeInfo fills that list, either from a
 * string already kept in UserSession or from a request to the fee upgrade URL. showUpgradeInfo
 * parses the JSON with Gson, appends the entries and tells the adapter to redraw.
 */
package com.torbezo.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.adapter.ShengjiAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.http.UserSession;
import com.torbezo.model.ShengjiBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 升级
 */
public class ShengjiActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.list_view)
    ListViewForScrollView listView;
    private ShengjiAdapter adapter;
    /**
     * This list is handed to the adapter in initViews, and new entries are added to this same
     * list, so it must not be reassigned.
     */
    private List<ShengjiBean.UpgradeFeeInfosBean> feeInfos = new ArrayList<>();
    private String tag = "ShengjiActivity ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sheng_ji);
        MyApplication.activities.add(this);
        ButterKnife.bind(this);

        // initViews must run before loadUpgradeInfo, because showUpgradeInfo calls
        // adapter.notifyDataSetChanged and can run at once when a saved reply exists.
        initViews();
        loadUpgradeInfo();
    }

    /**
     * 获取升级费用信息
     */
    private void loadUpgradeInfo() {
        // The value from UserSession's getUserName is treated as a previously saved fee reply.
        // When it is non-empty, no request is sent and that string is parsed directly.
        String upgradeFee = UserSession.getInstance().getUserName();
        if (upgradeFee != null && !TextUtils.isEmpty(upgradeFee)) {
            showUpgradeInfo(upgradeFee);

        } else {
            HashMap<String, String> params = new HashMap<>();
            // The request always asks with upgradeType set to the text "0".
            params.put("upgradeType", "0");

            new BaseHttpRequest(this, ApiUrls.feeUpgradeUrl, params) {
                @Override
                public void handleResponse(String jsonStr, int ret) throws JSONException {
                    LogUtils.log(tag, jsonStr);
                    if (jsonStr != null && !TextUtils.isEmpty(jsonStr)) {
                        // The reply is stored through setUserName, so a later opening of this
                        // screen takes the branch above without a request.
                        UserSession.getInstance().setUserName(jsonStr);
                        showUpgradeInfo(jsonStr);
                    }
                }
            };
        }


    }


    /**
     * 显示升级信息
     *
     * @param jsonStr 接口返回的json
     */
    private void showUpgradeInfo(String jsonStr) {
        Gson gson = new Gson();
        ShengjiBean shengjiBean = gson.fromJson(jsonStr, ShengjiBean.class);
        // Entries are added only when the parsed code is -1 and the list holds at least one item.
        // Any other code, or an empty or null list, leaves the screen as it was.
        if (shengjiBean.getCode() == -1) {
            List<ShengjiBean.UpgradeFeeInfosBean> upgradeFeeInfosBeanList = shengjiBean.getUpgradeFeeInfos();
            if (upgradeFeeInfosBeanList != null && upgradeFeeInfosBeanList.size() > 0) {
                feeInfos.addAll(upgradeFeeInfosBeanList);
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void initViews() {
        info.setText("我要升级");
        back.setVisibility(View.VISIBLE);

        adapter = new ShengjiAdapter(this, feeInfos);
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
