/*
 * Wires a partner-list row holder to its views: bind looks up each of four ids in the inflated row
 * and stores the cast view in the matching holder field, and unbind clears those same four fields.
 * ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package com.torbezo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torbezo.R;

public class MyPartnerAdapter$ViewHolder$$ViewBinder<T extends MyPartnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the field text when the row lacks the id, so a
    // layout missing any of these ids breaks as soon as the holder is built.
    view = finder.findRequiredView(source, R.id.my_parent_item_iv, "field 'myParentItemIv'");
    target.myParentItemIv = finder.castView(view, R.id.my_parent_item_iv, "field 'myParentItemIv'");
    view = finder.findRequiredView(source, R.id.my_parent_item_name, "field 'myParentItemName'");
    target.myParentItemName = finder.castView(view, R.id.my_parent_item_name, "field 'myParentItemName'");
    view = finder.findRequiredView(source, R.id.my_parent_peopel1, "field 'myParentPeopel1'");
    target.myParentPeopel1 = finder.castView(view, R.id.my_parent_peopel1, "field 'myParentPeopel1'");
    view = finder.findRequiredView(source, R.id.ll_gao, "field 'llGao'");
    target.llGao = finder.castView(view, R.id.ll_gao, "field 'llGao'");
  }

  @Override
  public void unbind(T target) {
    target.myParentItemIv = null;
    target.myParentItemName = null;
    target.myParentPeopel1 = null;
    target.llGao = null;
  }
}
