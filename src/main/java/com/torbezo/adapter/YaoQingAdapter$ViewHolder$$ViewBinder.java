/*
 * ButterKnife binder for YaoQingAdapter.ViewHolder, found by ButterKnife.bind through the holder's
 * binary name followed by $$ViewBinder. bind requires each of the eight views by id in source,
 * casts it to its field's type and assigns it. unbind sets the same fields back to null. Both
 * methods must list the same fields as the holder's @Bind annotations.
 */
package com.torbezo.adapter;

import butterknife.ButterKnife;

import com.torbezo.R;

public class YaoQingAdapter$ViewHolder$$ViewBinder<T extends YaoQingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvTel = finder.castView(finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'"), R.id.tv_tel, "field 'tvTel'");
        target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        target.llYaoqing = finder.castView(finder.findRequiredView(source, R.id.ll_yaoqing, "field 'llYaoqing'"), R.id.ll_yaoqing, "field 'llYaoqing'");
        target.tvPelName = finder.castView(finder.findRequiredView(source, R.id.tv_pel_name, "field 'tvPelName'"), R.id.tv_pel_name, "field 'tvPelName'");
        target.tvPelDate = finder.castView(finder.findRequiredView(source, R.id.tv_pel_date, "field 'tvPelDate'"), R.id.tv_pel_date, "field 'tvPelDate'");
        target.llAlYao = finder.castView(finder.findRequiredView(source, R.id.ll_al_yao, "field 'llAlYao'"), R.id.ll_al_yao, "field 'llAlYao'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvDate = null;
        target.tvTel = null;
        target.tvType = null;
        target.llYaoqing = null;
        target.tvPelName = null;
        target.tvPelDate = null;
        target.llAlYao = null;
    }
}
