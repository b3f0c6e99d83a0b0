/*
 * Binds the two views of a HomeGridAdapter cell to its ViewHolder: bind finds each id in the
 * inflated cell and casts it to the field's type, and unbind clears both fields again.
 */
package com.torbezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbezo.R;

/**
 * Binds homeIv and homeTv. anniu_layout must contain both ids, since findRequiredView fails on a
 * missing view.
 */
public class HomeGridAdapter$ViewHolder$$ViewBinder<T extends HomeGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The icon is bound before the text. castView throws if the view found under an id is not the
   * field's declared type, ImageView or TextView.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_iv, "field 'homeIv'");
    target.homeIv = finder.castView(view, R.id.home_iv, "field 'homeIv'");
    view = finder.findRequiredView(source, R.id.home_tv, "field 'homeTv'");
    target.homeTv = finder.castView(view, R.id.home_tv, "field 'homeTv'");
  }

  /**
   * Nulls both fields bound above.
   */
  @Override public void unbind(T target) {
    target.homeIv = null;
    target.homeTv = null;
  }
}
