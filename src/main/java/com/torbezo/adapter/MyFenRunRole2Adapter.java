/*
 * Drives the RecyclerView of a profit-detail screen. It has one header showing a start and end
 * date and the period total, one row per profit record, and a loading footer. Everything is placed
 * by position in the shared profitList, so the header and footer occupy real list entries. Tapping
 * a date field opens a picker. setDateText rejects future dates and validateRange rejects an
 * inverted range, and once both dates are valid, refreshData asks the activity to reload page 1
 * for that range. setFooterState lets the activity show a footer message for 1200 ms.
 */
package com.torbezo.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbezo.R;
import com.torbezo.model.FenrunDetailMerChantModel;
import com.torbezo.picker.DatePickerDialog;
import com.torbezo.ui.activity.home.MyFenRunRoleActivity2;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adapter whose list slot 0 is the header and whose last slot is the footer. Both slots are
 * entries of profitList, so the caller's list must already contain placeholders for them.
 */
public class MyFenRunRole2Adapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder. Binding
     * dispatches on the holder class instead of on these codes.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_ITEM = 2;
    private final MyFenRunRoleActivity2 activity;
    /**
     * Shared with the activity. Position 0 is the header placeholder, the last entry is the footer
     * placeholder, and rows sit in between. Example: with five entries, positions 1 to 3 are rows.
     */
    private final ArrayList<FenrunDetailMerChantModel.ProfitDetailsBean> profitList;

    /**
     * Each date stays empty until picked. The text is year-month-day with no zero padding, and
     * validateRange does nothing until both dates are set.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Not reset per row: a row with null or empty PROFIT_FROM keeps the label assigned for an
     * earlier row.
     */
    private String profitSource;

    /**
     * Tag for the adapter's LogUtils calls. refreshData logs under its own tag instead.
     */
    private String logTag = MyFenRunRole2Adapter.class.getSimpleName();

    /**
     * 0:正加载
     * 1:无更多数据
     * 2:消失
     */
    private int footerState = 2;

    /**
     * The list is kept by reference, so loading-item adds and removes here change the caller's
     * list too.
     */
    public MyFenRunRole2Adapter(MyFenRunRoleActivity2 activity, ArrayList<FenrunDetailMerChantModel.ProfitDetailsBean> list) {
        this.activity = activity;
        this.profitList = list;
    }

    /**
     * Any view type other than header or footer gets the item layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch below assigns holder, so a null holder is never returned.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view;
        if (viewType == TYPE_HEADER) {
            // parent is passed so the layout's params resolve against the RecyclerView, and false
            // leaves attaching the view to the RecyclerView.
            view = inflater.inflate(R.layout.my_fenrun_item1, parent, false);
            holder = new ViewHolder1(view);
        } else if (viewType == TYPE_FOOTER) {
            view = inflater.inflate(R.layout.listview_footer, parent, false);
            holder = new ViewHolder3(view);
        } else {
            view = inflater.inflate(R.layout.my_fenrun_item2, parent, false);
            holder = new ViewHolder2(view);
        }
        return holder;
    }

    /**
     * Dispatch is on holder class, which follows the view type chosen in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The three holder classes are unrelated subclasses of RecyclerView.ViewHolder, so the
        // order of these checks does not change which branch runs.
        if (holder instanceof ViewHolder1) {
            bindHeader((ViewHolder1) holder);

        } else if (holder instanceof ViewHolder3) {
            bindFooter((ViewHolder3) holder);
        } else if (holder instanceof ViewHolder2) {
            bindItem((ViewHolder2) holder, position);
        }
    }

    /**
     * Any state other than 0, 1 or 2 leaves the recycled footer view as it was last bound.
     */
    private void bindFooter(ViewHolder3 holder) {
        // Set by setFooterState just before it redraws, so the footer always reflects the most
        // recent call.
        switch (footerState) {
            case 0:
                // States 0 and 1 both show the container and differ only in the text: 0 means more
                // is loading, 1 means nothing more to load.
                holder.llWuData.setVisibility(View.VISIBLE);
                holder.loadMoreText.setText("正加载更多...");
                break;
            case 1:
                holder.llWuData.setVisibility(View.VISIBLE);
                holder.loadMoreText.setText("暂无更多数据...");
                break;
            case 2:
                // Only the container is hidden and the text is left as is. A later state 0 or 1
                // overwrites the text when the container shows again.
                holder.llWuData.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void bindItem(ViewHolder2 holder, int position) {
        // An entry at position 1 with a null ORDER_NO marks an empty result, so the "no data"
        // layout is shown instead of the fields.
        if (position == 1 && profitList.get(1).getORDER_NO() == null) {
            holder.llWuData.setVisibility(View.VISIBLE);
            holder.llData.setVisibility(View.GONE);
        } else {
            // Every other row, including position 1 when it has an order number, shows the data
            // layout. Both visibilities are set on every bind because a recycled holder may come
            // from either case.
            holder.llWuData.setVisibility(View.GONE);
            holder.llData.setVisibility(View.VISIBLE);

            holder.fenrunName.setText(profitList.get(position).getREAL_NAME());
            holder.fenrunDing.setText("订单号：" + profitList.get(position).getORDER_NO());

            // Codes "1", "2" and "3" map to fixed labels, and any other non-empty code falls back
            // to 交易分润.
            String profitFrom = profitList.get(position).getPROFIT_FROM();
            if (profitFrom != null && !TextUtils.isEmpty(profitFrom)) {
                if (profitFrom.equals("1")) {
                    profitSource = "佣金";
                } else if (profitFrom.equals("2")) {
                    profitSource = "奖励";
                } else if (profitFrom.equals("3")) {
                    profitSource = "交易补贴";
                } else {
                    profitSource = "交易分润";
                }
            }
            // The source label and amount are joined with no separator. Example: PROFIT_FROM "2"
            // with an amount printing as 12.50 shows 奖励12.50.
            holder.fenrunItem2Money.setText(profitSource + profitList.get(position).getPROFIT_AMOUNT());
            // Example: a transaction amount printing as 100 shows 交易金额：¥100.
            holder.fenrunItem2Money1.setText("交易金额：" + "¥" + profitList.get(position).getTRANS_AMOUNT());

            //把时间戳格式化成日期
            long time = profitList.get(position).getCREATE_TIME();
            // CREATE_TIME is formatted as epoch milliseconds in the device's default time zone.
            holder.fenrunDay.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time));
        }
    }

    /**
     * The header is rebuilt on every bind from startDate and endDate, so notifyDataSetChanged is
     * what makes a newly picked date visible. The click listeners are also reattached on each
     * bind.
     */
    private void bindHeader(final ViewHolder1 holder) {
        //这里设置数据
        holder.textDest.setText("区间内分润收益");
        // Colors and backgrounds are set again on every bind because the header view may be
        // recycled.
        holder.fenrunMoney1.setTextColor(activity.getResources().getColor(R.color.tv_1d));
        holder.fenrunMoney2.setTextColor(activity.getResources().getColor(R.color.tv_1d));
        holder.myFenrunTv.setText("至");
        holder.fenrunMoney1.setBackgroundResource(R.drawable.shape_round_white_bg);
        holder.fenrunMoney2.setBackgroundResource(R.drawable.shape_round_white_bg);

        // While a date is empty its field shows blank until a date is picked.
        holder.fenrunMoney1.setText(startDate);
        holder.fenrunMoney2.setText(endDate);

        // The period total comes from a static getter, not from a list entry. A null total shows
        // as "0.00".
        String periodTotalProfitAmount = FenrunDetailMerChantModel.ProfitDetailsBean.getPeriodTotalProfitAmount();
        if (periodTotalProfitAmount != null) {
            holder.fenrunMoney.setText(periodTotalProfitAmount);
        } else {
            holder.fenrunMoney.setText("0.00");
        }
        // The withdrawal area is always hidden in this header, whatever state the recycled view
        // had.
        holder.llTvTixian.setVisibility(View.GONE);
        // The first field passes type 1, so its pick writes startDate. The second field passes
        // type 2, which writes endDate.
        holder.fenrunMoney1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(1, holder.fenrunMoney1);
            }
        });
        holder.fenrunMoney2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(2, holder.fenrunMoney2);
            }
        });
    }

    /**
     * The count includes the header and footer slots.
     */
    @Override
    public int getItemCount() {
        return profitList.size();
    }

    /**
     * Position 0 is checked first, so a one-element list is only a header. A two-element list is
     * header plus footer, and item rows need at least three entries.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Header holder; every field below must exist in my_fenrun_item1.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {
        //这里写每个列表项的一些view
        @Bind(R.id.text_dest)
        TextView textDest;
        @Bind(R.id.fenrun_money)
        TextView fenrunMoney;
        @Bind(R.id.fenrun_money1)
        TextView fenrunMoney1;
        @Bind(R.id.my_fenrun_tv)
        TextView myFenrunTv;
        @Bind(R.id.fenrun_money2)
        TextView fenrunMoney2;
        @Bind(R.id.fenrun_money3)
        TextView fenrunMoney3;
        @Bind(R.id.ll_tv_tixian)
        LinearLayout llTvTixian;
        @Bind(R.id.title_ll)
        LinearLayout titleLl;

        /**
         * Binding happens once per holder, so the lookups are not repeated when RecyclerView
         * recycles the holder for another position.
         */
        ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The header ids are bound here too, so my_fenrun_item2 must also contain text_dest, the
     * fenrun_money views, my_fenrun_tv and ll_tv_tixian, or binding throws.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {
        //这里写每个列表项的一些view
        @Bind(R.id.fenrun_icon)
        ImageView fenrunIcon;
        @Bind(R.id.fenrun_name)
        TextView fenrunName;
        @Bind(R.id.fenrun_day)
        TextView fenrunDay;
        @Bind(R.id.fenrun_item2_money)
        TextView fenrunItem2Money;
        @Bind(R.id.fenrun_ding)
        TextView fenrunDing;
        @Bind(R.id.fenrun_item2_money1)
        TextView fenrunItem2Money1;
        @Bind(R.id.ll_data)
        LinearLayout llData;
        @Bind(R.id.ll_wu_data)
        RelativeLayout llWuData;

        @Bind(R.id.text_dest)
        TextView textDest;
        @Bind(R.id.fenrun_money)
        TextView fenrunMoney;
        @Bind(R.id.fenrun_money1)
        TextView fenrunMoney1;
        @Bind(R.id.my_fenrun_tv)
        TextView myFenrunTv;
        @Bind(R.id.fenrun_money2)
        TextView fenrunMoney2;
        @Bind(R.id.fenrun_money3)
        TextView fenrunMoney3;
        @Bind(R.id.ll_tv_tixian)
        LinearLayout llTvTixian;

        ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer holder. Here ll_wu_data is a LinearLayout, unlike the RelativeLayout with the same id
     * in item rows.
     */
    class ViewHolder3 extends RecyclerView.ViewHolder {
        @Bind(R.id.pull_to_refresh_loadmore_text)
        TextView loadMoreText;
        @Bind(R.id.ll_wu_data)
        LinearLayout llWuData;

        ViewHolder3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 选择日期
     */
    private final void showDatePicker(final int type, final TextView view) {
        // Type 1 sets the start date and every other value sets the end date. date holds year,
        // month and day, and setDateText treats the month as 1-based.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(activity).setListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onSelected(int[] date) {
                // Logs the thread the listener runs on. The picked date is then stored and handed
                // to setDateText, which validates it.
                LogUtils.log(logTag, "  "+ Thread.currentThread().getName());
                if (type == 1) {
                    // Parts are joined with no zero padding. Example: year Y, month 5, day 7 gives
                    // "Y-5-7".
                    startDate = date[0] + "-" + date[1] + "-" + date[2];
                    setDateText(view, startDate);
                } else {
                    endDate = date[0] + "-" + date[1] + "-" + date[2];
                    setDateText(view, endDate);
                }
            }
        });
        // A new dialog is built on every tap. The listener captures type and view, so the result
        // goes to the field that was tapped.
        DatePickerDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The date is parsed back out of the view's text, so that text must be in year-month-day form
     * or Integer.valueOf throws NumberFormatException.
     */
    private void setDateText(TextView view, String datePick) {
        view.setText(datePick);
        // Today's date comes from a Calendar in the default time zone, read at the moment of the
        // check.
        Calendar calendar = Calendar.getInstance();
        int nowDay = calendar.get(Calendar.DATE);
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        LogUtils.log(logTag, "年： "+nowYear + "    月： " + nowMonth + "    日： " + nowDay);


        // The text just set is split on "-", so a picked date yields exactly three parts: year,
        // month, day.
        String[] selectData = view.getText().toString().split("-");
        int yearSelect = Integer.valueOf(selectData[0]);
        int monthSelect = Integer.valueOf(selectData[1]);
        int dayYSelect = Integer.valueOf(selectData[2]);

        // A future year goes straight to showFutureError, which clears this field and its date and
        // redraws.
        if (yearSelect > nowYear) {
            showFutureError(view);
        } else {
            if (yearSelect == nowYear) {
                // Calendar.MONTH is 0-based. Because the increment sits inside the condition, the
                // else-if below also compares against the 1-based month.
                if (monthSelect > ++nowMonth) {
                    //因为月份从1开始计算，所以要把上面取到的月份nowMonth++
                    showFutureError(view);
                } else if (monthSelect == nowMonth) {
                    // Example: same year and month, picked day 20 while today is 15, so the pick
                    // is rejected and the field is cleared.
                    if (dayYSelect > nowDay) {
                        showFutureError(view);
                    }
                }
            }
            // Reached whenever the year is not in the future; a future-year pick returns without
            // validating the range.
            notifyDataSetChanged();
            // This also runs after a future month or day was rejected. The cleared date then makes
            // validateRange skip loading.
            validateRange(view);
        }
    }

    /**
     * Each part is compared numerically because the strings are unpadded, and a text comparison
     * would put "10" before "9".
     */
    private void validateRange(TextView view) {
        // Logs both dates before the check, including the case where one is still empty.
        LogUtils.log(logTag, "时间  " + startDate + "  " + endDate);
        if (!TextUtils.isEmpty(startDate)&&!TextUtils.isEmpty(endDate)) {//非空
                //这里开始对开始时间和结束时间进行判断
                String[] startData = startDate.split("-");
                String[] endData = endDate.split("-");

                // Example: start Y-10-3 and end Y-9-28 share the year, and month 10 is greater
                // than 9, so the range is rejected. The date just picked is cleared, chosen by the
                // view passed in.
                if (Integer.valueOf(startData[0])> Integer.valueOf(endData[0])) {
                    showInvalidRange(view);
                }else {
                    // intValue() makes this a value comparison. With == on two Integer objects,
                    // years outside the Integer cache of -128 to 127 would compare by reference.
                    if (Integer.valueOf(startData[0]).intValue()==Integer.valueOf(endData[0]).intValue()){
                        if (Integer.valueOf(startData[1])> Integer.valueOf(endData[1])){
                            showInvalidRange(view);
                            // Returning skips refreshData, so an inverted range never triggers a
                            // load.
                            return;
                        }else if (Integer.valueOf(startData[1]).intValue()==Integer.valueOf(endData[1]).intValue()){
                            if (Integer.valueOf(startData[2])> Integer.valueOf(endData[2])) {
                                showInvalidRange(view);
                                return;
                            }
                        }
                    }

                    //这里是考虑到已经选择了开始时间和结束时间
                    //做刷新数据操作
                    refreshData();
                }
        }
    }

    /**
     * The view's text and the date picked for it are cleared.
     */
    private void showInvalidRange(TextView view) {
        //取消显示，并提示用户
        view.setText("");
        // The view id decides which date is cleared: fenrun_money1 is the start field, and any
        // other view is treated as the end field.
        if (view.getId() == R.id.fenrun_money1) {
            startDate = "";
        } else {
            endDate = "";
        }
        // The redraw rebinds the header from the cleared dates, so the field stays blank even if
        // the view is recycled.
        notifyDataSetChanged();
        ToastUtils.showToast(activity, "请选择正确区间");
    }

    /**
     * The view's text and the date picked for it are cleared, so validateRange then loads nothing.
     */
    private void showFutureError(TextView view) {
        //取消显示，并提示用户
        view.setText("");
        if (view.getId() == R.id.fenrun_money1) {
            startDate = "";
        } else {
            endDate = "";
        }
        notifyDataSetChanged();
        ToastUtils.showToast(activity, "不能大于当前时间");
    }

    /**
     * Paging restarts at page 1 so the new range loads from the beginning.
     */
    private void refreshData() {
        // page is reset on the activity before loadDetails, which then receives the range together
        // with page 1.
        activity.page = 1;
        activity.loadDetails(startDate, endDate, 1);
        LogUtils.log("refreshData ", "时间段  " + startDate + "   " + endDate);
    }

    /**
     * Appends a placeholder so the footer has a slot, then redraws with the given state. After
     * 1200 ms it removes whatever entry is last at that moment. new Handler() uses the calling
     * thread's Looper, so this must be called from a thread that has one.
     */
    public void setFooterState(int state) {
        addLoadingItem();
        this.footerState = state;
        notifyDataSetChanged();
        // Each call schedules its own removal. Two calls within 1200 ms add two placeholders and
        // later remove two last entries.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: a list of 5 grows to 6 with the placeholder, then 1200 ms later shrinks
                // back to 5, provided no entries were added in between.
                profitList.remove(profitList.size() - 1);
                notifyDataSetChanged();
            }
        }, 1200);
    }

    /**
     * 在最后一项添加loading
     */
    public void addLoadingItem() {
        // Appending at size() is a plain append. The new empty bean becomes the footer slot.
        profitList.add(profitList.size(), new FenrunDetailMerChantModel.ProfitDetailsBean());
    }

    //移除loading项
    public void removeLoadingItem() {
        // Throws IndexOutOfBoundsException when the list is empty.
        profitList.remove(profitList.size() - 1);
    }

}
