/*
 * Binds the cash-loan screen's views into XianjindaikuanActivity: each required view is found by
 * id in source and cast to its field's type, with the explicit type arguments choosing the cast.
 * The close area and the back icon also get click listeners that forward to target.onClick. unbind
 * nulls every field that bind set.
 */
package com.torbezo.ui.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;
import com.torbezo.view.ProgressWebView;

public class XianjindaikuanActivity$$ViewBinder<T extends com.torbezo.ui.activity.find.XianjindaikuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id aborts binding at that lookup and leaves the later fields unset, so every id
    // here must exist in the layout.
    target.mWebView = finder.<ProgressWebView>castView(finder.findRequiredView(source, R.id.baseweb_webview, "field 'mWebView'"), R.id.baseweb_webview, "field 'mWebView'");
    // ivFinish is bound as a field only; no listener is attached to it.
    target.ivFinish = finder.<ImageView>castView(finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'"), R.id.iv_finish, "field 'ivFinish'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = finder.<RelativeLayout>castView(view, R.id.tv_finish, "field 'tvFinish'");
    // Same debounced forwarding as for back; the activity's onClick tells the two sources apart by
    // view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    target.left = finder.<TextView>castView(finder.findRequiredView(source, R.id.left, "field 'left'"), R.id.left, "field 'left'");
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.rightText = finder.castView(finder.findRequiredView(source, R.id.rightText, "field 'rightText'"), R.id.rightText, "field 'rightText'");
    target.rightImage = finder.castView(finder.findRequiredView(source, R.id.rightImage, "field 'rightImage'"), R.id.rightImage, "field 'rightImage'");
    target.right = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.right, "field 'right'"), R.id.right, "field 'right'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here. When a binding is added, it must be added to
    // both lists.
    target.mWebView = null;
    target.ivFinish = null;
    target.tvFinish = null;
    target.back = null;
    target.left = null;
    target.info = null;
    target.rightText = null;
    target.rightImage = null;
    target.right = null;
  }
}
