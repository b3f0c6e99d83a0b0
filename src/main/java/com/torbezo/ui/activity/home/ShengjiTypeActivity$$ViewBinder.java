/*
 * Wires ShengjiTypeActivity's views to its fields. bind finds and casts the back icon, title,
 * level icon, package grid and upgrade button, and sends taps on back and on the button to
 * onClick(View). unbind clears all five fields.
 */
package com.torbezo.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class ShengjiTypeActivity$$ViewBinder<T extends ShengjiTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Back and the upgrade button share one onClick(View), which tells them apart by the id of the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.shengjiGv = finder.castView(finder.findRequiredView(source, R.id.shengji_gv, "field 'shengjiGv'"), R.id.shengji_gv, "field 'shengjiGv'");
    // view is reused for the button because, like back, it needs both the field and a listener.
    view = finder.findRequiredView(source, R.id.but_shengji_type, "field 'butShengjiType' and method 'onClick'");
    target.butShengjiType = finder.castView(view, R.id.but_shengji_type, "field 'butShengjiType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.ivIcon = null;
    target.shengjiGv = null;
    target.butShengjiType = null;
  }
}
