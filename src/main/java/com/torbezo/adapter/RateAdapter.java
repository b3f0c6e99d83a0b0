/*
 * Renders each rate entry as one list row. getView inflates or reuses a row view and keeps its
 * widgets in a RateViewHolder stored in the view's tag. bindRate then fills the six GRADE texts
 * and the tips text, plus a name and icon chosen from PAY_TYPE. Both methods share the holder
 * field, so getView must set it before bindRate runs.
 */
package com.torbezo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbezo.R;
import com.torbezo.model.MyRateBean;
import com.torbezo.utils.LogUtils;

import java.util.List;

public class RateAdapter extends ListDataAdapter {

    private final Activity activity;
    /**
     * The caller's list itself, also handed to the superclass; bindRate reads entries through this
     * reference.
     */
    private List<MyRateBean.PayFeeInfosBean> rates;

    /**
     * Holder of the row currently being bound. It is overwritten on every getView call, so its
     * value only matters during that call.
     */
    private RateViewHolder holder;


    public RateAdapter(Activity activity, List<MyRateBean.PayFeeInfosBean> rates) {
        super(activity, rates);
        this.activity=activity;
        this.rates=rates;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available. A new row is inflated and its
        // widgets are cached in a holder via setTag, so later reuse skips the findViewById
        // lookups.
        if (convertView == null){
            convertView = LayoutInflater.from(activity).inflate(R.layout.my_rate_item,null);
            holder = new RateViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (RateViewHolder) convertView.getTag();
        }
        // Binding must come after the holder field is assigned above, because bindRate writes
        // through that field.
        bindRate(position);
        LogUtils.log("MyRateAdapter",position+"  "+convertView);
        return convertView;
    }

    private void bindRate(int position) {
        // Each GRADE value is string-concatenated with a percent sign; for example, a value of 0.6
        // displays as 0.6%.
        holder.puRateView.setText(rates.get(position).getGRADE_0()+"%");
        holder.gaoRateView.setText(rates.get(position).getGRADE_1()+"%");
        holder.shangRateView.setText(rates.get(position).getGRADE_2()+"%");
        holder.quRateView.setText(rates.get(position).getGRADE_5()+"%");
        holder.shiRateView.setText(rates.get(position).getGRADE_6()+"%");
        holder.shengRateView.setText(rates.get(position).getGRADE_7()+"%");
        holder.tipsView.setText(rates.get(position).getTIPS());
        // PAY_TYPE picks the label and icon, and any value matching no case falls to the default
        // branch. A null PAY_TYPE throws NullPointerException, since a switch on a String
        // dereferences it.
        switch (rates.get(position).getPAY_TYPE()){
            case "unipay":
                //银联
                holder.nameView.setText("银联");
                holder.iconView.setImageResource(R.mipmap.home_wodefeilv_yinlian_mzg);
                break;
            case "qrcode":
                //微信
                holder.nameView.setText("微信");
                holder.iconView.setImageResource(R.mipmap.home_wodefeilv_weixin_mzg);

                break;
            case "alipay":
                //支付宝
                holder.nameView.setText("支付宝");
                holder.iconView.setImageResource(R.mipmap.home_wodefeilv_zhifubao_mzg);

                break;
            case "qqpay":
                //qq支付
                holder.nameView.setText("QQ");
                holder.iconView.setImageResource(R.mipmap.home_wodefeilv_qq_mzg);

                break;
            // Shares the icon of "unipay", but its label contains a newline, so it shows on two
            // lines.
            case "unipayTo":
                //银联有积分
                holder.nameView.setText("银联\n有积分");
                holder.iconView.setImageResource(R.mipmap.home_wodefeilv_yinlian_mzg);

                break;
            case "jdpay":
                //京东
                holder.nameView.setText("京东");
                holder.iconView.setImageResource(R.mipmap.home_wodefeilv_jingdongzhifu_mzg);

                break;
            default:
                //银联钱包
                holder.nameView.setText("银联钱包");
                holder.iconView.setImageResource(R.mipmap.home_wodefeilv_yinlianqianbao_mzg);
                break;
        }

    }

   /**
    * Caches the row's widgets, looked up once by id from the inflated view.
    */
   class RateViewHolder{
        ImageView iconView;
        TextView nameView;
        TextView puRateView;
        TextView gaoRateView;
        TextView shangRateView;
        TextView quRateView;
        TextView shiRateView;
        TextView shengRateView;
        TextView tipsView;

        RateViewHolder(View view){
            iconView = view.findViewById(R.id.rate_iv);
            nameView = view.findViewById(R.id.rate_name);
            puRateView = view.findViewById(R.id.rate_pu);
            gaoRateView = view.findViewById(R.id.rate_gao);
            shangRateView = view.findViewById(R.id.rate_shang);
            quRateView = view.findViewById(R.id.rate_qu);
            shiRateView = view.findViewById(R.id.rate_shi);
            shengRateView = view.findViewById(R.id.rate_sheng);
            tipsView = view.findViewById(R.id.rate_dest);
        }
    }

}
