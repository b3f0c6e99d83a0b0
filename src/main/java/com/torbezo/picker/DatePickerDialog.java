/*
 * Builds a dialog anchored to the screen bottom with three wheels for year, month and day, preset
 * to today, and reports the chosen date on Finish. Builder.create inflates the layout and fills
 * each LoopView with zero-padded strings. It attaches one listener to both the year and month
 * wheels that rebuilds the day list for the chosen month's length and clamps the selected day. The
 * wheels and the callback live in a PickerState shared by the Builder and the dialog. A listener
 * must be set before Finish is tapped.
 */
package com.torbezo.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torbezo.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DatePickerDialog extends Dialog {

    /**
     * The year wheel starts here: index i shows year 1970 + i, so index 5 shows 1975.
     */
    private static final int BASE_YEAR = 1970;

    /**
     * Assigned only by Builder.create, after the wheels exist.
     */
    private PickerState state;

    public DatePickerDialog(Context context, int theme) {
        super(context, theme);
    }

    private void setState(PickerState state) {
        this.state = state;
    }

    public interface OnDateSelectedListener {

        /**
         * date is {year, month, day}; month is 1-based (1 to 12) because it is parsed from the
         * wheel labels.
         */
        void onSelected(int[] date);
    }

    public static class Builder {

        private final PickerState state;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
            this.state = new PickerState();
        }

        /**
         * Parses each wheel's current label, so "07" becomes 7; it needs the views that create
         * stores in state at its end.
         */
        private final int[] getSelectedDate() {
            int year = Integer.parseInt(state.yearView.getCurrentItemValue());
            int month = Integer.parseInt(state.monthView.getCurrentItemValue());
            int day = Integer.parseInt(state.dayView.getCurrentItemValue());
            return new int[]{year, month, day};
        }

        public Builder setListener(OnDateSelectedListener listener) {
            state.listener = listener;
            return this;
        }

        /**
         * The theme depends on state.shadow, and no builder method changes it, so the shadow theme
         * is always chosen.
         */
        public DatePickerDialog create() {
            // 生成Dialog
            final DatePickerDialog dialog = new DatePickerDialog(context, state.shadow ?
                    R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            final View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_date, null);
            // 设置日期
            final LoopView dayView = view.findViewById(R.id.loop_day);
            // Starts with the days of the current month. The list is resized only when the year or
            // month changes.
            dayView.setArrayList(buildRange(1, Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)));
            Calendar nowCal = Calendar.getInstance();
            int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
            // Wheel positions are 0-based, so day d sits at index d - 1.
            dayView.setCurrentItem(nowDay - 1);
            dayView.init();
            // 设置年份
            int nowYear = nowCal.get(Calendar.YEAR);
            final LoopView yearView = view.findViewById(R.id.loop_year);
            // The count nowYear - 1970 + 1 makes the current year the last item; later years are
            // not offered.
            yearView.setArrayList(buildRange(BASE_YEAR, nowYear - BASE_YEAR + 1));
            // Selects the last item, which is the current year.
            yearView.setCurrentItem(nowYear - BASE_YEAR);
            yearView.init();
            // 设置月份
            final LoopView monthView = view.findViewById(R.id.loop_month);
            monthView.setArrayList(buildRange(1, 12));
            // Calendar.MONTH is 0-based, which matches the wheel index of the 1-based labels 01 to
            // 12.
            monthView.setCurrentItem(nowCal.get(Calendar.MONTH));
            monthView.init();
            // 为年份和月份设置监听事件
            OnValueChangedListener listener = new OnValueChangedListener() {
                @Override
                public void onValueChanged(int index) {
                    Calendar currentCal = Calendar.getInstance();
                    // Subtracting 1 converts the month label to Calendar's 0-based month; day 1 is
                    // set so the roll below starts from the first day.
                    currentCal.set(Integer.parseInt(yearView.getCurrentItemValue()), Integer.parseInt(monthView.getCurrentItemValue()) - 1, 1);
                    // Rolling down from day 1 wraps to the month's last day without changing month
                    // or year, so a 30-day month yields 30.
                    currentCal.roll(Calendar.DAY_OF_MONTH, false);
                    // 设置天数最大值
                    int currentMax = currentCal.get(Calendar.DAY_OF_MONTH);
                    // This is an index, not a day value. For example, index 28 in a 28-day month
                    // gives 28 >= 28, which moves to index 27, shown as "28".
                    int currentDay = dayView.getCurrentItem();
                    // The list is replaced before the day is reselected, so the clamped index
                    // below refers to the new length.
                    dayView.setArrayList(buildRange(1, currentMax));
                    // 选中是矫正日
                    int newDay = (currentDay >= currentMax) ? (currentMax - 1) : currentDay;
                    dayView.setCurrentItem(newDay);
                }
            };
            // Only year and month changes alter the month length, so the day wheel gets no
            // listener.
            yearView.setListener(listener);
            monthView.setListener(listener);
            // 完成监听器
            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first is harmless: the wheels keep their values, so
                    // getSelectedDate still reads them.
                    dialog.dismiss();
                    state.listener.onSelected(getSelectedDate());
                }
            });
            // 取消监听器
            view.findViewById(R.id.tx_canal).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // 设置宽度为屏幕宽度
            final Window dialogWindow = dialog.getWindow();
            final View decorView = dialogWindow.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(view);
            // state.cancelable stays true because no builder method sets it, so Back and outside
            // taps both close the dialog.
            dialog.setCanceledOnTouchOutside(state.cancelable);
            dialog.setCancelable(state.cancelable);
            // 设置状态
            state.yearView = yearView;
            state.monthView = monthView;
            state.dayView = dayView;
            // The wheels are stored only at the end; getSelectedDate runs later, from the Finish
            // click, once they are in place.
            dialog.setState(state);
            return dialog;
        }

        /**
         * Returns count strings starting at begin, zero-padding values below 10, so buildRange(1,
         * 12) gives "01" through "12" and a count of 0 gives an empty list. Arrays.asList returns
         * a fixed-size list.
         */
        private static List<String> buildRange(int begin, int count) {
            String[] range = new String[count];
            for (int i = begin; i < begin + count; i++) {
                range[i - begin] = ((i < 10) ? "0" : "") + i;
            }
            return Arrays.asList(range);
        }
    }

    /**
     * One instance is shared by a Builder and every dialog it creates, so calling create twice on
     * one Builder makes the later wheels replace the earlier ones in both.
     */
    private static final class PickerState {

        private boolean shadow = true;

        private boolean cancelable = true;

        private LoopView yearView;

        private LoopView monthView;

        private LoopView dayView;

        private OnDateSelectedListener listener;
    }
}
