/*
 * Binds the upgrade-package grid cell holder to its six views: bind looks up each id in the cell,
 * casts it and assigns the field, and unbind nulls all six. ButterKnife.bind in the holder's
 * constructor reaches this class by name.
 */
package com.torbezo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torbezo.R;

public class ShengjiGridViewAdapter$ViewHolder$$ViewBinder<T extends ShengjiGridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ditch_iv1, "field 'ditchIv1'");
    target.ditchIv1 = finder.castView(view, R.id.ditch_iv1, "field 'ditchIv1'");
    view = finder.findRequiredView(source, R.id.ditch_tv, "field 'ditchTv'");
    target.ditchTv = finder.castView(view, R.id.ditch_tv, "field 'ditchTv'");
    view = finder.findRequiredView(source, R.id.ll_qudao, "field 'llQudao'");
    target.llQudao = finder.castView(view, R.id.ll_qudao, "field 'llQudao'");
    view = finder.findRequiredView(source, R.id.tv_shengji, "field 'tvShengji'");
    target.tvShengji = finder.castView(view, R.id.tv_shengji, "field 'tvShengji'");
    // ditchOk and ditchIv1 must be ImageViews and ditchLl a RelativeLayout to match the holder's
    // field types, or castView fails.
    view = finder.findRequiredView(source, R.id.ditch_ok, "field 'ditchOk'");
    target.ditchOk = finder.castView(view, R.id.ditch_ok, "field 'ditchOk'");
    view = finder.findRequiredView(source, R.id.ditch_ll, "field 'ditchLl'");
    target.ditchLl = finder.castView(view, R.id.ditch_ll, "field 'ditchLl'");
  }

  @Override
  public void unbind(T target) {
    target.ditchIv1 = null;
    target.ditchTv = null;
    target.llQudao = null;
    target.tvShengji = null;
    target.ditchOk = null;
    target.ditchLl = null;
  }
}
