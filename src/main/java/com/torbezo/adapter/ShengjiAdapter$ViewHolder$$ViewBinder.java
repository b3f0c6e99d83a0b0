/*
 * Binds the upgrade-row holder to its eight views: bind finds each id in the row, casts it and
 * stores it in the like-named field, and unbind sets the same eight fields back to null. The
 * holder's ButterKnife.bind call finds this class through its name, and the field names are
 * written here, so renaming a holder field means changing both places.
 */
package com.torbezo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torbezo.R;

public class ShengjiAdapter$ViewHolder$$ViewBinder<T extends ShengjiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shengji_iv, "field 'shengjiIv'");
    target.shengjiIv = finder.castView(view, R.id.shengji_iv, "field 'shengjiIv'");
    view = finder.findRequiredView(source, R.id.shengji_but, "field 'shengjiBut'");
    target.shengjiBut = finder.castView(view, R.id.shengji_but, "field 'shengjiBut'");
    view = finder.findRequiredView(source, R.id.shengji_dest, "field 'shengjiDest'");
    target.shengjiDest = finder.castView(view, R.id.shengji_dest, "field 'shengjiDest'");
    view = finder.findRequiredView(source, R.id.shengji_dest1, "field 'shengjiDest1'");
    target.shengjiDest1 = finder.castView(view, R.id.shengji_dest1, "field 'shengjiDest1'");
    view = finder.findRequiredView(source, R.id.shengji_dest2, "field 'shengjiDest2'");
    target.shengjiDest2 = finder.castView(view, R.id.shengji_dest2, "field 'shengjiDest2'");
    // The underscore-suffixed ids are separate views from the plain ones, and both sets are
    // required in the row layout; a missing one makes the lookup fail with the quoted field name.
    view = finder.findRequiredView(source, R.id.shengji_dest_, "field 'shengjiDest_'");
    target.shengjiDest_ = finder.castView(view, R.id.shengji_dest_, "field 'shengjiDest_'");
    view = finder.findRequiredView(source, R.id.shengji_dest1_, "field 'shengjiDest1_'");
    target.shengjiDest1_ = finder.castView(view, R.id.shengji_dest1_, "field 'shengjiDest1_'");
    view = finder.findRequiredView(source, R.id.shengji_dest2_, "field 'shengjiDest2_'");
    target.shengjiDest2_ = finder.castView(view, R.id.shengji_dest2_, "field 'shengjiDest2_'");
  }

  @Override
  public void unbind(T target) {
    target.shengjiIv = null;
    target.shengjiBut = null;
    target.shengjiDest = null;
    target.shengjiDest1 = null;
    target.shengjiDest2 = null;
    target.shengjiDest_ = null;
    target.shengjiDest1_ = null;
    target.shengjiDest2_ = null;
  }
}
