/*
 * Connects a DepositCardFragment to its layout: bind looks up lv_yao_qing_deposit and lv_yao_qing
 * in source, failing if either is absent, and stores them in lvYaoQingDeposit and lvYaoQing;
 * unbind nulls both fields.
 */
package com.torbezo.ui.fragment.merchant;

import android.view.View;

import butterknife.ButterKnife;

import com.torbezo.R;

public class DepositCardFragment$$ViewBinder<T extends DepositCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_yao_qing_deposit, "field 'lvYaoQingDeposit'");
    target.lvYaoQingDeposit = finder.castView(view, R.id.lv_yao_qing_deposit, "field 'lvYaoQingDeposit'");
    view = finder.findRequiredView(source, R.id.lv_yao_qing, "field 'lvYaoQing'");
    target.lvYaoQing = finder.castView(view, R.id.lv_yao_qing, "field 'lvYaoQing'");
  }

  @Override public void unbind(T target) {
    target.lvYaoQingDeposit = null;
    target.lvYaoQing = null;
  }
}
