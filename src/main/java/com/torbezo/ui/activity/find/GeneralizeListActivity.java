/*
 * Shows a screen that has only a title bar. It inflates the layout, binds the title bar views,
 * adds itself to MyApplication.activities, sets the title text and shows the back button, which
 * closes the activity.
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

public class GeneralizeListActivity extends BaseActivity {

    @Bind(R.id.left) TextView left;
    @Bind(R.id.info) TextView info;
    @Bind(R.id.rightText) TextView rightText;
    @Bind(R.id.rightImage) ImageView rightImage;
    @Bind(R.id.back) ImageView back;
    @Bind(R.id.right) LinearLayout right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinyongka);
        // Binding has to come after setContentView because it finds the views in the inflated
        // layout; info and back stay null until this runs.
        ButterKnife.bind(this);
        MyApplication.activities.add(this);
        info.setText("推广列表");
        back.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.back, R.id.rightImage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Clicks on rightImage are routed here and do nothing.
            default:
                break;
        }
    }
}
