/*
 * Binds profit-detail entries into rows of a caller-chosen layout through BaseQuickAdapter. Each
 * row shows the entry's REAL_NAME next to a fixed icon.
 */
package com.torbezo.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torbezo.R;
import com.torbezo.model.FenrunDetailMerChantModel;

import java.util.List;

public class FenrunDetailAdapter extends BaseQuickAdapter<FenrunDetailMerChantModel.ProfitDetailsBean, BaseViewHolder> {


    private Context context;

    public FenrunDetailAdapter(@LayoutRes int layoutResId, @Nullable List<FenrunDetailMerChantModel.ProfitDetailsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, FenrunDetailMerChantModel.ProfitDetailsBean item) {
        helper.setText(R.id.fenrun_name, item.getREAL_NAME());
        helper.setImageResource(R.id.fenrun_icon, R.mipmap.mine_fenrunzhanghu_mzg).getView(R.id.fenrun_icon);
    }
}
