/*
 * Shows the merchant screen, whose mode comes from the launching intent's flags. A value of 0
 * shows the in-review panel; any other value shows the add panel and an explanation button.
 * Clicks, wired by the generated ViewBinder, return result code 2 on back, show an explanation
 * popup, or open AddCompanyAndMerchantActivity with flags 1 from ll_company or 0 from ll_merchant.
 */
package com.torbezo.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.PopupHelper;

public class MyMerchantActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.rightText)
    TextView rightText;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.ll_merchant_add)
    LinearLayout llMerchantAdd;
    @Bind(R.id.ll_merchant_in_review)
    LinearLayout llMerchantInReview;
    @Bind(R.id.ll_merchant_view1)
    View llMerchantView1;
    @Bind(R.id.ll_merchant_view)
    RelativeLayout llMerchantView;

    private String tag = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_merchant);
        // Must follow setContentView, because binding looks up required views in the inflated
        // layout and fails if any is missing.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("我的商户");
        // The intent's flags are read as the mode value; for example, an intent sent with
        // setFlags(0) selects the in-review layout.
        int flags = getIntent().getFlags();
        LogUtils.log(tag, flags + "");
        if (flags == 0) {
            rightText.setVisibility(View.GONE);
            llMerchantAdd.setVisibility(View.GONE);
            llMerchantInReview.setVisibility(View.VISIBLE);

        } else {
            // Any non-zero flags value, such as 1, takes this branch and offers the explanation
            // button.
            rightText.setVisibility(View.VISIBLE);
            rightText.setText("说明");
            llMerchantAdd.setVisibility(View.VISIBLE);
            llMerchantInReview.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.back, R.id.right, R.id.ll_company, R.id.ll_merchant})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back:
                // The result is set before finish so that it reaches the caller's onActivityResult
                // when this screen was started for a result.
                setResult(2, new Intent());
                finish();
                break;
            case R.id.right:
                showExplainPopup();
                break;
            case R.id.ll_company:
                intent = new Intent(this, AddCompanyAndMerchantActivity.class);
                // The flags carry the mode to AddCompanyAndMerchantActivity: 1 from the company
                // row, 0 from the merchant row below.
                intent.setFlags(1);
                startActivity(intent);
                break;
            case R.id.ll_merchant:
                intent = new Intent(this, AddCompanyAndMerchantActivity.class);
                intent.setFlags(0);
                startActivity(intent);
                break;
        }
    }

    private void showExplainPopup() {

        View view = LayoutInflater.from(this).inflate(R.layout.explain_view, null);
        // Width is the display width in pixels minus 40, and height wraps the content. focusable
        // is true, so the popup takes input while shown.
        final PopupWindow popupWindow = new PopupWindow(view, getWindowManager().getDefaultDisplay().getWidth() - 40, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        PopupHelper.showCenterPopup(this, llMerchantView, llMerchantView1, popupWindow);

        TextView okView = view.findViewById(R.id.tv_Im_ok);
        // The OK view only dismisses the popup; its listener is attached after the popup has been
        // shown.
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }
}
