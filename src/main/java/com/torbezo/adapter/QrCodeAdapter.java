/*
 * Shows a grid of payment options, each cell with an icon and a name taken from a SanFangBean, and
 * marks one cell as chosen. The chosen cell is the first element of selectedPositions, a list
 * shared by reference with the caller, so changing that list and redrawing moves the highlight.
 */
package com.torbezo.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbezo.R;
import com.torbezo.model.SanFangBean;

import java.util.List;

public class QrCodeAdapter extends BaseAdapter {

    private FragmentActivity context;

    private List<Integer> selectedPositions;
    private List<SanFangBean> items;

    private int position;

    public QrCodeAdapter(FragmentActivity context,List<SanFangBean> items, List<Integer> selectedPositions) {
        this.context = context;
        this.items = items;
        this.selectedPositions = selectedPositions;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        QrViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.erweima_griditem, null);
            holder = new QrViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QrViewHolder) convertView.getTag();
        }

        // 定义选中Item的样式
        if (selectedPositions.size() > 0) {
            holder.itemLayout.setBackgroundResource(selectedPositions.get(0) == position ? R.drawable.bg_ditch : R.drawable.bg_button_text);
            holder.checkIcon.setVisibility(selectedPositions.get(0) == position ? View.VISIBLE : View.GONE);
        }

        holder.nameView.setText(items.get(position).getName());
        // The getIcon text is parsed as an int drawable resource id; non-numeric text throws
        // NumberFormatException.
        holder.iconView.setImageResource(Integer.valueOf(items.get(position).getIcon()));

        return convertView;
    }

    static class QrViewHolder {
        private final ImageView iconView;
        private final TextView nameView;
        private final ImageView checkIcon;
        private final RelativeLayout itemLayout;

        public QrViewHolder(View itemView) {
            iconView = itemView.findViewById(R.id.ditch_iv1);
            nameView = itemView.findViewById(R.id.ditch_tv);
            checkIcon = itemView.findViewById(R.id.ditch_ok);
            itemLayout = itemView.findViewById(R.id.ditch_ll);
        }
    }

}
