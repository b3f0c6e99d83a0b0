/*
 * Lists referred members. Each row shows a level icon and a level text taken from GRADE, the real
 * name, the mobile number, and two summary lines for total flow and quick-pay count whose leading
 * labels are restyled. getView fills the shared holder field and bindData reads it for the same
 * row. Every row's call area opens a confirm dialog whose confirm action calls
 * MyApplication.callPhone.
 */
package com.torbezo.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbezo.R;
import com.torbezo.callback.CallbackHolder;
import com.torbezo.callback.Task;
import com.torbezo.model.TuiJBean;
import com.torbezo.ui.MyApplication;

import java.util.ArrayList;

public class TuiJianAndAwardAdapter extends ListDataAdapter implements View.OnClickListener {
    /**
     * Shared by all rows. It is valid only between getView assigning it and bindData finishing.
     */
    private  ViewHolder holder;
    private Activity activity;
    private ArrayList<TuiJBean.ListBean> members;

    public TuiJianAndAwardAdapter(Activity activity, ArrayList<TuiJBean.ListBean> members) {
        super(activity, members);
        this.activity = activity;
        this.members = members;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.tui_jiang_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindData(position);
        return convertView;
    }

    /**
     * Must run right after getView has set holder to this row's views.
     */
    private void bindData(int position) {
        MyApplication.setMemberLevelIcon(members.get(position).getGRADE(), holder.tuiJiangIcon, 1);
        MyApplication.setMemberLevelText(members.get(position).getGRADE(), holder.tuiJiangName);
        holder.tuiJiangName1.setText(members.get(position).getREAL_NAME());
        holder.tuiJiangTel.setText(members.get(position).getMOBILE_NO());
        holder.tuiJiangMoney.setText("总流水 " +members.get(position).getSumAmount() +"元");
        holder.tuiJiangBinum.setText("快捷支付 " + members.get(position).getTotalCount() + "笔");
        // The text is built first and then read back so the styled version covers the exact string
        // shown.
        String sumText = holder.tuiJiangMoney.getText().toString();
        String countText = holder.tuiJiangBinum.getText().toString();

        // The end values 3 and 4 are the lengths of the labels 总流水 and 快捷支付. If a label's text
        // changes, its number must change too.
        SpannableString sumSpan = MyApplication.buildSizedColorText(activity, sumText, 0, 3, 14, R.color.tv_1d);
        SpannableString countSpan = MyApplication.buildSizedColorText(activity, countText, 0, 4, 14, R.color.tv_1d);

        holder.tuiJiangMoney.setText(sumSpan);
        holder.tuiJiangBinum.setText(countSpan);
        // The adapter itself is the listener, so every row's call area triggers the same onClick,
        // which has no row information.
        holder.llCall.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        MyApplication.showConfirmDialog(activity, "是否拨打电话","拨打","取消",new CallbackHolder(new Task() {
            @Override
            public void execute() {
                MyApplication.callPhone(activity,"");
            }
        }));
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binder, so their names and types
     * must match that binder.
     */
    static class ViewHolder {
        @Bind(R.id.tui_jiang_icon)
        ImageView tuiJiangIcon;
        @Bind(R.id.tui_jiang_name)
        TextView tuiJiangName;
        @Bind(R.id.tui_jiang_name1)
        TextView tuiJiangName1;
        @Bind(R.id.tui_jiang_tel)
        TextView tuiJiangTel;
        @Bind(R.id.ll_call)
        LinearLayout llCall;
        @Bind(R.id.tui_jiang_money)
        TextView tuiJiangMoney;
        @Bind(R.id.tui_jiang_binum)
        TextView tuiJiangBinum;



        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
