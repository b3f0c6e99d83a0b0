/*
 * Renders withdrawal records, each row with the amount, time, card number and account holder name,
 * on top of ListDataAdapter, which supplies the count and items from the same list. getView finds
 * or creates the row's holder and stores it in a field, then bindRecord fills that holder's views,
 * so the two must run in that order for the same row.
 */
package com.torbezo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbezo.R;
import com.torbezo.model.TiXianRecordmodel;
import com.torbezo.ui.activity.home.WithdrawRecordActivity;
import com.torbezo.utils.LogUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TixianRecordAdapter extends ListDataAdapter {

    private WithdrawRecordActivity activity;
    private List<TiXianRecordmodel.RecordsBean> records;
    /**
     * Holds the holder of the row currently being bound; it is reassigned on every getView call.
     */
    private TixianViewHolder holder;

    public TixianRecordAdapter(WithdrawRecordActivity activity, List<TiXianRecordmodel.RecordsBean> records) {
        super(activity, records);
        this.activity = activity;
        this.records = records;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Logs the record count through LogUtils on each inflate and each bind.
            LogUtils.log("MyAdapter ", "MyAdapter " + records.size());
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_tixain_record, null);
            holder = new TixianViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (TixianViewHolder) convertView.getTag();
        }
        LogUtils.log("+ ", "MyAdapter " + records.size());
        bindRecord(position);
        return convertView;
    }
    private void bindRecord(int position) {
        LogUtils.log("MyAdapter ", "MyAdapter " + records.size() + " " + records.get(position).getAMOUNT());
        // The amount is rounded half up to two places and always printed with two decimals; for
        // example, 88.5 becomes "¥ 88.50".
        double money = new BigDecimal(records.get(position).getAMOUNT())
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足
        holder.amountView.setText("¥ " + decimalFormat.format(money));

        // CREATE_TIME is in epoch milliseconds and is formatted in the default time zone as
        // year:month:day hour:minute:second, with colons throughout.
        long millSeconds = records.get(position).getCREATE_TIME();
        Date date = new Date(millSeconds);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
        String dateString = sdf.format(date);
        holder.timeView.setText(dateString);

        holder.cardNumberView.setText(records.get(position).getBANK_CARD_NO());
        holder.cardNameView.setText(records.get(position).getREAL_NAME());

    }

    public class TixianViewHolder {

        private TextView timeView;
        private TextView cardNumberView;
        private TextView amountView;
        private TextView cardNameView;

        public TixianViewHolder(View itemView) {
            timeView = itemView.findViewById(R.id.tv_tixian_time);
            cardNameView = itemView.findViewById(R.id.tixian_card_name);
            cardNumberView = itemView.findViewById(R.id.tixian_card);
            amountView = itemView.findViewById(R.id.tv_record_acount);
        }
    }
}
