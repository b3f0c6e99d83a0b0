/*
 * Connects a CheckAisleActivity's views to its fields. bind looks up six views by resource ID and
 * casts each into its target field. It gives back a debounced listener that calls the no-argument
 * target.onClick(). unbind nulls the same six fields and leaves that listener on its view.
 */
package com.torbezo.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class CheckAisleActivity$$ViewBinder<T extends com.torbezo.ui.activity.home.CheckAisleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the ID and names the field in its message; the
    // listener must be set before view is reassigned to the next lookup.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = (TextView) finder.castView(view, R.id.info, "field 'info'");
    view = (View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = (View) finder.findRequiredView(source, R.id.ll_check_aisle, "field 'llCheckAisle'");
    target.llCheckAisle = (LinearLayout) finder.castView(view, R.id.ll_check_aisle, "field 'llCheckAisle'");
    view = (View) finder.findRequiredView(source, R.id.check_aisle_money, "field 'checkAisleMoney'");
    target.checkAisleMoney = (TextView) finder.castView(view, R.id.check_aisle_money, "field 'checkAisleMoney'");
    // listViewAisle is only assigned to a field here; its item clicks are wired by the activity
    // itself.
    view = (View) finder.findRequiredView(source, R.id.list_view_aisle, "field 'listViewAisle'");
    target.listViewAisle = (ListView) finder.castView(view, R.id.list_view_aisle, "field 'listViewAisle'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.llTitle = null;
    target.llCheckAisle = null;
    target.checkAisleMoney = null;
    target.listViewAisle = null;
  }
}
