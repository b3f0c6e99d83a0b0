/*
 * Connects an AffirmOrder screen's views to its fields and its click handling. bind looks up each
 * view by resource ID on the source and casts it into the matching target field. For back,
 * order_add_card and order_ok it also attaches a listener that passes the clicked view to
 * target.onClick(View), where the view's ID decides the action. unbind clears the same eleven
 * fields, so bind must run before the target touches any of them, and after unbind they are null
 * again.
 */
package com.torbezo.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;
import com.torbezo.view.ListViewForScrollView;

public class AffirmOrder$$ViewBinder<T extends com.torbezo.ui.activity.home.AffirmOrder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come right after
    // its own findRequiredView, or the listener would attach to whichever view was found last.
    View view;
    // findRequiredView fails when the layout lacks this ID, and the quoted description names the
    // field and method in that failure.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = (TextView) finder.castView(view, R.id.info, "field 'info'");
    view = (View) finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = (TextView) finder.castView(view, R.id.textView3, "field 'textView3'");
    view = (View) finder.findRequiredView(source, R.id.order_tel, "field 'orderTel'");
    target.orderTel = (TextView) finder.castView(view, R.id.order_tel, "field 'orderTel'");
    view = (View) finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = (TextView) finder.castView(view, R.id.textView4, "field 'textView4'");
    view = (View) finder.findRequiredView(source, R.id.order_money, "field 'orderMoney'");
    target.orderMoney = (TextView) finder.castView(view, R.id.order_money, "field 'orderMoney'");
    view = (View) finder.findRequiredView(source, R.id.order_pay, "field 'orderPay'");
    target.orderPay = (TextView) finder.castView(view, R.id.order_pay, "field 'orderPay'");
    view = (View) finder.findRequiredView(source, R.id.order_add_card, "field 'orderAddCard' and method 'onClick'");
    target.orderAddCard = (TextView) finder.castView(view, R.id.order_add_card, "field 'orderAddCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.order_ll, "field 'orderLl'");
    target.orderLl = (LinearLayout) finder.castView(view, R.id.order_ll, "field 'orderLl'");
    view = (View) finder.findRequiredView(source, R.id.order_list, "field 'orderList'");
    target.orderList = (ListViewForScrollView) finder.castView(view, R.id.order_list, "field 'orderList'");
    view = (View) finder.findRequiredView(source, R.id.order_ok, "field 'orderOk' and method 'onClick'");
    target.orderOk = (Button) finder.castView(view, R.id.order_ok, "field 'orderOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on their views and still refer
    // to the target.
    target.back = null;
    target.info = null;
    target.textView3 = null;
    target.orderTel = null;
    target.textView4 = null;
    target.orderMoney = null;
    target.orderPay = null;
    target.orderAddCard = null;
    target.orderLl = null;
    target.orderList = null;
    target.orderOk = null;
  }
}
