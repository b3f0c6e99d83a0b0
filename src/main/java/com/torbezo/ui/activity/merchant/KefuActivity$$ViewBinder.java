/*
 * Wires KefuActivity's title bar, back button and list view from its layout into the activity's
 * fields, and clears them on unbind. Each lookup fails with the quoted description if the id is
 * absent or the view has the wrong type. Taps on the back button reach onClick through a
 * debouncing listener.
 */
package com.torbezo.ui.activity.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class KefuActivity$$ViewBinder<T extends com.torbezo.ui.activity.merchant.KefuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_yao_qing, "field 'lvYaoQing'");
    target.lvYaoQing = finder.castView(view, R.id.lv_yao_qing, "field 'lvYaoQing'");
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
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
  }

  /**
   * Clears the four view references that bind set; the order of the assignments does not matter.
   */
  @Override public void unbind(T target) {
    target.llTitle = null;
    target.lvYaoQing = null;
    target.back = null;
    target.info = null;
  }
}
