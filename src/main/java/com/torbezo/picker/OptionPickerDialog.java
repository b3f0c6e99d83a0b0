/*
 * Builds a dialog anchored to the screen bottom with one wheel of string items and reports the
 * item under the wheel when Finish is tapped. Builder setters fill a PickerState with items,
 * title, unit, start index and listener. create inflates the layout, sets the optional title and
 * unit text and loads the items into a LoopView. It wires Finish, plus a title tap that only
 * dismisses, and then hands the state to the dialog. selectItem looks values up in that same
 * state, so it must run after create.
 */
package com.torbezo.picker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torbezo.R;

import java.util.ArrayList;
import java.util.List;

public class OptionPickerDialog extends Dialog {

    private PickerState state;

    public OptionPickerDialog(Context context, int theme) {
        super(context, theme);
    }

    private void setState(PickerState state) {
        this.state = state;
    }

    /**
     * Uses indexOf, which matches by equals and picks the first duplicate; an unknown value or an
     * empty list leaves the selection unchanged.
     */
    public void selectItem(String value) {
        if (state.items.size() > 0) {
            int position = state.items.indexOf(value);
            if (position >= 0) {
                state.selectedIndex = position;
                state.loopView.setCurrentItem(state.selectedIndex);
            }
        }
    }

    public interface OnOptionSelectedListener {

        void onSelected(String value);
    }

    public static class Builder {

        private final PickerState state;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
            this.state = new PickerState();
        }

        /**
         * Reads the wheel's current text rather than state.selectedIndex, so it reflects
         * scrolling; selectedIndex only sets the start position.
         */
        private final String getSelectedValue() {
            return state.loopView.getCurrentItemValue();
        }

        /**
         * Copies the elements into the state's own list, so later changes to the caller's list are
         * not seen; a null argument throws from addAll.
         */
        public Builder setItems(List<String> items) {
            state.items.clear();
            state.items.addAll(items);
            return this;
        }

        public Builder setTitle(String title) {
            state.title = title;
            return this;
        }

        public Builder setUnit(String unit) {
            state.unit = unit;
            return this;
        }

        /**
         * Not checked against the item count here; create passes it straight to the wheel.
         */
        public Builder setSelectedIndex(int selectedIndex) {
            state.selectedIndex = selectedIndex;
            return this;
        }

        public Builder setListener(OnOptionSelectedListener listener) {
            state.listener = listener;
            return this;
        }

        public OptionPickerDialog create() {
            // 生成Dialog
            final OptionPickerDialog dialog = new OptionPickerDialog(context, state.shadow ?
                    R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_data, null);
            // Stays null when no title is set, which also skips the tap-to-dismiss handler below.
            TextView title = null;
            // 设置标题
            if (!TextUtils.isEmpty(state.title)) {
                title = view.findViewById(R.id.tx_title);
                title.setText(state.title);
            }
            // 设置单位
            if (!TextUtils.isEmpty(state.unit)) {
                TextView unit = view.findViewById(R.id.tx_unit);
                unit.setText(state.unit);
            }
            // 设置数据
            final LoopView loopView = view.findViewById(R.id.loop_data);
            loopView.setArrayList(state.items);
            loopView.init();
            // 设置选中项
            if (state.items.size() > 0) {
                loopView.setCurrentItem(state.selectedIndex);
            }
            // 完成
            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Calls the listener without a check, so setListener must come before Finish
                    // is tapped.
                    state.listener.onSelected(getSelectedValue());
                }
            });
            // 点击标题取消
            if (title != null) {
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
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
            // state.cancelable is always true here because no builder method sets it.
            dialog.setCanceledOnTouchOutside(state.cancelable);
            dialog.setCancelable(state.cancelable);
            // 设置状态
            state.loopView = loopView;
            // loopView is stored only now; both selectItem and getSelectedValue depend on it.
            dialog.setState(state);
            return dialog;
        }
    }

    private static final class PickerState {

        private boolean shadow = true;

        private boolean cancelable = true;

        private String title;

        private String unit;

        private int selectedIndex;

        /**
         * Final and created once, so setItems replaces its contents rather than the list
         * reference.
         */
        private final List<String> items = new ArrayList<String>();

        private OnOptionSelectedListener listener;

        private LoopView loopView;
    }
}
