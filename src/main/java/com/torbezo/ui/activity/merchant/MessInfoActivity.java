/*
 * Shows the message center screen. Once its layout is bound, it labels the header and shows the
 * back arrow. Tapping either of the two rows opens MessActivity with a different Intent flag,
 * while the back arrow just closes this screen.
 */
package com.torbezo.ui.activity.merchant;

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
 * 消息活动（公告消息）
 */
public class MessInfoActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the bound views in it.
        // Registering in MyApplication.activities lets SetActivity's finishAllActivities close
        // this screen on logout.
        setContentView(R.layout.mess_view);
        ButterKnife.bind(this);
        MyApplication.activities.add(this);
        initViews();
    }




    private void initViews() {
        back.setVisibility(View.VISIBLE);
        info.setText("消息中心");

    }

    @OnClick({R.id.ll_announcement, R.id.back, R.id.ll_mess})
    public void onClick(View view) {

        // The Intent is built for every tap but only started for the two rows; a back tap discards
        // it.
        Intent intent=new Intent(MessInfoActivity.this,MessActivity.class);
        switch (view.getId()) {
            case R.id.ll_announcement:
                intent.setFlags(0);//标记 0 公告
                startActivity(intent);
                break;
            case R.id.ll_mess:
                intent.setFlags(1);//标记 1 消息
                startActivity(intent);
                break;
            case R.id.back:
               finish();
                break;
        }
    }

}
