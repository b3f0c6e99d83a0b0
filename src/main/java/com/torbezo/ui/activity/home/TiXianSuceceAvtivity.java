/*
 * Screen with a back icon and an OK button, both of which close it. Its title text is set once at
 * creation. The three money text views are bound but not filled in this code.
 */
package com.torbezo.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;

public class TiXianSuceceAvtivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.money_data)
    TextView moneyData;
    @Bind(R.id.money_card)
    TextView moneyCard;
    @Bind(R.id.money_money)
    TextView moneyMoney;
    @Bind(R.id.button_ok)
    Button buttonOk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, since the binder looks views up in it
        // and fails on any missing id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixian_succes);
        ButterKnife.bind(this);
        // Registers the screen in the application-wide activities list, so code that walks that
        // list can reach it.
        MyApplication.activities.add(this);

        // Must follow bind, because info is null until the binder assigns it.
        initTitle();

    }

    private void initTitle() {
        info.setText("提现");
    }


    @OnClick({R.id.button_ok, R.id.back})
    public void onClick(View view) {
        // Both branches just finish, so back and OK act the same; the switch keeps them separate
        // so they can diverge later.
        switch (view.getId()) {

            case R.id.button_ok:
                finish();
                break;
            case R.id.back:
                finish();
                break;

        }
    }

}
