/*
 * Shows a profit-detail list in which position 0 is a header row and every later position is one
 * profit record. getView reuses rows through a holder kept on each view's tag, and bindItem picks
 * either the header or the record layout. In display mode (0) the header shows figures from the
 * first record; in query mode (1) its two date fields open pickers. A picked date is stored in
 * startDate or endDate and checked in applyDate, first against today and then against the other
 * date. Once both dates are set and in order, requestProfitRange asks the activity to reload from
 * page 1 and then empties both dates.
 */
package com.torbezo.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbezo.R;
import com.torbezo.model.FenrunDetailMerChantModel;
import com.torbezo.picker.DatePickerDialog;
import com.torbezo.ui.activity.home.MyFenRunRoleActivity1;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 分润
 */
public class MyFenRunRole1Adapter extends ListDataAdapter {
    /**
     * Owning screen; its page field and loadDetails are what a date-range query drives.
     */
    private MyFenRunRoleActivity1 activity;
    /**
     * The list handed to the base adapter: index 0 carries the summary totals, later indexes carry
     * the records.
     */
    private ArrayList<FenrunDetailMerChantModel.ProfitDetailsBean> profitDetails;
    /**
     * Overwritten on every getView call, so it points at the holder of the row bound most
     * recently; the picker callbacks read their text views through it.
     */
    private ViewHolder viewHolder;
    private String logTag = "MyFenRunAdapter";
    /**
     * Kept between rows: it is reassigned only when a record's PROFIT_FROM is non-empty, otherwise
     * the previous row's value is reused.
     */
    private String profitPrefix = "";
    //0展示  /1查询
    private int viewMode;
    /**
     * Picked dates as year-month-day joined by dashes with no zero padding; an empty string means
     * "not picked".
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Keeps its own reference to the same list that is given to the base adapter.
     */
    public MyFenRunRole1Adapter(MyFenRunRoleActivity1 context, ArrayList<FenrunDetailMerChantModel.ProfitDetailsBean> profits, int viewMode) {
        super(context, profits);
        this.activity = context;
        this.profitDetails = profits;
        this.viewMode = viewMode;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when there is no recycled view, and stores the holder on the tag so reused
        // rows skip the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.my_fenrun_item2, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Binding runs for recycled views too, which is why every visibility is set again on each
        // call.
        bindItem(position);
        return view;
    }

    private void bindItem(int position) {
        // Position 0 is always the header; every other position is bound as a record.
        if (position == 0) {
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
            viewHolder.contentLayout.setVisibility(View.GONE);
            bindSummary(position);

        } else {
            viewHolder.titleLayout.setVisibility(View.GONE);
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            viewHolder.dataLayout.setVisibility(View.VISIBLE);
            viewHolder.emptyLayout.setVisibility(View.GONE);
            // A list of exactly two entries whose second has no order number is read as "no
            // records", so the empty layout replaces the data layout.
            if (profitDetails.size() == 2 && profitDetails.get(1).getORDER_NO() == null) {
                viewHolder.dataLayout.setVisibility(View.GONE);
                viewHolder.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.nameText.setText(profitDetails.get(position).getREAL_NAME());
                viewHolder.orderNoText.setText("" + profitDetails.get(position).getORDER_NO());
                String profitFrom = profitDetails.get(position).getPROFIT_FROM();
                if (profitFrom != null && !TextUtils.isEmpty(profitFrom)) {
                    if (profitFrom.equals("1")) {
                        profitPrefix = "";
                    }else if (profitFrom.equals("2")) {
                        profitPrefix = "";
                    }else if (profitFrom.equals("3")) {
                        profitPrefix = "";
                    }else {
                        profitPrefix = "";
                    }
                }
                viewHolder.profitText.setText(profitPrefix + profitDetails.get(position).getPROFIT_AMOUNT());
                viewHolder.transAmountText.setText("" + profitDetails.get(position).getTRANS_AMOUNT());
                // CREATE_TIME is epoch milliseconds; DateFormat.format(Object) accepts a Number as
                // millis and formats it in the device's default time zone.
                long time = profitDetails.get(position).getCREATE_TIME();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = simpleDateFormat.format(time);
                viewHolder.dayText.setText(date);
            }
        }
    }

