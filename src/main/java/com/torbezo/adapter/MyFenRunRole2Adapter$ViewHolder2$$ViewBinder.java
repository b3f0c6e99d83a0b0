/*
 * Connects ViewHolder2, the profit-detail row of MyFenRunRole2Adapter, to the views of its item
 * layout. bind runs when the adapter creates an item holder. It first binds the row's own views:
 * icon, name, time, amount, order number and the data and no-data containers. It then binds the
 * header ids that ViewHolder2 also declares. bindItem later switches between llData and llWuData
 * and fills the text views, so both containers must be present in every row. unbind nulls the same
 * fifteen fields in the same order.
 */
package com.torbezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbezo.R;

/**
 * Used by ButterKnife.bind in ViewHolder2. Every id here, including the header ids text_dest,
 * fenrun_money1 to fenrun_money3, my_fenrun_tv and ll_tv_tixian, is required. A missing one throws
 * when an item row is created, so removing a view from the layout also means removing its field.
 */
public class MyFenRunRole2Adapter$ViewHolder2$$ViewBinder<T extends MyFenRunRole2Adapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // fenrunIcon must be an ImageView and the other row fields TextViews. castView throws for
        // any other type and names the field in its message.
        target.fenrunIcon = finder.castView((View) finder.findRequiredView(source, R.id.fenrun_icon, "field 'fenrunIcon'"), R.id.fenrun_icon, "field 'fenrunIcon'");
        target.fenrunName = finder.castView((View) finder.findRequiredView(source, R.id.fenrun_name, "field 'fenrunName'"), R.id.fenrun_name, "field 'fenrunName'");
        target.fenrunDay = finder.castView((View) finder.findRequiredView(source, R.id.fenrun_day, "field 'fenrunDay'"), R.id.fenrun_day, "field 'fenrunDay'");
        target.fenrunItem2Money = finder.castView((View) finder.findRequiredView(source, R.id.fenrun_item2_money, "field 'fenrunItem2Money'"), R.id.fenrun_item2_money, "field 'fenrunItem2Money'");
        target.fenrunDing = finder.castView((View) finder.findRequiredView(source, R.id.fenrun_ding, "field 'fenrunDing'"), R.id.fenrun_ding, "field 'fenrunDing'");
        target.fenrunItem2Money1 = finder.castView((View) finder.findRequiredView(source, R.id.fenrun_item2_money1, "field 'fenrunItem2Money1'"), R.id.fenrun_item2_money1, "field 'fenrunItem2Money1'");
        // llData and llWuData are alternative containers. bindItem shows one and hides the other,
        // depending on whether the entry at position 1 carries an order number.
        target.llData = finder.castView((View) finder.findRequiredView(source, R.id.ll_data, "field 'llData'"), R.id.ll_data, "field 'llData'");
        // ll_wu_data is cast to the RelativeLayout declared on the holder, so the item layout's
        // view with this id must be that type.
        target.llWuData = finder.castView((View) finder.findRequiredView(source, R.id.ll_wu_data, "field 'llWuData'"), R.id.ll_wu_data, "field 'llWuData'");
        // From here on the ids repeat those bound for the header holder. They are looked up in the
        // item row itself, not in the header.
        target.textDest = finder.castView((View) finder.findRequiredView(source, R.id.text_dest, "field 'textDest'"), R.id.text_dest, "field 'textDest'");
        target.fenrunMoney = finder.castView((View) finder.findRequiredView(source, R.id.fenrun_money, "field 'fenrunMoney'"), R.id.fenrun_money, "field 'fenrunMoney'");
        target.fenrunMoney1 = finder.castView((View) finder.findRequiredView(source, R.id.fenrun_money1, "field 'fenrunMoney1'"), R.id.fenrun_money1, "field 'fenrunMoney1'");
        target.myFenrunTv = finder.castView((View) finder.findRequiredView(source, R.id.my_fenrun_tv, "field 'myFenrunTv'"), R.id.my_fenrun_tv, "field 'myFenrunTv'");
        target.fenrunMoney2 = finder.castView((View) finder.findRequiredView(source, R.id.fenrun_money2, "field 'fenrunMoney2'"), R.id.fenrun_money2, "field 'fenrunMoney2'");
        target.fenrunMoney3 = finder.castView((View) finder.findRequiredView(source, R.id.fenrun_money3, "field 'fenrunMoney3'"), R.id.fenrun_money3, "field 'fenrunMoney3'");
        target.llTvTixian = finder.castView((View) finder.findRequiredView(source, R.id.ll_tv_tixian, "field 'llTvTixian'"), R.id.ll_tv_tixian, "field 'llTvTixian'");
    }

    /**
     * Clears each field set in bind, including the header ids, so the holder no longer holds
     * references to its views.
     */
    @Override
    public void unbind(T target) {
        // Row fields are cleared first and the header ids after them, in the same order as bind.
        target.fenrunIcon = null;
        target.fenrunName = null;
        target.fenrunDay = null;
        target.fenrunItem2Money = null;
        target.fenrunDing = null;
        target.fenrunItem2Money1 = null;
        target.llData = null;
        target.llWuData = null;
        target.textDest = null;
        target.fenrunMoney = null;
        target.fenrunMoney1 = null;
        target.myFenrunTv = null;
        target.fenrunMoney2 = null;
        target.fenrunMoney3 = null;
        target.llTvTixian = null;
    }
}
