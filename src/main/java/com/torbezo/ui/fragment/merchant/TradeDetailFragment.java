/*
 * Shows the merchant's transaction records as a paged list with a total amount, fetched from the
 * server ten records per page. onCreateView binds the views, sets up the adapter and the refresh
 * layout, then loads page 1. Pull-to-refresh resets to page 1, and load-more advances currentPage
 * while fewer records are held than totalCount. loadTradeRecords sends the merchant number and
 * page, and its handler clears records on page 1, appends each page and switches between the list
 * and the no-data image. The records list is shared with TradeDetailAdapter, which renders each
 * entry.
 */
package com.torbezo.ui.fragment.merchant;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.adapter.ListDataAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.TradeModel;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.fragment.base.BaseFragment;
import com.torbezo.utils.DateUtils;
import com.torbezo.utils.LogUtils;
import com.torbezo.view.RefreshLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class TradeDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * One-based page number sent as currPage. Load-more raises it, refresh resets it to 1, and a
     * failed later page steps it back by one.
     */
    private int currentPage = 1;
    private TradeDetailAdapter adapter;
    /**
     * This is the same list instance the adapter reads. Appending here and then calling
     * notifyDataSetChanged is how new pages reach the screen.
     */
    private List<TradeModel.RecordsBean> records;
    @Bind(R.id.swipeLayout)
    RefreshLayout swipeLayout;
    @Bind(R.id.ll_trade)
    LinearLayout llTrade;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.lv_trade_show)
    ListView mListView;
    @Bind(R.id.iv_no_data)
    ImageView ivNoData;
    @Bind(R.id.trade_tv_money)
    TextView tradeTvMoney;
    /**
     * Server-reported number of records across all pages, overwritten by every successful
     * response. Load-more stops once records reaches this count.
     */
    private int totalCount;
    @Bind(R.id.rl_merchant_watercourse)
    RelativeLayout rlMerchantWatercourse;
    @Bind(R.id.iv_icon_watercourse)
    ImageView ivIconWatercourse;
    @Bind(R.id.tv_name_watercourse)
    TextView tvNameWatercourse;
    @Bind(R.id.iv_authentication)
    ImageView ivAuthentication;
    @Bind(R.id.tv_money_watercourse)
    TextView tvMoneyWatercourse;
    @Bind(R.id.ll_shop_watercourse)
    LinearLayout llShopWatercourse;
    private String logTag = "TradeDetailFragment  ";
    /**
     * True from the start of a pull-to-refresh until the delayed reset. While it is set, repeated
     * pulls start no second page-1 request.
     */
    private boolean refreshing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.listview_public_new, null);
        // Views must be bound before initViews and the load, since both read the bound fields. The
        // load also needs the list and adapter that initViews creates.
        ButterKnife.bind(this, inflate);
        initViews();
        initSwipeLayout();
        loadTradeRecords();
        return inflate;
    }

    private void initSwipeLayout() {

        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeLayout.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swipeLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadListener(new LoadMoreListener());
    }

    @Override
    public void onRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        currentPage = 1;
        loadTradeRecords();
        // The spinner is hidden after a fixed 2000 ms, whenever the response arrives, unless the
        // view is unbound by then. refreshing is cleared at the same moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
                refreshing = false;
            }
        }, 2000);
    }

    @SuppressWarnings("ConstantConditions")
    public void initViews() {
        BaseActivity.setStatusBarColor(getActivity(), R.color.colorPrimary);
        info.setText("流水");
        records = new ArrayList<>();
        adapter = new TradeDetailAdapter(records, getActivity());
        mListView.setAdapter(adapter);
    }

    /**
     * 加载记录
     */
    private void loadTradeRecords() {
        // Each call sends the current currentPage with a page size of 10, so page 3 asks for
        // records 21 to 30.
        HashMap<String, String> params = new HashMap<>();
        params.put("OPT", "1204");
        params.put("merchantNo", MyApplication.getMerchantNo(getActivity()));
        params.put("currPage", currentPage + "");
        params.put("pageSize", "10");
        new BaseHttpRequest(getActivity(), ApiUrls.interServiceUrl, params) {
            @Override
            public void handleResponse(String response, int code) throws JSONException {
                LogUtils.log(logTag, response);
                // An answer arriving after the view is unbound is dropped.
                if (mListView == null) {
                    return;
                }
                // A null response is treated as no data: the no-data image replaces the list and
                // currentPage is left as it was.
                if (response == null) {
                    showEmptyState(true);
                    return;
                }
                Gson gson = new Gson();
                TradeModel tradeModel = gson.fromJson(response, TradeModel.class);
                // Code -1 is handled as success. Any other code shows the server's msg as a toast
                // and switches to the no-data image, and a failed load-more gives its page back.
                if (tradeModel.getCode() == -1) {
                    double totalTransAmount = tradeModel.getTotalTransAmount();
                    // The amount is rounded HALF_UP through BigDecimal and then printed with the
                    // 0.00 pattern, so 3.456 shows as 3.46 and 5 shows as 5.00.
                    BigDecimal bd = new BigDecimal(totalTransAmount);
                    double d = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    DecimalFormat df = new DecimalFormat("0.00");
                    tradeTvMoney.setText(df.format(d));

                    totalCount = tradeModel.getTotalCount();
                    List<TradeModel.RecordsBean> pageRecords = tradeModel.getRecords();

                    // Page 1 replaces the list, both on first load and on refresh; later pages
                    // append. With totalCount 25, the pages bring the list to 10, 20, then 25
                    // entries.
                    if (currentPage == 1) {
                        records.clear();
                    }
                    records.addAll(pageRecords);
                    adapter.notifyDataSetChanged();
                    // An empty result on page 1 shows the no-data image rather than an empty list.
                    if (records.size() > 0) {
                        showEmptyState(false);
                    } else {
                        showEmptyState(true);
                    }

                } else {
                    Toast.makeText(getActivity(), tradeModel.getMsg(), Toast.LENGTH_SHORT).show();
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    showEmptyState(true);
                }
            }
        };
    }

    /**
     * Exactly one of the no-data image and the list is visible after each call.
     */
    private void showEmptyState(boolean showEmpty) {
        if (showEmpty) {
            ivNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            ivNoData.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is what the null checks in the response handler
        // and the delayed runnables test for.
        ButterKnife.unbind(this);
    }

    /**
     * Runs when the refresh layout asks for more rows. It loads a further page only while fewer
     * records are held than the server's totalCount.
     */
    private class LoadMoreListener implements RefreshLayout.OnLoadListener {

        @Override
        public void onLoadMore() {
            if (records.size() < totalCount) {
                currentPage++;
                loadTradeRecords();
                // The loading indicator is cleared after a fixed 2000 ms, independent of the
                // response, unless the view is unbound by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeLayout != null) {
                            swipeLayout.setLoading(false);
                        }
                    }
                }, 2000);
            } else {
                // With nothing left to fetch, the indicator is cleared at once. The "all loaded"
                // popup appears only when at least one record is held and the count exactly equals
                // totalCount, for example 25 of 25.
                swipeLayout.setLoading(false);
                if (records.size() > 0) {
                    if (records.size() == totalCount) {
                        MyApplication.showBottomPopup(getActivity(), llTrade, "数据已加载完毕");
                    }
                }
            }
        }
    }

    /**
     * Renders one row per record. It keeps a reference to the list passed in, which is the
     * fragment's records, so it sees each appended page.
     */
    private static class TradeDetailAdapter extends ListDataAdapter<TradeModel.RecordsBean> {
        private Context context;
        private List<TradeModel.RecordsBean> records;


        TradeDetailAdapter(List<TradeModel.RecordsBean> list, Context context) {
            super(context, list);
            this.context = context;
            this.records = list;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            View view = null;
            ViewHolder holder;
            // A recycled row already carries its ViewHolder in its tag, so only new rows are
            // inflated and have their views looked up.
            if (v == null) {

                view = LayoutInflater.from(context).inflate(R.layout.item_trade_detail, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
                view = v;
            }

            holder.countText.setText("¥ " + records.get(position).getTRANS_AMOUNT());

            long createTime = records.get(position).getCREATE_TIME();
            String time = null;
            // If formatting throws ParseException, time stays null and the date field is set from
            // null.
            try {
                time = DateUtils.formatTime(createTime, "yyyy.MM.dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            holder.dateText.setText(time);
            holder.orderText.setText("订单编号：" + records.get(position).getORDER_NO());

            String state = records.get(position).getSTATUS();
            // Only the exact string SUCCESS counts as settled and is shown in green. A null or any
            // other status is shown as unsettled in red.
            if (null != state && state.equals("SUCCESS")) {
                holder.stateText.setText("已结算");
                holder.stateText.setTextColor(Color.parseColor("#38c02d"));
            } else {
                holder.stateText.setText("未结算");
                holder.stateText.setTextColor(Color.parseColor("#f04848"));
            }

            // The values "alipay", "unipay" and "qrcode" each select their own icon. Any other
            // value, or none, falls back to recording_icon_qq.
            if ("alipay".equals(records.get(position).getPAY_METHOD())) {
                holder.iconView.setImageResource(R.mipmap.recording_icon_alipay);
            } else if ("unipay".equals(records.get(position).getPAY_METHOD())) {
                holder.iconView.setImageResource(R.mipmap.recording_icon_card);
            } else if ("qrcode".equals(records.get(position).getPAY_METHOD())) {
                holder.iconView.setImageResource(R.mipmap.recording_icon_weixin);
            } else {
                holder.iconView.setImageResource(R.mipmap.recording_icon_qq);
            }
            String type = records.get(position).getSETTLE_TYPE();
            // A null or empty settle type clears the field. Rows are recycled, so without this a
            // row could keep the previous row's text.
            if (null != type && !TextUtils.isEmpty(type)) {
                holder.typeText.setText(type);
            } else {
                holder.typeText.setText("");
            }
            return view;
        }

        /**
         * Holds the six row views, found once per inflated row, so later binds skip findViewById.
         */
        static class ViewHolder {
            private TextView countText;
            private TextView dateText;
            private TextView orderText;
            private TextView stateText;
            private ImageView iconView;
            private TextView typeText;

            public ViewHolder(View view) {
                countText = view.findViewById(R.id.tv_tradeDetail_count);
                dateText = view.findViewById(R.id.tv_tradeDetail_date);
                orderText = view.findViewById(R.id.tv_tradeDetail_order);
                stateText = view.findViewById(R.id.tv_tradeDetail_state);
                iconView = view.findViewById(R.id.tv_detail_icon);
                typeText = view.findViewById(R.id.tv_detail_type);
            }
        }
    }
}
