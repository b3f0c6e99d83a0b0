/*
 * Binds SanFangPayActivity's layout views into its fields, routes clicks on the explain,
 * erweima_ok and back views to the activity, and nulls the fields again on unbind. Every lookup is
 * required, so a missing id fails at bind time with the quoted field name in the message.
 */
package com.torbezo.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class SanFangPayActivity$$ViewBinder<T extends SanFangPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.pay_ditch, "field 'payDitch'");
    target.payDitch = finder.castView(view, R.id.pay_ditch, "field 'payDitch'");
    // The explain and erweima_ok listeners pass the clicked view, so onClick(View) can switch on
    // its id.
    view = finder.findRequiredView(source, R.id.explain, "field 'explain' and method 'onClick'");
    target.explain = finder.castView(view, R.id.explain, "field 'explain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.erweima_ok, "field 'erweimaOk' and method 'onClick'");
    target.erweimaOk = finder.castView(view, R.id.erweima_ok, "field 'erweimaOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewBg is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.viewBg = view;
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    // Two @OnClick methods cover back, so one tap runs onClick(View), whose back case calls
    // finish, and then onClick(), which calls finish as well.
    view = finder.findRequiredView(source, R.id.back, "field 'back', method 'onClick', and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      target.onClick();
      }
    });
  }

  /**
   * Clears each field set in bind, viewBg included, so the activity holds no bound view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.editMoney = null;
    target.payDitch = null;
    target.explain = null;
    target.gridView = null;
    target.erweimaOk = null;
    target.viewBg = null;
    target.rel = null;
    target.info = null;
    target.back = null;
  }
}
