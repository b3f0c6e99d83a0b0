/*
 * Shows a help page in a web view under a title bar, with a back button that closes the screen.
 * onCreate binds the views and registers the activity in MyApplication's shared activities list.
 * It then reads the page address from the "helpLink" extra and turns on JavaScript before
 * loadHelpPage starts loading. TelLinkWebViewClient watches navigation from the page and hands
 * telephone links to the system dialler instead of loading them.
 */
package com.torbezo.ui.activity.merchant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.view.ProgressWebView;

public class HelpActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;      //返回
    @Bind(R.id.left)
    TextView left;
    @Bind(R.id.info)
    TextView info;       //显示text
    @Bind(R.id.rightText)
    TextView rightText;
    @Bind(R.id.rightImage)
    ImageView rightImage;
    @Bind(R.id.right)
    LinearLayout right;
    @Bind(R.id.baseweb_webview)
    ProgressWebView basewebWebview;

    protected ProgressWebView webView;

    private String helpLink;
    private LinearLayout containerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardzhifu);
        ButterKnife.bind(this);
        MyApplication.activities.add(this);

        back.setVisibility(View.VISIBLE);
        info.setText("帮助中心");
        helpLink = getIntent().getStringExtra("helpLink");

        // Looks up the same view id that ButterKnife already bound to basewebWebview, so both
        // fields refer to one ProgressWebView.
        webView = findViewById(R.id.baseweb_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        loadHelpPage();
    }

    protected void loadHelpPage() {
        webView.loadUrl(helpLink);
        webView.setWebViewClient(new TelLinkWebViewClient());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView = null;
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }


    private class TelLinkWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean override;
            // Any URL containing "tel:" anywhere is caught, not only one that starts with it.
            // Returning true keeps the web view from navigating there.
            if (url.contains("tel:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                // 跳转到拨号界面，同时传递电话号码 (the dialler needs no CALL_PHONE permission)
                startActivity(intent);
                override = true;
            } else {
                // Other URLs fall back to WebViewClient's default decision.
                override = super.shouldOverrideUrlLoading(view, url);
            }
            return override;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is switched on again in the view's own settings after each page finishes
            // loading.
            WebSettings settings = view.getSettings();
            settings.setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }
    }
}
