/*
 * Connects each view that AddCardActivity declares with @Bind to its layout id, and sends clicks
 * on five of those views to the activity's single onClick, which switches on the view id. For each
 * id, bind does a required lookup, then a cast to the field's declared type, and for clickable ids
 * it adds a debounced listener. A required lookup fails, with the quoted description, when the id
 * is missing from the layout. unbind clears the fields again but leaves the listeners on the
 * views.
 */
package com.torbezo.ui.activity.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

/**
 * The type parameter lets this binder serve AddCardActivity and its subclasses, because every
 * field is reached through the target of type T.
 */
public class AddCardActivity$$ViewBinder<T extends AddCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are found through finder on source, so the same steps work for whatever source
   * ButterKnife passes. The local view is reassigned for each id before its listener is attached,
   * so each listener goes on the view just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's DebouncingOnClickListener drops clicks that follow an accepted one too
    // closely, so a quick double tap on back reaches onClick once. Every click binding below uses
    // the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // info has no click handler, so only the field is set. The id must still exist in the layout,
    // or bind fails here.
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.card_name, "field 'cardName'");
    target.cardName = finder.castView(view, R.id.card_name, "field 'cardName'");
    view = finder.findRequiredView(source, R.id.card_idcard, "field 'cardIdcard'");
    target.cardIdcard = finder.castView(view, R.id.card_idcard, "field 'cardIdcard'");
    view = finder.findRequiredView(source, R.id.card_num, "field 'cardNum'");
    target.cardNum = finder.castView(view, R.id.card_num, "field 'cardNum'");
    view = finder.findRequiredView(source, R.id.card_tel, "field 'cardTel'");
    target.cardTel = finder.castView(view, R.id.card_tel, "field 'cardTel'");
    view = finder.findRequiredView(source, R.id.card_year, "field 'cardYear'");
    target.cardYear = finder.castView(view, R.id.card_year, "field 'cardYear'");
    view = finder.findRequiredView(source, R.id.card_month, "field 'cardMonth'");
    target.cardMonth = finder.castView(view, R.id.card_month, "field 'cardMonth'");
    view = finder.findRequiredView(source, R.id.card_safety_code, "field 'cardSafetyCode'");
    target.cardSafetyCode = finder.castView(view, R.id.card_safety_code, "field 'cardSafetyCode'");
    view = finder.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onClick'");
    target.buttonOk = finder.castView(view, R.id.button_ok, "field 'buttonOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.is_select_card, "field 'isSelectCard' and method 'onClick'");
    target.isSelectCard = finder.castView(view, R.id.is_select_card, "field 'isSelectCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
    // viewbg is declared as a plain View, so the found view is assigned without a cast.
    target.viewbg = view;
    view = finder.findRequiredView(source, R.id.rel_addcard, "field 'relAddcard'");
    target.relAddcard = finder.castView(view, R.id.rel_addcard, "field 'relAddcard'");
    view = finder.findRequiredView(source, R.id.card_tv, "field 'cardTv'");
    target.cardTv = finder.castView(view, R.id.card_tv, "field 'cardTv'");
    view = finder.findRequiredView(source, R.id.ll_card_info, "field 'llCardInfo'");
    target.llCardInfo = finder.castView(view, R.id.ll_card_info, "field 'llCardInfo'");
    view = finder.findRequiredView(source, R.id.set_credit_card, "field 'setCreditCard'");
    target.setCreditCard = finder.castView(view, R.id.set_credit_card, "field 'setCreditCard'");
    view = finder.findRequiredView(source, R.id.card_district, "field 'cardDistrict' and method 'onClick'");
    target.cardDistrict = finder.castView(view, R.id.card_district, "field 'cardDistrict'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_subbranch, "field 'cardSubbranch'");
    target.cardSubbranch = finder.castView(view, R.id.card_subbranch, "field 'cardSubbranch'");
    view = finder.findRequiredView(source, R.id.set_deposit_card, "field 'setDepositCard'");
    target.setDepositCard = finder.castView(view, R.id.set_deposit_card, "field 'setDepositCard'");
    // card_info_pop gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.card_info_pop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field, nineteen in all, so the activity no longer refers to its views after
   * unbinding. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.cardName = null;
    target.cardIdcard = null;
    target.cardNum = null;
    target.cardTel = null;
    target.cardYear = null;
    target.cardMonth = null;
    target.cardSafetyCode = null;
    target.buttonOk = null;
    target.isSelectCard = null;
    target.viewbg = null;
    target.relAddcard = null;
    target.cardTv = null;
    target.llCardInfo = null;
    target.setCreditCard = null;
    target.cardDistrict = null;
    target.cardSubbranch = null;
    target.setDepositCard = null;
  }
}
