/*
 * Wraps a Dialog in a fluent builder. build() inflates the dialog layout and must run before any
 * setter, because the setters write straight into its views. Each setter also raises a flag.
 * show() hands those flags to updateViews, which makes the chosen parts visible and picks button
 * backgrounds for one or two buttons before showing. Button clicks run the caller's listener and
 * then dismiss the dialog.
 */
package com.torbezo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbezo.R;

public class AlertDialogBuilder {
    private Context context;
    private Dialog dialog;
    private LinearLayout backgroundLayout;
    private Display display;

    private TextView titleView, messageView;
    private ImageView titleImage, dividerImage;
    private Button positiveButton, negativeButton;

    /**
     * Set only by the setters and read only by updateViews when show() runs.
     */
    private boolean hasTitle = false;
    private boolean hasTitleImage = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    /**
     * Only the display is captured here; no views exist until build().
     */
    public AlertDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertDialogBuilder build() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);

        backgroundLayout = view.findViewById(R.id.lLayout_bg);
        titleView = view.findViewById(R.id.txt_title);
        titleImage = view.findViewById(R.id.img_title);
        messageView = view.findViewById(R.id.txt_msg);
        negativeButton = view.findViewById(R.id.btn_neg);
        positiveButton = view.findViewById(R.id.btn_pos);
        dividerImage = view.findViewById(R.id.img_line);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // The dialog body is 70 percent of the display width, for example 756 px on a 1080 px
        // display.
        backgroundLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public boolean isShowing() {
        // Returns false before build() has created the dialog.
        return dialog != null ? dialog.isShowing() : false;
    }

    public AlertDialogBuilder setTitle(String title) {
        hasTitle = true;
        // An empty title falls back to the R.string.title resource; any other value is shown as
        // given.
        if ("".equals(title))
            titleView.setText(R.string.title);
        else titleView.setText(title);
        return this;
    }

    public AlertDialogBuilder setTitleImage(@DrawableRes int resId) {
        hasTitleImage = true;
        titleImage.setImageResource(resId);
        return this;
    }

    public AlertDialogBuilder setTitleImageSize(@DrawableRes int resId, int width, int height) {
        // Goes through setTitleImage so the image flag is set, then replaces the image's size with
        // the given pixel values.
        setTitleImage(resId);
        ViewGroup.LayoutParams params = titleImage.getLayoutParams();
        params.width = width;
        params.height = height;
        titleImage.setLayoutParams(params);
        return this;
    }

    public AlertDialogBuilder setMessage(String msg) {
        hasMessage = true;
        if ("".equals(msg))
            messageView.setText(R.string.content);
        else {
            //消息的长度
            int length = msg.length();
            // Messages over 15 characters switch to 13 sp: a 16-character message shrinks, while a
            // 15-character one keeps the layout's size.
            if (length > 15) {
                messageView.setTextSize(13);
            }
            messageView.setText(msg);
        }
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence msg, TextView.BufferType type) {
        hasMessage = true;
        // String.equals matches only another String, so an empty CharSequence that is not a String
        // skips the fallback; this overload also has no length-based resizing.
        if ("".equals(msg))
            messageView.setText(R.string.content);
        else {
            messageView.setText(msg, type);
        }
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancel) {
        // Needs build() first, because it acts on the dialog directly.
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text,
                                                final View.OnClickListener listener) {
        hasPositive = true;

        if ("".equals(text)) {
            positiveButton.setText(R.string.OK);
        } else {
            positiveButton.setText(text);
        }

        // The listener is called unconditionally before the dismiss, so it must not be null.
        positiveButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v);
                        dialog.dismiss();
                    }
                });

        return this;
    }

    public AlertDialogBuilder setPositiveButton(
            String text, int color, final View.OnClickListener listener) {
        hasPositive = true;

        if ("".equals(text)) {
            positiveButton.setText(R.string.OK);
        } else {
            positiveButton.setText(text);
        }
        // Takes a color value, not a resource id, as setTextColor expects.
        positiveButton.setTextColor(color);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text,
                                                final View.OnClickListener listener) {
        hasNegative = true;

        if ("".equals(text)) {
            negativeButton.setText(R.string.cancel);
        } else {
            negativeButton.setText(text);
        }

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, int color,
                                                final View.OnClickListener listener) {
        hasNegative = true;

        if ("".equals(text)) {
            negativeButton.setText(R.string.cancel);
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setTextColor(color);

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * Only ever makes views visible and never hides one, so parts that were not requested keep
     * whatever visibility the inflated layout gave them.
     */
    private void updateViews() {
        // With no title, image or message set, the title shows the R.string.tip text.
        if (!hasTitle && !hasTitleImage && !hasMessage) {
            titleView.setText(R.string.tip);
            titleView.setVisibility(View.VISIBLE);
        }

        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }

        if (hasTitleImage) {
            titleImage.setVisibility(View.VISIBLE);
        }

        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }

        // With no button set, the positive button becomes an OK button that only dismisses, styled
        // as a single button.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText(R.string.OK);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton
                    .setBackgroundResource(R.drawable.alertdialog_single_selector);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // Two buttons get left and right backgrounds and the divider between them.
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton
                    .setBackgroundResource(R.drawable.alertdialog_right_selector);

            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);

            dividerImage.setVisibility(View.VISIBLE);
        }

        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    public void show() {
        // Flags are applied at each show rather than in the setters, so setters called while the
        // dialog is hidden take effect on the next show.
        if (!dialog.isShowing()) {
            updateViews();
            dialog.show();
        }

    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Applies at once and overrides the 13 sp chosen by setMessage if it is called after it.
     */
    public void setMessageTextSize(float size){
        messageView.setTextSize(size);
    }
}
