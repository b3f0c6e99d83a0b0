/*
 * Lists customer service entries with a name and a contact id, and opens a chat with that contact
 * when a row is tapped. getView reuses rows through the view tag and leaves the current holder in
 * the viewHolder field for bindView. The tap handler checks that a specific chat app is installed
 * before it launches the app through a custom URI, and shows a toast if it is not installed.
 */
package com.torbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbezo.R;
import com.torbezo.model.KeFuBean;
import com.torbezo.utils.ToastUtils;

import java.util.ArrayList;

public class KeFuAdapter extends ListDataAdapter {
    private Context context;
    /**
     * Written by getView and read by bindView right after; it refers to the row being drawn at
     * that moment.
     */
    private ViewHolder viewHolder;
    private ArrayList<KeFuBean.CustomerServiceBean> services;

    public KeFuAdapter(Context context, ArrayList<KeFuBean.CustomerServiceBean> services) {
        super(context, services);
        this.context = context;
        this.services = services;
    }

    static class ViewHolder {
        @Bind(R.id.kefu_name)
        TextView kefuName;
        @Bind(R.id.kefu_qq)
        TextView kefuQq;
        @Bind(R.id.ll_kefu)
        LinearLayout llKefu;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.kefu_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindView(position);
        return convertView;
    }

    /**
     * position is final because the click listener captures it. Each call replaces the row's
     * listener, so a recycled row opens the contact for its current position.
     */
    private void bindView(final int position) {
        viewHolder.kefuName.setText(services.get(position).getINFO_NAME());
        viewHolder.kefuQq.setText(services.get(position).getINFO_CONTENT());
        viewHolder.llKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs on every tap rather than once, so installing or removing the app
                // while the list is open is noticed.
                boolean qqInstalled = isPackageInstalled(context, "com.tencent.mobileqq");
                if (qqInstalled) {
                    // INFO_CONTENT, which is also the row's shown text, becomes the uin parameter
                    // of the URI. ACTION_VIEW hands that URI to the installed app.
                    String uin = services.get(position).getINFO_CONTENT();
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + uin + "&version=1";
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    ToastUtils.showToast(context, "本机未安装QQ应用");
                }
            }
        });
    }

    //判断指定包名的应用是否安装
    public boolean isPackageInstalled(Context context,String packageName) {
        // A null or empty name returns false at once. Otherwise getApplicationInfo either
        // succeeds, meaning the app is installed, or throws NameNotFoundException, which is mapped
        // to false. The GET_UNINSTALLED_PACKAGES flag also lets it match apps that were
        // uninstalled but kept their data.
        if (packageName==null||"".equals(packageName)) return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
