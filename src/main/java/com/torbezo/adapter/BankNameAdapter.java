/*
 * Supplies a fixed set of 19 bank names to a grid on the add-card screen, one text cell per name.
 * getItem returns the name as a String, and the activity is used only to inflate cells.
 */
package com.torbezo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbezo.R;
import com.torbezo.ui.activity.merchant.AddCardActivity;

/**
 * Fixed list of bank names. A position indexes bankNames directly, so getCount and getItem always agree.
 */
public class BankNameAdapter extends BaseAdapter {

    private AddCardActivity activity;

    /**
     * The array order is the display order, so reordering changes which name each position and
     * item id refers to.
     */
    private String[] bankNames = {"中国银行", "中国农业银行", "中国工商银行", "中国建设银行", "交通银行",
            "招商银行", "中国民生银行", "兴业银行", "上海浦东发展银行", "广东发展银行",
            "中信银行", "光大银行", "中国邮政储蓄银行", "平安银行", "北京银行",
            "南京银行", "宁波银行", "上海农村商业银行", "东亚银行"};

    public BankNameAdapter(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return bankNames.length;
    }

    @Override
    public Object getItem(int position) {
        return bankNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BankViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.pop_griditem, null);
            holder = new BankViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BankViewHolder) convertView.getTag();
        }
        // The text is set on every bind, so a recycled cell never keeps the previous name.
        holder.nameView.setText(bankNames[position]);

        return convertView;
    }

    static class BankViewHolder {
        private final TextView nameView;

        public BankViewHolder(View itemView) {
            nameView = itemView.findViewById(R.id.grid_popitem);
        }
    }

}
