/*
 * Shows the payment channels in a grid on the gathering screen. Each cell holds the supplier name,
 * the channel's rate as a percentage plus its fixed fee per transaction, and the fee that the
 * amount currently in amountInput would incur. The fee is computed each time a cell is bound, and
 * its formatted text is written back into the channel bean through setsFEI_YONG, so the beans hold
 * the fees for the amount read at the latest binding. Highlighting follows only the first element
 * of selectedPositions, a list shared by reference with the caller.
 */
package com.torbezo.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbezo.R;
import com.torbezo.model.DitchBean;
import com.torbezo.ui.activity.home.GatheringActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/*
 * 收款模块费率通道
 *
 */
public class GatheringDitchAdapter extends BaseAdapter {

    private GatheringActivity activity;

    /**
     * Only index 0 is read; an empty list means no cell is highlighted.
     */
    private List<Integer> selectedPositions;
    private List<DitchBean.ChannelsBean> ditchList;

    private EditText amountInput;

    public String feeLabel;
    public String extraLabel;
    // 输入的金额
    private double inputAmount;
    /**
     * inputAmount and this field are scratch values overwritten for every cell, so after drawing
     * they hold the figures of the last cell bound.
     */
    private double totalFee;

    private int selectedPosition;

    public GatheringDitchAdapter(GatheringActivity activity, List<DitchBean.ChannelsBean> ditchList, EditText amountInput, List<Integer> selectedPositions) {
        this.activity = activity;
        this.ditchList = ditchList;
        this.amountInput = amountInput;
        this.selectedPositions = selectedPositions;
    }

    public void setSelectedPositions(List<Integer> selectedPositions) {

    }


    @Override
    public int getCount() {
        return ditchList.size();
    }

    @Override
    public Object getItem(int position) {
        return ditchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 通路通道费率费用
        DitchViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.home_griditem, null);
            holder = new DitchViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DitchViewHolder) convertView.getTag();
        }

        holder.supplierName.setText(ditchList.get(position).getSUPPLIER_NAME());
        String feeStr = ditchList.get(position).getFAST_FEE();

        // 费率计算 ×100
        double feePercent = 0;
        // A null or empty FAST_FEE leaves the rate at 0. Otherwise the fraction is scaled exactly
        // with BigDecimal; for example, "0.0055" becomes 0.55, shown as "费率：0.55%+" followed by
        // ANOTHER_FEE and "元/笔".
        if (feeStr != null && !TextUtils.isEmpty(feeStr)) {
            BigDecimal fee = new BigDecimal(feeStr);
            BigDecimal percent = fee.multiply(new BigDecimal(100));
            feePercent = percent.doubleValue();
        }
        BigDecimal bigDecimal = new BigDecimal(feePercent).setScale(2, BigDecimal.ROUND_HALF_UP);
        feePercent = bigDecimal.doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足
        holder.feeRate.setText("费率：" + decimalFormat.format(feePercent) + "%+" + ditchList.get(position).getANOTHER_FEE() + "元/笔");


        String money = amountInput.getText().toString();
        // The amount is read from the field again on every bind, and an empty field counts as 0.
        if (TextUtils.isEmpty(money)) {
            inputAmount = 0;
        } else {
            // Text that is not yet a number, such as ".", counts as an amount of 0, as an empty
            // field does.
            try {
                inputAmount = Double.valueOf(money);
            } catch (NumberFormatException e) {
                inputAmount = 0;
            }
        }
        // 费用计算 (费率 ×金额 + 附加费)
        totalFee = 0;
        // The fee is amount × FAST_FEE + ANOTHER_FEE when both are present, and 0 otherwise. For
        // example, amount 1000, FAST_FEE "0.0055" and ANOTHER_FEE "2" give 5.5 + 2 = 7.5, shown as
        // "费用：7.50".
        if (!TextUtils.isEmpty(feeStr) && ditchList.get(position).getANOTHER_FEE() != null) {
            // new BigDecimal(double) takes the exact binary value of the parsed doubles, so far
            // decimals can differ; the half-up rounding to two places below sets the shown value.
            totalFee = new BigDecimal(inputAmount).multiply(new BigDecimal(Double.valueOf(feeStr))).add(new BigDecimal(ditchList.get(position).getANOTHER_FEE())).doubleValue();
        }
        bigDecimal = new BigDecimal(totalFee).setScale(2, BigDecimal.ROUND_HALF_UP);
        double roundedFee = bigDecimal.doubleValue();
        decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足
        holder.feeAmount.setText("费用：" + decimalFormat.format(roundedFee));
        // Stores the same two-decimal string that is displayed, so whatever reads the bean gets
        // exactly the shown fee.
        ditchList.get(position).setsFEI_YONG(decimalFormat.format(roundedFee));

        // 定义选中Item的样式
        if (selectedPositions.size() > 0) {
            // The Integer is unboxed for the comparison, so the check is by value.
            holder.ditchLayout.setBackgroundResource(selectedPositions.get(0) == position ? R.drawable.bg_ditch : R.drawable.bg_button_text);
            holder.ditchIcon.setVisibility(selectedPositions.get(0) == position ? View.VISIBLE : View.GONE);
        } else {
            // Both styles are reset when nothing is selected, so a recycled cell never keeps an
            // old highlight.
            holder.ditchLayout.setBackgroundResource(R.drawable.bg_button_text);
            holder.ditchIcon.setVisibility(View.GONE);

        }


        return convertView;

    }

    private class DitchViewHolder {

        private final TextView supplierName;
        private final TextView feeRate;
        public final TextView feeAmount;
        private final RelativeLayout ditchLayout;
        private final ImageView ditchIcon;

        public DitchViewHolder(View itemView) {

            supplierName = itemView.findViewById(R.id.explain1);
            feeRate = itemView.findViewById(R.id.feilv);
            feeAmount = itemView.findViewById(R.id.feiyong);
            ditchLayout = itemView.findViewById(R.id.ditch_ll);

            ditchIcon = itemView.findViewById(R.id.ditch_iv);
        }
    }

}
