/*
 * Shows the settlement bank card screen. It has two tabs, debit and credit, each backed by a
 * fragment in the view pager, and a top-right button that opens AddCardActivity for a result.
 * Choosing a tab, or coming back from that screen with request code 0 and a non-null Intent, posts
 * a Message with what 1 on the default EventBus. The fragments are expected to reload their card
 * lists when they receive it. When the window gains or loses focus, a one-off explanation popup
 * appears unless the stored user info icon flag is "1".
 */
package com.torbezo.ui.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.adapter.FragmentListPagerAdapter;
import com.torbezo.model.CardList;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.fragment.merchant.CreditCardFragment;
import com.torbezo.ui.fragment.merchant.DepositCardFragment;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.PopupHelper;
import com.torbezo.view.NoToucherViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CardInfoActivity extends BaseActivity {

    /**
     * Tag used when logging the stored user info icon flag.
     */
    private String className = getClass().getSimpleName();
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    NoToucherViewPager viewpager;
    @Bind(R.id.rightImage)
    ImageView rightImage;
    @Bind(R.id.ll_card_info)
    LinearLayout llCardInfo;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.view_card_info)
    View viewCardInfo;
    private String[] tabTitles = {"DEBIT", "CREDIT"};
    private ArrayList<Fragment> fragments;
    /**
     * onWindowFocusChanged runs on every focus gain and loss. This flag limits the popup to once
     * per activity instance, while the stored "1" flag stops it in later instances.
     */
    private boolean hasShownExplain;
    public ArrayList<CardList.BankListBean> bankList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jie_suan_card);
        ButterKnife.bind(this);
        initTabs();
        setupTabListener();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtils.log(className, MyApplication.getInstance().getUserInfoIcon());
        // The popup shows only when both checks pass. Example: the flag is "0" and nothing has
        // been shown yet, so the popup appears and hasShownExplain becomes true. The next focus
        // change skips it even if the flag is still "0".
        if (!MyApplication.getInstance().getUserInfoIcon().equals("1") && !hasShownExplain) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.card_explain,
                    null);
            ImageView canalPopView = contentView.findViewById(R.id.canal_pop);
            // The last argument makes the popup focusable, so it takes input while it is shown.
            final PopupWindow popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            PopupHelper.showCenterPopup(CardInfoActivity.this, llCardInfo, viewCardInfo,
                    popupWindow);
            // Tapping the close image saves "1" before dismissing, so later instances of this
            // screen skip the explanation.
            canalPopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().setUserInfoIcon("1");
                    popupWindow.dismiss();
                }
            });
            hasShownExplain = true;
        }

    }

    /**
     * Message.obtain with a null handler gives a pooled Message with what 1 and no target. It
     * serves only as the payload for EventBus subscribers.
     */
    public void postRefreshEvent() {
        Message m = Message.obtain(null, 1);
        EventBus.getDefault().post(m);
    }

    /**
     * 设置Tab的监听事件
     */
    private void setupTabListener() {
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches pages without the scroll animation. Each selection then
                // also asks the fragments to refresh.
                viewpager.setCurrentItem(tab.getPosition(),false);
                refreshCards();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void refreshCards() {
        //通知fragment去刷新卡列表
        postRefreshEvent();
    }

    /**
     * 初始化Tab
     */
    private void initTabs() {
        info.setText("结算银行卡");
        back.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.home_yinhangkabao_tianjia_mzg);
        rightImage.setVisibility(View.VISIBLE);

        //tabLayout之间添加分割线
        LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.dirver));
        tabStrip.setDividerPadding(30);

        fragments = new ArrayList<>();
        DepositCardFragment depositCardFragment = new DepositCardFragment();
        CreditCardFragment creditCardFragment = new CreditCardFragment();
        //把fragment添加到fragments的list集合中
        fragments.add(depositCardFragment);
        fragments.add(creditCardFragment);
        // The labels are in the same order as fragments: index 0 is the deposit card fragment and
        // index 1 the credit card fragment. The loop reads one label per fragment.
        ArrayList<String> TabList = new ArrayList<>();
        TabList.add("储蓄卡");
        TabList.add("信用卡");
        //设置tabLayout的模式，应为是固定的就写死了TabLayout.MODE_FIXED  若是可以滑动的话就是 TabLayout.MODE_SCROLLABLE
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // These tabs are added in initTabs, which onCreate calls before setupTabListener. So the
        // automatic selection of the first tab during addTab posts no refresh event.
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = tablayout.newTab();
            tab.setText(TabList.get(i));
            tablayout.addTab(tab);
        }
        //初始化数据
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        // The limit equals the fragment count, which is 2, so the pager keeps both card fragments
        // created while either page is shown.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(pagerAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when a result Intent came back and the request code is 0, the code used
        // when opening AddCardActivity. resultCode is not checked, and a null Intent skips the
        // refresh.
        if (data != null) {
            //告知fragment去刷新数据列表
            if (requestCode == 0)
                refreshCards();
        }
    }

    @OnClick({R.id.back, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                Intent intent = new Intent(this, AddCardActivity.class);
                intent.setFlags(55);
                // Request code 0 is the value onActivityResult tests before refreshing.
                startActivityForResult(intent, 0);
                break;
        }
    }
}
