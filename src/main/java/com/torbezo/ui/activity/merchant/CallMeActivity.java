/*
 * Shows an about screen. It sets the title and the current version text, and fetches the about
 * text from the server into aboutOursDest. Tapping the call row opens a confirm dialog, and the
 * fixed number is dialed only from that dialog's callback. onCreate must bind the views before
 * initView and the request run, because both write to the bound fields. The back arrow finishes
 * the activity.
 */
package com.torbezo.ui.activity.merchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.callback.CallbackHolder;
import com.torbezo.callback.Task;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CallMeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.tv_versions)
    TextView tvVersions;
    @Bind(R.id.about_ours_dest)
    TextView aboutOursDest;
    @Bind(R.id.ll_call)
    LinearLayout llCall;

    /**
     * Tag used when logging the raw server response.
     */
    private String className = getClass()
            .getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_me);
        // Must run before initView, because initView writes to the fields this call fills.
        ButterKnife.bind(this);
        initView();
        requestAboutInfo();
    }

    private void requestAboutInfo() {
        // The request is built with an empty parameter map and is not kept in a field. Its reply
        // is handled only in the overridden handleResponse.
        new BaseHttpRequest(CallMeActivity.this,
                ApiUrls.aboutUrl, new HashMap<String, String>())
        {
            @Override
            public void handleResponse(String response, int code)
                    throws JSONException {
                LogUtils.log(className, response);
                // The body must be JSON with an aboutInfo object holding INFO_CONTENT. If that is
                // missing, getJSONObject or getString throws JSONException, which handleResponse
                // passes on rather than catching. A null or empty body leaves the text unchanged.
                if(response != null && !TextUtils.isEmpty(response)){
                    JSONObject infoObj = new JSONObject(response);
                    JSONObject aboutInfo = infoObj.getJSONObject("aboutInfo");
                    String info = aboutInfo.getString("INFO_CONTENT");
                    aboutOursDest.setText(info);
                }
            }
        };
    }

    public void initView(){
        back.setVisibility(View.VISIBLE);
        info.setText("关于我们");
        // The version label is "V " followed by whatever MyApplication.getVersionName returns for
        // this context.
        tvVersions.setText("当前版本：V "+MyApplication.getInstance().getVersionName(this));
    }

    /**
     * The generated binder sends both ids here through its debouncing listener. The Override also
     * fulfils View.OnClickListener.
     */
    @OnClick({R.id.back, R.id.ll_call})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.ll_call:
                // The phone call sits inside the Task wrapped in the CallbackHolder, so dialing
                // waits for the user's choice in the confirm dialog instead of starting when the
                // row is tapped.
                MyApplication.showConfirmDialog(CallMeActivity.this,
                        "是否拨打电话", "拨打", "取消", new CallbackHolder(
                                new Task() {
                                    @Override
                                    public void execute() {
                                        MyApplication.callPhone(CallMeActivity.this, "400-0000-000");
                                    }
                                })
                );
                break;
        }
    }
}
