/*
 * Base page for card lists hosted by CardInfoActivity. It inflates card_info_view, asks the
 * subclass for a list mode and an adapter, and shows exactly one of two lists with that adapter
 * attached. The host is cast to CardInfoActivity before the adapter is created, and the adapter
 * receives it.
 */
package com.torbezo.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torbezo.R;
import com.torbezo.adapter.DepositCardAdapter;
import com.torbezo.ui.activity.merchant.CardInfoActivity;
import com.torbezo.view.CurentListView;

public abstract class CardInfoListFragment extends BaseFragment {
    public TextView titleView;
    public ImageView iconView;
    public LinearLayout inviteLayout;
    public ImageView subtitleIconView;
    public TextView subtitleView;
    public ListView inviteListView;
    private CurentListView depositListView;

    /**
     * Set in initViews by casting getActivity(), so any other host type throws ClassCastException
     * when the view is created.
     */
    public CardInfoActivity cardInfoActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.card_info_view, null);
        initViews(view);
        return view;
    }

    /**
     * 初始化控件
     *
     * @param view
     */
    private void initViews(View view) {

        depositListView = view.findViewById(R.id.lv_yao_qing_deposit);
        inviteListView = view.findViewById(R.id.lv_yao_qing);
        inviteLayout = view.findViewById(R.id.ll_yaoqing);

        cardInfoActivity = (CardInfoActivity) getActivity();

        final DepositCardAdapter cardAdapter = createAdapter(cardInfoActivity);

        // Mode 0 shows the deposit list; any other value, such as 1, shows the invite list and
        // gives the adapter to it.
        if (getListMode() == 0) {
            depositListView.setVisibility(View.VISIBLE);
            inviteListView.setVisibility(View.GONE);
            depositListView.setAdapter(cardAdapter);

        } else {
            depositListView.setVisibility(View.GONE);
            inviteListView.setVisibility(View.VISIBLE);
            inviteListView.setAdapter(cardAdapter);
        }
        // Called once after the adapter is attached, whichever list received it.
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * 返回listMode: 0 显示depositListView, 其他显示inviteListView
     *
     * @return
     */
    protected abstract int getListMode();

    /**
     * 创建adapter
     * @param cardInfoActivity
     * @return
     */
    protected abstract DepositCardAdapter createAdapter(CardInfoActivity cardInfoActivity);


}
