/*
 * Wires TiXianActivity's views to its fields. bind finds and casts each required view: the card
 * row, amount and password fields, balance text, title bar items and the withdraw controls. It
 * also routes taps on the "all" text, the submit button, back, the password link and the right
 * title-bar area to the shared onClick(View). unbind clears every field that bind set.
 */
package com.torbezo.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class TiXianActivity$$ViewBinder<T extends TiXianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views that only need a field are looked up and cast in one call, and the text passed in
    // names the field.
    target.llTvTixian = finder.castView(finder.findRequiredView(source, R.id.ll_tv_tixian, "field 'llTvTixian'"), R.id.ll_tv_tixian, "field 'llTvTixian'");
    target.cardIcon = finder.castView(finder.findRequiredView(source, R.id.card_icon, "field 'cardIcon'"), R.id.card_icon, "field 'cardIcon'");
    target.tixianTv = finder.castView(finder.findRequiredView(source, R.id.tixian_tv, "field 'tixianTv'"), R.id.tixian_tv, "field 'tixianTv'");
    target.editMoney = finder.castView(finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'"), R.id.edit_money, "field 'editMoney'");
    target.money = finder.castView(finder.findRequiredView(source, R.id.money, "field 'money'"), R.id.money, "field 'money'");
    target.editDealPsd = finder.castView(finder.findRequiredView(source, R.id.edit_deal_psd, "field 'editDealPsd'"), R.id.edit_deal_psd, "field 'editDealPsd'");
    // The "all" text, the submit button, back and the password link each fill a field and also get
    // a listener, so view is reused for the lookup.
    view = finder.findRequiredView(source, R.id.all_tixian, "field 'allTixian' and method 'onClick'");
    target.allTixian = finder.castView(view, R.id.all_tixian, "field 'allTixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.set_deal_psd, "field 'setDealPsd' and method 'onClick'");
    target.setDealPsd = finder.castView(view, R.id.set_deal_psd, "field 'setDealPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // R.id.right only gets a listener and has no field, so unbind has nothing to clear for it. Its
    // taps still reach onClick, which opens the withdrawal records.
    target.rightText = finder.castView(finder.findRequiredView(source, R.id.rightText, "field 'rightText'"), R.id.rightText, "field 'rightText'");
    ((View) finder.findRequiredView(source, R.id.right, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the twelve fields set in bind.
   */
  @Override public void unbind(T target) {
    target.llTvTixian = null;
    target.cardIcon = null;
    target.tixianTv = null;
    target.editMoney = null;
    target.money = null;
    target.editDealPsd = null;
    target.allTixian = null;
    target.button = null;
    target.back = null;
    target.info = null;
    target.setDealPsd = null;
    target.rightText = null;
  }
}
