/*
 * Connects SetActivity's six bound fields to its layout. The back arrow, title text, title bar,
 * trade password entry, about entry and logout button are looked up and cast into the fields. Four
 * of them (back, trade password, about, logout) get click listeners that all forward to the
 * activity's one onClick, and unbind nulls all six fields.
 */
package com.torbezo.ui.activity.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, so the description names both; a missing
    // id fails here with that text.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing wrapper drops a tap that arrives before the main thread re-enables clicks, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    // The title bar only gets a field and has no listener.
    target.llTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.deal_psd, "field 'jyPsd' and method 'onClick'");
    target.jyPsd = finder.castView(view, R.id.deal_psd, "field 'jyPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_ours, "field 'aboutOurs' and method 'onClick'");
    target.aboutOurs = finder.castView(view, R.id.about_ours, "field 'aboutOurs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.quit_, "field 'quit_' and method 'onClick'");
    target.quit_ = finder.castView(view, R.id.quit_, "field 'quit_'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulling drops the activity's references to the views; the listeners set in bind remain on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.llTitle = null;
    target.jyPsd = null;
    target.aboutOurs = null;
    target.quit_ = null;
  }
}
