package com.torbezo.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.b.a.a.a.c_2;
import com.b.a.a.a.e_2;
import com.torbezo.R;
import com.torbezo.model.FenrunDetailMerChantModel;

import java.util.List;

/**
 * Rows use the ids fenrun_name and fenrun_icon, so the layout passed as layoutResId must contain
 * both.
 */
public class FenrunDetailAdapter extends c_2<FenrunDetailMerChantModel.ProfitDetailsBean, e_2> {


    private Context context;

    public FenrunDetailAdapter(@LayoutRes int layoutResId, @Nullable List<FenrunDetailMerChantModel.ProfitDetailsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void a(e_2 helper, FenrunDetailMerChantModel.ProfitDetailsBean item) {
        helper.a(R.id.fenrun_name, item.getREAL_NAME());
        helper.c(R.id.fenrun_icon, R.mipmap.mine_fenrunzhanghu_mzg).d(R.id.fenrun_icon);
    }
}
