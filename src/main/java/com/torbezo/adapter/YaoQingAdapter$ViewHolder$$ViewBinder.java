package com.torbezo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbezo.R;

/**
 * ButterKnife binder for YaoQingAdapter.ViewHolder. All eight ids are looked up at bind time, so
 * yao_qing_list_item must hold both blocks even though only one is visible at a time. A missing id
 * throws.
 */
public class YaoQingAdapter$ViewHolder$$ViewBinder<T extends YaoQingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvDate = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvTel = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'"), R.id.tv_tel, "field 'tvTel'");
        target.tvType = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        target.llYaoqing = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_yaoqing, "field 'llYaoqing'"), R.id.ll_yaoqing, "field 'llYaoqing'");
        target.tvPelName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_pel_name, "field 'tvPelName'"), R.id.tv_pel_name, "field 'tvPelName'");
        target.tvPelDate = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_pel_date, "field 'tvPelDate'"), R.id.tv_pel_date, "field 'tvPelDate'");
        target.llAlYao = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_al_yao, "field 'llAlYao'"), R.id.ll_al_yao, "field 'llAlYao'");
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
