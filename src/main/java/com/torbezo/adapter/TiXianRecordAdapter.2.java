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

/**
 * Adapter for withdrawal records, one row per RecordsBean.
 */
public class TiXianRecordAdapter extends ListDataAdapter {

    private WithdrawRecordActivity activity;
    /**
     * Shared holder, reassigned on each getView before bindData writes to it.
     */
    private RecordViewHolder holder;
    private List<TiXianRecordmodel.RecordsBean> records;

    public TiXianRecordAdapter(WithdrawRecordActivity activity, List<TiXianRecordmodel.RecordsBean> records) {
        super(activity, records);
        this.activity = activity;
        this.records = records;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when nothing is recycled. Otherwise reuse the holder kept in the view's
        // tag.
        if (convertView == null) {
            LogUtils.log("MyAdapter ", "MyAdapter " + records.size());
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_tixain_record, null);
            holder = new RecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        LogUtils.log("MyAdapter ", "MyAdapter " + records.size());
        bindData(position);
        return convertView;
    }

    private void bindData(int position) {
        LogUtils.log("MyAdapter ", "MyAdapter " + records.size() + " " + records.get(position).getAMOUNT());
        // Amount is rounded half-up to two places, then padded by the "0.00" pattern. 5 shows "¥
        // 5.00", and 1234.5 shows "¥ 1234.50" with no grouping separator.
        double indct = new BigDecimal(records.get(position).getAMOUNT()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat mat = new DecimalFormat("0.00");
        holder.amountText.setText("¥ " + mat.format(indct) + "");
        // CREATE_TIME is passed to Date(long), so it is taken as epoch milliseconds.
        long t = records.get(position).getCREATE_TIME();
        Date d = new Date(t);
        // Colons separate year, month and day. The formatter is built per call and uses the
        // device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd");
        String date = sdf.format(d);
        holder.timeText.setText(date);
        // Card number and name are shown exactly as received, with no masking here.
        holder.cardText.setText(records.get(position).getBANK_CARD_NO());
       holder.cardNameText.setText(records.get(position).getREAL_NAME());
    }


    public class RecordViewHolder {

        private TextView timeText;
        private TextView cardNameText;
        private TextView cardText;
        private TextView amountText;

        public RecordViewHolder(View view) {
            timeText = (TextView) view.findViewById(R.id.tv_tixian_time);
            cardNameText = (TextView) view.findViewById(R.id.tixian_card_name);
            cardText = (TextView) view.findViewById(R.id.tixian_card);
            amountText = (TextView) view.findViewById(R.id.tv_record_acount);
        }
    }
}
