/*
 * Binds BaseChongFragment's five annotated views. bind looks each id up in the source, casts the
 * view to its field's type and stores it on the target, and gives the confirm button and the
 * contact icon listeners that forward to target.onClick; unbind nulls the same five fields.
 */
package com.torbezo.ui.fragment.base;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrino.library.zxing.view.PhoneEditText;
import com.torbezo.R;

/**
 * [手机充值]
 *
 */

public class BaseChongFragment$$ViewBinder<T extends com.torbezo.ui.fragment.base.BaseChongFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so the layout must hold all five.
    view = finder.findRequiredView(source, R.id.huefei_edit, "field 'huefeiEdit'");
    target.huefeiEdit = finder.castView(view, R.id.huefei_edit, "field 'huefeiEdit'");
    view = finder.findRequiredView(source, R.id.huefei_tv1, "field 'huefeiTv'");
    target.huefeiTv = finder.castView(view, R.id.huefei_tv1, "field 'huefeiTv'");
    view = finder.findRequiredView(source, R.id.grid_view1, "field 'gridView1'");
    target.gridView1 = finder.castView(view, R.id.grid_view1, "field 'gridView1'");
    view = finder.findRequiredView(source, R.id.erweima_ok1, "field 'erweimaOk1' and method 'onClick'");
    target.erweimaOk1 = finder.castView(view, R.id.erweima_ok1, "field 'erweimaOk1'");
    // A debouncing listener drops a repeat click that arrives before it re-enables, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.huefei_iv1, "field 'huefeiIv' and method 'onClick'");
    target.huefeiIv = finder.castView(view, R.id.huefei_iv1, "field 'huefeiIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this the fields are null, which the fragment's late callbacks check for.
   */
  @Override public void unbind(T target) {
    target.huefeiEdit = null;
    target.huefeiTv = null;
    target.gridView1 = null;
    target.erweimaOk1 = null;
    target.huefeiIv = null;
  }
}
