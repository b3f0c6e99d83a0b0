/*
 * Connects the activity's six view fields to the views in its layout and sends the back and OK
 * clicks to its onClick. In bind, each view is looked up by id in source and cast to the field's
 * declared type. The text after the id is ButterKnife's description of the binding, used in the
 * error raised when a required view is missing. unbind nulls every field that bind set.
 */
package com.torbezo.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class TiXianSuceceAvtivity$$ViewBinder<T extends TiXianSuceceAvtivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // Assign the field before attaching the listener, because the same local view variable is
    // reused for the next lookup.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.money_data, "field 'moneyData'");
    target.moneyData = finder.castView(view, R.id.money_data, "field 'moneyData'");
    view = finder.findRequiredView(source, R.id.money_card, "field 'moneyCard'");
    target.moneyCard = finder.castView(view, R.id.money_card, "field 'moneyCard'");
    view = finder.findRequiredView(source, R.id.money_money, "field 'moneyMoney'");
    target.moneyMoney = finder.castView(view, R.id.money_money, "field 'moneyMoney'");
    view = finder.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onClick'");
    target.buttonOk = finder.castView(view, R.id.button_ok, "field 'buttonOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After unbind, any use of these fields, such as setText on info, would throw a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.moneyData = null;
    target.moneyCard = null;
    target.moneyMoney = null;
    target.buttonOk = null;
  }
}
