/*
 * Shows profit figures in one of two modes, chosen by the intent flags. Mode 0 lists all profit
 * records and offers a right-hand button that opens this same activity in mode 1. Mode 1 lists
 * records for a time range given to loadProfitDetails and also stores the period total. Both modes
 * fetch a summary whose values, like the period total, are kept through static setters on
 * ProfitDetailsBean rather than in rows. details is the adapter's list, and an empty bean is
 * placed at its head whenever it is rebuilt. page, the stored range and filterFlag are shared by
 * refresh, load-more and the response handler.
 */
package com.torbezo.ui.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.torbezo.adapter.MyFenRunRoleAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.FenrunDetailMerChantModel;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseListActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFenRunRoleActivity extends BaseListActivity{
    private MyFenRunRoleAdapter adapter;
    /**
     * Holds only the most recent page; onLoadMore uses its size to decide whether another page may
     * exist.
     */
    private List<FenrunDetailMerChantModel.ProfitDetailsBean> profitDetails;
    /**
     * After each rebuild, index 0 is an empty bean, followed by fetched records or by a second
     * empty bean when there are none.
     */
    private ArrayList<FenrunDetailMerChantModel.ProfitDetailsBean> details = new ArrayList<>();
    public int page = 1;
    private boolean refreshing;
    private String simpleName = getClass().getSimpleName();
    private int totalCount;
    private int mode; //0 我的分润； 1表示分润明细，
    /**
     * Set to 1 by a filtered load and never reset in this class. While it is 1, answers also store
     * the period total.
     */
    private int filterFlag = 0;
    /**
     * The last non-empty range passed to loadProfitDetails; refresh and load-more reuse it.
     */
    private String startTime = "";
    private String endTime = "";
    @Override
    public void initTitle() {
        MyApplication.activities.add(this);
        Intent  intent = getIntent();
         // The mode travels in the intent flags, and onRightClick sends 1.
         mode = intent.getFlags();
        backView.setVisibility(View.VISIBLE);
        if (mode==0) {
            titleView.setText("我的分润");
            rightText.setVisibility(View.VISIBLE);
            rightText.setText("分润明细");
        }
        else {
            titleView.setText("分润明细");
        }
    }
    @Override
    public void initAdapter() {
        adapter = new MyFenRunRoleAdapter(this, details,mode);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Both modes fetch the summary. Mode 0 also fetches all records with an empty range; mode
        // 1 starts with two empty rows and waits for a range.
        loadProfitSummary();
        if (mode==0){
            loadProfitDetails("","",0); //get all details
        }else {
            details.add(new FenrunDetailMerChantModel.ProfitDetailsBean());
            details.add(new FenrunDetailMerChantModel.ProfitDetailsBean());
        }
    }

    /**
     * 加载分润明细
     */
    public void loadProfitDetails(final String  startTimes,final String  endTime,int flag) {
        // The arguments, not the stored fields, are sent. Empty arguments leave the stored range
        // unchanged, so a later refresh still uses the last non-empty range.
        if (flag == 1)
            filterFlag = 1;
        if (!TextUtils.isEmpty(startTimes)) {
            this.startTime = startTimes;
        }
        if (!TextUtils.isEmpty(endTime)){
          this.endTime = endTime;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("OPT", "1214");
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        params.put("startTime",startTimes);
        params.put("endTime", endTime);
        params.put("currPage", page + "");
        params.put("pageSize", 10 + "");
        LogUtils.log(simpleName, "startTimes："+startTime+"  endTime： "+endTime+"  "+page);
        new BaseHttpRequest(this, ApiUrls.interServiceUrl, params) {
            @Override
            public void handleResponse(String response, int resultCode) throws JSONException {
                LogUtils.log(simpleName,"  "+response);
                if (response != null) {
                    Gson gson = new Gson();
                    FenrunDetailMerChantModel fenrunDetailMerChantModel = gson.fromJson(response, FenrunDetailMerChantModel.class);
                    // -1 is the code this handler treats as data; any other code toasts msg.
                    if (fenrunDetailMerChantModel.getCode() == -1) {
                        totalCount = fenrunDetailMerChantModel.getTotalCount();
                        profitDetails = fenrunDetailMerChantModel.getProfitDetails();
                        // Page 1 rebuilds the list: 3 records give [empty, r1, r2, r3], and none
                        // give [empty, empty].
                        if (page == 1) {
                            details.clear();
                            details.add(new FenrunDetailMerChantModel.ProfitDetailsBean());
                            if (profitDetails.size()<=0){
                                details.add(new FenrunDetailMerChantModel.ProfitDetailsBean());
                            }
                        }
                        if (profitDetails.size()>0){
                            details.addAll(profitDetails);
                        }
                        //分润明细阶段的金额
                        if (filterFlag==1){
                            String periodTotalProfitAmount = fenrunDetailMerChantModel.getPeriodTotalProfitAmount();
                            FenrunDetailMerChantModel.ProfitDetailsBean.setPeriodTotalProfitAmount(periodTotalProfitAmount);
                            LogUtils.log(simpleName,startTimes+"  "+endTime+"  "+profitDetails.size()+"  "+periodTotalProfitAmount);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    else
                    ToastUtils.show(MyFenRunRoleActivity.this, fenrunDetailMerChantModel.getMsg());
                }
            }
        };
    }

    /**
     * Copies four summary values into class-level bean fields through static setters, then redraws
     * the list. getString throws JSONException on a missing key, which ends the handler before the
     * later values are set.
     */
    private void loadProfitSummary() {
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        new BaseHttpRequest(this, ApiUrls.profitCountUrl, params) {
            @Override
            public void handleResponse(String response, int resultCode) throws JSONException {
                LogUtils.log(simpleName, response);
                if (response != null && !TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = new JSONObject(response);
                    String totalProfit = jsonObject.getString("totalProfit");
                    if (totalProfit != null){
                        FenrunDetailMerChantModel.ProfitDetailsBean.setTotalProfit(totalProfit);
                    }
                    else FenrunDetailMerChantModel.ProfitDetailsBean.setTotalProfit("0.00");
                    String todayProfit = jsonObject.getString("todayProfit");
                    if (todayProfit != null){
                        FenrunDetailMerChantModel.ProfitDetailsBean.setTodayProfit(todayProfit);
                    }
                    else FenrunDetailMerChantModel.ProfitDetailsBean.setTodayProfit("0.00");
                    String yesterdayProfit = jsonObject.getString("yesterdayProfit");
                    if (yesterdayProfit != null){
                        FenrunDetailMerChantModel.ProfitDetailsBean.setYesterdayProfit(yesterdayProfit);
                    }
                    else FenrunDetailMerChantModel.ProfitDetailsBean.setYesterdayProfit("0.00");
                    String balance = jsonObject.getString("balance");
                    if (balance != null){
                        FenrunDetailMerChantModel.ProfitDetailsBean.setBalance(balance);
                    }
                    else FenrunDetailMerChantModel.ProfitDetailsBean.setBalance("0.00");
                    adapter.notifyDataSetChanged();
                }
            }

        };

    }
    @Override
    public void onRefresh() {
        if (!refreshing) {
            refreshing = true;
            page = 1;
            //如果是我的分润的话
            if (mode==0 || (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime))) {
                loadProfitDetails(startTime,endTime, filterFlag);
            } else {
                details.clear();
                details.add(new FenrunDetailMerChantModel.ProfitDetailsBean());
                details.add(new FenrunDetailMerChantModel.ProfitDetailsBean());
                adapter.notifyDataSetChanged();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                    refreshing = false;
                }
            }, 1200);
        }
    }

    @Override
    public void onLoadMore() {
        LogUtils.log(simpleName, "集合总数：" + details.size() + "总条数： " + (totalCount+1));
        // If no page has been fetched yet, loading stops at once. A full page of 10 means more may
        // exist, so page advances; a shorter page means the end.
        if (profitDetails == null)
            refreshLayout.setLoading(false);
        else if (profitDetails.size() >= 10) {
            page++;
            loadProfitDetails(startTime, endTime, filterFlag); //加载下一页
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setLoading(false);
                }
            }, 2000);
        } else {
            refreshLayout.setLoading(false);
            // The popup needs at least two rows and an order number on row 1, the first position
            // after the head bean.
            if (details.size()>=2 && details.get(1).getORDER_NO()!=null){
                MyApplication.showBottomPopup(this,rootLayout,"数据已加载完毕");
            }
        }
    }

    @Override
    public void onRightClick() {
        //分润明细
        Intent intent = new Intent(this, MyFenRunRoleActivity.class);
        intent.setFlags(1);
        startActivity(intent);
    }

    /**
     * 重新刷新界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0 with result data reloads the summary; the list rows are redrawn but
        // not fetched again.
        if (data != null && requestCode == 0){
            loadProfitSummary();
            adapter.notifyDataSetChanged();
        }
    }
}
