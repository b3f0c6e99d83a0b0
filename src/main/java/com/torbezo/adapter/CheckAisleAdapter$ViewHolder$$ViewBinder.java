/*
 * Finds the eight views of a channel row by id and casts each into the matching holder field, then
 * clears all of them on unbind. The quoted field names appear in the failure message when a view
 * is missing.
 */
package com.torbezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbezo.R;

public class CheckAisleAdapter$ViewHolder$$ViewBinder<T extends CheckAisleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null, so the row layout must hold every id listed
   * here. castView converts each view to its field's type: an ImageView for the first field, a
   * RelativeLayout for rlAisle and TextViews for the rest.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_aisle_item_tuijian, "field 'checkAisleItemTuiJian'");
    target.checkAisleItemTuiJian = finder.castView(view, R.id.check_aisle_item_tuijian, "field 'checkAisleItemTuiJian'");
    view = finder.findRequiredView(source, R.id.check_aisle_item_name, "field 'checkAisleItemName'");
    target.checkAisleItemName = finder.castView(view, R.id.check_aisle_item_name, "field 'checkAisleItemName'");
    view = finder.findRequiredView(source, R.id.check_aisle_item_amount, "field 'checkAisleItemAmount'");
    target.checkAisleItemAmount = finder.castView(view, R.id.check_aisle_item_amount, "field 'checkAisleItemAmount'");
    view = finder.findRequiredView(source, R.id.check_aisle_item_lv, "field 'checkAisleItemLv'");
    target.checkAisleItemLv = finder.castView(view, R.id.check_aisle_item_lv, "field 'checkAisleItemLv'");
    view = finder.findRequiredView(source, R.id.check_aisle_item_dest, "field 'checkAisleItemDest'");
    target.checkAisleItemDest = finder.castView(view, R.id.check_aisle_item_dest, "field 'checkAisleItemDest'");
    view = finder.findRequiredView(source, R.id.check_aisle_item_dest1, "field 'checkAisleItemDest1'");
    target.checkAisleItemDest1 = finder.castView(view, R.id.check_aisle_item_dest1, "field 'checkAisleItemDest1'");
    view = finder.findRequiredView(source, R.id.check_aisle_item_type, "field 'checkAisleItemType'");
    target.checkAisleItemType = finder.castView(view, R.id.check_aisle_item_type, "field 'checkAisleItemType'");
    view = finder.findRequiredView(source, R.id.rl_aisle, "field 'rlAisle'");
    target.rlAisle = finder.castView(view, R.id.rl_aisle, "field 'rlAisle'");
  }

  /**
   * Sets all eight fields back to null, one for each assignment in bind.
   */
  @Override public void unbind(T target) {
    target.checkAisleItemTuiJian = null;
    target.checkAisleItemName = null;
    target.checkAisleItemAmount = null;
    target.checkAisleItemLv = null;
    target.checkAisleItemDest = null;
    target.checkAisleItemDest1 = null;
    target.checkAisleItemType = null;
    target.rlAisle = null;
  }
}
