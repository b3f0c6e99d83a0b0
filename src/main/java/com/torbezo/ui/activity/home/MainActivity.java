/*
 * Hosts the merchant home screen: a TabLayout of four tabs bound to a ViewPager of four fragment
 * pages, with selectTab choosing the status bar color and any per-tab refresh. onCreate registers
 * for EventBus messages and starts analytics. It then sends a version check whose response sets
 * auditStatus and updateUrl and may open an update dialog, and builds the views before the
 * fragments and the tab listener. Each window focus change requests announcements, and the first
 * one returned can appear once as a popup unless a stored date or the close flag suppresses it. A
 * second back press within two seconds of the first exits the app.
 */
package com.torbezo.ui.activity.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.adapter.BaseFragmentPagerAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.AnnouncementBean;
import com.torbezo.model.VersionBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.fragment.base.BaseFragment;
import com.torbezo.ui.fragment.merchant.FindFragment;
import com.torbezo.ui.fragment.merchant.HomeFragment;
import com.torbezo.ui.fragment.merchant.MineFragment;
import com.torbezo.ui.fragment.merchant.TradeDetailFragment;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.PopupHelper;
import com.torbezo.utils.TabTitleUtils;
import com.torbezo.utils.UpdateService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class MainActivity extends BaseActivity {

    public static final String KEY_EXTRAS = "extras";
    public static final String MESSAGE_RECEIVED_ACTION = "com.torbezo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows the toast, since the current time minus 0 exceeds 2000.
     */
    private long lastBackPressTime = 0L;

    private MainActivity activity;

    private String logTag = "MainActivity";

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Indexed by tab position; initViews reads tabIcons[i] for each title, so the title array must
     * have at most these four entries.
     */
    private int[] tabIcons = {
            R.drawable.select_tab_home,
            R.drawable.select_tab_list,
            R.drawable.select_tab_find,
            R.drawable.select_tab_mine};

    /**
     * Insertion order in initFragments fixes the page positions that selectTab relies on: 0 home,
     * 1 trade detail, 2 find, 3 mine.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private HomeFragment homeFragment;
    private FindFragment findFragment;
    private MineFragment mineFragment;
    /**
     * 审核
     */
    public int auditStatus;
    private String className = this.getClass().getSimpleName();

    private LinearLayout mineLayout;
    private View mineView;
    /**
     * Static, so it is shared by all instances; it is true only between onResume and onPause.
     */
    public static boolean isVisible = false;

    //更新的连接地址
    public String updateUrl;

    /**
     * Set by the popup's close button; once true, fetchAnnouncements never offers the popup again
     * for this instance.
     */
    private boolean remindDismissed=false;
    /**
     * Set after the first popup is built, so showAnnouncement creates at most one popup per
     * instance even though announcements are fetched on every focus change.
     */
    private boolean remindShown;


    protected static MainActivity instance;

    /**
     * Each construction overwrites the static instance, so getInstance returns the most recently
     * constructed activity.
     */
    public MainActivity() {
        instance = this;
    }

    /**
     * Receives Message objects posted on EventBus, delivered on the main thread: what 2 switches
     * to the find tab through selectTab, what 1 refreshes the mine fragment without switching
     * tabs, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(Message msg) throws JSONException {
        if (msg.what == 2)
            selectTab(tabLayout.getTabAt(2), 2);
        else if (msg.what == 1)
            mineFragment.refreshData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.activities.add(this);
        // Paired with the unregister call in onDestroy, so messages stop arriving once the
        // activity is destroyed.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_main);
        activity = this;
        initAnalytics();
        checkVersion();
        // Must precede initFragments and setupTabListener, because both use the viewPager and
        // tabLayout found here.
        initViews();
        initFragments();
        setupTabListener();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initFragments() {

        homeFragment = new HomeFragment();
        TradeDetailFragment tradeDetailFragment = new TradeDetailFragment();
        findFragment = new FindFragment();
        mineFragment = new MineFragment();

        fragments.add(homeFragment);
        fragments.add(tradeDetailFragment);
        fragments.add(findFragment);
        fragments.add(mineFragment);

        // A limit equal to the page count keeps all four pages created while switching tabs, so
        // the find and mine fragments exist when selectTab calls into them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    private void setupTabListener() {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 2 map to the same index, and any other position falls through to
                // 3, the mine tab.
                if (tab.getPosition() == 0) {
                    selectTab(tab, 0);
                } else if (tab.getPosition() == 1) {
                    selectTab(tab, 1);
                } else if (tab.getPosition() == 2) {
                    selectTab(tab, 2);
                } else {
                    selectTab(tab, 3);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Jumps the pager without animation and marks the tab selected, then picks the status bar
     * color: gray_141b for home and colorPrimary for the others. The find tab also receives the
     * current auditStatus, and the mine tab refreshes its data on every selection.
     */
    private void selectTab(TabLayout.Tab tab, int position) {
        viewPager.setCurrentItem(position, false);
        tab.select();
        if (position == 0) {
            setStatusBarColor(this, R.color.gray_141b);
        } else if (position == 2) {
            setStatusBarColor(this, R.color.colorPrimary);
            findFragment.showPage(auditStatus);
        } else if (position == 3) {
            setStatusBarColor(this, R.color.colorPrimary);
            mineFragment.refreshData();
        } else {
            setStatusBarColor(this, R.color.colorPrimary);
        }

    }

    private void initAnalytics() {
        MobclickAgent.setDebugMode(true);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(activity, MobclickAgent.EScenarioType.E_UM_NORMAL);


    }

    @Override
    public void onResume() {
        // Set before the superclass call, so the flag is already true while the rest of onResume
        // runs.
        isVisible = true;
        super.onResume();
        MobclickAgent.onPageStart(logTag);
        MobclickAgent.onResume(activity);

    }

    @Override
    public void onPause() {
        isVisible = false;
        super.onPause();
        MobclickAgent.onPageEnd(logTag);
        MobclickAgent.onPause(activity);
    }

    private void checkVersion() {

        HashMap<String, String> params = new HashMap<String, String>();
        // Sends the running version name. The handler acts only when the parsed code is -1 and an
        // appVersion is present.
        params.put("OPT", "1115");
        params.put("OS", "ANDROID");
        params.put("VERSION", MyApplication.getInstance().getVersionName(this));
        new BaseHttpRequest(this, ApiUrls.interServiceUrl, params) {

            @Override
            public void handleResponse(String responseStr, int requestCode) throws JSONException {
                LogUtils.log(className, responseStr);
                if (responseStr != null) {
                    Gson gson = new Gson();
                    VersionBean bean = gson.fromJson(responseStr, VersionBean.class);
                    if (bean != null && bean.getCode() == -1) {
                        if (bean.getAppVersion() != null) {
                            auditStatus = bean.getAppVersion().getAUDIT_STATUS();
                            LogUtils.log(className, auditStatus + "  审核");

                            if (bean.getAppVersion().getUpdateUrl() != null) {
                                // Only replaced when non-null, so an absent URL leaves any earlier
                                // value in place.
                                updateUrl = bean.getAppVersion().getUpdateUrl();
                            }
                            // The dialog opens only for an UPDATE_STATUS exactly equal to "0"; an
                            // empty or null status shows nothing.
                            if (!TextUtils.isEmpty(bean.getAppVersion().getUPDATE_STATUS()) && bean.getAppVersion().getUPDATE_STATUS().equals("0")) {
                                showUpdateDialog();
                            }
                        }
                    }
                }

            }
        };

    }

    /**
     * 获取公告
     */

    private void fetchAnnouncements() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Asks for the first page, up to 10 announcements, for the stored merchant number; the raw
        // response is saved through setExtraData before parsing.
        params.put("currPage", "1");
        params.put("pageSize", "10");
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        new BaseHttpRequest(this, ApiUrls.announcementPagesUrl, params) {
            @Override
            public void handleResponse(String responseStr, int requestCode) throws JSONException {
                LogUtils.log(className, responseStr);
                if (responseStr != null && !TextUtils.isEmpty(responseStr)) {
                    MyApplication.getInstance().setExtraData(responseStr);
                    Gson gson = new Gson();
                    AnnouncementBean bean = gson.fromJson(responseStr, AnnouncementBean.class);
                    if (bean != null && bean.getCode() == -1) {
                        List<AnnouncementBean.AnnouncementsBean> list = bean.getAnnouncements();
                        if (list != null && list.size() > 0) {
                            //判断本地是否保存
                            String date = MyApplication.getInstance().getMainRemind();
                            // Example: if the stored string matches today's formatted date, the
                            // popup is skipped; if it holds an earlier day, the popup is offered.
                            String currentDate = getTodayDate();
                            // The popup is offered when no date is stored, or the stored date is
                            // not today, and this instance has not been closed with closeView.
                            if (date != null && !TextUtils.isEmpty(date)) {

                                if (!date.equals(currentDate) && !remindDismissed) {
                                    showAnnouncement(list);
                                }

                            } else {
                                if (!remindDismissed) {
                                    showAnnouncement(list);
                                }

                            }
                        }


                    }
                }
            }
        };

    }

    /**
     * Constructs an activity only when no instance has been stored yet; otherwise returns the
     * stored one.
     */
    public synchronized static MainActivity getInstance() {
        if (instance == null) {
            instance = new MainActivity();
        }
        return instance;
    }

    private void showUpdateDialog() {

        // The positive button starts UpdateService from a new thread. setCancelable(false) is
        // applied to the shown dialog, so the back key does not dismiss it.
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("亲，有新版本发布哦 ")
                .setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(MainActivity.this, UpdateService.class);
                                startService(intent);
                            }
                        }).start();


                    }

                }).show().setCancelable(false);
    }

    private void initViews() {

        mineLayout = findViewById(R.id.mine_rl);
        mineView = findViewById(R.id.mine_view);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // MODE_FIXED spreads the tabs over the full width.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Tab i gets titles[i] as text and tabIcons[i] as icon, in order.
        String[] titles = TabTitleUtils.getTabTitles(0);
        for (int i = 0; i < titles.length; i++) {

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(titles[i]);
            tab.setIcon(tabIcons[i]);
            tabLayout.addTab(tab);
        }
        // Runs before setupTabListener attaches the listener, so this initial selection does not
        // go through selectTab.
        tabLayout.getTabAt(0).select();

    }

    //退出app
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // 监控/拦截/屏蔽返回键
        // Consumes back key-down events. Example: a press at 10000 ms shows the toast because
        // lastBackPressTime is 0. A second press at 11500 ms gives a difference of 1500, at most
        // 2000, so the activity finishes and the process exits; a press at 13000 ms instead shows
        // the toast again and resets the time.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出应用程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so that share flows started from this activity receive
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on both focus gain and focus loss, so announcements are requested each time;
        // remindShown and remindDismissed keep the popup from being shown again.
        fetchAnnouncements();
    }


    /**
     * Shows only the first announcement's content. The popup is focusable and is placed by
     * PopupHelper using mineLayout and mineView.
     */
    private void showAnnouncement(List<AnnouncementBean.AnnouncementsBean> list) {

        if (!remindShown) {
            View view = LayoutInflater.from(this).inflate(R.layout.mine_remind, null);
            TextView content = view.findViewById(R.id.main_dest);
            if (list != null && list.size() > 0) {
                content.setText(list.get(0).getCONTENT());
            }
            TextView skipTodayView = view.findViewById(R.id.main_dest_tv0);
            TextView closeView = view.findViewById(R.id.main_dest_tv1);
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            PopupHelper.showPopup(this, mineLayout, mineView, popupWindow);
            // skipTodayView stores today's date, which hides the announcement until the day string
            // changes. closeView hides it only for this activity instance.
            skipTodayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String date = getTodayDate();
                    MyApplication.getInstance().setMainRemind(date);
                    popupWindow.dismiss();
                }
            });
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    remindDismissed=true;

                }
            });

            remindShown=true;
        }

    }

    private String getTodayDate() {
        // The stored remind date is compared to this string by plain equality, so both values must
        // come from this same day format.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }
}
