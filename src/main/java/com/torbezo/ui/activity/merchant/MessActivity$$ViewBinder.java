/*
 * Wires MessActivity's list view, refresh layout, back button, title and container from its layout
 * into the activity's fields. Each lookup fails with the quoted description if the id is absent.
 * The back button calls onClick through a debouncing listener, and unbind clears all five
 * references.
 */
package com.torbezo.ui.activity.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class MessActivity$$ViewBinder<T extends com.torbezo.ui.activity.merchant.MessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    // castView returns the view as the field's type, RefreshLayout here, and fails with the
    // description if the view is of another type.
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.ll_mess, "field 'll_Mess'");
    target.ll_Mess = finder.castView(view, R.id.ll_mess, "field 'll_Mess'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.swipeLayout = null;
    target.back = null;
    target.info = null;
    target.ll_Mess = null;
  }
}
