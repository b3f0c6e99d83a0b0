/*
 * Attaches MyRateActivity's seven view fields to the layout and forwards clicks on back and
 * tv_upgrade to target.onClick through debounced listeners. tv_upgrade is looked up only to attach
 * its listener and has no field, so unbind clears just the seven fields.
 */
package com.torbezo.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class MyRateActivity$$ViewBinder<T extends MyRateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.rightText = finder.castView(finder.findRequiredView(source, R.id.rightText, "field 'rightText'"), R.id.rightText, "field 'rightText'");
    target.llTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    target.ivRateIcon = finder.castView(finder.findRequiredView(source, R.id.iv_rate_icon, "field 'ivRateIcon'"), R.id.iv_rate_icon, "field 'ivRateIcon'");
    target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    // swipeLayout is cast to the SwipeRefreshLayout field type, so a view of any other class at
    // this id makes the cast fail at bind time.
    target.swipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
    // The description names only the method, because no field receives this view.
    view = finder.findRequiredView(source, R.id.tv_upgrade, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listener stays attached to the tv_upgrade view.
    target.back = null;
    target.info = null;
    target.rightText = null;
    target.llTitle = null;
    target.ivRateIcon = null;
    target.listview = null;
    target.swipeLayout = null;
  }
}
