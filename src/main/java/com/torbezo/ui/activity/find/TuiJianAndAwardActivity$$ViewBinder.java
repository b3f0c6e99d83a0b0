/*
 * Connects TuiJianAndAwardActivity's twenty view fields to the views in its layout, and later
 * detaches them. bind looks up each id in source through the finder, casts the view to the field's
 * declared type and stores it on target. Three views get a click listener that forwards to
 * target.onClick: back, zhanAndshou_list and ll_award_call. The last of these has no field and is
 * wired only for clicks. unbind nulls the twenty fields and leaves the listeners on the views.
 */
package com.torbezo.ui.activity.find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class TuiJianAndAwardActivity$$ViewBinder<T extends TuiJianAndAwardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the description string in its message, when the id is absent.
    // The tui_jiang layout must therefore hold every id looked up here, or binding stops at the
    // first missing one and the fields after it stay null.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView throws if the view found is not of the field's type.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.tuiTishi = finder.castView(finder.findRequiredView(source, R.id.tui_tishi, "field 'tuiTishi'"), R.id.tui_tishi, "field 'tuiTishi'");
    target.tuiMoney = finder.castView(finder.findRequiredView(source, R.id.tui_money, "field 'tuiMoney'"), R.id.tui_money, "field 'tuiMoney'");
    target.tuiDest = finder.castView(finder.findRequiredView(source, R.id.tui_dest, "field 'tuiDest'"), R.id.tui_dest, "field 'tuiDest'");
    target.tuiTishi1 = finder.castView(finder.findRequiredView(source, R.id.tui_tishi1, "field 'tuiTishi1'"), R.id.tui_tishi1, "field 'tuiTishi1'");
    target.tuiDest1 = finder.castView(finder.findRequiredView(source, R.id.tui_dest1, "field 'tuiDest1'"), R.id.tui_dest1, "field 'tuiDest1'");
    target.tuiMoney1 = finder.castView(finder.findRequiredView(source, R.id.tui_money1, "field 'tuiMoney1'"), R.id.tui_money1, "field 'tuiMoney1'");
    target.tuiTishi2 = finder.castView(finder.findRequiredView(source, R.id.tui_tishi2, "field 'tuiTishi2'"), R.id.tui_tishi2, "field 'tuiTishi2'");
    target.tuiDest2 = finder.castView(finder.findRequiredView(source, R.id.tui_dest2, "field 'tuiDest2'"), R.id.tui_dest2, "field 'tuiDest2'");
    target.tuiMoney2 = finder.castView(finder.findRequiredView(source, R.id.tui_money2, "field 'tuiMoney2'"), R.id.tui_money2, "field 'tuiMoney2'");
    target.tuiJiangIcon = finder.castView(finder.findRequiredView(source, R.id.tui_jiang_icon, "field 'tuiJiangIcon'"), R.id.tui_jiang_icon, "field 'tuiJiangIcon'");
    target.tuiJiangName = finder.castView(finder.findRequiredView(source, R.id.tui_jiang_name, "field 'tuiJiangName'"), R.id.tui_jiang_name, "field 'tuiJiangName'");
    target.tuiJiangName1 = finder.castView(finder.findRequiredView(source, R.id.tui_jiang_name1, "field 'tuiJiangName1'"), R.id.tui_jiang_name1, "field 'tuiJiangName1'");
    target.tuiJiangTel = finder.castView(finder.findRequiredView(source, R.id.tui_jiang_tel, "field 'tuiJiangTel'"), R.id.tui_jiang_tel, "field 'tuiJiangTel'");
    target.tuiJiangMoney = finder.castView(finder.findRequiredView(source, R.id.tui_jiang_money, "field 'tuiJiangMoney'"), R.id.tui_jiang_money, "field 'tuiJiangMoney'");
    target.tuiJiangBinum = finder.castView(finder.findRequiredView(source, R.id.tui_jiang_binum, "field 'tuiJiangBinum'"), R.id.tui_jiang_binum, "field 'tuiJiangBinum'");
    target.linearLayout = finder.castView(finder.findRequiredView(source, R.id.linear_layout, "field 'linearLayout'"), R.id.linear_layout, "field 'linearLayout'");
    // The view with id list_view must be a ListViewForScrollView, because the cast targets that
    // field type.
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    // zhanAndshou_list is both stored and made clickable; its clicks drive the expand and collapse
    // toggle in onClick.
    view = finder.findRequiredView(source, R.id.zhanAndshou_list, "field 'zhanAndshouList' and method 'onClick'");
    target.zhanAndshouList = finder.castView(view, R.id.zhanAndshou_list, "field 'zhanAndshouList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The description mentions only the method because no field holds this view; the shared view
    // variable is reused just to attach the listener.
    view = finder.findRequiredView(source, R.id.ll_award_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only fields are cleared here; ll_award_call has none, so nothing is nulled for it.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.tuiTishi = null;
    target.tuiMoney = null;
    target.tuiDest = null;
    target.tuiTishi1 = null;
    target.tuiDest1 = null;
    target.tuiMoney1 = null;
    target.tuiTishi2 = null;
    target.tuiDest2 = null;
    target.tuiMoney2 = null;
    target.tuiJiangIcon = null;
    target.tuiJiangName = null;
    target.tuiJiangName1 = null;
    target.tuiJiangTel = null;
    target.tuiJiangMoney = null;
    target.tuiJiangBinum = null;
    target.linearLayout = null;
    target.listView = null;
    target.zhanAndshouList = null;
  }
}
