/*
 * Generic base adapter that holds the item list by reference plus one LayoutInflater created from
 * the context, and routes getView to the subclass's getItemView. Each mutator changes that same
 * list and then calls notifyDataSetChanged, so the caller's list and the displayed rows change
 * together.
 */
package com.torbezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * <p/>
 * 封装布局填充的适配器
 */
public abstract class InflaterListAdapter<T> extends BaseAdapter {

    private List<T> items;
    private LayoutInflater inflater;

    public InflaterListAdapter(List<T> items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Subclasses inflate rows with this shared inflater instead of building a new one per row.
     */
    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View convertView,
                                     ViewGroup parent);

    /**
     * 追加数据并刷新列表
     */
    public void addAll(List<T> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void clear() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Positions follow the List rules: removeItem needs 0 ≤ position < size and insertItem needs 0
     * ≤ position ≤ size, otherwise an IndexOutOfBoundsException is thrown.
     */
    public void removeItem(int position) {
        this.items.remove(position);
        this.notifyDataSetChanged();
    }

    public void insertItem(int position, T t) {
        this.items.add(position, t);
        this.notifyDataSetChanged();
    }

}
