/*
 * Shows a two-tab screen for phone credit top-up and data top-up, with each page a fragment held
 * by a ViewPager. onCreate binds views through ButterKnife, then initTabs builds the fragments and
 * tabs in matching order. initListeners keeps the tab and the page in step in both directions.
 * Selecting a tab refreshes that tab's fragment. Leaving the screen removes the stored 'tel' and
 * 'phoneInfo' preferences.
 */
package com.torbezo.ui.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.adapter.ChongFragmentPagerAdapter;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.fragment.base.BaseChongFragment;
import com.torbezo.ui.fragment.merchant.OneTypeChongFragment;
import com.torbezo.ui.fragment.merchant.ZeroTypeChongFragment;
import com.torbezo.utils.PrefsHelper;

import java.util.ArrayList;

/**
 * 话费充值页面
 */
public class HuafeiActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.tablayout1)
    TabLayout tablayout1;
    @Bind(R.id.viewpager1)
    ViewPager viewpager1;

    private ArrayList<BaseChongFragment> fragments;
    private ArrayList<String> tabTitles;
    private ZeroTypeChongFragment chargeFragment;
    private OneTypeChongFragment trafficFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huafei_1);
        ButterKnife.bind(this);
        MyApplication.activities.add(this);
        initTabs();
        initListeners();
    }

    /**
     * tab切换功能初始化
     */
    private void initTabs() {
        info.setText("话费充值");
        back.setVisibility(View.VISIBLE);
        // The first child of a TabLayout is the strip holding the tab views; dividers go between
        // tabs, with 30 px padding at their ends.
        LinearLayout linearLayout = (LinearLayout) tablayout1.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.dirver));
        linearLayout.setDividerPadding(30);//设置分割线的间距
        fragments = new ArrayList<>();
        chargeFragment = new ZeroTypeChongFragment();
        trafficFragment = new OneTypeChongFragment();
        fragments.add(chargeFragment);
        fragments.add(trafficFragment);
        tabTitles = new ArrayList<>();
        tabTitles.add("话费充值");
        tabTitles.add("流量充值");
        tablayout1.setTabMode(TabLayout.MODE_FIXED);
        // Tabs are added by hand, one per fragment, so index i of tabTitles, fragments and the
        // tabs must line up. Nothing links tabs to pages apart from the listeners below.
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = tablayout1.newTab();
            tab.setText(tabTitles.get(i));
            tablayout1.addTab(tab);
        }
        ChongFragmentPagerAdapter chongAdapter = new ChongFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit equal to the page count, 2, keeps both fragments alive, so switching tabs reuses
        // them instead of recreating them.
        viewpager1.setOffscreenPageLimit(fragments.size());
        viewpager1.setAdapter(chongAdapter);
    }

    /**
     * 监听
     */
    private void initListeners() {
        //只监听tab选中
        tablayout1.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // false jumps without animation. When the page already matches the tab, the
                // ViewPager reports no page change, so the two listeners do not call each other in
                // a loop.
                viewpager1.setCurrentItem(tab.getPosition(), false);
                if (tab.getPosition() == 0) {
                    // Position 0 is chargeFragment and position 1 is trafficFragment, following
                    // the order they were added in initTabs.
                    chargeFragment.refresh();
                } else {
                    trafficFragment.refresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //滑动
        viewpager1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting from a swipe fires onTabSelected, which refreshes the fragment;
                // selecting the tab that is already selected goes to onTabReselected and does
                // nothing.
                tablayout1.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // commit writes synchronously, and two separate edits mean two writes.
        PrefsHelper.prefs.edit().remove("tel").commit();
        PrefsHelper.prefs.edit().remove("phoneInfo").commit();
    }
}
