/*
 * Connects a RegisterActivity's views to its fields and its click handler. bind looks up each
 * required view by resource id in the given source and casts it into the matching field. For six
 * views (back, auth-code button, register button, login row, service row and the scan icon) it
 * also adds a listener that forwards the click to target.onClick. unbind sets the same nineteen
 * fields back to null. The activity's fields may only be used after bind has run.
 */
package com.torbezo.ui.activity.publicact;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  /**
   * The single local view is reused for each lookup. The quoted descriptions only name the field
   * or method, so the library can report which binding failed when a view is missing or has the
   * wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap on back calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.rightText, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.rightText, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
    target.editTel = finder.castView(view, R.id.edit_tel, "field 'editTel'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    // The auth-code button is both stored in a field and wired to onClick. The activity reads it
    // again later to run the resend countdown on it.
    view = finder.findRequiredView(source, R.id.bt_register_authCode, "field 'btRegisterAuthCode' and method 'onClick'");
    target.btRegisterAuthCode = finder.castView(view, R.id.bt_register_authCode, "field 'btRegisterAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_ji_code, "field 'editJiCode'");
    target.editJiCode = finder.castView(view, R.id.edit_ji_code, "field 'editJiCode'");
    view = finder.findRequiredView(source, R.id.set_psd_tv, "field 'setPsdTv'");
    target.setPsdTv = finder.castView(view, R.id.set_psd_tv, "field 'setPsdTv'");
    view = finder.findRequiredView(source, R.id.edit_set_psd, "field 'editSetPsd'");
    target.editSetPsd = finder.castView(view, R.id.edit_set_psd, "field 'editSetPsd'");
    view = finder.findRequiredView(source, R.id.ags_psd_tv, "field 'agsPsdTv'");
    target.agsPsdTv = finder.castView(view, R.id.ags_psd_tv, "field 'agsPsdTv'");
    view = finder.findRequiredView(source, R.id.edit_ags_psd, "field 'editAgsPsd'");
    target.editAgsPsd = finder.castView(view, R.id.edit_ags_psd, "field 'editAgsPsd'");
    view = finder.findRequiredView(source, R.id.bt_register_register, "field 'btRegisterRegister' and method 'onClick'");
    target.btRegisterRegister = finder.castView(view, R.id.bt_register_register, "field 'btRegisterRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_register_login, "field 'llRegisterLogin' and method 'onClick'");
    target.llRegisterLogin = finder.castView(view, R.id.ll_register_login, "field 'llRegisterLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jihuoma, "field 'llJihuoma'");
    target.llJihuoma = finder.castView(view, R.id.ll_jihuoma, "field 'llJihuoma'");
    view = finder.findRequiredView(source, R.id.ll_set_psd, "field 'llSetPsd'");
    target.llSetPsd = finder.castView(view, R.id.ll_set_psd, "field 'llSetPsd'");
    view = finder.findRequiredView(source, R.id.ll_psd_ags, "field 'llPsdAgs'");
    target.llPsdAgs = finder.castView(view, R.id.ll_psd_ags, "field 'llPsdAgs'");
    view = finder.findRequiredView(source, R.id.ll_tel, "field 'llTel'");
    target.llTel = finder.castView(view, R.id.ll_tel, "field 'llTel'");
    view = finder.findRequiredView(source, R.id.ll_code, "field 'llCode'");
    target.llCode = finder.castView(view, R.id.ll_code, "field 'llCode'");
    view = finder.findRequiredView(source, R.id.ll_register_kefu, "field 'llRegisterKefu' and method 'onClick'");
    target.llRegisterKefu = finder.castView(view, R.id.ll_register_kefu, "field 'llRegisterKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scan icon gets only a listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_sao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared here. The listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.rightText = null;
    target.editTel = null;
    target.editCode = null;
    target.btRegisterAuthCode = null;
    target.editJiCode = null;
    target.setPsdTv = null;
    target.editSetPsd = null;
    target.agsPsdTv = null;
    target.editAgsPsd = null;
    target.btRegisterRegister = null;
    target.llRegisterLogin = null;
    target.llJihuoma = null;
    target.llSetPsd = null;
    target.llPsdAgs = null;
    target.llTel = null;
    target.llCode = null;
    target.llRegisterKefu = null;
  }
}
