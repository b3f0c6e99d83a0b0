// A small stand-in for a quick RecyclerView adapter library (com.chad.library.adapter.base) written for this project: not the real library.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T: each data row is inflated from the layout id given to
 * the constructor and filled by the subclass's convert(helper, item). Header views (addHeaderView)
 * show above the rows and footer views (addFooterView) below them, each group in one vertical row of
 * its own. A listener set with setOnLoadMoreListener is told (onLoadMoreRequested, posted) when the
 * last data row is bound.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Asked for more data when the list has been scrolled to its last row. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int TYPE_HEADER = 0x10000111;
    private static final int TYPE_FOOTER = 0x10000333;
    private static final int TYPE_DATA = 0;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private RequestLoadMoreListener loadMoreListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<T>();
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    /** Sets the listener told when the last data row is bound. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        // Only stores the listener and adds no load-more row, unlike the real adapter, which
        // appends one and shows its loading state.
        this.loadMoreListener = listener;
    }

    /** Replaces the rows with this list (the adapter then holds this list) and refreshes. */
    public void setNewData(List<T> newData) {
        this.data = newData != null ? newData : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /** Adds a view to the header above the rows. */
    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = newGroup(header);
        }
        detach(header);
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    /** Adds a view to the footer below the rows. */
    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = newGroup(footer);
        }
        detach(footer);
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    private static LinearLayout newGroup(View child) {
        LinearLayout group = new LinearLayout(child.getContext());
        group.setOrientation(LinearLayout.VERTICAL);
        group.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return group;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private int headerCount() {
        return headerLayout != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // No empty-view or load-more row is ever counted here, though the real adapter can add
        // both.
        return headerCount() + data.size() + (footerLayout != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        if (position - headerCount() < data.size()) {
            return TYPE_DATA;
        }
        return TYPE_FOOTER;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            detach(headerLayout);
            view = headerLayout;
        } else if (viewType == TYPE_FOOTER) {
            detach(footerLayout);
            view = footerLayout;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        return createHolder(view);
    }

    /** Makes the holder for a row view; K must be BaseViewHolder unless a subclass overrides this. */
    @SuppressWarnings("unchecked")
    protected K createHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) != TYPE_DATA) {
            return;
        }
        int index = position - headerCount();
        convert(holder, data.get(index));
        // Asks again on every bind of the last row, where the real adapter asks once and waits for
        // loadMoreComplete or loadMoreEnd before asking again.
        if (index == data.size() - 1 && loadMoreListener != null) {
            // Posted, so the listener may change the data outside the RecyclerView's layout pass.
            final RequestLoadMoreListener listener = loadMoreListener;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMoreRequested();
                }
            });
        }
    }

    /** The list the adapter shows. */
    public List<T> getData() {
        return data;
    }
}
