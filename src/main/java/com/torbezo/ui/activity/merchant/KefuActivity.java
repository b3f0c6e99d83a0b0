/*
 * Lists customer service contacts fetched from the server under a title with a back button.
 * onCreate binds the views, registers the activity in MyApplication's activities list, builds the
 * adapter over customerServices, then requests the list. On success, the response items are
 * appended to that same list and the adapter is told to redraw.
 */
package com.torbezo.ui.activity.merchant;

import android.os.Bundle;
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
import com.torbezo.adapter.KeFuAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.KeFuBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * @描述 联系客服
 */
public class KefuActivity extends BaseActivity {

    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.lv_yao_qing)
    ListView lvYaoQing;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    /**
     * Owned by this activity and shared with KeFuAdapter; the response appends into it, so the
     * list view sees new items without needing a new adapter.
     */
    private ArrayList<KeFuBean.CustomerServiceBean> customerServices = new ArrayList<>();

    private String logTag = getClass().getSimpleName();
    private KeFuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_info_view);
        ButterKnife.bind(this);
        MyApplication.activities.add(this);
        // initViews must come first because the response callback calls notifyDataSetChanged on
        // the adapter it creates.
        initViews();
        loadCustomerServices();  //加载联系列表
    }

    private void loadCustomerServices() {
        // No parameters are sent; the params map stays empty.
        HashMap<String, String> params = new HashMap<>();
        new BaseHttpRequest(KefuActivity.this, ApiUrls.customerServiceUrl, params) {
            @Override
            public void handleResponse(String result, int code) throws JSONException {
                LogUtils.log(logTag, result);
                if (result != null && !TextUtils.isEmpty(result)) {
                    KeFuBean keFuBean = new Gson().fromJson(result, KeFuBean.class);
                    // A code of -1 is treated as success; other codes show the msg field as a
                    // toast.
                    if (keFuBean.getCode() == -1) {
                        List<KeFuBean.CustomerServiceBean> customerServices = keFuBean.getCustomerService();
                        // Appends to the list rather than replacing it; this request runs once,
                        // from onCreate.
                        KefuActivity.this.customerServices.addAll(customerServices);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(KefuActivity.this, keFuBean.getMsg());
                    }
                }
            }
        };
    }

    private void initViews() {
        llTitle.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        info.setText("联系客服");
        adapter = new KeFuAdapter(this, customerServices);
        lvYaoQing.setAdapter(adapter);
    }

    @OnClick(R.id.back)
    public void onClick() {
        LogUtils.log(logTag, "点击");
        finish();
    }


}
