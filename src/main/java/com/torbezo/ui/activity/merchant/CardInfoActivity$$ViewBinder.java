/*
 * Binds eight views of CardInfoActivity into its fields, and sends clicks on back and on right to
 * the activity's onClick through a debouncing listener. The right view is looked up only to attach
 * the listener and is kept in no field, so unbind clears just the eight stored fields. The
 * TabLayout and NoToucherViewPager casts give explicit type arguments.
 */
package com.torbezo.ui.activity.merchant;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;
import com.torbezo.view.NoToucherViewPager;

public class CardInfoActivity$$ViewBinder<T extends CardInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is both stored in a field and used as a click target, so it is looked up
        // only once.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rightImage = finder.castView(finder.findRequiredView(source, R.id.rightImage, "field 'rightImage'"), R.id.rightImage, "field 'rightImage'");
        target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
        target.llTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
        target.llCardInfo = finder.castView(finder.findRequiredView(source, R.id.ll_card_info, "field 'llCardInfo'"), R.id.ll_card_info, "field 'llCardInfo'");
        // viewCardInfo is declared as a plain View, so the found view is assigned without a cast.
        target.viewCardInfo = finder.findRequiredView(source, R.id.view_card_info, "field 'viewCardInfo'");
        target.tablayout = finder.<TabLayout>castView(finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'"), R.id.tablayout, "field 'tablayout'");
        target.viewpager = finder.<NoToucherViewPager>castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        // R.id.right must exist in the layout even though no field holds it. Its click reaches
        // onClick, which opens AddCardActivity.
        view = finder.findRequiredView(source, R.id.right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * The listeners attached to back and right are left on their views; only field references are
     * dropped.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.rightImage = null;
        target.info = null;
        target.llTitle = null;
        target.llCardInfo = null;
        target.viewCardInfo = null;
        target.tablayout = null;
        target.viewpager = null;
    }
}
