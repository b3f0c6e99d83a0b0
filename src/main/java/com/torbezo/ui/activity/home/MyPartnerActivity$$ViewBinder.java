/*
 * Connects MyPartnerActivity's view fields to the inflated layout. bind looks up each required id
 * in source, casts the view to the field's type and assigns it, and sends clicks on the back view
 * to target.onClick. unbind clears the same five fields.
 */
package com.torbezo.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class MyPartnerActivity$$ViewBinder<T extends MyPartnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing, so every id bound here
    // must exist in the layout; the view it returns is both stored in the field and given the
    // click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.llTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    target.myParentPeopeNum = finder.castView(finder.findRequiredView(source, R.id.my_parent_peope_num, "field 'myParentPeopeNum'"), R.id.my_parent_peope_num, "field 'myParentPeopeNum'");
    target.myParentList = finder.castView(finder.findRequiredView(source, R.id.my_parent_list, "field 'myParentList'"), R.id.my_parent_list, "field 'myParentList'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.llTitle = null;
    target.myParentPeopeNum = null;
    target.myParentList = null;
  }
}
