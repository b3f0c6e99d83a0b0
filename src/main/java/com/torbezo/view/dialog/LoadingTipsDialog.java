/*
 * Shows a non-cancelable AlertDialog with the loading layout and a text message that can be
 * replaced while it is up.
 */
package com.torbezo.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.torbezo.R;

public class LoadingTipsDialog extends AlertDialog {

    private String message = null;
    private TextView messageView;

    public LoadingTipsDialog(Context context, String message) {
        super(context);
        this.message = message;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tips_loading);
        messageView = findViewById(R.id.tips_loading_msg);
        messageView.setText(message);
    }

    public void updateMessage(String message) {
        this.message = message;
        // messageView is assigned in onCreate, so this needs the dialog to have been shown once.
        messageView.setText(this.message);
    }

    public void updateMessage(int resId) {
        // Resolves the resource id to a string and uses the String overload.
        String message = getContext().getResources().getString(resId);
        updateMessage(message);
    }
}
