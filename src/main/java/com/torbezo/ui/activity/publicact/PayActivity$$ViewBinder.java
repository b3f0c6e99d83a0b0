/*
 * Connects the views of a PayActivity instance to its fields and click handler, for the
 * ButterKnife library. bind looks up each required view by id in the given source, casts it to the
 * field's type, and stores it on the target. Six views get a debouncing listener, and every one of
 * those listeners calls the same target.onClick. unbind clears the same thirteen fields that bind
 * sets, so bind must run before any field is read and unbind only after the views are no longer
 * used.
 */
package com.torbezo.ui.activity.publicact;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops rapid repeat clicks. doClick forwards the clicked view, and
    // onClick tells the sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.llTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    target.checkAisleMoney = finder.castView(finder.findRequiredView(source, R.id.check_aisle_money, "field 'checkAisleMoney'"), R.id.check_aisle_money, "field 'checkAisleMoney'");
    target.cardId = finder.castView(finder.findRequiredView(source, R.id.card_id, "field 'cardId'"), R.id.card_id, "field 'cardId'");
    target.tvTel = finder.castView(finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'"), R.id.tv_tel, "field 'tvTel'");
    target.ivWx = finder.castView(finder.findRequiredView(source, R.id.iv_wx, "field 'ivWx'"), R.id.iv_wx, "field 'ivWx'");
    target.ivAlipay = finder.castView(finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'"), R.id.iv_alipay, "field 'ivAlipay'");
    target.iv_Unpay = finder.castView(finder.findRequiredView(source, R.id.iv_unpay, "field 'iv_Unpay'"), R.id.iv_unpay, "field 'iv_Unpay'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.transactionCode = finder.castView(finder.findRequiredView(source, R.id.transaction_code, "field 'transactionCode'"), R.id.transaction_code, "field 'transactionCode'");
    target.transactionPsd = finder.castView(finder.findRequiredView(source, R.id.transaction_psd, "field 'transactionPsd'"), R.id.transaction_psd, "field 'transactionPsd'");
    view = finder.findRequiredView(source, R.id.button_pay, "field 'buttonPay' and method 'onClick'");
    target.buttonPay = finder.castView(view, R.id.button_pay, "field 'buttonPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_wx, rl_unpay and rl_alipay only get listeners; no field holds them, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.rl_wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unpay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.llTitle = null;
    target.checkAisleMoney = null;
    target.cardId = null;
    target.tvTel = null;
    target.ivWx = null;
    target.ivAlipay = null;
    target.iv_Unpay = null;
    target.tvCode = null;
    target.transactionCode = null;
    target.transactionPsd = null;
    target.buttonPay = null;
  }
}
