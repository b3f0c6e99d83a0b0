/*
 * Hosts the cash-loan web page in a ProgressWebView under the app's title bar. onCreate binds
 * views, sets up JavaScript, caching, DOM storage and cookies, installs web clients, and then
 * loads url. UrlWebViewClient shows or hides the tvFinish close area for each URL navigated to.
 * The back icon and the back key both step back through web history first and close the screen
 * only when there is no history left.
 */
package com.torbezo.ui.activity.find;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.view.ProgressWebView;

/**
 * 现金贷款
 */
public class XianjindaikuanActivity extends BaseActivity  {
    @Bind(R.id.iv_finish)
    ImageView ivFinish;
    @Bind(R.id.tv_finish)
    RelativeLayout tvFinish;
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
    @Bind(R.id.baseweb_webview)
    ProgressWebView mWebView;
    private String url = "http://www.loan.example/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xianjindaikuan);
        ButterKnife.bind(this);
        MyApplication.activities.add(this);
        back.setVisibility(View.VISIBLE);
        info.setText("现金贷款");
        // The close area starts hidden; only UrlWebViewClient reveals it.
        tvFinish.setVisibility(View.GONE);
        mWebView.getSettings().setJavaScriptEnabled(true);//可以解析js
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //设置 缓存模式

        mWebView.getSettings().setJavaScriptEnabled(true);
        // 开启 Application Caches 功能
        mWebView.getSettings().setAppCacheEnabled(true);
        // This later call sets the cache mode in effect, replacing the LOAD_NO_CACHE set above.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setDomStorageEnabled(true);
        configureWebView();
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // setAcceptThirdPartyCookies exists only from API 21, hence the guard.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        // A WebView holds one WebViewClient at a time, so this client, set last, is the one that
        // handles navigation and page-finished events.
        mWebView.setWebViewClient(new XianjindaikuanActivity.UrlWebViewClient() {

        });
        mWebView.loadUrl(url);

    }

    /**
     * https，http混合加载设置
     */
    private void configureWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // setMixedContentMode was added in API 21, so older versions skip it.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView = null;
    }

    @OnClick({R.id.tv_finish,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            case R.id.back:
                // Web history takes priority. For example, after two in-page navigations, two taps
                // return to the first page and a third closes the screen.
                if (mWebView.canGoBack()){
                    mWebView.goBack();
                }else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()){
            mWebView.goBack();
        }else {
            finish();
        }
    }

    class UrlWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing this prefix shows the close area, and every other URL hides it
            // again, so the button follows the latest navigation.
            if (url.contains("http://www.loan.example/app/?xyz=")){
                tvFinish.setVisibility(View.VISIBLE);
            }else {
                tvFinish.setVisibility(View.GONE);
            }
            // The default result of false lets the WebView load the URL itself rather than hand it
            // elsewhere.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }
    }
}
