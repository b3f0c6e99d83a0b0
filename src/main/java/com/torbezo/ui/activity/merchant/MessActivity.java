/*
 * Shows either announcements or messages in one paged list with pull-to-refresh and load-more. The
 * kind comes from the launching intent's flags: 0 selects announcements, their adapter and the
 * announcement URL, and any other value selects messages. loadData requests pages of 10 for
 * currentPage; page 1 replaces the list, later pages append, and the reported totalCount decides
 * whether onLoadMore asks for more. onRefresh resets to page 1 and onLoadMore advances the page;
 * each clears its own spinner on a timer, not when the response arrives.
 */
package com.torbezo.ui.activity.merchant;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.adapter.AnnouncementAdapter;
import com.torbezo.adapter.MessAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.AnnouncementBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;
import com.torbezo.view.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * @描述 公告,消息
 */
public class MessActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.swipeLayout)
    RefreshLayout swipeLayout;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.ll_mess)
    LinearLayout ll_Mess;
    public ArrayList<AnnouncementBean.AnnouncementsBean> announcements = new ArrayList<>();
    public ArrayList<AnnouncementBean.MessagesBean> messages = new ArrayList<>();
    private String logTag = getClass().getSimpleName();
    /**
     * True from the start of a refresh until its 3000 ms timer ends; further pull-to-refresh calls
     * in that window are ignored.
     */
    private boolean refreshing;
    /**
     * A 1-based page index sent as currPage; onRefresh resets it and onLoadMore advances it.
     */
    private int currentPage = 1;
    /**
     * The total number of items the server reports for the current kind; it is 0 before the first
     * successful response.
     */
    private int totalCount;
    private int messageType;
    private MessAdapter messAdapter;
    private String url;
    private int loadedCount;
    private AnnouncementAdapter announcementAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.announcement_view);
        MyApplication.activities.add(this);
        ButterKnife.bind(this);
        // setupTitle must run first: it sets messageType, which setupList uses to pick the adapter
        // and loadData uses to pick the URL and the list.
        setupTitle();
        setupList();
        loadData();
    }

    /**
     * 加载网络数据
     */
    private void loadData() {
        if (messageType == 0 ) {
            url = ApiUrls.announcementPagesUrl;
        } else {
            url = ApiUrls.messagePagesUrl;
        }
        final HashMap<String, String> params = new HashMap<>();
        params.put("currPage", String.valueOf(currentPage));
        params.put("pageSize", "10");
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        new BaseHttpRequest(MessActivity.this, url, params) {
            @Override
            public void handleResponse(String result, int code) throws JSONException {
                LogUtils.log(logTag, result);
                if (result != null && !TextUtils.isEmpty(result)) {
                    // The raw response text is handed to MyApplication before it is parsed.
                    MyApplication.getInstance().setExtraData(result);
                    AnnouncementBean announcementBean = new Gson().fromJson(result, AnnouncementBean.class);
                    // A code of -1 is treated as success; otherwise the msg field is shown as a
                    // toast.
                    if (announcementBean != null && announcementBean.getCode() == -1) {
                        totalCount = announcementBean.getTotalCount();
                        if (messageType == 0 ) {   //公告
                            List<AnnouncementBean.AnnouncementsBean> announcements = announcementBean.getAnnouncements();
                            if (announcements.size() > 0) {
                                // Page 1 comes from the first load or from a refresh, so it
                                // replaces the old items; later pages append.
                                if (currentPage == 1) {
                                    MessActivity.this.announcements.clear();
                                }
                                MessActivity.this.announcements.addAll(announcements);
                                // For example, a page of 10 items with a total of 0 sets
                                // totalCount to 10, so onLoadMore sees 10 < 10 as false and stops.
                                if (totalCount == 0) {
                                    totalCount = MessActivity.this.announcements.size();
                                }
                                announcementAdapter.notifyDataSetChanged();
                            } else {//暂无数据
                                // An empty page leaves the current items in place and shows a
                                // popup above ll_Mess.
                                MyApplication.showAbovePopup(MessActivity.this, ll_Mess,"暂无数据");
                            }
                        } else {   //消息
                            List<AnnouncementBean.MessagesBean> messages = announcementBean.getMessages();
                            if (messages.size() > 0) {
                                if (currentPage == 1) {
                                    MessActivity.this.messages.clear();
                                }
                                MessActivity.this.messages.addAll(messages);
                                if (totalCount == 0) {
                                    totalCount = MessActivity.this.messages.size();
                                }
                                messAdapter.notifyDataSetChanged();
                            } else {
                                MyApplication.showAbovePopup(MessActivity.this, ll_Mess,"暂无数据");
                            }
                        }
                    } else {
                        ToastUtils.showToast(MessActivity.this, announcementBean.getMsg());
                    }
                }
            }
        };
    }

    /**
     * 填充列表
     */
    private void setupList() {
        if (messageType == 0) {
            announcementAdapter = new AnnouncementAdapter(this, announcements,messageType);
            listview.setAdapter(announcementAdapter);
        } else {
            messAdapter = new MessAdapter(this, messages,messageType);
            listview.setAdapter(messAdapter);
        }
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeLayout.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);// 设定下拉圆圈的背景
        swipeLayout.setSize(0);//圆圈的大小
        swipeLayout.setOnRefreshListener(MessActivity.this); //刷新监听
        swipeLayout.setOnLoadListener(MessActivity.this);    //加载监听
    }


    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        if (MessActivity.this.messageType == 0) {
            // The number of items loaded so far is compared with totalCount. For example, with 20
            // of 25 loaded, page 3 is requested; with 25 of 25, the all-loaded popup is shown.
            loadedCount = announcements.size();
        } else {
            loadedCount = messages.size();
        }
        if (loadedCount < totalCount) {
            currentPage += 1;
            loadData();
            // The load spinner is cleared after 1500 ms, whether or not the page has arrived by
            // then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setLoading(false);
                }
            }, 1500);
        } else {
            swipeLayout.setLoading(false);
            // When nothing is loaded, or more is loaded than totalCount, no popup is shown and
            // only the spinner stops.
            if (loadedCount > 0) {
                if (loadedCount == totalCount) {
                    MyApplication.showBottomPopup(this, ll_Mess,"数据已加载完毕");
                }
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        if (!refreshing) {
            refreshing = true;
            // A refresh always restarts from page 1, so the next load-more continues from page 2.
            currentPage = 1;
            loadData();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                    refreshing = false;
                }
            }, 3000);
        }
    }

    /**
     * 设置标题
     */
    private void setupTitle() {
        back.setVisibility(View.VISIBLE);
        // The list kind is carried in the intent's flags, not in an extra.
        messageType = getIntent().getFlags();
        if (messageType == 0 ) {   //公告
            info.setText("公告");
        } else {    //消息
            info.setText("消息");
        }
    }


    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }
}
