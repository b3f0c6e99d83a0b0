/*
 * ButterKnife binder for TuiJianAndAwardAdapter.ViewHolder. ButterKnife.bind finds it by the
 * holder's binary name followed by $$ViewBinder. bind looks up each of the seven views by id in
 * source, requires it to be present, casts it to the field's type and assigns it; unbind sets the
 * same fields back to null. Its ids and fields must stay in step with the holder's @Bind
 * annotations.
 */
package com.torbezo.adapter;

import butterknife.ButterKnife;

import com.torbezo.R;

public class TuiJianAndAwardAdapter$ViewHolder$$ViewBinder<T extends TuiJianAndAwardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tuiJiangIcon = finder.castView(finder.findRequiredView(source, R.id.tui_jiang_icon, "field 'tuiJiangIcon'"), R.id.tui_jiang_icon, "field 'tuiJiangIcon'");
        target.tuiJiangName = finder.castView(finder.findRequiredView(source, R.id.tui_jiang_name, "field 'tuiJiangName'"), R.id.tui_jiang_name, "field 'tuiJiangName'");
        target.tuiJiangName1 = finder.castView(finder.findRequiredView(source, R.id.tui_jiang_name1, "field 'tuiJiangName1'"), R.id.tui_jiang_name1, "field 'tuiJiangName1'");
        target.tuiJiangTel = finder.castView(finder.findRequiredView(source, R.id.tui_jiang_tel, "field 'tuiJiangTel'"), R.id.tui_jiang_tel, "field 'tuiJiangTel'");
        target.llCall = finder.castView(finder.findRequiredView(source, R.id.ll_call, "field 'llCall'"), R.id.ll_call, "field 'llCall'");
        target.tuiJiangMoney = finder.castView(finder.findRequiredView(source, R.id.tui_jiang_money, "field 'tuiJiangMoney'"), R.id.tui_jiang_money, "field 'tuiJiangMoney'");
        target.tuiJiangBinum = finder.castView(finder.findRequiredView(source, R.id.tui_jiang_binum, "field 'tuiJiangBinum'"), R.id.tui_jiang_binum, "field 'tuiJiangBinum'");
    }

    @Override
    public void unbind(T target) {
        target.tuiJiangIcon = null;
        target.tuiJiangName = null;
        target.tuiJiangName1 = null;
        target.tuiJiangTel = null;
        target.llCall = null;
        target.tuiJiangMoney = null;
        target.tuiJiangBinum = null;
    }
}
