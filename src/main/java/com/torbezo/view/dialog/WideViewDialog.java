/*
 * Places a caller-supplied view in a Dialog with the AlertDialogStyle theme and widens its
 * ll_dialog container to 90 percent of the display width; build() must run before show().
 */
package com.torbezo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbezo.R;

public class WideViewDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout dialogLayout;
    private Display display;
    private View contentView;

    private TextView titleView, messageView;
    private ImageView titleImage;
    private Button positiveButton, negativeButton;

    public WideViewDialog(Context context, View view) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        contentView = view;
    }

    public WideViewDialog build() {

        // The given view must hold a LinearLayout with id ll_dialog; it is not inflated here.
        dialogLayout = contentView.findViewById(R.id.ll_dialog);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(contentView);

        // On a 1080 px display the container becomes 972 px wide, with the height wrapping the
        // content.
        dialogLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.9), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Does nothing before build() or when the dialog is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
