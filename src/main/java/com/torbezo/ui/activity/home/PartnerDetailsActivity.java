/*
 * Shows a merchant's partners of one grade page by page in a pull-to-refresh list, or an
 * empty-state image when a page comes back empty. onCreate binds the views, initViews reads the
 * grade and wires the adapter and refresh layout, and loadPartners then fetches page 1. onRefresh
 * resets currentPage to 1 and onLoadMore advances it, and both call loadPartners. Its response
 * handler fills the shared partnerList, and totalCount decides when paging stops.
 */
package com.torbezo.ui.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.adapter.ParterAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.PartnerListBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;
import com.torbezo.view.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class PartnerDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    private String logTag = "PartnerDetailsActivity ";
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.swipeLayout)
    RefreshLayout swipeLayout;
    @Bind(R.id.ll_view)
    RelativeLayout llView;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    private ParterAdapter adapter;
    /**
     * Shared with the adapter; a page-1 response replaces its contents and later pages append to
     * them.
     */
    private List<PartnerListBean.PartnersBean> partnerList = new ArrayList<PartnerListBean.PartnersBean>();
    /**
     * Read from the launching intent's flags in initViews and sent as the "grade" request
     * parameter.
     */
    private int grade;
    /**
     * The page asked next; it starts at 1, as a refresh sets it.
     */
    private int currentPage = 1;
    /**
     * Total rows the server reports; onLoadMore compares it with partnerList's size to tell
     * whether another page exists.
     */
    private int totalCount = 0;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.partner_details);
        MyApplication.activities.add(this);
        ButterKnife.bind(this);
        initViews();
        loadPartners();
    }

    /**
     * Guards onRefresh so a second pull within 1200 ms does not start another page-1 request.
     */
    private boolean refreshing;

    private void loadPartners() {
        LogUtils.log(logTag, "" + grade);
        // 异步获取合伙人列表
        HashMap<String, String> params = new HashMap<String, String>();
        // Ten rows a page: page n asks for rows 10(n-1)+1 to 10n, so page 3 covers rows 21 to 30.
        params.put("merchantNo", MyApplication.getMerchantNo(getApplicationContext()));
        params.put("grade", grade + "");
        params.put("currPage", currentPage + "");
        params.put("pageSize", "10");

        // No call follows the constructor, so building this object is what issues the request;
        // handleResponse receives the body.
        new BaseHttpRequest(this, ApiUrls.gradePartnersUrl, params) {
            @Override
            public void handleResponse(String response, int id) throws JSONException {
                LogUtils.log(logTag, response);
                if (response != null && !TextUtils.isEmpty(response)) {
                    PartnerListBean partnerListBean = new Gson().fromJson(response, PartnerListBean.class);
                    if (partnerListBean != null) {
                        // A code of -1 is the success case; any other code shows the server's msg
                        // and leaves the list as it was.
                        if (partnerListBean.getCode() == -1) {
                            totalCount = partnerListBean.getTotalCount();

                            List<PartnerListBean.PartnersBean> listdata = partnerListBean.getPartners();
                            if (listdata != null && listdata.size() > 0) {
                                // Page 1 comes from the first load or from onRefresh, so the old
                                // rows are dropped before the new ones are added; later pages only
                                // append.
                                if (currentPage == 1) {
                                    partnerList.clear();
                                }
                                partnerList.addAll(listdata);
                                // When the server reports no total, the loaded count stands in for
                                // it, so onLoadMore finds size equal to total and stops paging.
                                if (totalCount == 0) {
                                    totalCount = partnerList.size();
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page, whatever its number, swaps the list for the
                                // empty-state image.
                                showEmptyView(true);
                            }

                        } else {
                            ToastUtils.show(PartnerDetailsActivity.this, partnerListBean.getMsg());
                        }
                    } else {
                        showEmptyView(true);
                    }
                } else {
                    showEmptyView(true);
                }
            }
        };
    }

    /**
     * 展示空界面
     */
    private void showEmptyView(boolean isShow) {
        // The empty image and the refresh layout are shown one at a time: true shows the image and
        // hides the list.
        if (isShow) {
            emptyView.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {

        Intent intent = getIntent();
        // The grade travels in the intent's flags field rather than an extra, so callers set it
        // with setFlags.
        grade = intent.getFlags();

        LogUtils.log(logTag, "等级： " + grade);
        MyApplication.setMemberLevelText(grade, info);

        back.setVisibility(View.VISIBLE);

        adapter = new ParterAdapter(this, partnerList, grade);
        listview.setAdapter(adapter);

        {
            // Primary color on a white background, large size, and a 300-pixel pull needed to
            // trigger a refresh.
            swipeLayout.setColorSchemeResources(R.color.colorPrimary);
            swipeLayout.setDistanceToTriggerSync(300);
            swipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
            swipeLayout.setSize(SwipeRefreshLayout.LARGE);

            // A synthetic down event 5 px inside the layout's top-left corner, then a matching up
            // event, is dispatched before any listener is attached, so it cannot reach onRefresh
            // or onLoadMore.
            MotionEvent downEvent = MotionEvent.obtain(SystemClock.uptimeMillis()
                    , SystemClock.uptimeMillis()
                    , MotionEvent.ACTION_DOWN
                    , swipeLayout.getLeft() + 5
                    , swipeLayout.getTop() + 5
                    , 0);
            swipeLayout.dispatchTouchEvent(downEvent);

            MotionEvent upEvent = MotionEvent.obtain(SystemClock.uptimeMillis()
                    , SystemClock.uptimeMillis()
                    , MotionEvent.ACTION_UP
                    , swipeLayout.getLeft() + 5
                    , swipeLayout.getTop() + 5
                    , 0);
            swipeLayout.dispatchTouchEvent(upEvent);

            swipeLayout.setRefreshing(false);
            swipeLayout.setOnRefreshListener(this);
            swipeLayout.setOnLoadListener(this);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with totalCount 25 and pages of 10, loads give 10, 20 and then 25 rows; at 25
        // this branch is skipped and the else branch shows the done popup.
        if (partnerList.size() < totalCount) {
            currentPage++;
            loadPartners();
            // The loading indicator is cleared on a fixed 1200 ms delay, not when the response
            // arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setLoading(false);
                }
            }, 1200);
        } else {
            swipeLayout.setLoading(false);
            // The popup appears only when at least one row was loaded and all rows are in, not for
            // an empty list.
            if (partnerList.size() > 0 && partnerList.size() == totalCount) {
                MyApplication.showBottomPopup(this, llView, "数据已加载完毕");
            }
        }
    }

    @Override
    public void onRefresh() {
        if (!refreshing) {
            refreshing = true;
            // Going back to page 1 makes the response handler replace the list instead of
            // appending to it.
            currentPage = 1;
            loadPartners();
            // Both the spinner and the refreshing guard reset after 1200 ms, however long the
            // request takes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                    refreshing = false;
                }
            }, 1200);
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
