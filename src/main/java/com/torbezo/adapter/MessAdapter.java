/*
 * Shows announcement messages in a list, one row per message. getView inflates a row or reuses a
 * recycled one, keeping its ViewHolder in the row's tag. It then calls bindMessage, which reads
 * the viewHolder field that getView has just set. The row shows the message content and its
 * formatted creation time, and the description view is hidden.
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

public class MessAdapter extends ListDataAdapter {
    private final Context context;
    private int rowType;
    private ArrayList<AnnouncementBean.MessagesBean> messages;
    /**
     * Holds the holder of the row being filled in the current getView call and is replaced on each
     * call.
     */
    private ViewHolder viewHolder;

    public MessAdapter(Context context, ArrayList<AnnouncementBean.MessagesBean> messages, int rowType) {
        super(context, messages);
        this.context = context;
        this.messages = messages;
        this.rowType = rowType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows bring back their holder from the tag, so the view lookups happen only when
        // a row is first inflated.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.mess_item1,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
            bindMessage(position);
            return convertView;
    }


    private void bindMessage(int position){
        viewHolder.messItemName.setText(messages.get(position).getCONTENT());
        String createTime = messages.get(position).getCREATE_TIME();
        // The raw CREATE_TIME string goes through ScreenUtils.formatTimeMillis before it is shown.
        viewHolder.messItemDate.setText(ScreenUtils.formatTimeMillis(createTime));
        // This is set on every bind, so a recycled row also keeps the description hidden.
        viewHolder.messItemDese.setVisibility(View.GONE);
    }


    static class ViewHolder {
        @Bind(R.id.mess_item_name)
        TextView messItemName;
        @Bind(R.id.mess_item_dese)
        TextView messItemDese;
        @Bind(R.id.mess_item_date)
        TextView messItemDate;
        @Bind(R.id.unfold)
        TextView unfold;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
