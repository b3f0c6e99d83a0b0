/*
 * Lists invited partners, using one of two blocks inside the same row layout. Type 0 or 1 shows
 * the detail block: name, creation time, mobile number, and an opened or not-opened status based
 * on ID_CARD_NO. Any other type shows a single "friend registered" line with the time. getView
 * sets the shared holder field and bindData reads it.
 */
package com.torbezo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbezo.R;
import com.torbezo.model.PartnerListBean;
import com.torbezo.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class YaoQingAdapter extends ListDataAdapter {
    private Context context;
    /**
     * Shared by all rows. bindData relies on getView having just assigned it for the same
     * position.
     */
    private ViewHolder holder;
    private int type;
    private ArrayList<PartnerListBean.PartnersBean> partners;

    public YaoQingAdapter(Context context, ArrayList<PartnerListBean.PartnersBean> partners, int type) {
        super(context, partners);
        this.context = context;
        this.partners = partners;
        // Decides which block every row shows. The value is fixed for the adapter's lifetime.
        this.type =type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.yao_qing_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindData(position);
        return convertView;
    }

    private void bindData(int position) {
        LogUtils.log("YaoQingAdapter: ",partners.get(position).getCREATE_TIME()+"  ddd");
        // CREATE_TIME is read as milliseconds since the epoch and formatted as yyyy-MM-dd HH:mm in
        // the device's default time zone. Example: 0 formats as 1970-01-01 00:00 when the zone is
        // UTC.
        long createTime = partners.get(position).getCREATE_TIME();
        Date date = new Date(createTime);
         SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String format = dateFormat.format(date);
        // Both blocks get their visibility set on every bind, so a recycled row never shows the
        // block from the other type.
        if(type ==0||type==1){
            holder.llYaoqing.setVisibility(View.VISIBLE);
            holder.llAlYao.setVisibility(View.GONE);
            holder.tvName.setText(partners.get(position).getREAL_NAME());
            holder.tvDate.setText(format);
            holder.tvTel.setText(partners.get(position).getMOBILE_NO());
            String idCardNo = partners.get(position).getID_CARD_NO();
            // A null or empty ID_CARD_NO shows 未开通; any other value shows 已开通.
            if(idCardNo==null||TextUtils.isEmpty(idCardNo)){
                holder.tvType.setText("未开通");
            }else {
                holder.tvType.setText("已开通");
            }
        }else {
            holder.llYaoqing.setVisibility(View.GONE);
            holder.llAlYao.setVisibility(View.VISIBLE);
            // The partner's mobile number is placed between 好友 and 完成注册, and the formatted time
            // goes in the second view.
            holder.tvPelName.setText("好友"+partners.get(position).getMOBILE_NO()+"完成注册");
            holder.tvPelDate.setText(format);
        }

    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binder, so each name and type
     * must match that binder.
     */
    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_tel)
        TextView tvTel;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.ll_yaoqing)
        LinearLayout llYaoqing;
        @Bind(R.id.tv_pel_name)
        TextView tvPelName;
        @Bind(R.id.tv_pel_date)
        TextView tvPelDate;
        @Bind(R.id.ll_al_yao)
        LinearLayout llAlYao;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
