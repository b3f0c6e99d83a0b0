/*
 * Connects a FindFragment to its layout. bind looks up nine views in source, failing if any id is
 * absent, and stores each in its field. Five of them, the detail button and the four ll_ rows,
 * also get a DebouncingOnClickListener that forwards the tapped view to target.onClick, which
 * picks the screen by view id. unbind nulls all nine fields but leaves the click listeners on the
 * views.
 */
package com.torbezo.ui.fragment.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_view_money, "field 'findViewMoney'");
    target.findViewMoney = finder.castView(view, R.id.find_view_money, "field 'findViewMoney'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    // The description names both the field and onClick, so an absent view reports both uses in its
    // error.
    view = finder.findRequiredView(source, R.id.button_detail, "field 'buttonDetail' and method 'onClick'");
    target.buttonDetail = finder.castView(view, R.id.button_detail, "field 'buttonDetail'");
    // DebouncingOnClickListener filters out a repeat tap that arrives before the main thread has
    // handled the previous one, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xinyongka, "field 'llXinyongka' and method 'onClick'");
    target.llXinyongka = finder.castView(view, R.id.ll_xinyongka, "field 'llXinyongka'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuiguang_list, "field 'llTuiguangList' and method 'onClick'");
    target.llTuiguangList = finder.castView(view, R.id.ll_tuiguang_list, "field 'llTuiguangList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_daikuan, "field 'llDaikuan' and method 'onClick'");
    target.llDaikuan = finder.castView(view, R.id.ll_daikuan, "field 'llDaikuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuiguang_find, "field 'llTuiguangFind' and method 'onClick'");
    target.llTuiguangFind = finder.castView(view, R.id.ll_tuiguang_find, "field 'llTuiguangFind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findWeb and findScroll get no listener; FindFragment.showPage toggles which of the two is
    // visible.
    view = finder.findRequiredView(source, R.id.find_web, "field 'findWeb'");
    target.findWeb = finder.castView(view, R.id.find_web, "field 'findWeb'");
    view = finder.findRequiredView(source, R.id.find_scroll, "field 'findScroll'");
    target.findScroll = finder.castView(view, R.id.find_scroll, "field 'findScroll'");
  }

  /**
   * Only fields are cleared; the listeners set in bind stay attached and still hold target.
   */
  @Override public void unbind(T target) {
    target.findViewMoney = null;
    target.info = null;
    target.buttonDetail = null;
    target.llXinyongka = null;
    target.llTuiguangList = null;
    target.llDaikuan = null;
    target.llTuiguangFind = null;
    target.findWeb = null;
    target.findScroll = null;
  }
}
