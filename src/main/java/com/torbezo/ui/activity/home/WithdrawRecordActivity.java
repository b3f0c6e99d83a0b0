/*
 * Shows the withdrawal history as a paged list, fetching ten records per request from the service
 * with OPT 1206 for the current merchant. The base list activity supplies titleView, backView,
 * listView, refreshLayout and anchorView, and calls these hooks. The records list is shared with
 * the adapter and only grows or is cleared here. pageNo and pageRecords carry state between calls:
 * a refresh resets pageNo to 1. Load-more uses the size of the last page received to decide
 * whether to ask for the next page.
 */
package com.torbezo.ui.activity.home;

import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.torbezo.adapter.TixianRecordAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.TiXianRecordmodel;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseListActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class WithdrawRecordActivity extends BaseListActivity {
    /**
     * One-based page number sent as currPage; raised only by onLoadMore and reset to 1 by
     * onRefresh.
     */
    private int pageNo = 1;
    /**
     * Backing list owned by the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it is never reassigned after initAdapter.
     */
    private List<TiXianRecordmodel.RecordsBean> records;
    private TixianRecordAdapter adapter;
    /**
     * True for 1.5 s after a refresh starts, so pulling again in that window sends no extra
     * request.
     */
    private boolean refreshing = false;
    /**
     * The most recent successful page. It stays null until the first success and is left unchanged
     * when a response has a code other than -1.
     */
    private List<TiXianRecordmodel.RecordsBean> pageRecords;

    @Override
    public void initRecordTitle() {
        titleView.setText("提现记录");
        backView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initAdapter() {
        records = new ArrayList<>();
        // records must exist before any response arrives, since handleResponse clears it and
        // appends to it.
        adapter = new TixianRecordAdapter(this, records);
        listView.setAdapter(adapter);
    }

    @Override
    public void loadRecords() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("OPT", "1206");
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        params.put("currPage", "" + pageNo);
        params.put("pageSize", "" + 10);
        new BaseHttpRequest(this, ApiUrls.interServiceUrl, params) {
            @Override
            public void handleResponse(String response, int resultCode)
                    throws JSONException {
                LogUtils.log("WithDrawalRecordActivity ", response);
                // A code of -1 marks success here. Any other code shows the server's msg and
                // leaves the list and pageRecords as they were.
                TiXianRecordmodel model = new Gson().fromJson(response, TiXianRecordmodel.class);
                if (model.getCode() == -1) {
                    pageRecords = model.getRecords();
                    if (pageNo == 1) {
                        // Page 1 replaces the list rather than appending, so a refresh never
                        // duplicates rows, and an empty page 1 empties the list shown.
                        records.clear();
                        adapter.notifyDataSetChanged();
                        // The empty-list popup appears only when the server sent an empty records
                        // array. A null array clears the list silently.
                        if (pageRecords != null && pageRecords.size() <= 0) {
                            MyApplication.showAbovePopup(WithdrawRecordActivity.this, anchorView, "暂无提现记录..");
                        }
                    }

                    // Later pages are appended, so page 2 with 10 rows after page 1 with 10 rows
                    // gives 20 rows.
                    if (pageRecords != null && pageRecords.size() > 0) {
                        records.addAll(pageRecords);
                        adapter.notifyDataSetChanged();
                        LogUtils.log("WithDrawalRecordActivity ", "刷新 " + records.size());
                    }
                } else {
                    ToastUtils.show(WithdrawRecordActivity.this, model.getMsg());
                }
            }
        };
    }


    @Override
    public void onRefresh() {
        // The spinner is stopped by a fixed 1.5 s timer, not by the response. A slow response can
        // therefore fill the list after the spinner has gone.
        if (!refreshing) {
            refreshing = true;
            pageNo = 1;
            loadRecords();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshing = false;
                    refreshLayout.setRefreshing(false);
                }
            }, 1500);
        }
    }

    @Override
    public void onLoadMore() {
        // No page has loaded successfully yet, so there is nothing to page past; just close the
        // loading indicator.
        if (pageRecords == null) {
            refreshLayout.setLoading(false);
            return;
        }

        // A full page of 10 implies more may follow. For example, last page 10 rows means page 2
        // is requested, while 7 rows means the end was reached. An exact multiple of 10 costs one
        // extra request that returns an empty page.
        if (pageRecords.size() >= 10) {
            pageNo++;
            loadRecords();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setLoading(false);
                }
            }, 1200);
        } else {
            refreshLayout.setLoading(false);
            // The end-of-data popup is skipped when the list is empty, since the empty-list popup
            // already covered that case.
            if (records.size() > 0) {
                MyApplication.showBottomPopup(WithdrawRecordActivity.this, anchorView, "数据已加载完毕");
            }
        }
    }


}
