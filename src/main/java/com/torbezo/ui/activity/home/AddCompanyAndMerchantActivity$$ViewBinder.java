/*
 * Wires the registration activity's layout views into its fields and sends its clicks to its
 * single click handler. bind looks up each of the 24 views by id, casts each to its field's
 * declared type, and stores it on the target. For the seven clickable ids it also attaches a
 * debouncing listener that calls target.onClick. bind must run after the layout is set, because
 * any id missing from the view tree fails the lookup. unbind clears the same 24 fields.
 */
package com.torbezo.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

/**
 * T lets the binder assign the activity's package-private fields directly, which works only
 * because this class sits in the same package as the activity.
 */
public class AddCompanyAndMerchantActivity$$ViewBinder<T extends com.torbezo.ui.activity.home.AddCompanyAndMerchantActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views, such as the activity itself when bound
   * with ButterKnife.bind(this); each clickable view keeps a reference to target through its
   * listener.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the looked-up view between the cast into the field and the listener registration, for
    // the ids that are also clickable; it is reused for each of them.
    View view;
    // findRequiredView throws when the id is absent, and this description goes into the message,
    // naming both the field and the onClick method that depend on the view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
    // runnable it posts re-enables them, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          // Every clickable id forwards to the same onClick, which branches on v.getId(), so a new
          // clickable id needs a matching case there.
          target.onClick(v);
        }
      });
    // Fields without a click handler need no view kept afterwards, so lookup and cast happen in
    // one expression; castView fails with the field description if the view is not of the field's
    // type.
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.tvMerchantName = finder.castView(finder.findRequiredView(source, R.id.tv_merchant_name, "field 'tvMerchantName'"), R.id.tv_merchant_name, "field 'tvMerchantName'");
    target.editMerchantName = finder.castView(finder.findRequiredView(source, R.id.edit_merchant_name, "field 'editMerchantName'"), R.id.edit_merchant_name, "field 'editMerchantName'");
    target.tvLegalPerson = finder.castView(finder.findRequiredView(source, R.id.tv_legal_person, "field 'tvLegalPerson'"), R.id.tv_legal_person, "field 'tvLegalPerson'");
    target.tvLegalPersonName = finder.castView(finder.findRequiredView(source, R.id.tv_legal_person_name, "field 'tvLegalPersonName'"), R.id.tv_legal_person_name, "field 'tvLegalPersonName'");
    target.tvMerchantCardId = finder.castView(finder.findRequiredView(source, R.id.tv_merchant_card_id, "field 'tvMerchantCardId'"), R.id.tv_merchant_card_id, "field 'tvMerchantCardId'");
    // Same find, cast and listener sequence as for back; manage_category also appears in the
    // activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.manage_category, "field 'manageCategory' and method 'onClick'");
    target.manageCategory = finder.castView(view, R.id.manage_category, "field 'manageCategory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.businessExplain = finder.castView(finder.findRequiredView(source, R.id.business_explain, "field 'businessExplain'"), R.id.business_explain, "field 'businessExplain'");
    // The address row for individual mode, wired the same way as the category row above.
    view = finder.findRequiredView(source, R.id.manage_site, "field 'manageSite' and method 'onClick'");
    target.manageSite = finder.castView(view, R.id.manage_site, "field 'manageSite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.detailedAddress = finder.castView(finder.findRequiredView(source, R.id.detailed_address, "field 'detailedAddress'"), R.id.detailed_address, "field 'detailedAddress'");
    target.editBusinessLicense = finder.castView(finder.findRequiredView(source, R.id.edit_business_license, "field 'editBusinessLicense'"), R.id.edit_business_license, "field 'editBusinessLicense'");
    target.editIssueOfData = finder.castView(finder.findRequiredView(source, R.id.edit_issueOfData, "field 'editIssueOfData'"), R.id.edit_issueOfData, "field 'editIssueOfData'");
    target.addMerchant = finder.castView(finder.findRequiredView(source, R.id.add_merchant, "field 'addMerchant'"), R.id.add_merchant, "field 'addMerchant'");
    target.editRegistCapital = finder.castView(finder.findRequiredView(source, R.id.edit_regist_capital, "field 'editRegistCapital'"), R.id.edit_regist_capital, "field 'editRegistCapital'");
    view = finder.findRequiredView(source, R.id.manage_scope, "field 'manageScope' and method 'onClick'");
    target.manageScope = finder.castView(view, R.id.manage_scope, "field 'manageScope'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The company address row, also forwarding to onClick.
    view = finder.findRequiredView(source, R.id.company_site, "field 'companySite' and method 'onClick'");
    target.companySite = finder.castView(view, R.id.company_site, "field 'companySite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.detailedAddress1 = finder.castView(finder.findRequiredView(source, R.id.detailed_address1, "field 'detailedAddress1'"), R.id.detailed_address1, "field 'detailedAddress1'");
    target.editBusinessLicense1 = finder.castView(finder.findRequiredView(source, R.id.edit_business_license1, "field 'editBusinessLicense1'"), R.id.edit_business_license1, "field 'editBusinessLicense1'");
    target.editPeriodData = finder.castView(finder.findRequiredView(source, R.id.edit_period_data, "field 'editPeriodData'"), R.id.edit_period_data, "field 'editPeriodData'");
    target.addCompany = finder.castView(finder.findRequiredView(source, R.id.add_company, "field 'addCompany'"), R.id.add_company, "field 'addCompany'");
    // The next button; its click starts validation and submission in the activity.
    view = finder.findRequiredView(source, R.id.but_next, "field 'butNext' and method 'onClick'");
    target.butNext = finder.castView(view, R.id.but_next, "field 'butNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.merchantLl = finder.castView(finder.findRequiredView(source, R.id.merchant_ll, "field 'merchantLl'"), R.id.merchant_ll, "field 'merchantLl'");
    // merchant_del is clickable so the activity can hide the merchantLl container bound just
    // above.
    view = finder.findRequiredView(source, R.id.merchant_del, "field 'merchantDel' and method 'onClick'");
    target.merchantDel = finder.castView(view, R.id.merchant_del, "field 'merchantDel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Sets to null every field that bind assigned, so the activity no longer references its views;
   * the click listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.tvMerchantName = null;
    target.editMerchantName = null;
    target.tvLegalPerson = null;
    target.tvLegalPersonName = null;
    target.tvMerchantCardId = null;
    target.manageCategory = null;
    target.businessExplain = null;
    target.manageSite = null;
    target.detailedAddress = null;
    target.editBusinessLicense = null;
    target.editIssueOfData = null;
    target.addMerchant = null;
    target.editRegistCapital = null;
    target.manageScope = null;
    target.companySite = null;
    target.detailedAddress1 = null;
    target.editBusinessLicense1 = null;
    target.editPeriodData = null;
    target.addCompany = null;
    target.butNext = null;
    target.merchantLl = null;
    target.merchantDel = null;
  }
}
