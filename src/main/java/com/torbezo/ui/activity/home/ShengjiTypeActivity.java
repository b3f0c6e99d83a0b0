/*
 * Lets the user pick one upgrade package for a member grade and go on to payment. The grade comes
 * in the starting intent's flags. It sets the level icon and is sent to the packages URL, and the
 * returned packages fill a grid. Tapping a cell records it as the only selection and copies its
 * charge and grade life into fields. The upgrade button passes these values to PayActivity.
 */
package com.torbezo.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.adapter.ShengjiGridViewAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.ShengjiTypeBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.publicact.PayActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 不同类型的升级
 */
public class ShengjiTypeActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.shengji_gv)
    GridView shengjiGv;
    @Bind(R.id.but_shengji_type)
    Button butShengjiType;

    /**
     * Read from getIntent().getFlags() in initViews, not from an extra. It must be set before
     * loadPackages sends it.
     */
    private int grade;
    private String tag = this.getClass().getSimpleName();
    private ArrayList<ShengjiTypeBean.UpgradePackagesBean> packages = new ArrayList<>();
    private ShengjiGridViewAdapter adapter;
    /**
     * Holds at most one position, since each tap clears it before adding. The grid adapter gets
     * this same list so it can mark the chosen cell.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * money and gradeLife are set together with the selection on each tap, so when the button sees
     * a non-empty selection they match the chosen package.
     */
    private String money;
    private int gradeLife;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sheng_ji_type);
        ButterKnife.bind(this);
        MyApplication.activities.add(this);

        // The order matters: initViews reads grade and creates the adapter, then loadPackages
        // sends grade and later calls notifyDataSetChanged, and finally the grid gets its tap
        // listener.
        initViews();
        loadPackages();
        setItemClickListener();
    }

    /**
     * 初始化加载值信息
     */
    private void loadPackages() {
        HashMap<String, String> params = new HashMap<>();
        // Sent as text, so flags of 3 give "3".
        params.put("grade", grade + "");

        new BaseHttpRequest(this, ApiUrls.upgradePackagesUrl, params) {
            @Override
            public void handleResponse(String jsonStr, int ret) throws JSONException {
                LogUtils.log(tag, jsonStr);
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)) {
                    Gson gson = new Gson();
                    ShengjiTypeBean shengjiTypeBean = gson.fromJson(jsonStr, ShengjiTypeBean.class);
                    List<ShengjiTypeBean.UpgradePackagesBean> upgradePackages = shengjiTypeBean.getUpgradePackages();
                    // Replies are appended to the list the adapter already holds, then the grid is
                    // refreshed.
                    packages.addAll(upgradePackages);

                    adapter.notifyDataSetChanged();


                }


            }
        };
    }


    private void initViews() {

        Intent intent = getIntent();
        grade = intent.getFlags();
        LogUtils.log(tag, grade + "");

        MyApplication.setMemberLevelIcon(grade, ivIcon, 0);
        back.setVisibility(View.VISIBLE);
        info.setText("升级");


        adapter = new ShengjiGridViewAdapter(this, packages, selectedPositions);
        shengjiGv.setAdapter(adapter);
    }

    private void setItemClickListener() {
        shengjiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping cell 2 turns the selection into [2], and the refresh shows the new
                // choice.
                selectedPositions.clear();
                selectedPositions.add(position);
                adapter.notifyDataSetChanged();

                money = packages.get(position).getCHARGE();
                LogUtils.log(tag, money);
                gradeLife = packages.get(position).getGRAGE_LIFE();

            }
        });
    }

    @OnClick({R.id.back, R.id.but_shengji_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.but_shengji_type:
                // An empty selection means no package was tapped yet, so a toast is shown instead
                // of opening payment.
                if (selectedPositions.size() > 0) {
                    Intent intent = new Intent(ShengjiTypeActivity.this, PayActivity.class);

                    // The payment intent carries flags 0, and grade and gradeLife are sent as
                    // strings, so grade 3 becomes "3".
                    intent.setFlags(0);
                    intent.putExtra("grade", "" + grade);
                    intent.putExtra("money", money);
                    intent.putExtra("gradeLife", "" + gradeLife);
                    startActivity(intent);
                } else {
                    ToastUtils.show(this, "请先选择套餐");
                }
                break;
        }
    }
}
