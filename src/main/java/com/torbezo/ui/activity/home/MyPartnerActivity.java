/*
 * Shows the merchant's partners in a list. onCreate binds the views, sets up the title and
 * adapter, then requests the partner list for the stored merchant number. The response handler
 * parses the JSON with Gson: on code -1 it appends the partners to the shared partners list,
 * refreshes the adapter and shows the total count, and on any other code it shows the server
 * message. Tapping a row opens PartnerDetailsActivity.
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
import com.torbezo.adapter.MyPartnerAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.MyPartnerBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MyPartnerActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.my_parent_peope_num)
    TextView myParentPeopeNum;
    @Bind(R.id.my_parent_list)
    ListView myParentList;
    private String tag = "MyPartnerActivity  ";
    /**
     * Backing list shared with MyPartnerAdapter; it is only ever appended to, so new rows appear
     * only after notifyDataSetChanged.
     */
    private List<MyPartnerBean.PartnersBean> partners = new ArrayList<MyPartnerBean.PartnersBean>();
    private MyPartnerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_partner);
        MyApplication.activities.add(MyPartnerActivity.this);
        ButterKnife.bind(MyPartnerActivity.this);
        // initViews must run before loadPartners so that adapter is non-null when the response
        // handler calls notifyDataSetChanged.
        initViews();
        loadPartners();
        setListeners();
    }

    private void setListeners() {
        myParentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyPartnerActivity.this, PartnerDetailsActivity.class);
                // The row position indexes the same partners list the adapter shows, and that
                // partner's grade is passed as the intent's flags.
                intent.setFlags(partners.get(position).getGRADE());
                startActivity(intent);
            }
        });
    }

    private void loadPartners() {
        Map<String, String> params = new HashMap<String, String>();

        LogUtils.log(tag, MyApplication.getMerchantNo(getApplicationContext()));
        params.put("merchantNo", MyApplication.getMerchantNo(getApplicationContext()));
        new BaseHttpRequest(this, ApiUrls.partnersUrl, params) {

            @Override
            public void handleResponse(String result, int what) throws JSONException {
                LogUtils.log(tag, result);
                // A null or empty response is ignored, and the list and count keep their previous
                // contents.
                if (result != null && !TextUtils.isEmpty(result)) {
                    MyPartnerBean bean = (new Gson()).fromJson(result, MyPartnerBean.class);
                    // Code -1 is the success branch; any other code shows bean.getMsg() as a
                    // toast.
                    if (bean.getCode() == -1) {
                        List<MyPartnerBean.PartnersBean> partner = bean.getPartners();
                        // The count label and the list change only when at least one partner comes
                        // back; an empty partner list leaves both as they were.
                        if (bean != null && partner != null && partner.size() > 0) {
                            myParentPeopeNum.setText(bean.getTotalCount() + "");
                            partners.addAll(partner);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.show(MyPartnerActivity.this, bean.getMsg());
                    }
                }
            }
        };

    }

    private void initViews() {
        setStatusBarColor(MyPartnerActivity.this, R.color.color_rate);
        llTitle.setBackgroundResource(R.color.transparent);
        info.setText("我的伙伴");
        back.setVisibility(View.VISIBLE);
        adapter = new MyPartnerAdapter(MyPartnerActivity.this, partners);
        myParentList.setAdapter(adapter);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
