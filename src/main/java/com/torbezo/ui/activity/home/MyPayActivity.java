/*
 * Two tabs drive a pager that holds ErWeiFragment and ErWeiFragment1. A tab click sets the
 * underline views and the current page, and the page listener then recolours the tab labels, so
 * both steps together keep underline and text in step. The save action reads the drawing cache of
 * llMyErwei, which is enabled during setup, and hands that bitmap to ImageSaver.
 * transaction_detail opens MerchantTradeDetailsActivity and back finishes the activity.
 */
package com.torbezo.ui.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.adapter.BaseFragmentPagerAdapter;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.fragment.base.BaseFragment;
import com.torbezo.ui.fragment.merchant.ErWeiFragment;
import com.torbezo.ui.fragment.merchant.ErWeiFragment1;
import com.torbezo.utils.ImageSaver;
import com.torbezo.view.NoToucherViewPager;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Holds two fragment pages in a NoToucherViewPager, switched by the ll_d0 and ll_t1 tabs, and
 * saves the ll_my_erwei layout as a picture.
 */
public class MyPayActivity extends BaseActivity {
    @Bind(R.id.transaction_detail)
    TextView transactionDetail;
    @Bind(R.id.save_picture)
    TextView savePicture;
    @Bind(R.id.tv_d0_bg)
    View tvD0Bg;
    @Bind(R.id.ll_d0)
    LinearLayout llD0;
    @Bind(R.id.tv_t1_bg)
    View tvT1Bg;
    @Bind(R.id.ll_t1)
    LinearLayout llT1;
    @Bind(R.id.viewpager_mypay)
    NoToucherViewPager viewpagerMypay;
    @Bind(R.id.ll_my_erwei)
    LinearLayout llMyErwei;
    @Bind(R.id.tv_d0_)
    TextView tvD0;
    @Bind(R.id.tv_t1_)
    TextView tvT1;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.back)
    ImageView back;
    /**
     * Pages are kept in order: index 0 is erWeiFragment (the D0 tab) and index 1 is erWeiFragment1
     * (the T1 tab). The positions used in onClick and onPageSelected depend on this order.
     */
    private ArrayList<BaseFragment> fragments;
    private ErWeiFragment erWeiFragment;
    private ErWeiFragment1 erWeiFragment1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mypay_view);
        MyApplication.activities.add(this);
        // Views must be bound before initTitle and initViewPager touch them, and the page listener
        // is added only after the adapter is set.
        ButterKnife.bind(this);
        initTitle();
        initViewPager();
        initPageListener();
    }

    private void initTitle() {
        info.setText("掌柜收银台");
        back.setVisibility(View.VISIBLE);
        // With the cache enabled, getDrawingCache in the save_picture branch builds a bitmap from
        // the layout's current content; otherwise it would return no bitmap.
        llMyErwei.setDrawingCacheEnabled(true);
    }

    private void initPageListener() {
        viewpagerMypay.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights D0, with its text in colorAccent and T1's text in G3, and the
                // D0 underline shown and T1's gone. Any other page does the reverse.
                if (position == 0) {
                    updateTabStyle(View.VISIBLE, View.GONE, getResources().getColor(R.color.colorAccent),
                            getResources().getColor(R.color.G3));

                } else {
                    updateTabStyle(View.GONE, View.VISIBLE, getResources().getColor(R.color.G3),
                            getResources().getColor(R.color.colorAccent));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets both underline visibilities and both label colours in one call, so the two tabs are
     * always updated together.
     */
    private void updateTabStyle(int d0Visibility, int t1Visibility, int d0Color, int t1Color) {
        tvD0Bg.setVisibility(d0Visibility);
        tvT1Bg.setVisibility(t1Visibility);
        tvD0.setTextColor(d0Color);
        tvT1.setTextColor(t1Color);
    }

    private void initViewPager() {
        fragments = new ArrayList<BaseFragment>();
        erWeiFragment = new ErWeiFragment();
        erWeiFragment1 = new ErWeiFragment1();
        fragments.add(erWeiFragment);
        fragments.add(erWeiFragment1);
        // BaseFragmentPagerAdapter receives the fragments list in page order and serves the pages
        // through the support FragmentManager.
        BaseFragmentPagerAdapter baseFragmentPagerAdapter = new BaseFragmentPagerAdapter(MyPayActivity.this.getSupportFragmentManager(), fragments);
        viewpagerMypay.setAdapter(baseFragmentPagerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields through the generated unbind after the activity is
        // destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_d0, R.id.transaction_detail, R.id.save_picture, R.id.ll_t1, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_d0:
                // Shows the D0 underline, hides T1 and moves to page 0; the page listener sets the
                // tab text colours.
                switchTab(View.VISIBLE, View.GONE, 0);
                break;
            case R.id.ll_t1:
                // Same as ll_d0 but for page 1: the T1 underline is shown and the D0 underline
                // hidden.
                switchTab(View.GONE, View.VISIBLE, 1);
                break;
            case R.id.transaction_detail://交易明细
                startActivity(new Intent(this, MerchantTradeDetailsActivity.class));
                break;
            case R.id.save_picture://保存图片
                // Returns the cached rendering of llMyErwei as it is currently drawn.
                Bitmap bitmap = llMyErwei.getDrawingCache();
                try {
                    // A failed save only prints the stack trace, and the user sees no message.
                    ImageSaver.saveBitmapToGallery(this, bitmap, "");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * setCurrentItem fires onPageSelected only when the page actually changes, and that callback
     * applies the colours. Clicking the tab that is already selected changes no colours.
     */
    private void switchTab(int d0Visibility, int t1Visibility, int position) {
        tvD0Bg.setVisibility(d0Visibility);
        tvT1Bg.setVisibility(t1Visibility);
        viewpagerMypay.setCurrentItem(position);
    }
}
