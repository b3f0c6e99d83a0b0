/*
 * Builds a bottom-sheet dialog with a title bar and two or three LoopView wheels fed from three
 * parallel static arrays. The builder collects a listener, a starting province and a type.
 * create() then lays out the views in code, loads the wheels and wires their change listeners so
 * that each wheel reloads the one to its right. The dialog keeps no state of its own: the finish
 * handler reads the wheels' settled positions and passes the names to the listener.
 */
package com.torbezo.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbezo.R;

import java.util.Arrays;

/**
 * Bottom-aligned province / city / district picker over a small built-in area list. Turning the
 * province wheel reloads the cities, turning the city wheel reloads the districts. Finish passes
 * {province, city, district} to the builder's listener, read at the time of the tap.
 */
public class AreaPicker extends Dialog {

    /**
     * Index i here lines up with CITIES[i] and DISTRICTS[i], so adding a province means adding a
     * row to all three arrays, or the lookups go out of bounds.
     */
    private static final String[] PROVINCES = {"北京市", "上海市", "广东省", "浙江省", "江苏省", "四川省"};

    /**
     * CITIES[i][j] lines up with DISTRICTS[i][j]; for example, province 2, city 1 is 深圳市, whose
     * districts are DISTRICTS[2][1], starting with 福田区.
     */
    private static final String[][] CITIES = {
            {"北京市"},
            {"上海市"},
            {"广州市", "深圳市", "珠海市"},
            {"杭州市", "宁波市", "温州市"},
            {"南京市", "苏州市", "无锡市"},
            {"成都市", "绵阳市"}};

    private static final String[][][] DISTRICTS = {
            {{"东城区", "西城区", "朝阳区", "海淀区", "丰台区"}},
            {{"黄浦区", "徐汇区", "长宁区", "静安区", "浦东新区"}},
            {{"天河区", "越秀区", "海珠区", "白云区"}, {"福田区", "罗湖区", "南山区", "宝安区"},
                    {"香洲区", "斗门区", "金湾区"}},
            {{"上城区", "拱墅区", "西湖区", "滨江区"}, {"海曙区", "江北区", "鄞州区"},
                    {"鹿城区", "龙湾区", "瓯海区"}},
            {{"玄武区", "秦淮区", "鼓楼区", "建邺区"}, {"姑苏区", "虎丘区", "吴中区"},
                    {"梁溪区", "锡山区", "滨湖区"}},
            {{"锦江区", "青羊区", "金牛区", "武侯区"}, {"涪城区", "游仙区", "安州区"}}};

    public AreaPicker(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Override either method: onPicked hands the result on to onAreaSelected unless overridden.
     */
    public abstract static class AreaPickerListener {

        public void onPicked(String[] result) {
            onAreaSelected(result);
        }

        public void onAreaSelected(String[] address) {
        }
    }

    public static class AreaPickerBuilder {

        private final Context context;
        private AreaPickerListener listener;
        /**
         * Not range-checked here; LoopView.setCurrentItem clamps it, so -1 selects 北京市 and 99
         * selects 四川省.
         */
        private int selectedIndex;
        private int type;

        public AreaPickerBuilder(Context context) {
            this.context = context;
        }

        public AreaPickerBuilder setListener(AreaPickerListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Position of the province selected at first.
         */
        public AreaPickerBuilder setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        /**
         * 0 (the default) picks province, city and district; any other type picks province and
         * city only, and the district in the result is "".
         */
        public AreaPickerBuilder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Same as create(); each call builds a fresh dialog and fresh views.
         */
        public AreaPicker build() {
            return create();
        }

        public AreaPicker create() {
            final AreaPicker dialog = new AreaPicker(context, R.style.Theme_Light_NoTitle_Dialog);
            float density = context.getResources().getDisplayMetrics().density;
            // 15 dp in pixels, truncated; at density 2.0 that is 30 px on every side of each bar
            // label.
            int padding = (int) (15 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = barText("取消", padding);
            cancel.setId(R.id.tx_canal);
            TextView title = barText("选择地区", padding);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(0xff313131);
            TextView finish = barText("完成", padding);
            finish.setId(R.id.tx_finish);
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(finish);
            root.addView(bar);

            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            final LoopView provinceView = new LoopView(context);
            final LoopView cityView = new LoopView(context);
            final LoopView districtView = new LoopView(context);
            wheels.addView(provinceView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels.addView(cityView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // districtView is built and filled even when it is not added, so the listeners below
            // can update it without a type check.
            if (type == 0) {
                wheels.addView(districtView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(wheels);

            provinceView.setArrayList(Arrays.asList(PROVINCES));
            provinceView.setCurrentItem(selectedIndex);
            provinceView.init();
            // Reads the clamped position back instead of using selectedIndex, so an out-of-range
            // index cannot index past CITIES.
            cityView.setArrayList(Arrays.asList(CITIES[provinceView.getCurrentItem()]));
            cityView.init();
            // The city wheel starts at position 0, so the districts come from the province's first
            // city.
            districtView.setArrayList(Arrays.asList(DISTRICTS[provinceView.getCurrentItem()][0]));
            districtView.init();

            provinceView.setListener(new OnValueChangedListener() {
                @Override
                public void onValueChanged(int position) {
                    // setArrayList keeps the old city position when it still fits, so
                    // setCurrentItem(0) is needed: moving from 广东省 with 珠海市 selected to 浙江省 would
                    // otherwise stay on position 2, 温州市, while the districts below belong to the
                    // first city.
                    cityView.setArrayList(Arrays.asList(CITIES[position]));
                    cityView.setCurrentItem(0);
                    // setCurrentItem does not notify, so the city wheel's listener will not run;
                    // the districts are reloaded here directly for city 0.
                    districtView.setArrayList(Arrays.asList(DISTRICTS[position][0]));
                    districtView.setCurrentItem(0);
                }
            });
            cityView.setListener(new OnValueChangedListener() {
                @Override
                public void onValueChanged(int position) {
                    // Uses the province wheel's settled position, the same one the province
                    // listener used to load this city list.
                    districtView.setArrayList(Arrays.asList(DISTRICTS[provinceView.getCurrentItem()][position]));
                    districtView.setCurrentItem(0);
                }
            });

            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first does not clear the wheels; the values below are read from
                    // the same LoopView objects. Each one is the wheel's last settled row, so a
                    // wheel that is still spinning gives the row where it last stopped.
                    dialog.dismiss();
                    // With no listener, finish only closes the dialog.
                    if (listener != null) {
                        listener.onPicked(new String[]{provinceView.getCurrentItemValue(),
                                cityView.getCurrentItemValue(),
                                type == 0 ? districtView.getCurrentItemValue() : ""});
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // 设置宽度为屏幕宽度
            final Window dialogWindow = dialog.getWindow();
            // Clearing the decor view padding lets the MATCH_PARENT width reach both screen edges.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(root);
            // A tap outside closes the dialog the same way cancel does, without calling the
            // listener.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        private TextView barText(String text, int padding) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTextColor(0xff1e90ff);
            view.setPadding(padding, padding, padding, padding);
            return view;
        }
    }
}
