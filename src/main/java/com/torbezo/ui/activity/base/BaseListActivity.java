/*
 * Inflates a fixed layout of a title bar over a RefreshLayout-wrapped list and binds its views to
 * the protected fields. It wires the back button to finish, the right text to onRightClick, and
 * the pull and load-more gestures to this activity. Every hook is empty here, so a subclass
 * overrides only the steps it needs. The hooks run inside onCreate after all views are bound, so
 * they may use the fields.
 */
package com.torbezo.ui.activity.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torbezo.R;
import com.torbezo.view.RefreshLayout;

/**
 * A screen of a title bar over a pull-to-refresh list. Subclasses fill it through the hooks, which
 * onCreate calls in order: the title, the adapter, then the first load.
 */
public class BaseListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    /** The title text; titleText is the same view. */
    protected TextView titleView;
    protected TextView titleText;
    protected View backView;
    protected TextView rightText;
    protected ListView listView;
    protected RefreshLayout refreshLayout;
    /** The root view; parentView and anchorView are the same, for the popups. */
    protected View rootLayout;
    protected View parentView;
    protected View anchorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids below must exist in activity_base_list; findViewById returns null for a missing
        // id, and the listener calls below would then throw.
        setContentView(R.layout.activity_base_list);
        // Chained assignment: the three root fields hold one and the same view.
        rootLayout = parentView = anchorView = findViewById(R.id.linear_layout);
        titleView = titleText = findViewById(R.id.top_title_tv);
        backView = findViewById(R.id.back);
        rightText = findViewById(R.id.rightText);
        listView = findViewById(R.id.list_view);
        refreshLayout = findViewById(R.id.swipeLayout);
        // The activity itself answers both gestures through onRefresh and onLoadMore, which do
        // nothing until overridden.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
        // The hooks always run in this order, the adapter before initData and the two loads.
        initTitle();
        initRecordTitle();
        initAdapter();
        initData();
        loadPartners();
        loadRecords();
    }

    public void initTitle() {
    }

    public void initRecordTitle() {
    }

    public void initAdapter() {
    }

    public void initData() {
    }

    public void loadPartners() {
    }

    public void loadRecords() {
    }

    /**
     * Reached only from the right-hand title text's click listener.
     */
    public void onRightClick() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
