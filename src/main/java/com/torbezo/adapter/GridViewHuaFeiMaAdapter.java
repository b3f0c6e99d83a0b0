/*
 * Backs a grid of packages in which at most one cell is drawn as selected. The selection lives in
 * the selectedPositions list passed in by the caller; only its first entry is compared, and an
 * empty list means nothing is selected. Each cell shows the package's amount name and price only
 * when both amount and price are present. getView reuses cells through the view tag and keeps the
 * current holder in the viewHolder field.
 */
package com.torbezo.adapter;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbezo.R;
import com.torbezo.model.SetMealBean;

import java.util.List;

public class GridViewHuaFeiMaAdapter extends BaseAdapter {
    private FragmentActivity context;
    private ViewHolder viewHolder;
    private List<SetMealBean.PackagesBean> packages;
    /**
     * Held by reference, so changes the caller makes to this list take effect on the next redraw.
     * Only index 0 is read.
     */
    private List<Integer> selectedPositions;
    private int selectedIndex;

    public GridViewHuaFeiMaAdapter(FragmentActivity context, List<SetMealBean.PackagesBean> packages,
                                   List<Integer> selectedPositions, int selectedIndex) {
        this.context=context;
        this.packages = packages;
        this.selectedPositions = selectedPositions;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // The count follows the packages list, so the grid refreshes after that list changes only
        // when notifyDataSetChanged is called.
        return packages.size();
    }

    @Override
    public Object getItem(int position) {
        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay the same when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.huafei_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The cell whose position equals selectedPositions.get(0) gets the bg_ditch background,
        // primary-coloured text and a visible check image. Every other cell gets the plain
        // background, gray_60 text and a hidden image. For example, with the list [2] only cell 2
        // is highlighted.
        if (selectedPositions.size()>0) {
            viewHolder.huafeiLl.setBackgroundResource(selectedPositions.get(0) == position ? R.drawable.bg_ditch : R.drawable.bg_button_text);
            viewHolder.huafeiTv.setTextColor(selectedPositions.get(0) == position ? context.getResources().getColor(R.color.colorPrimary) : context.getResources().getColor(R.color.gray_60));
            viewHolder.huafeiTv1.setTextColor(selectedPositions.get(0) == position ? context.getResources().getColor(R.color.colorPrimary) : context.getResources().getColor(R.color.gray_60));
            viewHolder.ditchOk.setVisibility(selectedPositions.get(0) == position ? View.VISIBLE : View.GONE);
        }else{
            viewHolder.huafeiLl.setBackgroundResource(R.drawable.bg_button_text);
            viewHolder.huafeiTv.setTextColor(context.getResources().getColor(R.color.gray_60));
            viewHolder.huafeiTv1.setTextColor(context.getResources().getColor(R.color.gray_60));
            viewHolder.ditchOk.setVisibility(View.GONE);
        }
        // Text is set only when both CHARGE_AMOUNT and PRICE are non-empty. Otherwise both text
        // views are emptied, so a recycled cell drops its previous text. For example, PRICE "49.5"
        // shows 售价:49.5元.
        if (!TextUtils.isEmpty(packages.get(position).getCHARGE_AMOUNT())&&!TextUtils.isEmpty(packages.get(position).getPRICE())) {
            viewHolder.huafeiTv.setText(packages.get(position).getCHARGE_AMOUNT_NAME());
            viewHolder.huafeiTv1.setText("售价:" + packages.get(position).getPRICE() + "元");
        }else{
            viewHolder.huafeiTv.setText("");
            viewHolder.huafeiTv1.setText("");
        }
        return convertView;
    }

    /**
     * Caches the cell's four views so recycled cells skip the id lookups.
     */
    static class ViewHolder {
        @Bind(R.id.huafei_tv)
        TextView huafeiTv;
        @Bind(R.id.huafei_tv1)
        TextView huafeiTv1;
        @Bind(R.id.huafei_ll)
        RelativeLayout huafeiLl;
        @Bind(R.id.ditch_ok)
        ImageView ditchOk;
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
