/*
 * Connects ViewHolder3, the footer of MyFenRunRole2Adapter, to its two views: the loading text and
 * the container around it. bindFooter changes only these two views. It shows or hides the
 * container and sets the text according to the footer state.
 */
package com.torbezo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbezo.R;

/**
 * Used by ButterKnife.bind in ViewHolder3. Both footer views are required, and ll_wu_data must be
 * a LinearLayout here.
 */
public class MyFenRunRole2Adapter$ViewHolder3$$ViewBinder<T extends MyFenRunRole2Adapter.ViewHolder3> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The field loadMoreText is filled from the id pull_to_refresh_loadmore_text. Renaming
        // either side means updating this line.
        target.loadMoreText = finder.castView((View) finder.findRequiredView(source, R.id.pull_to_refresh_loadmore_text, "field 'loadMoreText'"), R.id.pull_to_refresh_loadmore_text, "field 'loadMoreText'");
        target.llWuData = finder.castView((View) finder.findRequiredView(source, R.id.ll_wu_data, "field 'llWuData'"), R.id.ll_wu_data, "field 'llWuData'");
    }

    /**
     * Clears both footer fields so the holder no longer holds references to its views.
     */
    @Override
    public void unbind(T target) {
        target.loadMoreText = null;
        target.llWuData = null;
    }
}
