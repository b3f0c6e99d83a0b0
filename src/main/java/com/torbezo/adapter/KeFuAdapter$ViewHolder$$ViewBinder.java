/*
 * Finds the name, contact and container views of a service row by id, casts them to TextView,
 * TextView and LinearLayout, and clears them on unbind.
 */
package com.torbezo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbezo.R;

public class KeFuAdapter$ViewHolder$$ViewBinder<T extends KeFuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the row layout, because findRequiredView fails rather than returning
   * null.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kefu_name, "field 'kefuName'");
    target.kefuName = finder.castView(view, R.id.kefu_name, "field 'kefuName'");
    view = finder.findRequiredView(source, R.id.kefu_qq, "field 'kefuQq'");
    target.kefuQq = finder.castView(view, R.id.kefu_qq, "field 'kefuQq'");
    view = finder.findRequiredView(source, R.id.ll_kefu, "field 'llKefu'");
    target.llKefu = finder.castView(view, R.id.ll_kefu, "field 'llKefu'");
  }

  /**
   * Nulls each field that bind set.
   */
  @Override public void unbind(T target) {
    target.kefuName = null;
    target.kefuQq = null;
    target.llKefu = null;
  }
}
