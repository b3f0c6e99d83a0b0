/*
 * Shows a profit list that pages through detail records as the user scrolls. Creation fetches
 * summary totals into static bean fields and seeds dataList with two blank placeholder beans.
 * loadDetails posts a dated, paged query and appends each successful page to dataList before
 * notifying MyFenRunRole2Adapter. The scroll listener raises page and sets loadingPage when the
 * last row is reached after a full page. The response handler clears loadingPage and rolls page
 * back when a next page is refused. Pull-to-refresh reloads page 1 for the stored dates, or resets
 * to the placeholders when none are stored.
 */
package com.torbezo.ui.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.adapter.MyFenRunRole2Adapter;
import com.torbezo.model.FenrunDetailMerChantModel;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 分润明细
* */
public class MyFenRunRoleActivity2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeLayout;
    public ImageView backView;
    public TextView infoText;
    public TextView rightText;
    public LinearLayout yaoQingLayout;
    /**
     * Sent as currPage; the scroll listener increments it, and onRefresh resets it to 1 when both
     * dates are stored.
     */
    public int page = 1;

    /**
     * Records of the most recent successful page; the scroll listener reads its size to judge
     * whether another page may exist.
     */
    private List<FenrunDetailMerChantModel.ProfitDetailsBean> profitDetails;

    private ArrayList<FenrunDetailMerChantModel.ProfitDetailsBean> dataList = new ArrayList<>();
    private MyFenRunRole2Adapter adapter;

    private String tag = getClass().getSimpleName();
    /**
     * Guards onRefresh against re-entry until the 1200 ms timer clears it.
     */
    private boolean refreshing;
    /** Set while a next page is asked for, until its answer arrives. */
    private boolean loadingPage;
    private Context context;

    /**
     * Passed back to loadDetails on refresh and on paging, so those requests keep the flag of the
     * last direct call.
     */
    private int requestType = 0; //初始为0，由loadDetails的flag设置
    /**
     * Dates of the last loadDetails call; onRefresh reloads only when both are non-empty.
     */
    private String startTime = "";
    private String endTime = "";

    private int totalCount;
    private int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData runs before initAdapter, so the adapter is built with the two placeholders
        // already in dataList. initSwipeLayout must follow initViews because it registers
        // listeners on swipeLayout, backView and recyclerView.
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.yao_qing_list1);
        initViews();
        initTitle();
        initSwipeLayout();
        initData();
        initAdapter();
    }

    private void initSwipeLayout() {
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        // A 300-pixel pull triggers onRefresh; the paging scroll listener is attached at the end
        // of this method.
        swipeLayout.setDistanceToTriggerSync(300);
        swipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swipeLayout.setSize(SwipeRefreshLayout.LARGE);
        backView.setOnClickListener(this);
        swipeLayout.setOnRefreshListener(this);
        initScrollListener();
    }


    private void initViews() {
        backView = findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
        infoText = findViewById(R.id.info);
        rightText = findViewById(R.id.rightText);
        recyclerView = findViewById(R.id.lv_yao_qing);
        swipeLayout = findViewById(R.id.swipeLayout1);
        yaoQingLayout = findViewById(R.id.ll_yaoqing);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void initTitle() {
        MyApplication.activities.add(this);
        infoText.setText("分润明细");
    }

    public void initAdapter() {
        // Receives dataList; each later change to that list is followed by notifyDataSetChanged.
        adapter = new MyFenRunRole2Adapter(this, dataList);
        recyclerView.setAdapter(adapter);
    }

    public void initData() {
        loadProfitSummary();
        // Two blank beans are the rows the list starts with before any detail request; onRefresh
        // rebuilds the same pair when no dates are stored.
        dataList.add(new FenrunDetailMerChantModel.ProfitDetailsBean());
        dataList.add(new FenrunDetailMerChantModel.ProfitDetailsBean());
    }

    public void loadDetails(final String startTime, final String endTime,int flag) {
        // Each call overwrites requestType and both dates, empty values included. The refresh and
        // paging requests that read them then repeat this query with only page changed.
        LogUtils.log(tag, startTime + "  " + endTime);
        this.requestType = flag;
        this.startTime = startTime;
        this.endTime = endTime;

        HashMap<String, String> map = new HashMap<>();

        map.put("OPT", "1214");
        map.put("merchantNo", MyApplication.getMerchantNo(this));
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("currPage", page + "");
        map.put("pageSize", "10");
        new BaseHttpRequest(this, ApiUrls.interServiceUrl, map) {
            @Override
            public void handleResponse(String jsonString, int status) throws JSONException {
                LogUtils.log(tag, "  " + jsonString);
                if (jsonString != null) {
                    Gson gson = new Gson();
                    // The body is parsed with Gson straight into the model, and the code is read
                    // from that model.
                    FenrunDetailMerChantModel model = gson.fromJson(jsonString, FenrunDetailMerChantModel.class);
                    int code = model.getCode();
                    // For example, with page at 2 a refused answer sets it back to 1.
                    // profitDetails still holds the earlier full page, which is what lets the
                    // scroll listener retry.
                    if (code != -1 && loadingPage) {
                        // A next page refused is asked for again at the next scroll to the end.
                        page--;
                    }
                    // Cleared on any parsed response, success or not, so the scroll listener can
                    // issue its next request.
                    loadingPage = false;
                    if (code == -1) {
                        totalCount = model.getTotalCount();
                        profitDetails = model.getProfitDetails();

                        // Page 1 rebuilds the list: a blank placeholder first, plus a second blank
                        // and footer state 1 when the page is empty. For example, 0 records leaves
                        // 2 beans and 10 records leaves 11.
                        if (page == 1) {
                            dataList.clear();
                            dataList.add(new FenrunDetailMerChantModel.ProfitDetailsBean());
                            if (profitDetails.size() <= 0) {
                                dataList.add(new FenrunDetailMerChantModel.ProfitDetailsBean());
                                adapter.setFooterState(1);
                            }
                        }
                        // Later pages only append: after 10 records on page 1 and 4 on page 2,
                        // dataList holds 1 + 10 + 4 = 15 beans.
                        if (profitDetails.size() > 0) {
                            dataList.addAll(profitDetails);
                        }


                        //保存区间分润总额
                        if (requestType == 1) {
                            // Static setter, so the period total is held once for the bean class.
                            FenrunDetailMerChantModel.ProfitDetailsBean.setPeriodTotalProfitAmount(model.getPeriodTotalProfitAmount());
                            LogUtils.log(tag, startTime + "  " + endTime + "  " + profitDetails.size() + "  " + page);
                        }
                        // dataList was changed in place, so a full notify redraws every row.
                        adapter.notifyDataSetChanged();
                    } else {

                        // Any code other than -1 shows the server's msg; the list is left as it
                        // was.
                        ToastUtils.show(MyFenRunRoleActivity2.this, model.getMsg());
                    }
                }
            }
        };
    }


    private void loadProfitSummary() {
        HashMap<String, String> summaryMap = new HashMap<>();
        summaryMap.put("merchantNo", MyApplication.getMerchantNo(this));
        new BaseHttpRequest(this, ApiUrls.profitCountUrl, summaryMap) {
            @Override
            public void handleResponse(String jsonString, int status) throws JSONException {
                LogUtils.log(tag, jsonString);
                if (jsonString != null && !TextUtils.isEmpty(jsonString)) {
                    JSONObject object = new JSONObject(jsonString);
                    String totalProfit = object.getString("totalProfit");
                    if (totalProfit != null) {
                        FenrunDetailMerChantModel.ProfitDetailsBean.setTotalProfit(totalProfit);
                    } else {
                        FenrunDetailMerChantModel.ProfitDetailsBean.setTotalProfit("0.00");
                    }
                    String todayProfit = object.getString("todayProfit");
                    if (todayProfit != null) {
                        FenrunDetailMerChantModel.ProfitDetailsBean.setTodayProfit(todayProfit);
                    } else {
                        FenrunDetailMerChantModel.ProfitDetailsBean.setTodayProfit("0.00");
                    }
                    String yesterdayProfit = object.getString("yesterdayProfit");
                    if (yesterdayProfit != null) {
                        FenrunDetailMerChantModel.ProfitDetailsBean.setYesterdayProfit(yesterdayProfit);
                    } else {
                        FenrunDetailMerChantModel.ProfitDetailsBean.setYesterdayProfit("0.00");
                    }
                    String balance = object.getString("balance");
                    if (balance != null) {
                        FenrunDetailMerChantModel.ProfitDetailsBean.setBalance(balance);
                    } else {
                        FenrunDetailMerChantModel.ProfitDetailsBean.setBalance("0.00");
                    }
                }
            }
        };
    }


    @Override
    public void onRefresh() {
        // Reloads page 1 when both stored dates are set; otherwise it only restores the two
        // placeholders, without a request.
        if (!refreshing) {
            refreshing = true;
            if (!(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))) {
                page = 1;
                loadDetails(startTime, endTime,requestType);
            } else {
                dataList.clear();
                dataList.add(new FenrunDetailMerChantModel.ProfitDetailsBean());
                dataList.add(new FenrunDetailMerChantModel.ProfitDetailsBean());
                adapter.notifyDataSetChanged();

            }
            // The spinner is hidden after a fixed 1200 ms, whether or not the response has
            // arrived; pulls within that time are ignored through the refreshing flag.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                    refreshing = false;
                }
            }, 1200);
        }
    }
    private void initScrollListener() {

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Position of the last visible row, updated on every scroll and read when scrolling
            // stops.
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when the list has come to rest with its last adapter item visible and
                // no page request outstanding. For example, with 12 items the last visible
                // position must be 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && !loadingPage) {
                    // 上一页满10条时加载下一页
                    if (profitDetails != null && profitDetails.size() >= 10) {
                        // Footer state 0 is set before the request. loadingPage blocks a second
                        // request for the same page until the response arrives.
                        adapter.setFooterState(0);
                        loadingPage = true;
                        page++;
                        loadDetails(startTime, endTime,requestType);
                    } else {

                        // A short or absent last page means no more records, so footer state 1 is
                        // set and nothing is sent.
                        adapter.setFooterState(1);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because initViews installs a LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fenrun_money1:
                ToastUtils.show(context,"我点击了1");
                break;
            case R.id.fenrun_money2:
                ToastUtils.show(context,"我点击了2");
                break;
            // Back simply finishes; unlike MyMerchantActivity, no result is set.
            case R.id.back:
                finish();
                break;
        }
    }

}
