/*
 * Shows the merchant's recharge records as a paged list. Each load posts merchantNo, currPage and
 * a page size of 10 with the stored cookie. A reply with code -1 is parsed with Gson, and its
 * records are added to the list the adapter shows. When the last row is visible and scrolling
 * stops, the next page is requested; page 1 replaces the list instead of adding to it. Each load
 * opens a new LoadingDialog, which the callbacks dismiss, and showEmptyState switches between the
 * list and the empty layout.
 */
package com.torbezo.ui.activity.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.adapter.ChongzhiRecordAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.model.ChongZhiBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.HttpUtils;
import com.torbezo.utils.ToastUtils;
import com.torbezo.view.dialog.LoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChongZhiActivity extends BaseActivity {

    private ImageView backButton;
    private ListView listView;
    private TextView emptyText;
    private LinearLayout emptyView;
    private LoadingDialog loadingDialog;
    /**
     * The adapter is given this same list, so addAll followed by notifyDataSetChanged updates the
     * rows on screen.
     */
    private List<ChongZhiBean.ChargeRecordsBean> records;
    /**
     * Page numbers start at 1, and each load sends the current value as currPage.
     */
    private int currentPage = 1;
    private int pageCount;
    private ChongzhiRecordAdapter adapter;
    /**
     * Set by onScroll whenever the last row is visible. An idle scroll state uses it up once.
     */
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_public);
        MyApplication.activities.add(this);
        initViews();
        initAdapter();
        setListeners();
    }

    private void setListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Example: 10 rows loaded, the first visible is 4 and 6 are visible, so 4 + 6 = 10
                // and the flag is true. When scrolling stops, the flag is cleared and page 2 is
                // requested, so one stop triggers only one request.
                if (loadingMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    loadingMore = false;
                    currentPage++;
                    loadRecords();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                loadingMore = (firstVisibleItem + visibleItemCount == totalItemCount);
            }
        });
    }

    private void initAdapter() {
        records = new ArrayList<>();
        // records must exist before loadRecords runs, because the response handler adds to this
        // list.
        loadRecords();
        adapter = new ChongzhiRecordAdapter(ChongZhiActivity.this, records);
        listView.setAdapter(adapter);
    }

    private void initViews() {
        TextView title = findViewById(R.id.info);
        emptyText = findViewById(R.id.tv_list_empty);
        listView = findViewById(R.id.lv_trade_show);
        emptyView = findViewById(R.id.empty_view);
        backButton = findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        // ListView's own empty view is emptyText. showEmptyState separately switches emptyView and
        // the list, so two mechanisms affect what is shown.
        listView.setEmptyView(emptyText);
        title.setText("充值记录");
        emptyText.setText("暂无充值记录");
    }

    //加载充值记录
    private void loadRecords() {
        // Each call creates a new dialog and replaces the field. The callbacks dismiss whichever
        // dialog the field refers to when they run.
        loadingDialog = new LoadingDialog(ChongZhiActivity.this, "");
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        // The page number is sent as a decimal string, and the page size is always 10.
        params.put("currPage", (currentPage + ""));
        params.put("pageSize", "10");
        String cookie = MyApplication.getCookie(this);
        HttpUtils.post(this, ApiUrls.recordsUrl, params, cookie, new StringCallback() {
            @Override
            public void onResponse(String response, int id) throws JSONException {
                parseResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the dialog is dismissed but the list and empty state stay as they
                // were, and a later page is asked for again on the next load.
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
                if (currentPage > 1)
                    currentPage--;
                ToastUtils.show(ChongZhiActivity.this, "请检查网络连接");
            }

            public void parseResponse(String response, int id) {
                if (response != null) {
                    loadingDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        // A code of -1 means success; any other code shows the server's "msg" text,
                        // and the empty state unless earlier pages are shown.
                        if (code == -1) {
                            ChongZhiBean chongZhiBean = new Gson().fromJson(response, ChongZhiBean.class);
                            List<ChongZhiBean.ChargeRecordsBean> chargeRecords = chongZhiBean.getChargeRecords();

                            // Page 1 replaces what is shown; later pages add to it. Example: page
                            // 1 returns 10 records, then scrolling to the end loads page 2 with 10
                            // more, so records holds 20.
                            if (currentPage == 1) {
                                records.clear();
                            }
                            records.addAll(chargeRecords);
                            adapter.notifyDataSetChanged();
                            if (records.size() > 0) {
                                //数据不为空，隐藏空布局
                                showEmptyState(false);
                            } else {
                                showEmptyState(true);
                            }
                        } else {
                            Toast.makeText(ChongZhiActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            showEmptyState(records.isEmpty());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showEmptyState(records.isEmpty());
                    }
                } else {
                    // A null response shows the empty state whether or not earlier pages are
                    // listed.
                    showEmptyState(true);
                }
            }
        });
    }

    /**
     * Shows exactly one of the two: the empty layout or the list. The hidden one is set to GONE,
     * so it takes no space in the layout.
     */
    private void showEmptyState(boolean isEmpty) {
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

}
