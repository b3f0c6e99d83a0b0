/*
 * Wires HelpActivity's views from its layout into the activity's fields and clears them again.
 * bind looks up each view id in source, casts it to the field's declared type and stores it on
 * target; if a view is missing or has the wrong type, ButterKnife fails with the quoted
 * description. The back button also gets a click listener that calls the activity's onClick.
 */
package com.torbezo.ui.activity.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class HelpActivity$$ViewBinder<T extends com.torbezo.ui.activity.merchant.HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores taps that follow the first one before the next frame, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = finder.castView(view, R.id.left, "field 'left'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.rightText, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.rightText, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.rightImage, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.rightImage, "field 'rightImage'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.baseweb_webview, "field 'basewebWebview'");
    target.basewebWebview = finder.castView(view, R.id.baseweb_webview, "field 'basewebWebview'");
  }

  /**
   * Drops every view reference that bind set, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.left = null;
    target.info = null;
    target.rightText = null;
    target.rightImage = null;
    target.right = null;
    target.basewebWebview = null;
  }
}
