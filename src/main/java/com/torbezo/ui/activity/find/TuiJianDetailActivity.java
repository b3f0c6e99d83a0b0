/*
 * Shows the promotion details screen with a back icon that closes it and two rows that each open
 * YaoQingListActivity. The row tapped decides the list mode, passed as the Intent's flags value (0
 * or 1), which that activity reads back as its mode.
 */
package com.torbezo.ui.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;

/**
 * 推荐详情页
 */
public class TuiJianDetailActivity extends BaseActivity {

    @Bind(R.id.tui_detail_money)
    TextView tuiDetailMoney;
    @Bind(R.id.tui_detail_money1)
    TextView tuiDetailMoney1;
    @Bind(R.id.tui_detail_num)
    TextView tuiDetailNum;
    @Bind(R.id.tui_detail_num1)
    TextView tuiDetailNum1;
    @Bind(R.id.tui_detail_num2)
    TextView tuiDetailNum2;
    @Bind(R.id.tui_detail_yao)
    TextView tuiDetailYao;
    @Bind(R.id.tui_detail_yongjin)
    TextView tuiDetailYongjin;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuijian_detaile);
        MyApplication.activities.add(this);
        // Binding must follow setContentView so the ids resolve, and initTitle must follow binding
        // because it touches back and info.
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        back.setVisibility(View.VISIBLE);
        info.setText("推广详情");
    }

    @OnClick({R.id.back, R.id.tui_detail_yao, R.id.tui_detail_yongjin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tui_detail_yao:
                Intent intent = new Intent(this, YaoQingListActivity.class);
                // The value replaces all Intent flags and is read back through
                // getIntent().getFlags(); 0 gives the invitation list.
                intent.setFlags(0);
                startActivity(intent);
                break;
            case R.id.tui_detail_yongjin:
                Intent intent2 = new Intent(this, YaoQingListActivity.class);
                // 1 makes YaoQingListActivity show the earnings list.
                intent2.setFlags(1);
                startActivity(intent2);
                break;
        }
    }
}
