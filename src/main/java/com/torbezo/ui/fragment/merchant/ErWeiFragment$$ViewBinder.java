/*
 * Connects an ErWeiFragment to its layout: bind looks up the erweima_frag_iv view in source and
 * stores it in erweimaFragIv; unbind sets that field back to null, which the fragment's reply
 * handler checks.
 */
package com.torbezo.ui.fragment.merchant;

import android.view.View;

import butterknife.ButterKnife;

import com.torbezo.R;

public class ErWeiFragment$$ViewBinder<T extends ErWeiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.erweima_frag_iv, "field 'erweimaFragIv'");
    target.erweimaFragIv = finder.castView(view, R.id.erweima_frag_iv, "field 'erweimaFragIv'");
  }

  @Override public void unbind(T target) {
    target.erweimaFragIv = null;
  }
}
