/*
 * Wires ShengjiActivity's views to its fields: bind finds each required view by id, casts it into
 * the matching field and sends back-button taps to onClick, and unbind clears those fields so the
 * views are no longer held.
 */
package com.torbezo.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;
import com.torbezo.view.ListViewForScrollView;

public class ShengjiActivity$$ViewBinder<T extends ShengjiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is looked up once and kept in view because it fills the field and also gets
    // the click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
  }

  /**
   * Clears the three fields set in bind.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.listView = null;
  }
}
