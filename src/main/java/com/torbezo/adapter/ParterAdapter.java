/*
 * Lists the partners shown on PartnerDetailsActivity. Each row shows a level label and icon, the
 * real name, whether an ID card number is on file, the mobile number, the creation time and a call
 * button. getView reuses tagged holders, and bindItem fills the row through the shared viewHolder
 * field, so bindItem has to run right after getView sets that field. Tapping call runs
 * callPartner, which dials only once CALL_PHONE is granted; otherwise it sends the user to
 * settings or asks for the permission.
 */
package com.torbezo.adapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbezo.R;
import com.torbezo.model.PartnerListBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.home.PartnerDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ParterAdapter extends BaseAdapter {

    /**
     * Passed to requestPermissions; the permission result reaches the activity's
     * onRequestPermissionsResult with this request code.
     */
    private static final int REQUEST_CODE_CALL_PHONE = 1;
    private final PartnerDetailsActivity activity;
    private List<PartnerListBean.PartnersBean> partners;
    private ViewHolder viewHolder;
    /**
     * Level used for every row's icon and fixed at construction, unlike the label, which follows
     * each partner's own GRADE.
     */
    private int imageType;

    public ParterAdapter(PartnerDetailsActivity activity
            , List<PartnerListBean.PartnersBean> partners, int imageType) {
        this.activity = activity;
        this.partners = partners;
        this.imageType = imageType;
    }

    @Override
    public int getCount() {
        return partners.size();
    }

    @Override
    public Object getItem(int position) {
        return partners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.partner_details_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindItem(position);
        return convertView;
    }

    private void bindItem(final int position) {
        MyApplication.setMemberLevelText(partners.get(position).getGRADE(), viewHolder.parDetaName);
        MyApplication.setMemberLevelIcon(imageType, viewHolder.parDetaIv, 1);
        String realName = partners.get(position).getREAL_NAME();
        viewHolder.parDetaName1.setText(realName);
        String idCardNo = partners.get(position).getID_CARD_NO();
        // Both null and "" count as not opened (未开通); any other text, even whitespace, shows 已开通.
        if (idCardNo == null || TextUtils.isEmpty(idCardNo)) {
            viewHolder.parDetaType.setText("未开通");
        } else {
            viewHolder.parDetaType.setText("已开通");
        }
        viewHolder.parDetaTel.setText(partners.get(position).getMOBILE_NO());
        long createTime = partners.get(position).getCREATE_TIME();
        // CREATE_TIME is read as epoch milliseconds and formatted in the device's default time
        // zone, so 0 prints 1970-01-01 00:00:00 on a UTC device.
        Date date = new Date(createTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = simpleDateFormat.format(date);
        viewHolder.parDetaDate.setText(format);
        // position is final, so the listener keeps the row it was bound for; a recycled row gets a
        // fresh listener on each bind, which replaces the old one.
        viewHolder.callTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPartner(position);
            }
        });
    }

    private void callPartner(int position) {
        // There are three outcomes: with the permission granted it dials at once; after an earlier
        // denial, when a rationale is due, it opens this app's settings page; otherwise it asks
        // the system for the permission.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //判断是否需要 向用户解释，为什么要申请该权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(activity, "请授权！", Toast.LENGTH_LONG).show();
                //跳转到应用设置界面
                Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri mUri = Uri.fromParts("package",
                        com.umeng.socialize.utils.ContextUtil.getPackageName(), null);
                mIntent.setData(mUri);
                activity.startActivity(mIntent);
            } else {
                //申请授权
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_CALL_PHONE);
            }
        } else {
            // 拥有权限，执行操作
            MyApplication.callPhone(activity, partners.get(position).getMOBILE_NO());
        }
    }

    static
    class ViewHolder {
        @Bind(R.id.par_deta_iv)
        ImageView parDetaIv;
        @Bind(R.id.par_deta_name)
        TextView parDetaName;
        @Bind(R.id.par_deta_name1)
        TextView parDetaName1;
        @Bind(R.id.par_deta_type)
        TextView parDetaType;
        @Bind(R.id.par_deta_tel)
        TextView parDetaTel;
        @Bind(R.id.par_deta_date)
        TextView parDetaDate;
        @Bind(R.id.call_tel)
        LinearLayout callTel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
