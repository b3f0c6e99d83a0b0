/*
 * Shows a non-cancelable loading dialog. A message given at construction is shown as text in place
 * of the progress bar; without one, only the progress bar appears. Each show() throws away the
 * previous Dialog and builds a fresh one.
 */
package com.torbezo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torbezo.R;

public class LoadingDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout dialogLayout;
    private Display display;

    private TextView titleView, messageView;
    private ImageView iconImage, headerImage;
    private Button positiveButton, negativeButton;

    private boolean hasTitle = false;
    private boolean hasIcon = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;
    private String message;

    /**
     * The message cannot be changed later, so every rebuilt dialog shows the same text.
     */
    public LoadingDialog(Context context, String message) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.message = message;
    }

    public LoadingDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_tips_loading, null);
        ProgressBar progressBar = view.findViewById(R.id.tips_loading_progress);
        messageView = view.findViewById(R.id.tips_loading_msg);
        // A null or empty message shows only the progress bar; anything else shows only the text.
        if(message!=null&&!TextUtils.isEmpty(message)){
            progressBar.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }else {
            progressBar.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
        }
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        // Back presses and outside touches do not close it; only dismiss() does.
        dialog.setCancelable(false);
        return this;
    }

    public void show() {
        // Every show() dismisses the Dialog it showed before, then rebuilds the layout and a new
        // Dialog from the current message.
        dismiss();
        build();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        // False until the first show() has built a dialog.
        return dialog != null ? dialog.isShowing() : false;
    }

    /**
     * Needs a prior build() or show(); the size lasts only until the next show(), which inflates a
     * new message view.
     */
    public void setMessageTextSize(float size){
        messageView.setTextSize(size);
    }
}
