/*
 * Draws one row per quickpay channel, showing its alias, per-payment limits, fee, hints and settle
 * type. Each row is styled by whether the channel is supported. getView reuses rows through the
 * view tag and leaves the current holder in the viewHolder field, which bindView reads, so the two
 * must run in that order. The fee is turned into a percentage with two decimals before it is
 * shown.
 */
package com.torbezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbezo.R;
import com.torbezo.model.AisleBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class CheckAisleAdapter extends ListDataAdapter {
    private Context context;
    /**
     * Set by each getView call and read by bindView; it points to the holder of the row being
     * drawn at that moment, not to a fixed row.
     */
    private ViewHolder viewHolder;
    private ArrayList<AisleBean.QuickpayChannelsBean> channels;

    public CheckAisleAdapter(Context context, ArrayList<AisleBean.QuickpayChannelsBean> channels) {
        super(context, channels);
        this.context = context;
        this.channels = channels;
    }

    static class ViewHolder {
        @Bind(R.id.check_aisle_item_tuijian)
        ImageView checkAisleItemTuiJian;
        @Bind(R.id.check_aisle_item_name)
        TextView checkAisleItemName;
        @Bind(R.id.check_aisle_item_amount)
        TextView checkAisleItemAmount;
        @Bind(R.id.check_aisle_item_lv)
        TextView checkAisleItemLv;
        @Bind(R.id.check_aisle_item_dest)
        TextView checkAisleItemDest;
        @Bind(R.id.check_aisle_item_dest1)
        TextView checkAisleItemDest1;
        @Bind(R.id.check_aisle_item_type)
        TextView checkAisleItemType;
        @Bind(R.id.rl_aisle)
        RelativeLayout rlAisle;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView is inflated and tagged with its new holder. A reused one already
        // carries its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.check_aisle_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindView(position);
        return convertView;
    }

    private void bindView(int position) {
        // fee is treated as a fraction and multiplied by 100 to get a percentage. For example, a
        // fee of 0.0055 becomes 0.55.
        double fee = channels.get(position).getFee();
        BigDecimal feeValue = new BigDecimal(fee);
        BigDecimal hundred = new BigDecimal(100);
        BigDecimal percent = feeValue.multiply(hundred);
        // The percentage is rounded half up to two decimals. DecimalFormat "0.00" then pads it, so
        // a value of 0.5 prints as 0.50.
        double feePercent = new BigDecimal(percent.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("0.00");
        viewHolder.checkAisleItemName.setText(channels.get(position).getChannel().getAIIAS());
        // Joins the minimum and maximum limits per payment. For example, 100 and 5000 give
        // 额度：100-5000元/笔.
        viewHolder.checkAisleItemAmount.setText("额度：" + channels.get(position).getSingleMinLimit() + "-" + channels.get(position).getSingleMaxLimit() + "元/笔");
        // Combines the fee percentage with the fixed settle fee. For example, 0.55 and a settle
        // fee printed as 2 give 费率: 0.55% + 2元/笔.
        viewHolder.checkAisleItemLv.setText("费率: " + df.format(feePercent) + "% + " + channels.get(position).getSettleSingleFee() + "元/笔");
        viewHolder.checkAisleItemDest.setText("提示: " + channels.get(position).getHintMessage());
        viewHolder.checkAisleItemDest1.setText(channels.get(position).getSpecialSuggestion());
        viewHolder.checkAisleItemType.setText(channels.get(position).getChannel().getSETTLE_TYPE());
        // Both branches set the badge visibility, so a recycled row never keeps the badge state of
        // another channel.
        if (channels.get(position).getChannel().getIS_RECOMMEND() == 0) {
            viewHolder.checkAisleItemTuiJian.setVisibility(View.VISIBLE);
            viewHolder.checkAisleItemTuiJian.setImageResource(R.mipmap.home_wukazhifu_tuijian);
        } else {
            viewHolder.checkAisleItemTuiJian.setVisibility(View.GONE);
        }
        // Unsupported channels get gray_cd text and the anniu2 background, while supported ones
        // get their normal colours and anniu1. Every styled view, and the clickable flag of
        // rlAisle, is set in both branches, so a recycled row is fully restyled.
        if (!channels.get(position).isIsSupport()) {
            viewHolder.rlAisle.setClickable(true);
            viewHolder.checkAisleItemName.setTextColor(context.getResources().getColor(R.color.gray_cd));
            viewHolder.checkAisleItemAmount.setTextColor(context.getResources().getColor(R.color.gray_cd));
            viewHolder.checkAisleItemLv.setTextColor(context.getResources().getColor(R.color.gray_cd));
            viewHolder.checkAisleItemDest.setTextColor(context.getResources().getColor(R.color.gray_cd));
            viewHolder.checkAisleItemDest1.setTextColor(context.getResources().getColor(R.color.gray_cd));
            viewHolder.checkAisleItemType.setBackgroundResource(R.drawable.bg_dialog_anniu2);
        } else {
            viewHolder.rlAisle.setClickable(false);
            viewHolder.checkAisleItemName.setTextColor(context.getResources().getColor(R.color.tv_1d));
            viewHolder.checkAisleItemAmount.setTextColor(context.getResources().getColor(R.color.gray_99));
            viewHolder.checkAisleItemLv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.checkAisleItemDest.setTextColor(context.getResources().getColor(R.color.gray_3d));
            viewHolder.checkAisleItemDest1.setTextColor(context.getResources().getColor(R.color.R2));
            viewHolder.checkAisleItemType.setBackgroundResource(R.drawable.bg_dialog_anniu1);
        }
        // Padding is applied after setBackgroundResource because a drawable background can replace
        // the view's padding with its own. The values are in pixels.
        viewHolder.checkAisleItemType.setPadding(15, 2, 15, 2);
    }
}
