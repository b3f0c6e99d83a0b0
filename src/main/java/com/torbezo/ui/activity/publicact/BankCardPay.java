/*
 * Shows a web page in a WebView for several flows chosen by the launching intent's flags, which
 * are read once into intentFlag. initData sets up the web view and picks the title, whether the
 * share text is shown and which URL to load. The same flag later decides whether back goes to
 * MainActivity. The WebViewClient cancels pages with certificate errors and hands one pay scheme
 * to the system, and the share text builds a Umeng share from intent extras.
 */
package com.torbezo.ui.activity.publicact;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ScreenUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

public class BankCardPay extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.bank_card)
    WebView webview;
    @Bind(R.id.rightText)
    TextView rightText;
    /**
     * Set only in flag modes 2, 3 and 55; shareContent treats a non-empty value as the sign that a
     * shareable page was loaded.
     */
    private String nameUrl;
    /**
     * Launch flags stored as a mode number. 1, 2, 3 and 55 each pick a page in initData, 66
     * changes how back works, and any other value loads payUrl.
     */
    private int intentFlag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_card);
        MyApplication.activities.add(this);
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        intentFlag=getIntent().getFlags();
        back.setVisibility(View.VISIBLE);
        String url = getIntent().getStringExtra("payUrl");

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setCacheMode(webview.getSettings().LOAD_NO_CACHE);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式

        // This later call replaces the LOAD_NO_CACHE set above, so the default cache behaviour is
        // the one in effect.
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//按照默认的缓存机制来执行
        webview.getSettings().setDomStorageEnabled(true);//开启 DOM storage API 功能
        // The client is installed before any loadUrl call below, so the first navigation already
        // goes through its overrides.
        initWebViewClient();
        webview.setWebChromeClient(new WebChromeClient());
        if (intentFlag==1){
            rightText.setVisibility(View.GONE);
            info.setText("限额说明");
            webview.loadUrl("http://www.payhost.example/qr/transactionlimit");
        }else if(intentFlag==2){
            rightText.setVisibility(View.VISIBLE);
            info.setText(getIntent().getStringExtra("title"));
            nameUrl = getIntent().getStringExtra("nameUrl");
            webview.loadUrl(nameUrl);
        }else if(intentFlag==3){
            info.setText("代理申请");
            nameUrl = getIntent().getStringExtra("nameUrl");
            webview.loadUrl(nameUrl);
        }else if(intentFlag==55){

            info.setText(getIntent().getStringExtra("title"));
            nameUrl = getIntent().getStringExtra("nameUrl");
            // Only this mode sends an extra Referer header with the request.
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", "http://www.payhost.example");
            webview.loadUrl(nameUrl, extraHeaders);

        } else{
            rightText.setVisibility(View.GONE);
            info.setText("银行卡支付");
            webview.loadUrl(url);
        }
    }
    private void initWebViewClient(){
        webview.setWebViewClient(new WebViewClient() {

            //https 的证书问题

            @Override
            public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {
                LogUtils.debug("BankCard  error",error+"");
                // Cancelling stops the load, so a page whose certificate check fails does not
                // continue; the error is only logged.
                handler.cancel();

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only this prefix on SDK 19 or later goes to the system as ACTION_VIEW and closes
                // the screen. Otherwise the WebView handles the URL itself. With no app to accept
                // it, a toast says so and the screen stays.
                if (url.startsWith("weixin://wap/pay?")) {
                    LogUtils.debug("BankCard ",url);
                    if(Build.VERSION.SDK_INT>=19){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(BankCardPay.this, "本机未安装微信应用", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        BankCardPay.this.finish();
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @OnClick({R.id.back,R.id.rightText})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                // Flag 66 opens MainActivity before closing; every flag still finishes this
                // screen.
                if(intentFlag==66){
                    MyApplication.isLoggedIn(this);
                    startActivity(new Intent(BankCardPay.this, MainActivity.class));
                }
                finish();

                break;
            case R.id.rightText:
                if(shareContent()){

                }
                break;
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handle;
        // Only the back key's down event in flag 66 is taken over; other keys and flags fall
        // through to the default handling.
        if ((intentFlag==66) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            MyApplication.isLoggedIn(this);
            startActivity(new Intent(BankCardPay.this, MainActivity.class));
            finish();
            handle = true;
        }else{
            handle = super.onKeyDown(keyCode, event);
        }
        return handle;
    }

    private boolean shareContent(){
        boolean isShare=false;
        // Sharing needs nameUrl, so in flag 1 and the default payUrl mode the panel never opens
        // and true is returned. The link, title, thumbnail source and description come from the
        // shareUrl, shareTitle, shareImg and shareDese extras.
        if(getIntent()!=null && !TextUtils.isEmpty(nameUrl)){
            String shareUrl= getIntent().getStringExtra("shareUrl");
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(getIntent().getStringExtra("shareTitle"));
            ScreenUtils screenUtils = ScreenUtils.getInstance();
            web.setThumb(screenUtils.createShareImage(BankCardPay.this,getIntent().getStringExtra("shareImg")));
            web.setDescription(getIntent().getStringExtra("shareDese"));
            // The panel offers two targets and reports back through shareListener, which only
            // shows toasts and writes logs.
            new ShareAction(BankCardPay.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .open();

        }else{
            isShare=true;
        }
        return isShare;
    }

    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        /**
         * 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);

            Toast.makeText(BankCardPay.this," 分享成功啦", Toast.LENGTH_SHORT).show();

        }

        /**
         * 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(BankCardPay.this," 分享失败啦", Toast.LENGTH_SHORT).show();
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        /**
         * 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BankCardPay.this," 分享取消了",Toast.LENGTH_SHORT).show();
        }
    };
}
