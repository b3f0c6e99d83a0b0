/*
 * Fills in a shared top bar on an Activity: the title text, the right-hand text, and a left back
 * area whose click calls onBackPressed. setupTopBar does the work and the three wrappers fix its
 * flags. The darkTheme flag only turns the title and right text white, and showBack only selects
 * which arrow image is shown.
 */
package com.torbezo.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbezo.R;

public class TopBarHelper {


    /**
     * Static, so a value set here applies to every later setupTopBar call; only the default switch
     * case exists.
     */
    public static int leftIconStyle = 0;
    public boolean darkTheme = false;

    public boolean showBack = false;

    public static void setupTopBar(final Activity activity, String title, boolean darkTheme, String rightStr, boolean showBack) {
        TextView tvTitle = activity.findViewById(R.id.top_title_tv);
        // A failure while setting the title is printed, and the rest of the bar is still set up.
        try {
            if (darkTheme) {
                tvTitle.setTextColor(Color.WHITE);
                tvTitle.setText(title);
            }
            tvTitle.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout rightLinearLayout = activity.findViewById(R.id.top_right_ll);
        rightLinearLayout.setVisibility(View.VISIBLE);
        TextView rightTv = activity.findViewById(R.id.top_right_tv);
        if (darkTheme) {
            rightTv.setTextColor(Color.WHITE);
            rightTv.setText(rightStr);
        }
        rightTv.setText(rightStr);

        // Both branches show the left area and wire it to onBackPressed; they differ only in the
        // arrow image, img_angle1 here and img_angle2 otherwise.
        if (false == showBack) {
            LinearLayout leftll = activity.findViewById(R.id.top_left_ll);
            leftll.setVisibility(View.VISIBLE);

            switch (leftIconStyle) {
                default:
                    leftll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.onBackPressed();
                        }
                    });
                    ImageView img = activity.findViewById(R.id.top_left_icon0);
                    img.setImageResource(R.mipmap.img_angle1);
                    break;
            }
        } else {
            LinearLayout leftll = activity.findViewById(R.id.top_left_ll);
            leftll.setVisibility(View.VISIBLE);
            leftll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
            ImageView img = activity.findViewById(R.id.top_left_icon0);
            img.setImageResource(R.mipmap.img_angle2);
        }

    }

    public static void setTopBar(Activity activity, String title, String rightStr) {
        setupTopBar(activity, title, false, rightStr, false);
    }

    public static void setTopBarWithBack(Activity activity, String title, String rightStr) {
        // Resets the shared style before the dark, back-arrow setup.
        leftIconStyle = 0;
        setupTopBar(activity, title, true, rightStr, true);
    }

    public static void setTitleOnly(Activity activity, String title) {
        setupTopBar(activity, title, true, "", true);
        // Must run after setupTopBar, which has just made this left area visible.
        LinearLayout rightLinearLayout = activity.findViewById(R.id.top_left_ll);
        rightLinearLayout.setVisibility(View.GONE);//隐藏左侧返回区域
    }

}
