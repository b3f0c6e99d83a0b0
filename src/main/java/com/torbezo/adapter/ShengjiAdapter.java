/*
 * Shows at most three upgrade tiers. Each row has a level icon, an HTML description and a button
 * whose label, background and clickability depend on the tier's grade and on the user's grade from
 * MyApplication.getGrade. The third row also carries the descriptions of the fourth and fifth
 * entries when the list has them. getView reuses tagged holders, and bindItem writes through the
 * shared viewHolder field. Tapping an enabled button runs UpgradeClickListener, which opens either
 * the tier-type screen or the card payment screen.
 */
package com.torbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbezo.R;
import com.torbezo.model.ShengjiBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.home.ShengjiTypeActivity;
import com.torbezo.ui.activity.publicact.BankCardPay;
import com.torbezo.utils.LogUtils;

import java.util.List;

public class ShengjiAdapter extends BaseAdapter {

    private final Context context;
    private List<ShengjiBean.UpgradeFeeInfosBean> upgradeFeeInfos;
    private ViewHolder viewHolder;
    /**
     * The simple class name, i.e. "ShengjiAdapter", used as the log tag.
     */
    private String logTag = getClass().getSimpleName();


    public ShengjiAdapter(Context context, List<ShengjiBean.UpgradeFeeInfosBean> upgradeFeeInfos) {
        this.context = context;
        this.upgradeFeeInfos = upgradeFeeInfos;
    }

    @Override
    public int getCount() {

        // Caps the row count at three: 5 entries give 3 rows and 2 entries give 2.
        return upgradeFeeInfos.size() <= 3 ? upgradeFeeInfos.size() : 3;

    }

    @Override
    public Object getItem(int position) {
        return upgradeFeeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shengji_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindItem(position);
        return convertView;
    }

    private void bindItem(int position) {


        // Given the cap in getCount, this test holds for every row the list asks for.
        if (position <= 2) {

            int grade = upgradeFeeInfos.get(position).getGRADE();
            MyApplication.setMemberLevelIcon(grade,viewHolder.shengjiIv,0);
         // Grades 0 to 2 read 升级; every other grade reads 详情.
         if (grade == 0 || grade == 1 || grade == 2){
             viewHolder.shengjiBut.setText("升级");
         }else {
             viewHolder.shengjiBut.setText("详情");
         }

            LogUtils.log(logTag,position+"    "+upgradeFeeInfos.get(position).getINFOS());

            LogUtils.log(logTag,upgradeFeeInfos.get(position).getGRADE()+"  等级  "+MyApplication.getGrade(context));
            //开发者升级时走其他路径
            if (upgradeFeeInfos.get(position).getGRADE() > MyApplication.getGrade(context) || upgradeFeeInfos.get(position).getGRADE() == 5 ||
                    upgradeFeeInfos.get(position).getGRADE() == 6 || upgradeFeeInfos.get(position).getGRADE() == 7 || upgradeFeeInfos.get(position).getGRADE() == 8) {

                // The button is enabled when the tier is above the user's grade or is grade 5 to
                // 8, whatever the user holds. With the user at grade 1, tier 2 is enabled and tier
                // 1 is not, while tier 6 is enabled even for a user at grade 7.
                viewHolder.shengjiBut.setBackgroundResource(R.drawable.button_shape_y2);
                viewHolder.shengjiBut.setClickable(true);
                // A new listener on each bind ties the click to this row's position.
                viewHolder.shengjiBut.setOnClickListener(new UpgradeClickListener(position));


            } else {

                // Tiers at or below the user's grade, other than 5 to 8, get the d8 background and
                // are set unclickable.
                viewHolder.shengjiBut.setBackgroundResource(R.drawable.button_shape_d8);
                viewHolder.shengjiBut.setClickable(false);
            }

            // the last row also shows the descriptions of entries 3 and 4
            if (position == 2) {

                // Entries 3 and 4 are shown only when the list has them: with 4 entries the last
                // description is hidden, with 3 both are.
                viewHolder.shengjiDest1.setVisibility(upgradeFeeInfos.size() > 3 ? View.VISIBLE : View.GONE);
                viewHolder.shengjiDest2.setVisibility(upgradeFeeInfos.size() > 4 ? View.VISIBLE : View.GONE);
                viewHolder.shengjiDest_.setVisibility(View.VISIBLE);
                viewHolder.shengjiDest1_.setVisibility(upgradeFeeInfos.size() > 3 ? View.VISIBLE : View.GONE);
                viewHolder.shengjiDest2_.setVisibility(upgradeFeeInfos.size() > 4 ? View.VISIBLE : View.GONE);

                // INFOS is parsed as HTML, so tags in it render as styled text rather than showing
                // literally.
                viewHolder.shengjiDest.setText(Html.fromHtml(upgradeFeeInfos.get(position).getINFOS()));
                // Empty text is set alongside GONE, so the description views never hold an entry
                // that is not in the list.
                viewHolder.shengjiDest1.setText(upgradeFeeInfos.size() > 3 ? Html.fromHtml(upgradeFeeInfos.get(3).getINFOS()) : "");
                viewHolder.shengjiDest2.setText(upgradeFeeInfos.size() > 4 ? Html.fromHtml(upgradeFeeInfos.get(4).getINFOS()) : "");
            } else {


                // Rows 0 and 1 show only their own description; all five extra views are hidden
                // because this recycled row may have been the third one before.
                viewHolder.shengjiDest.setText(Html.fromHtml(upgradeFeeInfos.get(position).getINFOS()));
                viewHolder.shengjiDest1.setVisibility(View.GONE);
                viewHolder.shengjiDest2.setVisibility(View.GONE);
                viewHolder.shengjiDest_.setVisibility(View.GONE);
                viewHolder.shengjiDest1_.setVisibility(View.GONE);
                viewHolder.shengjiDest2_.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Remembers the row position from bind time and rereads that entry's grade from the list on
     * click, so it follows any change made to the list since binding.
     */
    private class UpgradeClickListener implements View.OnClickListener {

        private int position;

        UpgradeClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            int grade = upgradeFeeInfos.get(position).getGRADE();
            if (grade == 0 || grade == 1 || grade == 2) {

                Intent intent = new Intent(context, ShengjiTypeActivity.class);
                // The grade itself (0, 1 or 2) is passed as the intent's flags value, which
                // replaces any flags set before.
                intent.setFlags(grade);
                context.startActivity(intent);
            } else {  //开发者升级

                // Every other grade, 3 and up or negative, goes to the card payment screen with
                // flags 3 and a nameUrl extra.
                Intent intent = new Intent(context, BankCardPay.class);
                intent.setFlags(3);
                intent.putExtra("nameUrl", "https://promo.example/s/upgrade");
                context.startActivity(intent);
            }


        }
    }

    static
    class ViewHolder {
        @Bind(R.id.shengji_iv)
        ImageView shengjiIv;
        @Bind(R.id.shengji_but)
        TextView shengjiBut;
        @Bind(R.id.shengji_dest)
        TextView shengjiDest;
        @Bind(R.id.shengji_dest1)
        TextView shengjiDest1;
        @Bind(R.id.shengji_dest2)
        TextView shengjiDest2;

        @Bind(R.id.shengji_dest_)
        TextView shengjiDest_;
        @Bind(R.id.shengji_dest1_)
        TextView shengjiDest1_;
        @Bind(R.id.shengji_dest2_)
        TextView shengjiDest2_;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
