/*
 * Connects UserRenZhengActivity's annotated fields to the views in its inflated layout and sends
 * clicks on two of those views to its onClick. bind must run after the layout is set, because
 * every lookup goes through findRequiredView. unbind clears the same six fields, so the activity
 * no longer holds the views.
 */
package com.torbezo.ui.activity.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class UserRenZhengActivity$$ViewBinder<T extends UserRenZhengActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener calls target.onClick through doClick, so the activity's switch on
    // view id handles both the back icon and the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.renzhengEdit = finder.castView(finder.findRequiredView(source, R.id.renzheng_edit, "field 'renzhengEdit'"), R.id.renzheng_edit, "field 'renzhengEdit'");
    target.renzhengEdit1 = finder.castView(finder.findRequiredView(source, R.id.renzheng_edit1, "field 'renzhengEdit1'"), R.id.renzheng_edit1, "field 'renzhengEdit1'");
    target.rezhegTv = finder.castView(finder.findRequiredView(source, R.id.rezheg_tv, "field 'rezhegTv'"), R.id.rezheg_tv, "field 'rezhegTv'");
    view = finder.findRequiredView(source, R.id.button_remzheng, "field 'buttonRemzheng' and method 'onClick'");
    target.buttonRemzheng = finder.castView(view, R.id.button_remzheng, "field 'buttonRemzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigned; any field added to bind needs a matching line
    // here.
    target.back = null;
    target.info = null;
    target.renzhengEdit = null;
    target.renzhengEdit1 = null;
    target.rezhegTv = null;
    target.buttonRemzheng = null;
  }
}