    /**
     * Display mode reuses the start and end date fields to show today's and yesterday's profit;
     * query mode shows the picked dates there.
     */
    private void bindSummary(int position) {
        if (viewMode == 0) {
            viewHolder.destText.setText("");
            viewHolder.separatorText.setText("|");

            String totalProfit = profitDetails.get(position).getTotalProfit();
            LogUtils.log(logTag, totalProfit + "");
            String todayProfit = profitDetails.get(position).getTodayProfit();
            String yesterdayProfit = profitDetails.get(position).getYesterdayProfit();
            FenrunDetailMerChantModel.ProfitDetailsBean bean = profitDetails.get(position);
            String fenRunBalance = bean.getBalance();
            // If any figure is missing, both fields are blanked and the balance field falls back
            // to "0.00".
            if (todayProfit != null && yesterdayProfit != null && todayProfit != null){
                viewHolder.startDateText.setText(""+todayProfit);
                viewHolder.endDateText.setText(""+yesterdayProfit);
                viewHolder.balanceText.setText(totalProfit);
            }else {
                viewHolder.startDateText.setText("");
                viewHolder.endDateText.setText("");
                viewHolder.balanceText.setText("0.00");
            }
            // Cleared explicitly because the same header views are made clickable and given
            // listeners in query mode.
            viewHolder.startDateText.setClickable(false);
            viewHolder.endDateText.setClickable(false);
            viewHolder.totalProfitText.setText(fenRunBalance);
            viewHolder.withdrawLayout.setVisibility(View.VISIBLE);//提现按钮不可点
            viewHolder.withdrawLayout.setOnClickListener(new EmptyClickListener());

        } else {//viewMode== 1
            viewHolder.destText.setText("");
            viewHolder.startDateText.setTextColor(activity.getResources().getColor(R.color.tv_1d));
            viewHolder.endDateText.setTextColor(activity.getResources().getColor(R.color.tv_1d));
            viewHolder.separatorText.setText("");
            viewHolder.startDateText.setBackgroundResource(R.drawable.shape_round_white_bg);
            viewHolder.endDateText.setBackgroundResource(R.drawable.shape_round_white_bg);

            // Shows the stored picks; after a completed query both are empty, so the fields come
            // back blank.
            viewHolder.startDateText.setText(startDate);
            viewHolder.endDateText.setText(endDate);
            // A static getter, so the period total is held once for the bean class rather than per
            // record; null before any query, shown as "0.00".
            String totalProfitAmount = FenrunDetailMerChantModel.ProfitDetailsBean.getPeriodTotalProfitAmount();
            if(totalProfitAmount != null){
                viewHolder.totalProfitText.setText( totalProfitAmount);
            }else {
                viewHolder.totalProfitText.setText( "0.00");
            }

            viewHolder.withdrawLayout.setVisibility(View.GONE);
            viewHolder.startDateText.setClickable(true);
            viewHolder.endDateText.setClickable(true);
            viewHolder.startDateText.setOnClickListener(new StartDateClickListener());
            viewHolder.endDateText.setOnClickListener(new EndDateClickListener());
        }
    }

