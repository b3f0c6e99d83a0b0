/*
 * Shows a validation message on the field at fault. An EditText gets focus and its built-in error,
 * and any other view gets PopupHelper's two-second tip below it.
 */
package com.torbezo.utils;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

/**
 * 表单输入错误提示：输入框获得焦点并显示错误信息，其它控件弹出提示文字
 */
public class InputTipUtils {

    public static void showError(Activity activity, View view, String msg) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.requestFocus();
            editText.setError(msg);
        } else {
            PopupHelper.show(activity, view, msg);
        }
    }
}
