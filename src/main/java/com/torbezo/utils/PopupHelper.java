/*
 * Two kinds of popup. One is a short-lived tip under a view: a styled TextView in a non-focusable
 * PopupWindow, dismissed by a delayed post. The other is a caller-built popup shown at the centre
 * or bottom of a parent over a dim background view. The four public dimmed variants differ only in
 * gravity and all go through showWithDim, which shows bgView on open and hides it from the dismiss
 * listener.
 */
package com.torbezo.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 弹窗工具：在输入有误的控件下方弹出提示文字，以及带半透明背景的居中或底部弹窗
 */
public class PopupHelper {
    /** 提示文字弹窗停留的时间 */
    private static final long TIP_DURATION = 2000;

    /**
     * 在控件下方弹出提示文字，2 秒后自动消失
     */
    public static void show(Activity activity, View view, String text) {
        // A finishing activity gets no tip, and the call does nothing.
        if (activity == null || activity.isFinishing() || view == null) {
            return;
        }
        TextView tipView = new TextView(activity);
        tipView.setText(text);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Padding is 8dp at the sides and 4dp above and below; at density 2 that is 16 and 8
        // pixels.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                activity.getResources().getDisplayMetrics());
        tipView.setPadding(padding, padding / 2, padding, padding / 2);
        // ARGB colour: the high byte is alpha, so the dark grey is partly transparent.
        tipView.setBackgroundColor(0xCC333333);
        // Not focusable, so the keyboard and the field keep their focus while the tip shows.
        final PopupWindow window = new PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside closes the tip before the timer does.
        window.setOutsideTouchable(true);
        window.showAsDropDown(view);
        final Activity host = activity;
        // The timer is posted on the anchor view and dismisses only a tip that is still showing,
        // so an earlier outside-touch dismissal makes it do nothing.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (window.isShowing() && !host.isFinishing()) {
                    window.dismiss();
                }
            }
        }, TIP_DURATION);
    }

    /** 同 {@link #show(Activity, View, String)} */
    public static void showTip(Activity activity, View view, String text) {
        show(activity, view, text);
    }

    /** 同 {@link #show(Activity, View, String)} */
    public static void showTextPopup(Activity activity, View view, String text) {
        show(activity, view, text);
    }

    /**
     * 在父布局中央显示弹窗，同时显示半透明背景 bgView，弹窗关闭时隐藏背景
     */
    public static void showCenterPopup(Activity activity, View parent, View bgView, PopupWindow popupWindow) {
        showWithDim(activity, parent, bgView, popupWindow, Gravity.CENTER);
    }

    /** 居中弹窗（首页公告） */
    public static void showPopup(Activity activity, View parent, View bgView, PopupWindow popupWindow) {
        showWithDim(activity, parent, bgView, popupWindow, Gravity.CENTER);
    }

    /** 从底部弹出的弹窗（拍照、相册选择） */
    public static void showBottomPopup(Activity activity, View parent, View bgView, PopupWindow popupWindow) {
        showWithDim(activity, parent, bgView, popupWindow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /** 从底部弹出的列表弹窗（选择储蓄卡） */
    public static void showWithBackground(Activity activity, View parent, View bgView, PopupWindow popupWindow) {
        showWithDim(activity, parent, bgView, popupWindow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private static void showWithDim(Activity activity, View parent, final View bgView, PopupWindow popupWindow, int gravity) {
        // The same guard as show, plus a null popup; a null bgView is allowed and then nothing is
        // dimmed.
        if (activity == null || activity.isFinishing() || parent == null || popupWindow == null) {
            return;
        }
        // A background drawable lets a touch outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        if (bgView != null) {
            // The background is made visible before the popup appears, so the dimming shows
            // together with it.
            bgView.setVisibility(View.VISIBLE);
        }
        // Callers may set their own dismiss listener afterwards; it replaces this one.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (bgView != null) {
                    bgView.setVisibility(View.GONE);
                }
            }
        });
        // Zero offsets place the popup exactly at the gravity position within the parent's window.
        popupWindow.showAtLocation(parent, gravity, 0, 0);
    }
}
