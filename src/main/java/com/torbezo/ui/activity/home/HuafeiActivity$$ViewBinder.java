/*
 * Binds HuafeiActivity's four view fields by id from the layout and routes taps on the back view
 * to its onClick. findRequiredView fails the bind when an id is missing, and castView gives each
 * field its declared type. unbind clears all four fields.
 */
package com.torbezo.ui.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class HuafeiActivity$$ViewBinder<T extends HuafeiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops a second tap that arrives before the next frame, so a
        // quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.info, "field 'info'");
        target.info = finder.castView(view, R.id.info, "field 'info'");
        view = finder.findRequiredView(source, R.id.tablayout1, "field 'tablayout1'");
        target.tablayout1 = finder.castView(view, R.id.tablayout1, "field 'tablayout1'");
        view = finder.findRequiredView(source, R.id.viewpager1, "field 'viewpager1'");
        target.viewpager1 = finder.castView(view, R.id.viewpager1, "field 'viewpager1'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.info = null;
        target.tablayout1 = null;
        target.viewpager1 = null;
    }
}
