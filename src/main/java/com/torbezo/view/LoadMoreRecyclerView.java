/*
 * Adds paged "load more" to a RecyclerView through an inner scroll listener. The listener watches
 * the adapter's item count and asks its subclass for the next page when the last rows come into
 * view. It is a non-static inner class, so it is created from a LoadMoreRecyclerView and advances
 * that view's shared currentPage.
 */
package com.torbezo.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.torbezo.R;

public class LoadMoreRecyclerView extends RecyclerView {

    private View footerView;
    private int currentPage;

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);
    }

    public abstract class EndlessScrollListener extends OnScrollListener {

        private int visibleItemCount, totalItemCount, firstVisibleItem;
        private int previousTotal = 0;// The total number of items in the dataset after the last load
        private boolean loading = true;// True if we are still waiting for the last set of data to load.
        private LinearLayoutManager layoutManager;

        public EndlessScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            visibleItemCount = recyclerView.getChildCount();//可见的列表中的item个数
            totalItemCount = layoutManager.getItemCount();//列表中的item总个数包含看不见的
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();//可见的列表中的第一个position

            // loading starts true and previousTotal starts at 0, so the first scroll that sees
            // items, say 20, re-arms the listener; after that it re-arms only once the count
            // passes the last recorded total.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // With 20 items and 5 visible children, a first visible position of 15 or more
            // requests the next page; pages are numbered from 1 because currentPage starts at 0.
            if (!loading && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
                currentPage++;
                onLoadMore(currentPage);
                loading = true;
            }
        }

        public abstract void onLoadMore(int page);
    }
}
