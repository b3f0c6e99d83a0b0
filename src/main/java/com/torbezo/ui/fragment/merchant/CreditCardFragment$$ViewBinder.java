/*
 * Connects a CreditCardFragment to its layout: bind looks up the lv_yao_qing view in source and
 * stores it in lvYaoQing; unbind sets that field back to null.
 */
package com.torbezo.ui.fragment.merchant;

import android.view.View;

import butterknife.ButterKnife;

import com.torbezo.R;

public class CreditCardFragment$$ViewBinder<T extends CreditCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_yao_qing, "field 'lvYaoQing'");
    target.lvYaoQing = finder.castView(view, R.id.lv_yao_qing, "field 'lvYaoQing'");
  }

  @Override public void unbind(T target) {
    target.lvYaoQing = null;
  }
}
