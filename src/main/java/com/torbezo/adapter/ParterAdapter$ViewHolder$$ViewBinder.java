/*
 * Connects a partner-detail row holder to its seven views: bind fetches each id from the row,
 * casts it to the field's type and assigns it, and unbind resets all seven fields to null.
 * ButterKnife.bind in the holder constructor finds this class by name.
 */
package com.torbezo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torbezo.R;

public class ParterAdapter$ViewHolder$$ViewBinder<T extends ParterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field if the row lacks the id, and castView fails
    // if the view's type does not fit the field, so callTel, for example, must be a LinearLayout.
    view = finder.findRequiredView(source, R.id.par_deta_iv, "field 'parDetaIv'");
    target.parDetaIv = finder.castView(view, R.id.par_deta_iv, "field 'parDetaIv'");
    view = finder.findRequiredView(source, R.id.par_deta_name, "field 'parDetaName'");
    target.parDetaName = finder.castView(view, R.id.par_deta_name, "field 'parDetaName'");
    view = finder.findRequiredView(source, R.id.par_deta_name1, "field 'parDetaName1'");
    target.parDetaName1 = finder.castView(view, R.id.par_deta_name1, "field 'parDetaName1'");
    view = finder.findRequiredView(source, R.id.par_deta_type, "field 'parDetaType'");
    target.parDetaType = finder.castView(view, R.id.par_deta_type, "field 'parDetaType'");
    view = finder.findRequiredView(source, R.id.par_deta_tel, "field 'parDetaTel'");
    target.parDetaTel = finder.castView(view, R.id.par_deta_tel, "field 'parDetaTel'");
    view = finder.findRequiredView(source, R.id.par_deta_date, "field 'parDetaDate'");
    target.parDetaDate = finder.castView(view, R.id.par_deta_date, "field 'parDetaDate'");
    view = finder.findRequiredView(source, R.id.call_tel, "field 'callTel'");
    target.callTel = finder.castView(view, R.id.call_tel, "field 'callTel'");
  }

  @Override
  public void unbind(T target) {
    target.parDetaIv = null;
    target.parDetaName = null;
    target.parDetaName1 = null;
    target.parDetaType = null;
    target.parDetaTel = null;
    target.parDetaDate = null;
    target.callTel = null;
  }
}
