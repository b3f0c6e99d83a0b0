/*
 * Shows a profit list screen. On creation it fetches summary totals into static fields of
 * FenrunDetailMerChantModel.ProfitDetailsBean, then builds a BaseQuickAdapter with a header
 * holding two amount views and a footer. loadDetails posts a paged detail query for a date range.
 * On a response whose code is -1, it rebuilds dataList on page 1 with blank placeholder beans,
 * appends the page's records and hands those records to the adapter. page, requestType and the
 * stored dates are shared between calls, and onClick serves both header amounts.
 */
package com.torbezo.ui.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.adapter.FenrunDetailAdapter;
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
public class MyFenRunRoleActivity1 extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeLayout;
    public ImageView backView;
    public TextView infoText;
    public TextView rightText;
    public LinearLayout yaoQingLayout;
    /**
     * Sent as currPage. This class only reads it, so it stays 1 and each detail request asks for
     * the first page, which takes the page-1 reset branch in loadDetails.
     */
    public int page = 1;
    private LinearLayout rightLayout;
    private TextView fenrunMoney1View;
    private TextView fenrunMoney2View;


    /**
     * Last parsed detail response; its record list is also kept in profitDetails.
     */
    private FenrunDetailMerChantModel detailModel;
    private List<FenrunDetailMerChantModel.ProfitDetailsBean> profitDetails;

    /**
     * Passed to the FenrunDetailAdapter constructor; a page-1 response clears it and refills it,
     * starting with a blank placeholder bean.
     */
    private ArrayList<FenrunDetailMerChantModel.ProfitDetailsBean> dataList = new ArrayList<>();
    private FenrunDetailAdapter adapter;

    private String tag = getClass().getSimpleName();
    private boolean refreshing;
    private Context context;

    /**
     * It is never set back to 0 here, so after one call with flag 1, every later successful
     * response also stores the period total.
     */
    private int requestType = 0; //初始为0，flag为1时置为1
    /**
     * Last non-empty dates given to loadDetails; an empty argument leaves the stored value
     * unchanged.
     */
    private String startTime = "";
    private String endTime = "";

    private int totalCount;
    private int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initViews fills the view fields that initTitle and initSwipeLayout
        // dereference, and initAdapter needs recyclerView. loadData may run before initAdapter
        // because the summary callback touches only static bean fields, not the adapter.
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.yao_qing_list1);
        initViews();
        initTitle();
        initSwipeLayout();
        loadData();
        initAdapter();
    }

    private void initSwipeLayout() {
        // Sets the tint, a 300-pixel pull distance, a white disc and the large size. No refresh
        // listener is attached here; the back view's clicks are routed to onClick.
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeLayout.setDistanceToTriggerSync(300);
        swipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swipeLayout.setSize(SwipeRefreshLayout.LARGE);
        backView.setOnClickListener(this);
    }


    private void initViews() {
        backView = findViewById(R.id.back);
        infoText = findViewById(R.id.info);
        rightText = findViewById(R.id.rightText);
        recyclerView = findViewById(R.id.lv_yao_qing);
        swipeLayout = findViewById(R.id.swipeLayout1);
        yaoQingLayout = findViewById(R.id.ll_yaoqing);
        rightLayout = findViewById(R.id.right);
        // Vertical linear layout; the RecyclerView lays out no rows until it has a layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void initTitle() {
        // Registers this activity in MyApplication's shared activities list before the title is
        // set.
        MyApplication.activities.add(this);
        infoText.setText("分润明细");
    }

    public void initAdapter() {
        // The item layout my_fenrun_item2 is inflated again in initHeader as the footer view.
        adapter = new FenrunDetailAdapter(R.layout.my_fenrun_item2, dataList,this);
        initHeader();
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
    }

    private void initHeader() {
        // Inflated with a null parent, so the layout_ attributes on the layout's root are not
        // applied.
        View fenrunHeader = LayoutInflater.from(this).inflate(R.layout.my_fenrun_item1, null);
        adapter.addHeaderView(fenrunHeader);
        // Looked up after addHeaderView; both amount views forward their clicks to onClick.
        fenrunMoney1View = fenrunHeader.findViewById(R.id.fenrun_money1);
        fenrunMoney2View = fenrunHeader.findViewById(R.id.fenrun_money2);

        fenrunMoney1View.setOnClickListener(this);
        fenrunMoney2View.setOnClickListener(this);

        View fenrunText = LayoutInflater.from(this).inflate(R.layout.my_fenrun_item2, null);
        adapter.addFooterView(fenrunText);
    }

    public void loadData() {
        loadProfitSummary();
    }

    /*请求分润明细接口,参数是开始和结束日期*/
    public void loadDetails(final String startTime, final String endTime, int flag) {
        // A flag of 1 latches requestType to 1. The request itself uses the arguments as given,
        // even empty ones, while the fields keep only non-empty dates.
        if (flag==1){
            requestType=1;
        }
        if (!TextUtils.isEmpty(startTime)) {
            this.startTime = startTime;
        }
        if (!TextUtils.isEmpty(endTime)) {
            this.endTime = endTime;
        }

        HashMap<String, String> map = new HashMap<>();

        // Query holds a fixed OPT value, the merchant number from MyApplication, the raw date
        // arguments, the current page and a page size of 10.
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
                    try {
                        JSONObject object = new JSONObject(jsonString);
                        int code = object.getInt("code");
                        // A code of -1 is the success case; any other code shows the server's msg
                        // as a toast.
                        if (code == -1) {
                            Gson gson = new Gson();
                            detailModel = gson.fromJson(jsonString, FenrunDetailMerChantModel.class);
                            totalCount = detailModel.getTotalCount();
                            profitDetails = detailModel.getProfitDetails();

                            // Page 1 resets the list: one blank bean goes first, and a second is
                            // added when the page has no records. For example, 0 records leaves 2
                            // beans and 3 records leaves 4.
                            if (page == 1) {
                                dataList.clear();
                                dataList.add(new FenrunDetailMerChantModel.ProfitDetailsBean());
                                if (profitDetails.size() <= 0) {
                                    dataList.add(new FenrunDetailMerChantModel.ProfitDetailsBean());
                                }
                            }
                            if (profitDetails.size() > 0) {
                                dataList.addAll(profitDetails);
                            }

                            //保存区间分润总额
                            if (requestType == 1) {
                                // Static setter, so the period total is held once for the bean
                                // class rather than per record.
                                FenrunDetailMerChantModel.ProfitDetailsBean.setPeriodTotalProfitAmount(detailModel.getPeriodTotalProfitAmount());
                                LogUtils.log(tag, startTime + "  " + endTime + "  " + profitDetails.size() + "  " + page);
                            }
                            // The adapter receives profitDetails, the records of this page alone,
                            // not dataList with its placeholders.
                            adapter.setNewData(profitDetails);
                        } else {

                            ToastUtils.show(MyFenRunRoleActivity1.this, object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A malformed body or a missing code key ends here with a stack trace and
                        // no message to the user.
                        e.printStackTrace();
                    }
                }
            }
        };
    }


    /* 请求分润汇总
     * */
    private void loadProfitSummary() {
        // Sends only the merchant number and stores four amounts through static setters on the
        // bean class; no row or view is refreshed here.
        HashMap<String, String> summaryMap = new HashMap<>();
        summaryMap.put("merchantNo", MyApplication.getMerchantNo(this));
        new BaseHttpRequest(this, ApiUrls.profitCountUrl, summaryMap) {
            @Override
            public void handleResponse(String jsonString, int status) throws JSONException {
                LogUtils.log(tag, jsonString);
                if (jsonString != null && !TextUtils.isEmpty(jsonString)) {
                    // getString throws JSONException when a key is absent, and handleResponse
                    // passes it on, so the amounts after a missing key are left unset.
                    JSONObject object = new JSONObject(jsonString);
                    String totalProfit = object.getString("totalProfit");
                    // Falls back to "0.00" when the value is null; the same pattern repeats for
                    // today, yesterday and balance.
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
    public void onLoadMoreRequested() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each header amount shows its own fixed toast naming which one was tapped.
            case R.id.fenrun_money1:
                ToastUtils.show(context,"我点击了1");
                break;
            case R.id.fenrun_money2:
                ToastUtils.show(context,"我点击了2");
                break;
        }
    }
}
