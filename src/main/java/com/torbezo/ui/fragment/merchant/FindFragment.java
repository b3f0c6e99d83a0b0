/*
 * Shows the discovery screen. onCreateView inflates find_view, binds its views, tints the status
 * bar and sets the header text. Taps on the detail button and the four ll_ rows are routed by view
 * id in onClick, each starting its own activity. showPage switches the screen between a WebView,
 * which it configures and loads with a fixed page when key is 0, and the native ScrollView for any
 * other key. Because showPage uses bound fields, it only works between onCreateView and
 * onDestroyView.
 */
package com.torbezo.ui.fragment.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.find.GeneralizeListActivity;
import com.torbezo.ui.activity.find.TuiJianAndAwardActivity;
import com.torbezo.ui.activity.find.TuiJianDetailActivity;
import com.torbezo.ui.activity.find.XianjindaikuanActivity;
import com.torbezo.ui.activity.find.XinyongkaActivity;
import com.torbezo.ui.fragment.base.BaseFragment;
import com.torbezo.utils.LogUtils;

public class FindFragment extends BaseFragment {
    @Bind(R.id.find_view_money)
    TextView findViewMoney;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.button_detail)
    Button buttonDetail;
    @Bind(R.id.ll_xinyongka)
    LinearLayout llXinyongka;
    @Bind(R.id.ll_tuiguang_list)
    LinearLayout llTuiguangList;
    @Bind(R.id.ll_daikuan)
    LinearLayout llDaikuan;
    @Bind(R.id.ll_tuiguang_find)
    LinearLayout llTuiguangFind;
    @Bind(R.id.find_web)
    WebView findWeb;
    @Bind(R.id.find_scroll)
    ScrollView findScroll;
    private String tag = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_view, null);

        ButterKnife.bind(this, view);

        setupTitle();
        return view;
    }

    private void setupTitle() {
        // Applied each time the view is created, not just once per fragment.
        BaseActivity.setStatusBarColor(getActivity(), R.color.colorPrimary);

        info.setText("发现");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.button_detail, R.id.ll_xinyongka, R.id.ll_tuiguang_list, R.id.ll_daikuan, R.id.ll_tuiguang_find})
    public void onClick(View view) {
        // Each case opens a different activity; an id outside these five does nothing.
        switch (view.getId()) {
            case R.id.button_detail:
                startActivity(new Intent(getActivity(), TuiJianDetailActivity.class));
                break;
            case R.id.ll_xinyongka:
                startActivity(new Intent(getActivity(), XinyongkaActivity.class));
                break;
            case R.id.ll_tuiguang_list:
                startActivity(new Intent(getActivity(), GeneralizeListActivity.class));
                break;
            case R.id.ll_daikuan:
                startActivity(new Intent(getActivity(), XianjindaikuanActivity.class));
                break;
            case R.id.ll_tuiguang_find:
                startActivity(new Intent(getActivity(), TuiJianAndAwardActivity.class));
                break;
        }
    }

    public void showPage(int key) {
        LogUtils.log(tag,key+" 状态");
        // Only 0 selects the web page; for example showPage(1) or showPage(-1) hides the WebView
        // and shows the scroll content.
        if(key==0){
            findWeb.setVisibility(View.VISIBLE);
            findScroll.setVisibility(View.GONE);
            // Settings are applied before loadUrl so they govern the first load; every showPage(0)
            // call reapplies them and loads the page again.
            setupWebView();
            findWeb.loadUrl("http://www.shop.example/xykh5/index.html");
        }else{
            findWeb.setVisibility(View.GONE);
            findScroll.setVisibility(View.VISIBLE);
        }
    }

    private void setupWebView() {
        findWeb.getSettings().setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user tap.
        findWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        findWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        findWeb.getSettings().setAppCacheEnabled(true);
        //设置编码格式
        findWeb.getSettings().setDefaultTextEncodingName("utf-8");
        // This later call overrides the LOAD_NO_CACHE set above, so LOAD_DEFAULT is the cache mode
        // in effect.
        findWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Gives the page DOM storage such as localStorage.
        findWeb.getSettings().setDomStorageEnabled(true);

        findWeb.setWebChromeClient(new WebChromeClient());

        // Replaces the client just set; a WebView holds one WebChromeClient at a time.
        findWeb.setWebChromeClient(new WebChromeClient());
    }

}
