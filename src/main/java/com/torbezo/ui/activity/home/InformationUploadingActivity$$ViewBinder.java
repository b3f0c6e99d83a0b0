/*
 * Connects the upload screen's layout to its fields and its click handler. bind looks up each
 * required view by id in source, casts it to the type of the matching field on target and stores
 * it. It also gives nine views a debouncing listener that forwards the click to target.onClick:
 * back, the submit button and seven tappable photo rows. Of those nine, only back and submit are
 * also kept in fields. unbind sets every field that bind filled back to null, so it belongs after
 * the screen has stopped using its views.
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

/**
 * T is bounded by the upload screen so that target exposes its fields and onClick; a subclass of
 * that screen can be bound by the same code.
 */
public class InformationUploadingActivity$$ViewBinder<T extends InformationUploadingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup below is required, so each listed id must exist in source when bind runs; if
    // one fails partway, the fields assigned before it stay set.
    View view;
    // The description string is used only to label the error ButterKnife raises when the id is
    // absent from source.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // A view whose type differs from the field's fails with a cast error on this line rather than
    // at first use.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Each listener calls the same target.onClick, which tells the views apart by id;
    // DebouncingOnClickListener drops clicks that come right after one it has just passed on, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that carry no click handler are found and cast in one step and are only stored.
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.tvUserCardIcon = finder.castView(finder.findRequiredView(source, R.id.tv_user_card_icon, "field 'tvUserCardIcon'"), R.id.tv_user_card_icon, "field 'tvUserCardIcon'");
    target.llCardFront = finder.castView(finder.findRequiredView(source, R.id.ll_card_front, "field 'llCardFront'"), R.id.ll_card_front, "field 'llCardFront'");
    target.ivCardFront = finder.castView(finder.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront'"), R.id.iv_card_front, "field 'ivCardFront'");
    target.llCardReverse = finder.castView(finder.findRequiredView(source, R.id.ll_card_reverse, "field 'llCardReverse'"), R.id.ll_card_reverse, "field 'llCardReverse'");
    target.ivCardReverse = finder.castView(finder.findRequiredView(source, R.id.iv_card_reverse, "field 'ivCardReverse'"), R.id.iv_card_reverse, "field 'ivCardReverse'");
    target.llCard = finder.castView(finder.findRequiredView(source, R.id.ll_card_, "field 'llCard'"), R.id.ll_card_, "field 'llCard'");
    target.ivCard = finder.castView(finder.findRequiredView(source, R.id.iv_card_, "field 'ivCard'"), R.id.iv_card_, "field 'ivCard'");
    target.tvUserCompany = finder.castView(finder.findRequiredView(source, R.id.tv_user_company, "field 'tvUserCompany'"), R.id.tv_user_company, "field 'tvUserCompany'");
    target.tvCardBusiness = finder.castView(finder.findRequiredView(source, R.id.tv_card_business, "field 'tvCardBusiness'"), R.id.tv_card_business, "field 'tvCardBusiness'");
    target.llCardBusiness = finder.castView(finder.findRequiredView(source, R.id.ll_card_business, "field 'llCardBusiness'"), R.id.ll_card_business, "field 'llCardBusiness'");
    target.ivCardBusiness = finder.castView(finder.findRequiredView(source, R.id.iv_card_business, "field 'ivCardBusiness'"), R.id.iv_card_business, "field 'ivCardBusiness'");
    target.tvCardUserLicence = finder.castView(finder.findRequiredView(source, R.id.tv_card_user_licence, "field 'tvCardUserLicence'"), R.id.tv_card_user_licence, "field 'tvCardUserLicence'");
    target.llCardUserLicence = finder.castView(finder.findRequiredView(source, R.id.ll_card_user_licence, "field 'llCardUserLicence'"), R.id.ll_card_user_licence, "field 'llCardUserLicence'");
    target.ivCardLicence = finder.castView(finder.findRequiredView(source, R.id.iv_card_licence, "field 'ivCardLicence'"), R.id.iv_card_licence, "field 'ivCardLicence'");
    target.merchantBusiness = finder.castView(finder.findRequiredView(source, R.id.merchant_business, "field 'merchantBusiness'"), R.id.merchant_business, "field 'merchantBusiness'");
    target.tvMerchantIcon = finder.castView(finder.findRequiredView(source, R.id.tv_merchant_icon, "field 'tvMerchantIcon'"), R.id.tv_merchant_icon, "field 'tvMerchantIcon'");
    target.llMerchantBusiness1 = finder.castView(finder.findRequiredView(source, R.id.ll_merchant_business1, "field 'llMerchantBusiness1'"), R.id.ll_merchant_business1, "field 'llMerchantBusiness1'");
    target.merchantIcon = finder.castView(finder.findRequiredView(source, R.id.merchant_icon, "field 'merchantIcon'"), R.id.merchant_icon, "field 'merchantIcon'");
    target.llMerchantBusiness = finder.castView(finder.findRequiredView(source, R.id.ll_merchant_business, "field 'llMerchantBusiness'"), R.id.ll_merchant_business, "field 'llMerchantBusiness'");
    target.companyDest = finder.castView(finder.findRequiredView(source, R.id.company_dest, "field 'companyDest'"), R.id.company_dest, "field 'companyDest'");
    target.tvCompanyIcon = finder.castView(finder.findRequiredView(source, R.id.tv_company_icon, "field 'tvCompanyIcon'"), R.id.tv_company_icon, "field 'tvCompanyIcon'");
    target.llCompanyIcon = finder.castView(finder.findRequiredView(source, R.id.ll_company_icon, "field 'llCompanyIcon'"), R.id.ll_company_icon, "field 'llCompanyIcon'");
    target.companyIcon = finder.castView(finder.findRequiredView(source, R.id.company_icon, "field 'companyIcon'"), R.id.company_icon, "field 'companyIcon'");
    // The submit button, like back, both fills a field and gets the forwarding listener.
    view = finder.findRequiredView(source, R.id.tv_button_submit, "field 'tvButtonSubmit' and method 'onClick'");
    target.tvButtonSubmit = finder.castView(view, R.id.tv_button_submit, "field 'tvButtonSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container and infomationUploadView are what the screen passes to PopupHelper when it
    // shows the photo-source popup.
    target.lLInfomationUpload = finder.castView(finder.findRequiredView(source, R.id.ll_infomation_upload, "field 'lLInfomationUpload'"), R.id.ll_infomation_upload, "field 'lLInfomationUpload'");
    // No castView here: the field is a plain View, so the found view is stored as it is.
    target.infomationUploadView = finder.findRequiredView(source, R.id.infomation_upload_view, "field 'infomationUploadView'");
    // From here the seven photo rows only get a listener; no field keeps them, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.rl_card_front, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_card_reverse, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_card_, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_card_business, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_card_user_licence, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_merchant_business1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_company_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Leaves the views themselves alone; calling it a second time only sets the fields to null
   * again.
   */
  @Override
  public void unbind(T target) {
    // Nulls each of the fields bind filled; the listeners set in bind stay on the views.
    target.back = null;
    target.info = null;
    target.tvUserCardIcon = null;
    target.llCardFront = null;
    target.ivCardFront = null;
    target.llCardReverse = null;
    target.ivCardReverse = null;
    target.llCard = null;
    target.ivCard = null;
    target.tvUserCompany = null;
    target.tvCardBusiness = null;
    target.llCardBusiness = null;
    target.ivCardBusiness = null;
    target.tvCardUserLicence = null;
    target.llCardUserLicence = null;
    target.ivCardLicence = null;
    target.merchantBusiness = null;
    target.tvMerchantIcon = null;
    target.llMerchantBusiness1 = null;
    target.merchantIcon = null;
    target.llMerchantBusiness = null;
    target.companyDest = null;
    target.tvCompanyIcon = null;
    target.llCompanyIcon = null;
    target.companyIcon = null;
    target.tvButtonSubmit = null;
    target.lLInfomationUpload = null;
    target.infomationUploadView = null;
  }
}
