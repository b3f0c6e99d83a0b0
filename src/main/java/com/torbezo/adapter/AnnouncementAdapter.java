/*
 * Shows a list of announcements, one row per entry, with its title, content and a formatted
 * creation time. getView reuses a row's holder through the view tag and stores it in the shared
 * viewHolder field. bindView then reads that field, so it must run right after getView has set it.
 */
package com.torbezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbezo.R;
import com.torbezo.model.AnnouncementBean;
import com.torbezo.utils.ScreenUtils;

import java.util.ArrayList;

public class AnnouncementAdapter extends ListDataAdapter {
    private int itemType;
    private Context context;
    private ViewHolder viewHolder;
    /**
     * The same list passed to the superclass; rows are read from it by position.
     */
    private ArrayList<AnnouncementBean.AnnouncementsBean> announcements;
    public AnnouncementAdapter(Context context, ArrayList<AnnouncementBean.AnnouncementsBean> announcements,int itemType) {
        super(context, announcements);
        this.context = context;
        this.announcements = announcements;
        this.itemType = itemType;
    }
    /**
     * Caches the row's views so a recycled row skips the id lookups.
     */
    static class ViewHolder {
        @Bind(R.id.mess_item_name)
        TextView messItemName;
        @Bind(R.id.mess_item_dese)
        TextView messItemDese;
        @Bind(R.id.mess_item_date)
        TextView messItemDate;
        @Bind(R.id.unfold)
        TextView unfold;
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse, so a fresh one is inflated and its
        // new holder is attached as the tag. Otherwise the holder stored there earlier is read
        // back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.mess_item1, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindView(position);
        return convertView;
    }
    private void bindView(int position) {
        // Every text view is overwritten on each call, so a recycled row never keeps text from its
        // previous position.
        viewHolder.messItemDese.setText(announcements.get(position).getCONTENT());
        viewHolder.messItemName.setText(announcements.get(position).getTITLE());
        String createTime = announcements.get(position).getCREATE_TIME();
        // The raw CREATE_TIME string goes through ScreenUtils.formatTimeMillis before it is shown.
        viewHolder.messItemDate.setText(ScreenUtils.formatTimeMillis(createTime));
    }
}
