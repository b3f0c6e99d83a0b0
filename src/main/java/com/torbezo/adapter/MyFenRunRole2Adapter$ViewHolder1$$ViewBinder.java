/*
 * Connects the header holder of MyFenRunRole2Adapter to the views of its inflated header layout.
 * bind runs once, when the adapter creates a header holder: it finds each id in the row view and
 * casts the view to the field's declared type. unbind reverses this by nulling the same eight
 * fields. The fields set here must match the @Bind annotations on ViewHolder1 one for one.
 */
package com.torbezo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbezo.R;

/**
 * ButterKnife.bind in ViewHolder1 resolves to this binder. Each lookup is required: a missing id
 * or a view of the wrong type throws while the holder is being created.
 */
public class MyFenRunRole2Adapter$ViewHolder1$$ViewBinder<T extends MyFenRunRole2Adapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row view passed to ButterKnife.bind. The quoted field descriptions are used
     * only in the message thrown when a lookup or cast fails.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // textDest, fenrunMoney, fenrunMoney1 to fenrunMoney3 and myFenrunTv are cast to TextView,
        // so each of these ids must name a TextView in the header layout.
        target.textDest = finder.castView((View) finder.findRequiredView(source, R.id.text_dest, "field 'textDest'"), R.id.text_dest, "field 'textDest'");
        target.fenrunMoney = finder.castView((View) finder.findRequiredView(source, R.id.fenrun_money, "field 'fenrunMoney'"), R.id.fenrun_money, "field 'fenrunMoney'");
        target.fenrunMoney1 = finder.castView((View) finder.findRequiredView(source, R.id.fenrun_money1, "field 'fenrunMoney1'"), R.id.fenrun_money1, "field 'fenrunMoney1'");
        target.myFenrunTv = finder.castView((View) finder.findRequiredView(source, R.id.my_fenrun_tv, "field 'myFenrunTv'"), R.id.my_fenrun_tv, "field 'myFenrunTv'");
        target.fenrunMoney2 = finder.castView((View) finder.findRequiredView(source, R.id.fenrun_money2, "field 'fenrunMoney2'"), R.id.fenrun_money2, "field 'fenrunMoney2'");
        target.fenrunMoney3 = finder.castView((View) finder.findRequiredView(source, R.id.fenrun_money3, "field 'fenrunMoney3'"), R.id.fenrun_money3, "field 'fenrunMoney3'");
        // llTvTixian and titleLl are cast to LinearLayout, so those two ids must be LinearLayouts
        // in the header layout.
        target.llTvTixian = finder.castView((View) finder.findRequiredView(source, R.id.ll_tv_tixian, "field 'llTvTixian'"), R.id.ll_tv_tixian, "field 'llTvTixian'");
        target.titleLl = finder.castView((View) finder.findRequiredView(source, R.id.title_ll, "field 'titleLl'"), R.id.title_ll, "field 'titleLl'");
    }

    /**
     * Clears every bound field so the holder no longer holds references to its views after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.textDest = null;
        target.fenrunMoney = null;
        target.fenrunMoney1 = null;
        target.myFenrunTv = null;
        target.fenrunMoney2 = null;
        target.fenrunMoney3 = null;
        target.llTvTixian = null;
        target.titleLl = null;
    }
}
