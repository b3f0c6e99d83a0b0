/*
 * Connects GeneralizeListActivity's six view fields to the views in its layout, and later detaches
 * them. bind looks up each id in source through the finder, casts the view to the field's type and
 * stores it on target. The back and rightImage views also get a click listener that forwards to
 * target.onClick. unbind sets the same six fields back to null.
 */
package com.torbezo.ui.activity.find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class GeneralizeListActivity$$ViewBinder<T extends GeneralizeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these ids stops
    // binding at that point.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.left = finder.castView(finder.findRequiredView(source, R.id.left, "field 'left'"), R.id.left, "field 'left'");
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.rightText = finder.castView(finder.findRequiredView(source, R.id.rightText, "field 'rightText'"), R.id.rightText, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.rightImage, "field 'rightImage' and method 'onClick'");
    target.rightImage = finder.castView(view, R.id.rightImage, "field 'rightImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.right = finder.castView(finder.findRequiredView(source, R.id.right, "field 'right'"), R.id.right, "field 'right'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.left = null;
    target.info = null;
    target.rightText = null;
    target.rightImage = null;
    target.right = null;
  }
}
