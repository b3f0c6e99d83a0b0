/*
 * Wires MyMerchantActivity's views for ButterKnife. bind looks up each required view in source and
 * stores eight of them in the target's fields. It also routes clicks on back, right, ll_company
 * and ll_merchant to target.onClick, and unbind clears the same eight fields.
 */
package com.torbezo.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbezo.R;

public class MyMerchantActivity$$ViewBinder<T extends com.torbezo.ui.activity.home.MyMerchantActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // used here must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops further clicks until the current one has been
        // dispatched, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.info = finder.castView((View) finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
        target.rightText = finder.castView((View) finder.findRequiredView(source, R.id.rightText, "field 'rightText'"), R.id.rightText, "field 'rightText'");
        target.llTitle = finder.castView((View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
        target.llMerchantAdd = finder.castView((View) finder.findRequiredView(source, R.id.ll_merchant_add, "field 'llMerchantAdd'"), R.id.ll_merchant_add, "field 'llMerchantAdd'");
        target.llMerchantInReview = finder.castView((View) finder.findRequiredView(source, R.id.ll_merchant_in_review, "field 'llMerchantInReview'"), R.id.ll_merchant_in_review, "field 'llMerchantInReview'");
        // Stored without castView because the field is declared as plain View.
        target.llMerchantView1 = (View) finder.findRequiredView(source, R.id.ll_merchant_view1, "field 'llMerchantView1'");
        target.llMerchantView = finder.castView((View) finder.findRequiredView(source, R.id.ll_merchant_view, "field 'llMerchantView'"), R.id.ll_merchant_view, "field 'llMerchantView'");
        // right, ll_company and ll_merchant are looked up only to attach click listeners and are
        // kept in no field.
        view = (View) finder.findRequiredView(source, R.id.right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_company, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_merchant, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners set in bind stay on their views.
        target.back = null;
        target.info = null;
        target.rightText = null;
        target.llTitle = null;
        target.llMerchantAdd = null;
        target.llMerchantInReview = null;
        target.llMerchantView1 = null;
        target.llMerchantView = null;
    }
}
