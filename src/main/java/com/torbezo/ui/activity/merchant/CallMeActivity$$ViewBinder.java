/*
 * Binds the five views CallMeActivity declares with Bind into its fields from the given source,
 * and sends taps on the back arrow and the call row to the activity's onClick through a debouncing
 * listener. unbind later sets the same five fields back to null. The views are looked up as
 * required views, so each id must exist in the inflated layout.
 */
package com.torbezo.ui.activity.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class CallMeActivity$$ViewBinder<T extends CallMeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is found once and used twice: it is cast into the field, and it also
        // receives the click listener.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener lets only the first of several rapid taps reach doClick, so a
        // quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
        target.tvVersions = finder.castView(finder.findRequiredView(source, R.id.tv_versions, "field 'tvVersions'"), R.id.tv_versions, "field 'tvVersions'");
        target.aboutOursDest = finder.castView(finder.findRequiredView(source, R.id.about_ours_dest, "field 'aboutOursDest'"), R.id.about_ours_dest, "field 'aboutOursDest'");
        // ll_call is handled like back: it is stored in a field and also passes its clicks to the
        // shared onClick.
        view = finder.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onClick'");
        target.llCall = finder.castView(view, R.id.ll_call, "field 'llCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the field references are cleared here. The listeners set in bind stay attached to their
     * views.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.info = null;
        target.tvVersions = null;
        target.aboutOursDest = null;
        target.llCall = null;
    }
}
