/*
 * Binds MyPayActivity's twelve view fields to the layout and wires up click handling. For
 * transaction_detail, save_picture, ll_d0, ll_t1 and back, the view that is found is stored and
 * given a listener that forwards to target.onClick. The other views are only looked up and cast.
 * unbind nulls every field that bind sets.
 */
package com.torbezo.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class MyPayActivity$$ViewBinder<T extends MyPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared view variable is reassigned for each clickable id, and each listener is attached
    // to the view just found before the variable is overwritten.
    view = finder.findRequiredView(source, R.id.transaction_detail, "field 'transactionDetail' and method 'onClick'");
    target.transactionDetail = finder.castView(view, R.id.transaction_detail, "field 'transactionDetail'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so one tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.save_picture, "field 'savePicture' and method 'onClick'");
    target.savePicture = finder.castView(view, R.id.save_picture, "field 'savePicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvD0Bg and tvT1Bg are stored as plain View with no cast, to match their View field type, and
    // they get no listener.
    target.tvD0Bg = finder.findRequiredView(source, R.id.tv_d0_bg, "field 'tvD0Bg'");
    view = finder.findRequiredView(source, R.id.ll_d0, "field 'llD0' and method 'onClick'");
    target.llD0 = finder.castView(view, R.id.ll_d0, "field 'llD0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvT1Bg = finder.findRequiredView(source, R.id.tv_t1_bg, "field 'tvT1Bg'");
    view = finder.findRequiredView(source, R.id.ll_t1, "field 'llT1' and method 'onClick'");
    target.llT1 = finder.castView(view, R.id.ll_t1, "field 'llT1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewpagerMypay = finder.castView(finder.findRequiredView(source, R.id.viewpager_mypay, "field 'viewpagerMypay'"), R.id.viewpager_mypay, "field 'viewpagerMypay'");
    target.llMyErwei = finder.castView(finder.findRequiredView(source, R.id.ll_my_erwei, "field 'llMyErwei'"), R.id.ll_my_erwei, "field 'llMyErwei'");
    // The ids tv_d0_ and tv_t1_ end in an underscore and must match the layout exactly, or
    // findRequiredView fails.
    target.tvD0 = finder.castView(finder.findRequiredView(source, R.id.tv_d0_, "field 'tvD0'"), R.id.tv_d0_, "field 'tvD0'");
    target.tvT1 = finder.castView(finder.findRequiredView(source, R.id.tv_t1_, "field 'tvT1'"), R.id.tv_t1_, "field 'tvT1'");
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views once ButterKnife.unbind
    // runs.
    target.transactionDetail = null;
    target.savePicture = null;
    target.tvD0Bg = null;
    target.llD0 = null;
    target.tvT1Bg = null;
    target.llT1 = null;
    target.viewpagerMypay = null;
    target.llMyErwei = null;
    target.tvD0 = null;
    target.tvT1 = null;
    target.info = null;
    target.back = null;
  }
}