    //点击提现，无操作
    class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }

    //结束日期
    class EndDateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Type 2 selects the end date in showDatePicker.
            showDatePicker(2);
        }
    }

    //开始日期
    class StartDateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Type 1 selects the start date in showDatePicker.
            showDatePicker(1);
        }
    }

    //日期选择器
    private final void showDatePicker(final int type) {

        // A new dialog is built on each tap; onSelected receives year, month and day, and
        // applyDate treats the month as 1-based.
        DatePickerDialog datePicker = new DatePickerDialog.Builder(activity).setListener(new DatePickerDialog.OnDateSelectedListener() {

            @Override
            public void onSelected(int[] dateNums) {
                LogUtils.log(logTag, "  " + Thread.currentThread().getName());

                // The date is stored before it is validated; applyDate may clear it again.
                if (type == 1) {
                    startDate = dateNums[0] + "-" + dateNums[1] + "-" + dateNums[2];
                    applyDate(viewHolder.startDateText, startDate);
                } else {
                    endDate = dateNums[0] + "-" + dateNums[1] + "-" + dateNums[2];
                    applyDate(viewHolder.endDateText, endDate);
                }

            }
        }).create();
        datePicker.show();
    }

    //判断 选择日期结果 发起请求
    private void applyDate(TextView textView, String date) {
        // The text is written first and then parsed back out of the view, so the check always runs
        // on exactly what is displayed.
        textView.setText(date);
        LogUtils.log(logTag, "    " + viewHolder.startDateText.getText() + "    " + textView.getText().toString());
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the month + 1 comparisons: in May it returns 4, and
        // a picked month of 6 is greater than 5, so that date is in the future.
        int month = calendar.get(Calendar.MONTH);
        LogUtils.log(logTag, "" + year + "" + month + "" + day);
        // The format contains no other dashes, so the split always yields year, month and day.
        String[] split = textView.getText().toString().split("-");
        int selectedYear = Integer.valueOf(split[0]);
        int selectedMonth = Integer.valueOf(split[1]);
        int selectedDay = Integer.valueOf(split[2]);
        // A date is in the future if its year is later, or its year matches and its month is
        // later, or both match and its day is later.
        if (selectedYear > year) {
            //选择日期大于当前时间
            clearFutureDate(textView);
        } else if (selectedYear == year) {
            if (selectedMonth > month + 1) {
                //选择日期大于当前时间
                clearFutureDate(textView);
            } else if (selectedMonth == month + 1) {
                if (selectedDay > day) {
                    //选择日期大于当前时间
                    clearFutureDate(textView);
                }
            }
        }
        // If the future check cleared a field, its stored date is now empty, so the range check
        // below is skipped.
        notifyDataSetChanged();
        LogUtils.log(logTag, "" + startDate + "  " + endDate);
        // Compares numerically from year down to day; comparing the unpadded strings would put
        // month "10" before "9".
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            String[] startParts = startDate.split("-");
            String[] endParts = endDate.split("-");
            if (Integer.valueOf(startParts[0]) > Integer.valueOf(endParts[0])) {
                // Start after end: only the field just picked is cleared.
                clearDate(textView);
            } else {
                if (Integer.valueOf(startParts[0]).intValue() == Integer.valueOf(endParts[0]).intValue()) {
                    if (Integer.valueOf(startParts[1]) > Integer.valueOf(endParts[1])) {
                        clearDate(textView);
                        return;
                    } else if (Integer.valueOf(startParts[1]).intValue() == Integer.valueOf(endParts[1]).intValue()) {
                        if (Integer.valueOf(startParts[2]) > Integer.valueOf(endParts[2])) {
                            clearDate(textView);
                            return;
                        }
                    }
                }
                // Reached only when start is on or before end.
                requestProfitRange();
            }
        }

    }

    //清空日期,提示日期错误
    private void clearDate(TextView textView) {
        // Which stored date to clear is decided by the view id: the start field's id clears
        // startDate, any other id clears endDate.
        textView.setText("");
        if (textView.getId() == R.id.fenrun_money1) {
            startDate = "";
        } else {
            endDate = "";
        }
        notifyDataSetChanged();
        ToastUtils.showToast(activity, "");
    }

    //清空日期,提示日期为未来时间
    private void clearFutureDate(TextView textView) {
        textView.setText("");
        if (textView.getId() == R.id.fenrun_money1) {
            startDate = "";
        } else {
            endDate = "";
        }
        notifyDataSetChanged();
        ToastUtils.showToast(activity, "不能大于当前时间");
    }

    /**
     * Resets the activity to page 1 before loading the chosen range.
     */
    private void requestProfitRange() {
        activity.page = 1;
        activity.loadDetails(startDate + "", endDate + "", 1);
        LogUtils.log(logTag, "" + startDate + "   " + endDate);
        // Both dates are emptied after the request, so the next query needs both to be picked
        // again.
        startDate = "";
        endDate = "";
    }

   /**
    * One layout serves both row kinds, so the holder caches the header views and the record views
    * together.
    */
   class ViewHolder {
        public TextView totalProfitText;
        public TextView balanceText;
        public TextView startDateText;
        public TextView endDateText;
        public LinearLayout withdrawLayout;
        public LinearLayout titleLayout;
        private RelativeLayout contentLayout;
        public TextView destText;
        public TextView separatorText;

        public ImageView iconImage;
        public TextView nameText;
        public TextView dayText;
        public TextView profitText;
        public TextView orderNoText;
        public TextView transAmountText;
        public LinearLayout dataLayout;
        private RelativeLayout emptyLayout;

        ViewHolder(View view) {
            destText = view.findViewById(R.id.text_dest);
            totalProfitText = view.findViewById(R.id.fenrun_money);
            // fenrun_money1 is the id clearDate and clearFutureDate check to recognise the start
            // field.
            startDateText = view.findViewById(R.id.fenrun_money1);
            endDateText = view.findViewById(R.id.fenrun_money2);
            balanceText = view.findViewById(R.id.fenrun_money3);
            separatorText = view.findViewById(R.id.my_fenrun_tv);

            withdrawLayout = view.findViewById(R.id.ll_tv_tixian);
            titleLayout = view.findViewById(R.id.title_ll);

            nameText = view.findViewById(R.id.fenrun_name);
            dayText = view.findViewById(R.id.fenrun_day);
            profitText = view.findViewById(R.id.fenrun_item2_money);
            orderNoText = view.findViewById(R.id.fenrun_ding);
            transAmountText = view.findViewById(R.id.fenrun_item2_money1);
            iconImage = view.findViewById(R.id.fenrun_icon);
            dataLayout = view.findViewById(R.id.ll_data);
            contentLayout = view.findViewById(R.id.rl_content);
            emptyLayout = view.findViewById(R.id.ll_wu_data);
        }
    }

}
