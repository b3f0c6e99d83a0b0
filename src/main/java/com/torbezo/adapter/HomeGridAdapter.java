/*
 * Feeds a grid of home-screen buttons, each cell an icon with a label, from two parallel arrays.
 * The grid calls getCount for the number of cells, then getView for each position. getView
 * inflates a new cell or recycles an old one and fills it from icons and labels at that index.
 * getItem returns only the label, so code that needs the icon must index icons itself.
 */
package com.torbezo.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbezo.R;

/**
 * 显示首页按钮GridView
 */
public class HomeGridAdapter extends BaseAdapter {
    private FragmentActivity context;
    private String[] labels;
    private Integer[] icons;
    /**
     * Holder of the cell most recently handled by getView. It is overwritten on every call and
     * only read within that same call.
     */
    private ViewHolder viewHolder;

    /**
     * labels and icons are parallel arrays. getCount uses labels.length only, while getView reads
     * both at the same position, so icons must be at least as long as labels.
     */
    public HomeGridAdapter(FragmentActivity context,String[] labels,Integer[] icons) {
        this.context=context;
        this.labels=labels;
        this.icons=icons;
    }
    static class ViewHolder {

        @Bind(R.id.home_tv)
        TextView homeTv;
        @Bind(R.id.home_iv)
        ImageView homeIv;
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates anniu_layout only for a new cell. A recycled cell reuses the holder stored in
        // its tag.
        if (convertView == null) {
            // No parent is passed, so the layout attributes of anniu_layout's root are not
            // resolved against the grid, and the grid gives the cell its own params.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.anniu_layout, null);
            // The holder's constructor runs ButterKnife.bind, so home_iv and home_tv are looked up
            // once per inflated cell rather than on every getView.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // icons holds drawable resource ids matching the label at the same index.
        viewHolder.homeIv.setImageResource(icons[position]);
        viewHolder.homeTv.setText(labels[position]);
        return convertView;
    }
}
