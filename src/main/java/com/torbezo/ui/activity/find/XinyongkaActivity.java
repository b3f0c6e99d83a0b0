/*
 * Shows the credit-card application screen as a title bar with a visible back icon and its title
 * set.
 */
package com.torbezo.ui.activity.find;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;

/**
 * 信用卡申请
 */
public class XinyongkaActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.left)
    TextView left;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.rightText)
    TextView rightText;
    @Bind(R.id.rightImage)
    ImageView rightImage;
    @Bind(R.id.right)
    LinearLayout right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinyongka);
        // Binding must come after setContentView so the ids exist, and before info and back are
        // used below.
        ButterKnife.bind(this);
        MyApplication.activities.add(this);
        info.setText("信用卡申请");
        back.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.rightImage})
    public void onClick(View view) {
        // Both bound click sources arrive here and are told apart by id; the back icon closes the
        // screen with finish.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
