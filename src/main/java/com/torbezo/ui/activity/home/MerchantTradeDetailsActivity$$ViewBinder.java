/*
 * Binds the merchant trade screen's views into the activity's fields and clears them again. bind
 * looks up each of the 13 ids in source as a required view, casts it to the field's declared type
 * and assigns it. The quoted text names the field in the error raised when an id is missing.
 * unbind sets the same 13 fields back to null, so code must not touch these views after it runs.
 */
package com.torbezo.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.torbezo.R;

/**
 * Generic over T, so the binder also serves subclasses of the activity. It writes the activity's
 * fields directly, which is why those fields cannot be private.
 */
public class MerchantTradeDetailsActivity$$ViewBinder<T extends MerchantTradeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair runs in field order. findRequiredView fails before castView when the layout lacks
   * the id, so a missing view stops binding at that field and leaves later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.ll_trade, "field 'llTrade'");
    target.llTrade = finder.castView(view, R.id.ll_trade, "field 'llTrade'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.lv_trade_show, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_trade_show, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'");
    target.ivNoData = finder.castView(view, R.id.iv_no_data, "field 'ivNoData'");
    view = finder.findRequiredView(source, R.id.trade_tv_money, "field 'tradeTvMoney'");
    target.tradeTvMoney = finder.castView(view, R.id.trade_tv_money, "field 'tradeTvMoney'");
    view = finder.findRequiredView(source, R.id.rl_merchant_watercourse, "field 'rlMerchantWatercourse'");
    target.rlMerchantWatercourse = finder.castView(view, R.id.rl_merchant_watercourse, "field 'rlMerchantWatercourse'");
    view = finder.findRequiredView(source, R.id.iv_icon_watercourse, "field 'ivIconWatercourse'");
    target.ivIconWatercourse = finder.castView(view, R.id.iv_icon_watercourse, "field 'ivIconWatercourse'");
    view = finder.findRequiredView(source, R.id.tv_name_watercourse, "field 'tvNameWatercourse'");
    target.tvNameWatercourse = finder.castView(view, R.id.tv_name_watercourse, "field 'tvNameWatercourse'");
    view = finder.findRequiredView(source, R.id.iv_authentication, "field 'ivAuthentication'");
    target.ivAuthentication = finder.castView(view, R.id.iv_authentication, "field 'ivAuthentication'");
    view = finder.findRequiredView(source, R.id.tv_money_watercourse, "field 'tvMoneyWatercourse'");
    target.tvMoneyWatercourse = finder.castView(view, R.id.tv_money_watercourse, "field 'tvMoneyWatercourse'");
    view = finder.findRequiredView(source, R.id.ll_shop_watercourse, "field 'llShopWatercourse'");
    target.llShopWatercourse = finder.castView(view, R.id.ll_shop_watercourse, "field 'llShopWatercourse'");
  }

  /**
   * Reached through ButterKnife.unbind. Afterwards every bound field is null, and the activity's
   * async callbacks check for that.
   */
  @Override public void unbind(T target) {
    target.swipeLayout = null;
    target.llTrade = null;
    target.back = null;
    target.info = null;
    target.mListView = null;
    target.ivNoData = null;
    target.tradeTvMoney = null;
    target.rlMerchantWatercourse = null;
    target.ivIconWatercourse = null;
    target.tvNameWatercourse = null;
    target.ivAuthentication = null;
    target.tvMoneyWatercourse = null;
    target.llShopWatercourse = null;
  }
}
