/*
 * Lists partners page by page from gradePartnersUrl, in a mode taken from the launching Intent's
 * flags. initTitle reads the mode and sets the title, and initAdapter hands that mode and the
 * shared partnerList to YaoQingAdapter. loadPartners posts the current page, and its reply appends
 * to partnerList and refreshes the adapter. onRefresh resets to page 1, and onLoadMore advances
 * the page while the last reply held a full page of 10.
 */
package com.torbezo.ui.activity.find;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.torbezo.adapter.YaoQingAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.PartnerListBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseListActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class YaoQingListActivity extends BaseListActivity {
    private YaoQingAdapter adapter;
    /**
     * Backs the adapter. It is changed in place and never reassigned, so the adapter always sees
     * the same list.
     */
    private ArrayList<PartnerListBean.PartnersBean> partnerList = new ArrayList<>();
    /**
     * Holds only the partners from the latest accepted reply; onLoadMore uses its size to decide
     * whether another page exists.
     */
    private List<PartnerListBean.PartnersBean> partners;
    private int page = 1;
    private String tag = getClass().getSimpleName();
    private int mode;//来自 Intent 的 flags：0 邀请好友列表，1 收益列表，其他为已邀请好友

    @Override
    public void initTitle() {
        MyApplication.activities.add(this);
        // mode must be set here before initAdapter runs, because the adapter receives it when it
        // is built.
        mode = getIntent().getFlags();
        backView.setVisibility(View.VISIBLE);
        if (mode == 0) {
            titleText.setText("邀请好友列表");
        } else if (mode == 1) {
            titleText.setText("收益列表");
        } else {
            titleText.setText("已邀请好友");
        }
    }

    @Override
    public void initAdapter() {
        adapter = new YaoQingAdapter(this, partnerList, mode);
        listView.setAdapter(adapter);
    }

    @Override
    public void loadPartners() {
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantNo", MyApplication.getMerchantNo(getApplicationContext()));
        params.put("grade", "");
        params.put("currPage", "" + page);
        params.put("pageSize", "10");
        new BaseHttpRequest(this, ApiUrls.gradePartnersUrl, params) {
            @Override
            public void handleResponse(String response, int error_code) throws JSONException {

                LogUtils.log(tag, response);

                if (response != null && !TextUtils.isEmpty(response)) {
                    PartnerListBean bean = new Gson().fromJson(response, PartnerListBean.class);
                    if (bean != null) {
                        // Only code -1 is treated as a partner list; any other code shows the
                        // reply's msg as a toast and leaves the list unchanged.
                        if (bean.getCode() == -1) {
                            partners = bean.getPartners();
                            if (partners != null && partners.size() > 0) {
                                // Old rows are cleared only when page 1 brings new rows. An empty
                                // refresh therefore keeps the previous list and shows the no-data
                                // popup.
                                if (page == 1) {
                                    partnerList.clear();
                                }
                                partnerList.addAll(partners);

                                adapter.notifyDataSetChanged();
                            } else {
                                MyApplication.showAbovePopup(YaoQingListActivity.this, parentView, "暂无数据..");
                            }
                        } else {
                            ToastUtils.show(YaoQingListActivity.this, bean.getMsg());
                        }
                    }
                }

            }
        };
    }

    private boolean refreshing;

    @Override
    public void onRefresh() {
        // The flag blocks overlapping refreshes. It resets with the spinner after a fixed 1500 ms,
        // whether or not the reply has arrived.
        if (!refreshing) {
            refreshing = true;

            page = 1;
            loadPartners();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                    refreshing = false;
                }
            }, 1500);
        }
    }

    @Override
    public void onLoadMore() {
        if (partners == null) {
            refreshLayout.setLoading(false);
        } else {
            // A full page means more may follow. For example, replies of 10, 10 and then 4 rows
            // lead to requests for pages 2 and 3; after that, 4 < 10 stops paging and shows the
            // finished popup.
            if (partners.size() >= 10) {

                // page is advanced before the request so loadPartners sends the next page number.
                page++;

                loadPartners();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setLoading(false);
                    }
                }, 1200);
            } else {
                refreshLayout.setLoading(false);
                if (partnerList.size() > 0) {
                    MyApplication.showBottomPopup(this, parentView, "数据已加载完毕");
                }
            }
        }
    }

}
