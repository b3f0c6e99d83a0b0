/*
 * Connects MineFragment to its inflated layout. bind looks up each view by resource id in source,
 * casts it to the type of the matching field on target and assigns it. For ten clickable ids it
 * also attaches a debouncing listener that forwards the tap to target.onClick, where the view's id
 * chooses the action. unbind later clears every field that bind assigned, so the fragment must
 * treat those fields as null once its view is torn down. The binder keeps no state of its own; all
 * state lives on target.
 */
package com.torbezo.ui.fragment.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

/**
 * Field和method绑定，这是关键。 一个View和类的Field和Method绑定。
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView and castView pair fails with the quoted description if the id is missing
   * from source or the view is not of the field's type. A layout change that drops or retypes any
   * of these ids therefore makes bind throw rather than leave a field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local holds every lookup in turn, and each setOnClickListener below attaches to the view
    // found just before it, so no other lookup may be moved between a find and its listener.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.mine_tel, "field 'mineTel'");
    target.mineTel = finder.castView(view, R.id.mine_tel, "field 'mineTel'");
    view = finder.findRequiredView(source, R.id.mine_type, "field 'mineType'");
    target.mineType = finder.castView(view, R.id.mine_type, "field 'mineType'");
    // The description names both a field and a method because this view is assigned to a field and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onClick'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
    // Debouncing drops a rapid second tap that arrives before the first has been handled, which
    // could otherwise open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every listener calls the same onClick, and the switch on view.getId() there decides what
        // happens, so a new clickable id also needs a case in that switch.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image2, "field 'ivImage2'");
    target.ivImage2 = finder.castView(view, R.id.iv_image2, "field 'ivImage2'");
    view = finder.findRequiredView(source, R.id.rl_mine_card, "field 'rlMineCard' and method 'onClick'");
    target.rlMineCard = finder.castView(view, R.id.rl_mine_card, "field 'rlMineCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image1, "field 'ivImage1'");
    target.ivImage1 = finder.castView(view, R.id.iv_image1, "field 'ivImage1'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.rl_mine_fenrun, "field 'rlMineFenrun' and method 'onClick'");
    target.rlMineFenrun = finder.castView(view, R.id.rl_mine_fenrun, "field 'rlMineFenrun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_imageChong, "field 'ivImageChong'");
    target.ivImageChong = finder.castView(view, R.id.iv_imageChong, "field 'ivImageChong'");
    view = finder.findRequiredView(source, R.id.iv_iv_rz, "field 'ivIvRz'");
    target.ivIvRz = finder.castView(view, R.id.iv_iv_rz, "field 'ivIvRz'");
    view = finder.findRequiredView(source, R.id.tv_is_authentication, "field 'tvIsAuthentication'");
    target.tvIsAuthentication = finder.castView(view, R.id.tv_is_authentication, "field 'tvIsAuthentication'");
    view = finder.findRequiredView(source, R.id.rl_mine_renzheng, "field 'rlMineRenzheng' and method 'onClick'");
    target.rlMineRenzheng = finder.castView(view, R.id.rl_mine_renzheng, "field 'rlMineRenzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_iv_yao, "field 'ivIvYao'");
    target.ivIvYao = finder.castView(view, R.id.iv_iv_yao, "field 'ivIvYao'");
    view = finder.findRequiredView(source, R.id.rl_mine_yaoqing, "field 'rlMineYaoqing' and method 'onClick'");
    target.rlMineYaoqing = finder.castView(view, R.id.rl_mine_yaoqing, "field 'rlMineYaoqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_msg, "field 'ivMsg'");
    target.ivMsg = finder.castView(view, R.id.iv_msg, "field 'ivMsg'");
    view = finder.findRequiredView(source, R.id.rl_mine_msg, "field 'rlMineMsg' and method 'onClick'");
    target.rlMineMsg = finder.castView(view, R.id.rl_mine_msg, "field 'rlMineMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image5, "field 'ivImage5'");
    target.ivImage5 = finder.castView(view, R.id.iv_image5, "field 'ivImage5'");
    view = finder.findRequiredView(source, R.id.rl_mine_Help, "field 'rlMineHelp' and method 'onClick'");
    target.rlMineHelp = finder.castView(view, R.id.rl_mine_Help, "field 'rlMineHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image4, "field 'ivImage4'");
    target.ivImage4 = finder.castView(view, R.id.iv_image4, "field 'ivImage4'");
    view = finder.findRequiredView(source, R.id.ueer_icon, "field 'ueerIcon'");
    target.ueerIcon = finder.castView(view, R.id.ueer_icon, "field 'ueerIcon'");
    view = finder.findRequiredView(source, R.id.rl_mine_CallMe, "field 'rlMineCallMe' and method 'onClick'");
    target.rlMineCallMe = finder.castView(view, R.id.rl_mine_CallMe, "field 'rlMineCallMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_mine_chong and rl_mine_kefu have no field on the fragment, only a listener, so nothing is
    // assigned for them and unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.rl_mine_chong, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_kefu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the 23 fields set in bind, so any later code that reads them sees null; the click
   * listeners are not removed here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.mineTel = null;
    target.mineType = null;
    target.llHeader = null;
    target.ivImage2 = null;
    target.rlMineCard = null;
    target.ivImage1 = null;
    target.tvMoney = null;
    target.rlMineFenrun = null;
    target.ivImageChong = null;
    target.ivIvRz = null;
    target.tvIsAuthentication = null;
    target.rlMineRenzheng = null;
    target.ivIvYao = null;
    target.rlMineYaoqing = null;
    target.ivMsg = null;
    target.rlMineMsg = null;
    target.ivImage5 = null;
    target.rlMineHelp = null;
    target.ivImage4 = null;
    target.ueerIcon = null;
    target.rlMineCallMe = null;
  }
}
