/*
 * Fills the fragment's view fields from an inflated layout and wires its clickable views. bind
 * looks up each id in the source, casts the view to the field's type and stores it on the target.
 * For five of the views (home_mess, home_card, home_code, home_myCode, refresh_data_iv) it also
 * installs a listener that forwards to target.onClick. unbind sets all eleven fields back to null,
 * and the fragment's late network and timer callbacks test for that before touching views.
 */
package com.torbezo.ui.fragment.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the quoted field when the id is missing from
   * the layout, so every id here must exist; the quoted text only feeds that error message. view
   * is reused for each lookup, so each listener is attached right after its own lookup and before
   * the next lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.infomation_vf, "field 'infomationVf'");
    target.infomationVf = finder.castView(view, R.id.infomation_vf, "field 'infomationVf'");
    view = finder.findRequiredView(source, R.id.home_mess, "field 'homeMess' and method 'onClick'");
    target.homeMess = finder.castView(view, R.id.home_mess, "field 'homeMess'");
    // Each clickable view gets its own listener, but all five call the same target.onClick, which
    // tells them apart by view id. The debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.home_card, "field 'homeCard' and method 'onClick'");
    target.homeCard = finder.castView(view, R.id.home_card, "field 'homeCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.home_code, "field 'homeCode' and method 'onClick'");
    target.homeCode = finder.castView(view, R.id.home_code, "field 'homeCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.home_myCode, "field 'homeMyCode' and method 'onClick'");
    target.homeMyCode = finder.castView(view, R.id.home_myCode, "field 'homeMyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.home_gv, "field 'homeGv'");
    target.homeGv = finder.castView(view, R.id.home_gv, "field 'homeGv'");
    view = finder.findRequiredView(source, R.id.refresh_data, "field 'refreshData'");
    target.refreshData = finder.castView(view, R.id.refresh_data, "field 'refreshData'");
    view = finder.findRequiredView(source, R.id.refresh_data_iv, "field 'refreshDataIv' and method 'onClick'");
    target.refreshDataIv = finder.castView(view, R.id.refresh_data_iv, "field 'refreshDataIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.shou_money, "field 'shouMoney'");
    target.shouMoney = finder.castView(view, R.id.shou_money, "field 'shouMoney'");
    view = finder.findRequiredView(source, R.id.shou_bi, "field 'shouBi'");
    target.shouBi = finder.castView(view, R.id.shou_bi, "field 'shouBi'");
  }

  /**
   * Runs when the fragment's view is torn down; after it, every field reads null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.infomationVf = null;
    target.homeMess = null;
    target.imageView = null;
    target.homeCard = null;
    target.homeCode = null;
    target.homeMyCode = null;
    target.homeGv = null;
    target.refreshData = null;
    target.refreshDataIv = null;
    target.shouMoney = null;
    target.shouBi = null;
  }
}
