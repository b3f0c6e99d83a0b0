/*
 * Lists image folders for a picker. Each row shows the folder's first image as a cover, the
 * folder's name, its image count followed by 张, and a mark when the folder is selected. getCount
 * and getFolder accept a null list. The cover size is 90dp, converted to pixels once in the
 * constructor.
 */
package com.torbezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbezo.R;
import com.torbezo.utils.DensityUtils;
import com.torbezo.utils.FolderInfo;
import com.torbezo.utils.ImageItem;
import com.torbezo.utils.ImageLoader2;

import java.util.List;

 /**
 * 专辑筛选适配器
 */
public class FolderAdapter extends BaseAdapter {
    Context context;
    /**
     * Used for both the width and the height passed to the loader, so covers are requested as
     * squares of 90dp.
     */
    int itemWidth;
    List<FolderInfo> folders;

    public FolderAdapter(Context context, List<FolderInfo> folders) {
        this.folders = folders;
        this.context = context;
        this.itemWidth = DensityUtils.dp2px(context, 90.0f);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return folders == null ? 0 : folders.size();
    }

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }

    /**
     * Returns null for a null or empty list. Other positions go straight to List.get, which throws
     * when the index is out of range.
     */
    public FolderInfo getFolder(int position) {
        if (folders == null || folders.size() == 0) {
            return null;
        }
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderHolder holder;
        if (convertView == null) {
            holder = new FolderHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_folder_layout,null);
            holder.coverView = convertView.findViewById(R.id.imageview_folder_img);
            holder.nameView = convertView.findViewById(R.id.textview_folder_name);
            holder.countView = convertView.findViewById(R.id.textview_photo_num);
            holder.selectIcon = convertView.findViewById(R.id.imageview_folder_select);
            convertView.setTag(holder);
        }else {
            holder = (FolderHolder) convertView.getTag();
        }
        FolderInfo item = getFolder(position);
        // A folder with no images returns the view untouched, so the row keeps whatever the
        // inflated or recycled view already shows.
        if(item == null || item.getImages() == null || item.getImages().size() == 0){
            return convertView;
        }
        // The mark and the cover are reset before loading, so a recycled row does not show the
        // previous folder's state while the image loads.
        holder.selectIcon.setVisibility(View.GONE);
        holder.coverView.setImageResource(R.mipmap.ic_photo_loading);
        if(item.isSelected()){
            holder.selectIcon.setVisibility(View.VISIBLE);
        }
        holder.nameView.setText(item.getName());
        holder.countView.setText(item.getImages().size()+"张");
        // The folder's image list is read as ImageItem entries; the first one's path becomes the
        // cover.
        ImageLoader2.getInstance().loadImage(((ImageItem) item.getImages().get(0)).getPath(),holder.coverView,itemWidth,itemWidth);
        return convertView;
    }
     private class FolderHolder{
         private ImageView coverView,selectIcon;
         private TextView nameView,countView;
     }
}
