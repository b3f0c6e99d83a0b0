/*
 * Binds the credit-card screen's title-bar views into XinyongkaActivity by id, casting each to its
 * field's type. Clicks on back and rightImage are forwarded to target.onClick through debounced
 * listeners, and unbind clears the six fields.
 */
package com.torbezo.ui.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class XinyongkaActivity$$ViewBinder<T extends com.torbezo.ui.activity.find.XinyongkaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The View found here is kept for the listener below, so the field and the listener share one
    // instance. A missing id makes binding fail with this description.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.<ImageView>castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    target.left = finder.<TextView>castView(finder.findRequiredView(source, R.id.left, "field 'left'"), R.id.left, "field 'left'");
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.rightText = finder.castView(finder.findRequiredView(source, R.id.rightText, "field 'rightText'"), R.id.rightText, "field 'rightText'");
    // rightImage is both a field and a click source, so it goes through the same find, cast and
    // listen steps as back.
    view = finder.findRequiredView(source, R.id.rightImage, "field 'rightImage' and method 'onClick'");
    target.rightImage = finder.castView(view, R.id.rightImage, "field 'rightImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    target.right = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.right, "field 'right'"), R.id.right, "field 'right'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.left = null;
    target.info = null;
    target.rightText = null;
    target.rightImage = null;
    target.right = null;
  }
}
