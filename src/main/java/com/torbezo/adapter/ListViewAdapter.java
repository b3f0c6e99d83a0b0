/*
 * Feeds a list of banks to a list view, one row per bank showing its logo and name. getView
 * inflates a row or reuses a recycled one, keeping its ViewHolder in the row's tag. It then calls
 * bindBankItem, which reads the viewHolder field that getView has just set. For that reason
 * bindBankItem is only valid inside getView.
 */
package com.torbezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbezo.R;
import com.torbezo.model.CardList;
import com.torbezo.utils.ImageLoader;

import java.util.List;

public class ListViewAdapter extends ListDataAdapter {

    private Context context;
    /**
     * Points at the holder of the row being filled in the current getView call and is overwritten
     * on each call.
     */
    private ViewHolder viewHolder;
    private List<CardList.BankListBean> bankList;

    public ListViewAdapter(Activity context, List<CardList.BankListBean> banks) {
        super(context,banks);
        this.context = context;
        this.bankList = banks;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows are inflated and keep their holder in the tag. Recycled rows get their holder
        // back from the tag, so the view lookups run once per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cardlist_pop_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindBankItem(position);
        return convertView;
    }

    private void bindBankItem(int position){
        // position indexes bankList directly, so it must be below the list's size.
        ImageLoader.loadImage(context,bankList.get(position).getLOGO(),viewHolder.cardlistPopItemIcon);
        viewHolder.cardlistPopItemTv.setText(bankList.get(position).getBANK_NAME());
    }

    static class ViewHolder {
        @Bind(R.id.cardlist_pop_item_icon)
        ImageView cardlistPopItemIcon;
        @Bind(R.id.cardlist_pop_item_tv)
        TextView cardlistPopItemTv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
