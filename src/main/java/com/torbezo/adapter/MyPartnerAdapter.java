/*
 * Feeds a list with one row per partner bean: getView inflates or reuses a row and keeps its views
 * in a tagged holder, and bindGradeItem fills in the icon, grade name and head count from the bean
 * at that position. The current holder lives in the shared viewHolder field, so getView must set
 * it before bindGradeItem reads it.
 */
package com.torbezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbezo.R;
import com.torbezo.model.MyPartnerBean;

import java.util.List;

public class MyPartnerAdapter extends ListDataAdapter{
    private final Context context;
    /**
     * Held by reference and is the same list given to the superclass; every row reads its bean
     * from it by index.
     */
    private List<MyPartnerBean.PartnersBean> partners;
    private ViewHolder viewHolder;

    public MyPartnerAdapter(Context context, List<MyPartnerBean.PartnersBean> partners) {
        super(context, partners);
        this.context = context;
        this.partners = partners;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in the tag, so the views are looked up only on
        // first inflation.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.my_partner_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindGradeItem(position);
        return convertView;
    }

    private void bindGradeItem(int position){  //0 普通合伙人  1高级  2商户  3合伙人


        int grade = partners.get(position).getGRADE();
        if (grade == 0){  //普通

            viewHolder.myParentItemIv.setImageResource(R.mipmap.home_wodehuoban_putong_mzg);
            viewHolder.myParentItemName.setText(context.getResources().getString(R.string.pu_tong));


        }else if (grade == 1){ //高级

            viewHolder.myParentItemIv.setImageResource(R.mipmap.home_wodehuoban_gaoji_mzg);
            viewHolder.myParentItemName.setText(context.getResources().getString(R.string.gao_ji));
        }else if (grade == 2){ //商户


            viewHolder.myParentItemIv.setImageResource(R.mipmap.home_wodehuoban_shangwu_mzg);
            viewHolder.myParentItemName.setText(context.getResources().getString(R.string.shang_hu));
        }else {
            viewHolder.myParentItemIv.setImageResource(R.mipmap.home_wodehuoban_hehuoren_mzg);
            viewHolder.myParentItemName.setText(context.getResources().getString(R.string.he_huo));
        }


        // The count text is P_COUNT followed by 人, so a count of 12 shows "12人".
        viewHolder.myParentPeopel1.setText(partners.get(position).getP_COUNT()+"人");
    }

    static
    class ViewHolder {
        @Bind(R.id.my_parent_item_iv)
        ImageView myParentItemIv;
        @Bind(R.id.my_parent_item_name)
        TextView myParentItemName;
        @Bind(R.id.my_parent_peopel1)
        TextView myParentPeopel1;
        @Bind(R.id.ll_gao)
        LinearLayout llGao;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
