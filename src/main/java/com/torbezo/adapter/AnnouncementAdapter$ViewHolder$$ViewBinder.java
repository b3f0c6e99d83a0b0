/*
 * Looks up the four text views of an announcement row by resource id and stores them in the
 * holder's fields, then clears those fields again on unbind.
 */
package com.torbezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbezo.R;

public class AnnouncementAdapter$ViewHolder$$ViewBinder<T extends AnnouncementAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name instead of returning null, so the row layout
   * must contain each of these ids. castView turns the found view into the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mess_item_name, "field 'messItemName'");
    target.messItemName = finder.castView(view, R.id.mess_item_name, "field 'messItemName'");
    view = finder.findRequiredView(source, R.id.mess_item_dese, "field 'messItemDese'");
    target.messItemDese = finder.castView(view, R.id.mess_item_dese, "field 'messItemDese'");
    view = finder.findRequiredView(source, R.id.mess_item_date, "field 'messItemDate'");
    target.messItemDate = finder.castView(view, R.id.mess_item_date, "field 'messItemDate'");
    view = finder.findRequiredView(source, R.id.unfold, "field 'unfold'");
    target.unfold = finder.castView(view, R.id.unfold, "field 'unfold'");
  }

  /**
   * Sets the same four fields that bind assigned back to null, so the holder no longer refers to
   * the row's views.
   */
  @Override public void unbind(T target) {
    target.messItemName = null;
    target.messItemDese = null;
    target.messItemDate = null;
    target.unfold = null;
  }
}
