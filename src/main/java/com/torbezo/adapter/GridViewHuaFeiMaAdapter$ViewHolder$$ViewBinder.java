/*
 * Binds the four views of a package cell to the holder by id and casts them: a RelativeLayout for
 * huafeiLl, an ImageView for ditchOk and TextViews for the rest. unbind clears them again.
 */
package com.torbezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbezo.R;

public class GridViewHuaFeiMaAdapter$ViewHolder$$ViewBinder<T extends GridViewHuaFeiMaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent, so huafei_item must contain all four ids.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.huafei_tv, "field 'huafeiTv'");
    target.huafeiTv = finder.castView(view, R.id.huafei_tv, "field 'huafeiTv'");
    view = finder.findRequiredView(source, R.id.huafei_tv1, "field 'huafeiTv1'");
    target.huafeiTv1 = finder.castView(view, R.id.huafei_tv1, "field 'huafeiTv1'");
    view = finder.findRequiredView(source, R.id.huafei_ll, "field 'huafeiLl'");
    target.huafeiLl = finder.castView(view, R.id.huafei_ll, "field 'huafeiLl'");
    view = finder.findRequiredView(source, R.id.ditch_ok, "field 'ditchOk'");
    target.ditchOk = finder.castView(view, R.id.ditch_ok, "field 'ditchOk'");
  }

  /**
   * Nulls the four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.huafeiTv = null;
    target.huafeiTv1 = null;
    target.huafeiLl = null;
    target.ditchOk = null;
  }
}
