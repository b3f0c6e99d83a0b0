/*
 * Runs the settings screen and its logout. Taps on the bound back, trade password, about and
 * logout views are dispatched by view id. Logout first shows a confirm dialog. Confirming it
 * unregisters the merchant's push alias, clears the stored login data and opens the login screen.
 * It then finishes every activity registered in MyApplication.activities, which the screens here
 * add themselves to in onCreate.
 */
package com.torbezo.ui.activity.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.receiver.PushManager;
import com.torbezo.receiver.PushManager.PushSetting;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.publicact.LoginActivity;
import com.torbezo.ui.activity.publicact.RegisterActivity;
import com.torbezo.view.dialog.NarrowViewDialog;

import java.util.HashSet;
import java.util.Set;

public class SetActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.deal_psd)
    TextView jyPsd;
    @Bind(R.id.about_ours)
    TextView aboutOurs;
    @Bind(R.id.quit_)
    Button quit_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_view);
        // Registering here is what lets finishAllActivities close this screen too on logout.
        // ButterKnife.bind must follow setContentView because it looks up views in the layout just
        // set.
        MyApplication.activities.add(this);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        back.setVisibility(View.VISIBLE);
        info.setText("设置");
    }


    @OnClick({R.id.back, R.id.deal_psd, R.id.about_ours, R.id.quit_})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.deal_psd:
                //交易密码
                Intent intent = new Intent(SetActivity.this, RegisterActivity.class);
                intent.setFlags(3);
                startActivity(intent);
                break;
            case R.id.about_ours:
                //关于我们
                startActivity(new Intent(SetActivity.this, CallMeActivity.class));
                break;
            case R.id.quit_:
                //登出
                showExitDialog();
                break;
        }
    }

    /**
     * 退出对话框
     */
    private void showExitDialog() {
        // The listeners are attached right after show() on the same thread, so no tap can reach
        // the buttons before they are set. Confirm leads to logout, which dismisses the dialog
        // itself, while cancel only dismisses it.
        View exitView = getLayoutInflater().inflate(R.layout.exit, null);
        final NarrowViewDialog exitDialog = new NarrowViewDialog(this, exitView);
        exitDialog.build();
        exitDialog.show();
        View confirm = exitView.findViewById(R.id.bt_exit_ensure);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                logout(exitDialog);
            }
        });
        View cancel = exitView.findViewById(R.id.bt_exit_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                exitDialog.dismiss();
            }
        });
    }

    /**
     * The alias is read through getMerchantNo before clearLoginInfo runs. The login screen is
     * started before the registered activities are finished, so the app still has a screen to show
     * once they all close.
     */
    private void logout(NarrowViewDialog exitDialog) {
        // 注销推送
        unregisterPushAlias(MyApplication.getMerchantNo(this));
        exitDialog.dismiss();
        MyApplication.clearLoginInfo(this);
        startActivity(new Intent(this, LoginActivity.class));
        finishAllActivities();

    }


    /**
     * 注销推送别名
     */
    private void unregisterPushAlias(String alias) {
        // Builds a PushSetting naming only this one alias and hands it to the shared PushManager
        // instance together with its current sequence value.
        Set<String> set = new HashSet<>();
        set.add(alias);
        PushSetting pushSetting = new PushSetting();
        pushSetting.action = 3;
        pushSetting.aliases = set;
        pushSetting.isAliasAction = false;
        PushManager.getInstance().handleAction(getApplicationContext(), PushManager.sequence, pushSetting);
    }


    public void finishAllActivities() {
        // This screen is in the list too, since its onCreate added it, so it is finished along
        // with the rest.
        for (Activity activity : MyApplication.activities) {
            activity.finish();
        }
        if (MyApplication.activities.size() == 0) {
            MyApplication.activities.clear();
        }
    }

}
