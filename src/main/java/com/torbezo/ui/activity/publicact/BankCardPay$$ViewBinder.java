/*
 * Binds BankCardPay's back icon, title, web view and right-hand text to the layout, and sends
 * clicks on back and rightText to the activity's onClick. The web view field comes from the id
 * bank_card, so renaming that id in the layout breaks binding at bind time.
 */
package com.torbezo.ui.activity.publicact;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class BankCardPay$$ViewBinder<T extends BankCardPay> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.webview = finder.castView(finder.findRequiredView(source, R.id.bank_card, "field 'webview'"), R.id.bank_card, "field 'webview'");
    view = finder.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = finder.castView(view, R.id.rightText, "field 'rightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Releases the four views set in bind so the activity drops its references after unbinding.
    target.back = null;
    target.info = null;
    target.webview = null;
    target.rightText = null;
  }
}
