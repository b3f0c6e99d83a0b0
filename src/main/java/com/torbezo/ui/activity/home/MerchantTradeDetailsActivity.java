/*
 * Shows a merchant's paged list of trade records under a header that holds the shop icon, the name
 * and the total amount. onCreate binds the views, builds the adapter over the records list, wires
 * pull-to-refresh and load-more, then fetches the header and page 1. Each fetch answers
 * asynchronously: loadTradeRecords either replaces the records (page 1) or appends to them,
 * updates the total and switches between the list and the empty-state image. page, totalCount and
 * records are shared by the refresh, load-more and response code. Response handlers and delayed
 * runnables check the bound views because onDestroy unbinds them.
 */
package com.torbezo.ui.activity.home;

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
import com.torbezo.utils.DateUtils;
import com.torbezo.utils.ImageLoader;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;
import com.torbezo.view.RefreshLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh listener and as the click listener of the back arrow. Back is the only
 * view registered here, so onClick needs no id check.
 */
public class MerchantTradeDetailsActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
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
    /**
     * The same list object is handed to TradeAdapter, so rows change by mutating this list and
     * calling notifyDataSetChanged.
     */
    private List<TradeModel.RecordsBean> records;
    private TradeAdapter adapter;
    /**
     * 1-based page sent as currPage. Refresh resets it to 1 and load-more increments it; a failed
     * load-more takes the increment back.
     */
    private int page = 1;
    /**
     * Blocks a second pull while a 2-second refresh window is open.
     */
    private boolean refreshing;
    /**
     * Total record count from the last data answer; load-more compares records.size() with it. It
     * starts at 0, so a load-more before any answer stops at once.
     */
    private int totalCount;
    private String logTag = "TradeDetailFragment  ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_public_new);
        // bind must run before initViews and initSwipeLayout, which use the bound fields.
        // initViews also creates records, which the trade answer appends to.
        ButterKnife.bind(this);
        initViews();
        initSwipeLayout();
        loadShopFront();//加载头部店招信息
        loadTradeRecords(); //加载列表数据

    }

    /**
     * 加载头部店招
     */
    private void loadShopFront() {
        // A non-empty cached icon is shown directly and no request is made. Only the fallback
        // request sets the merchant name.
        String companyIcon = MyApplication.getInstance().getCompanyIcon();
        if (companyIcon != null && !TextUtils.isEmpty(companyIcon)) {
            ImageLoader.loadImage(this, companyIcon, ivIconWatercourse);
        } else {
            loadMerchantInfo();
        }
    }

    /**
     * 获取店招认证信息
     */
    public void loadMerchantInfo() {
        // Sends only the merchant number. The answer either fills the header or toasts its msg.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("merchantNo", MyApplication.getMerchantNo(this));
        new BaseHttpRequest(this, ApiUrls.shopAuditStatusUrl, paramsMap) {
            @Override
            public void handleResponse(String response, int code) throws JSONException {
                LogUtils.log(logTag, logTag + " " + response);
                // onDestroy unbinds the views; an answer that comes after it is dropped.
                if (response != null && tvNameWatercourse != null) {
                    JSONObject object = new JSONObject(response);
                    int resultCode = object.getInt("code");
                    // -1 is the code these handlers treat as a data answer; any other code shows
                    // the server's msg.
                    if (resultCode == -1) {
                        String merchantName = object.getString("merchantName");
                        String shopFront = object.getString("shopFront");
                        tvNameWatercourse.setText(merchantName);
                        ImageLoader.loadImage(MerchantTradeDetailsActivity.this, shopFront, ivIconWatercourse);
                    } else {
                        String msg = object.getString("msg");
                        ToastUtils.show(MerchantTradeDetailsActivity.this, msg);
                    }
                }
            }
        };
    }

    /**
     * 初始化刷新控件
     */
    private void initSwipeLayout() {
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeLayout.setDistanceToTriggerSync(300);
        swipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swipeLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeLayout.setOnRefreshListener(this);
        // Bottom-edge loading goes to LoadMoreListener, which reads records and totalCount.
        swipeLayout.setOnLoadListener(new LoadMoreListener());
    }

    @Override
    public void onClick(View v) {
        finish(); //点击返回键 关闭Activity
    }

    /**
     * 下拉刷新
     */

    @Override
    public void onRefresh() {
        // Page 1 makes the answer clear records before adding. The spinner stops on a fixed
        // 2-second timer, not when the answer arrives. The flag is cleared in the same step, and
        // only while the views are still bound.
        if (!refreshing) {
            refreshing = true;
            page = 1;
            loadTradeRecords();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeLayout != null) {
                        swipeLayout.setRefreshing(false);
                        refreshing = false;
                    }
                }
            }, 2000);
        }
    }
    /**
     * 上拉加载
     */
    private class LoadMoreListener implements RefreshLayout.OnLoadListener {

        @Override
        public void onLoadMore() {
            // Asks for the next page only while fewer records are held than totalCount. For
            // example, totalCount 23 with 20 held asks for page 3; with 23 held it stops.
            if (records.size() < totalCount) {
                page++; //加载下一页
                loadTradeRecords();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // As in onRefresh: the screen may have been left and its views unbound.
                        if (swipeLayout != null) {
                            swipeLayout.setLoading(false);
                        }
                    }
                }, 2000);
            } else {
                swipeLayout.setLoading(false);
                // The end-of-data popup is skipped for an empty list.
                if (records.size() > 0 && records.size() == totalCount) {
                    MyApplication.showBottomPopup(MerchantTradeDetailsActivity.this, llTrade, "数据已加载完毕");
                }
            }
        }
    }

    public void initViews() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        info.setText("流水");
        // The shared layout holds two header variants; this screen hides rlMerchantWatercourse and
        // uses llShopWatercourse.
        rlMerchantWatercourse.setVisibility(View.GONE);
        llShopWatercourse.setVisibility(View.VISIBLE);
        records = new ArrayList<>();
        adapter = new TradeAdapter(records, this);
        mListView.setAdapter(adapter);
    }

    /**
     * load trading detail records.
     */
    private void loadTradeRecords() {
        // Requests one page of 10 records with OPT 1204. currPage is read from page when the
        // request is built, so callers set page before calling.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("OPT", "1204");
        paramsMap.put("merchantNo", MyApplication.getMerchantNo(this));
        paramsMap.put("currPage", page + "");
        paramsMap.put("pageSize", "10");
        new BaseHttpRequest(this, ApiUrls.interServiceUrl, paramsMap) {
            @Override
            public void handleResponse(String response, int resultCode) throws JSONException {
                LogUtils.log(logTag, response);
                // onDestroy unbinds the views; an answer that comes after it is dropped.
                if (mListView == null) return;

                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("code") == -1) {

                            Gson gson = new Gson();
                            // Gson maps the whole answer onto TradeModel once the code check has
                            // passed.
                            TradeModel tradeModel = gson.fromJson(response, TradeModel.class);
                            double totalTransAmount = tradeModel.getTotalTransAmount();
                            // new BigDecimal(double) keeps the double's exact binary value, so a
                            // total of 2.675 (stored just below) rounds HALF_UP to 2.67.
                            // DecimalFormat then pads to two places, so 5.0 shows as 5.00.
                            BigDecimal bigDecimal = new BigDecimal(totalTransAmount);
                            double price = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                            tvMoneyWatercourse.setText(df.format(price));
                            totalCount = tradeModel.getTotalCount();
                            List<TradeModel.RecordsBean> pageRecords = tradeModel.getRecords();
                            // Page 1 replaces the list and later pages append; a refresh after 30
                            // rows leaves only the first 10.
                            if (page == 1) records.clear();
                            records.addAll(pageRecords);
                            adapter.notifyDataSetChanged();
                            // With no records at all, the image replaces the list.
                            if (records.size() > 0)
                                showEmptyState(false);
                            else
                                showEmptyState(true);
                        } else {
                            // The existing rows stay in the list but are hidden behind the
                            // empty-state image. A failed load-more is asked for again next time.
                            Toast.makeText(MerchantTradeDetailsActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            if (page > 1) page--;
                            showEmptyState(true);
                        }
                    } catch (JSONException e) {
                        // A malformed answer is handled like an error code: a load-more page is
                        // taken back and the empty image is shown.
                        e.printStackTrace();
                        if (page > 1) page--;
                        showEmptyState(true);
                    }

                } else {
                    // A null response shows the empty image but leaves page unchanged.
                    showEmptyState(true);
                }

            }
        };
    }

    /**
     * 控制空数据状态
     *
     * @param isShow 是否显示
     */
    private void showEmptyState(boolean isShow) {
        // Exactly one of the image and the list is visible after each call.
        if (isShow) {
            ivNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            ivNoData.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls every bound view, so delayed runnables and answers that still come must not
        // assume views exist.
        ButterKnife.unbind(this);
    }

    /**
     * Static, so it holds no implicit reference to the activity; it uses the Context passed in
     * instead.
     */
    private static class TradeAdapter extends ListDataAdapter<TradeModel.RecordsBean> {
        /**
         * The same list object as the activity's records, read by getView.
         */
        private List<TradeModel.RecordsBean> records;


        private Context context;

        TradeAdapter(List<TradeModel.RecordsBean> records, Context context) {
            super(context, records);
            this.context = context;
            this.records = records;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses its cached ViewHolder; only new rows are inflated and tagged.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_trade_detail, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The amount is shown as the model returns it, after the currency sign, unlike the
            // two-place header total.
            holder.amountView.setText("¥ " + records.get(position).getTRANS_AMOUNT());
            long timeMillis = records.get(position).getCREATE_TIME();
            String date = null;
            // A ParseException leaves date null, and the TextView then shows empty text.
            try {
                date = DateUtils.formatTime(timeMillis, "yyyy.MM.dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.dateView.setText(date);
            holder.orderView.setText("订单编号：" + records.get(position).getORDER_NO());
            String state = records.get(position).getSTATUS();
            //已结算和未结算
            if (state != null && state.equals("SUCCESS")){
                holder.stateView.setText("已结算");
                holder.stateView.setTextColor(Color.parseColor("#38c02d"));
            }
            else {
                holder.stateView.setText("未结算");
                holder.stateView.setTextColor(Color.parseColor("#f04848"));
            }
            //显示图标
            if ("alipay".equals(records.get(position).getPAY_METHOD())){
                holder.iconView.setImageResource(R.mipmap.recording_icon_alipay);
            }else if ("unipay".equals(records.get(position).getPAY_METHOD())){
                holder.iconView.setImageResource(R.mipmap.recording_icon_card);
            }else if ("qrcode".equals(records.get(position).getPAY_METHOD())){
                holder.iconView.setImageResource(R.mipmap.recording_icon_weixin);
            }else{
                holder.iconView.setImageResource(R.mipmap.recording_icon_qq);
            }
            String settleType = records.get(position).getSETTLE_TYPE();
            // The text is also cleared for a missing type, since a recycled row would otherwise
            // keep the previous record's type.
            if (settleType != null && !TextUtils.isEmpty(settleType)){
                holder.typeView.setText(settleType);
            }
            else
            holder.typeView.setText("");
            return convertView;
        }

        /**
         * Holds the six views of one row, looked up once per inflated row.
         */
        static class ViewHolder {
            private TextView amountView;
            private TextView dateView;
            private TextView orderView;
            private TextView stateView;

            private ImageView  iconView;

            private TextView  typeView;


            public ViewHolder(View rootView) {
                amountView = rootView.findViewById(R.id.tv_tradeDetail_count);
                dateView = rootView.findViewById(R.id.tv_tradeDetail_date);
                orderView = rootView.findViewById(R.id.tv_tradeDetail_order);
                stateView = rootView.findViewById(R.id.tv_tradeDetail_state);

                iconView = rootView.findViewById(R.id.tv_detail_icon);

                typeView = rootView.findViewById(R.id.tv_detail_type);
            }
        }
    }
}
