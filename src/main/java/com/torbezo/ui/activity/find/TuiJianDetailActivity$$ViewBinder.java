/*
 * Wires the promotion-detail screen's views into TuiJianDetailActivity: bind looks up each
 * required view by id in source and casts it into the matching field of target. For the back icon
 * and the two entry rows it also attaches a click listener that forwards to target.onClick. unbind
 * clears the same fields. The field names must match the activity's @Bind fields, which must not
 * be private, since they are assigned directly.
 */
package com.torbezo.ui.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class TuiJianDetailActivity$$ViewBinder<T extends com.torbezo.ui.activity.find.TuiJianDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id. The same View is
    // reused below, so the field and the listener refer to one instance.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled it
    // after an accepted click, so a rapid double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.tuiDetailMoney = finder.castView(finder.findRequiredView(source, R.id.tui_detail_money, "field 'tuiDetailMoney'"), R.id.tui_detail_money, "field 'tuiDetailMoney'");
    target.tuiDetailMoney1 = finder.castView(finder.findRequiredView(source, R.id.tui_detail_money1, "field 'tuiDetailMoney1'"), R.id.tui_detail_money1, "field 'tuiDetailMoney1'");
    target.tuiDetailNum = finder.castView(finder.findRequiredView(source, R.id.tui_detail_num, "field 'tuiDetailNum'"), R.id.tui_detail_num, "field 'tuiDetailNum'");
    target.tuiDetailNum1 = finder.castView(finder.findRequiredView(source, R.id.tui_detail_num1, "field 'tuiDetailNum1'"), R.id.tui_detail_num1, "field 'tuiDetailNum1'");
    target.tuiDetailNum2 = finder.castView(finder.findRequiredView(source, R.id.tui_detail_num2, "field 'tuiDetailNum2'"), R.id.tui_detail_num2, "field 'tuiDetailNum2'");
    view = finder.findRequiredView(source, R.id.tui_detail_yao, "field 'tuiDetailYao' and method 'onClick'");
    target.tuiDetailYao = finder.castView(view, R.id.tui_detail_yao, "field 'tuiDetailYao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tui_detail_yongjin, "field 'tuiDetailYongjin' and method 'onClick'");
    target.tuiDetailYongjin = finder.castView(view, R.id.tui_detail_yongjin, "field 'tuiDetailYongjin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be released with the activity. The listeners set in bind
    // stay attached to the views.
    target.back = null;
    target.info = null;
    target.tuiDetailMoney = null;
    target.tuiDetailMoney1 = null;
    target.tuiDetailNum = null;
    target.tuiDetailNum1 = null;
    target.tuiDetailNum2 = null;
    target.tuiDetailYao = null;
    target.tuiDetailYongjin = null;
  }
}
