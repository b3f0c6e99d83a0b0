/*
 * Connects the amount screen's five view fields to its layout and sends clicks on the back icon
 * and the confirm button to its onClick. Each view is looked up by id in source and cast to its
 * field type. A missing required view raises an error that quotes the description text. unbind
 * nulls every field bind set.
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

public class WuCardPayActivity$$ViewBinder<T extends WuCardPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // Assign before attaching the listener, because view is reused for every later lookup.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a repeat click that arrives during the first one's handling,
    // so a double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    // The confirm button's background is changed from onTextChanged, so this field must be bound
    // before the text watcher can fire.
    view = finder.findRequiredView(source, R.id.wu_card_but, "field 'wuCardBut' and method 'onClick'");
    target.wuCardBut = finder.castView(view, R.id.wu_card_but, "field 'wuCardBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.llTitle = null;
    target.editMoney = null;
    target.wuCardBut = null;
  }
}
