/*
 * Fills a grid with upgrade packages, one cell per package showing its GRAGE_LIFE_ALIAS text, and
 * highlights the cell whose index is the first element of selectedIndexes. getView reuses tagged
 * holders, and bindItem styles the cell through the shared viewHolder field that getView sets just
 * before.
 */
package com.torbezo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbezo.R;
import com.torbezo.model.ShengjiTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ShengjiGridViewAdapter extends ListDataAdapter{
    private Activity activity;
    private ArrayList<ShengjiTypeBean.UpgradePackagesBean> packages;
    /**
     * Kept by reference, so the caller can change the selection in this list and see it on the
     * next redraw; only element 0 is read.
     */
    private List<Integer> selectedIndexes;
    private ViewHolder viewHolder;

    public ShengjiGridViewAdapter(Activity context, ArrayList<ShengjiTypeBean.UpgradePackagesBean> packages, List<Integer> selectedIndexes) {
        super(context, packages);
        this.activity = context;
        this.packages = packages;
        this.selectedIndexes = selectedIndexes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(activity).inflate(R.layout.erweima_griditem, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        bindItem(position);
        return convertView;
    }

    private void bindItem(int position){

        // With an empty list this step is skipped, and the background, text color and check mark
        // are left as they are on the view.
        if (selectedIndexes.size() > 0){
            // For selectedIndexes [2], cell 2 gets bg_ditch, the primary text color and a visible
            // check mark; every other cell gets bg_button_text, tv_1d and a hidden check. The
            // Integer is unboxed, so the test compares values.
            viewHolder.ditchLl.setBackgroundResource(selectedIndexes.get(0) == position ? R.drawable.bg_ditch : R.drawable.bg_button_text);
            viewHolder.tvShengji.setTextColor(selectedIndexes.get(0) == position ? activity.getResources().getColor(R.color.colorPrimary) : activity.getResources().getColor(R.color.tv_1d));
            viewHolder.ditchOk.setVisibility(selectedIndexes.get(0) == position ? View.VISIBLE : View.GONE);
        }

         // The llQudao block is hidden and the upgrade text shown for every cell; ditchIv1 and
         // ditchTv are never set by this adapter.
         viewHolder.llQudao.setVisibility(View.GONE);
         viewHolder.tvShengji.setVisibility(View.VISIBLE);
         viewHolder.tvShengji.setText(packages.get(position).getGRAGE_LIFE_ALIAS());
    }


    static
    class ViewHolder {
        @Bind(R.id.ditch_iv1)
        ImageView ditchIv1;
        @Bind(R.id.ditch_tv)
        TextView ditchTv;
        @Bind(R.id.ll_qudao)
        LinearLayout llQudao;
        @Bind(R.id.tv_shengji)
        TextView tvShengji;
        @Bind(R.id.ditch_ok)
        ImageView ditchOk;
        @Bind(R.id.ditch_ll)
        RelativeLayout ditchLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
