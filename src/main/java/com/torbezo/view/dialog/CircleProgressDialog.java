/*
 * Shows a spinning image as a progress indicator in an AlertDialog with its own style, optionally
 * with a message below it. The constructors only record the message and a size type. onCreate
 * builds the views from them, and the rotation runs from onStart until onStop.
 */
package com.torbezo.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbezo.R;
import com.torbezo.utils.DensityUtils;

public class CircleProgressDialog extends AlertDialog {

    /**
     * Size types read by onCreate; any other value behaves like TYPE_NORMAL.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LARGE = 1;

    private ImageView circleImage;
    private TextView messageView;
    private String message;
    private Animation rotateAnimation;
    private Context context;
    private boolean visible = true;
    private int type = TYPE_NORMAL;

    public CircleProgressDialog(Context context) {
        super(context, R.style.CircleProgressDialog);
        this.context = context;
    }

    public CircleProgressDialog(Context context, int type) {
        this(context);
        this.type = type;
    }

    public CircleProgressDialog(Context context, String message) {
        this(context);
        this.message = message;
    }

    public CircleProgressDialog(Context context, String message, int type) {
        this(context);
        this.message = message;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_progress_dialog);
        setCanceledOnTouchOutside(false);

        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.progress_dialog_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Keeps the image at its last transformed angle after the animation finishes.
        rotateAnimation.setFillAfter(true);
        circleImage = findViewById(R.id.img_circle);

        switch (type) {
            // The large type swaps in another image, gives it equal width and height of 25 dp, and
            // stretches the animation to 1600 ms, against 700 ms for the normal type.
            case TYPE_LARGE:
                circleImage.setImageResource(R.mipmap.aliwx_img_loading);
                ViewGroup.LayoutParams params = circleImage.getLayoutParams();
                params.width = params.height = DensityUtils.dp2px(getContext(), 25);
                rotateAnimation.setDuration(1600);
                break;
            case TYPE_NORMAL:
            default:
                rotateAnimation.setDuration(700);
                break;
        }

        // TextUtils.isEmpty covers both null and "", so either one leaves the message view
        // untouched.
        if (!TextUtils.isEmpty(message)) {
            messageView = findViewById(R.id.tv_msg);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }else{
            View wraper = findViewById(R.id.ll_wraper);
            ViewGroup.LayoutParams params1 = wraper.getLayoutParams();
            // Without a message, the wrapper's height value is copied into its width.
            params1.width = params1.height;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate runs before the first onStart, so the animation is normally loaded by then.
        if (rotateAnimation != null) circleImage.startAnimation(rotateAnimation);
    }

    @Override
    protected void onStop() {
        super.onStop();
        circleImage.clearAnimation();
    }
}
