/*
 * Renders the recharge history rows. Each row gets an icon and a title chosen by the charge type,
 * a date, and the price shown as a negative amount with two decimals. Rows are recycled through a
 * view holder and read directly from the records list passed in.
 */
package com.torbezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbezo.R;
import com.torbezo.model.ChongZhiBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChongzhiRecordAdapter extends BaseAdapter {


    private Context context;
    private List<ChongZhiBean.ChargeRecordsBean> records;

    public ChongzhiRecordAdapter(Context context, List<ChongZhiBean.ChargeRecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChongzhiViewHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_chongzhi_record, null);
            holder = new ChongzhiViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChongzhiViewHolder) convertView.getTag();
        }
        // The price is rounded half up to two places and then formatted with a fixed two-digit
        // fraction; for example, a price of 5 gives "-5.00" and 12.5 gives "-12.50".
        double money = new BigDecimal(records.get(position).getPRICE())
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足
        holder.amountView.setText("-"+decimalFormat.format(money));

        String createTime = records.get(position).getCREATE_TIME();
        // The deprecated Date(String) constructor parses CREATE_TIME as date text; text it cannot
        // parse throws IllegalArgumentException.
        Date date = new Date(createTime);
        // The pattern puts colons between year, month and day, with the month and day padded to
        // two digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd");
        holder.dateView.setText(sdf.format(date));
        // Type 0 gets the recharge icon and the "充值" prefix; every other value gets the data icon
        // and the "流量" prefix. The title is the prefix, the amount name, a hyphen and the phone
        // number.
        if(records.get(position).getCHARGE_TYPE()==0){
            holder.iconView.setImageResource(R.mipmap.chongzhijilu_chongzhi_mzg);
            holder.nameView.setText("充值"+records.get(position).getCHARGE_AMOUNT_NAME()+"-"+records.get(position).getPHONE());
        }else{
            holder.iconView.setImageResource(R.mipmap.chongzhijilu_liuliang_mzg);
            holder.nameView.setText("流量"+records.get(position).getCHARGE_AMOUNT_NAME()+"-"+records.get(position).getPHONE());
        }

        return convertView;
    }

    public class ChongzhiViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView dateView;
        private TextView amountView;

        public ChongzhiViewHolder(View itemView) {
            iconView = itemView.findViewById(R.id.chongzhi_iv);
            nameView = itemView.findViewById(R.id.chongzhi_name);
            dateView = itemView.findViewById(R.id.chongzhi_data);
            amountView = itemView.findViewById(R.id.chongzhi_money);

        }

    }


}
