/*
 * Places a caller-supplied view in a Dialog with the AlertDialogStyle theme and narrows its
 * ll_dialog container to 70 percent of the display width.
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

public class NarrowViewDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout dialogLayout;
    private Display display;
    private View contentView;

    private TextView titleView, messageView;
    private ImageView titleImage;
    private Button positiveButton, negativeButton;

    public NarrowViewDialog(Context context, View view) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        // The view is used as given; it must contain a LinearLayout with id ll_dialog for build().
        contentView = view;
    }

    /**
     * show() and disableCanceledOnTouchOutside() need build() first; dismiss() does nothing until then.
     */
    public NarrowViewDialog build() {

        dialogLayout = contentView.findViewById(R.id.ll_dialog);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(contentView);

        // FrameLayout parameters replace the container's own; a 720 px display gives 504 px, with
        // the height wrapping the content.
        dialogLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.7), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public void show() {
        // Calling this again while the dialog is showing does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void disableCanceledOnTouchOutside() {
        // Only touches outside are ignored; the dialog's cancelable setting is left unchanged.
        dialog.setCanceledOnTouchOutside(false);
    }
}
