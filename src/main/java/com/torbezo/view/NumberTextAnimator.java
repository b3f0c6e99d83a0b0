/*
 * Static helpers that start a ValueAnimator from 0 to the target and write each frame's value into
 * the given TextView. The animator starts immediately and is not returned to the caller.
 */
package com.torbezo.view;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts a number up from 0 in a TextView: whole numbers as plain integers, amounts with two
 * decimals ("1234.50").
 */
public final class NumberTextAnimator {

    private NumberTextAnimator() {
    }

    public static void animateInt(final TextView textView, int value, long duration) {
        // A negative value counts down from 0; the duration is in milliseconds.
        ValueAnimator animator = ValueAnimator.ofInt(0, value);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }

    public static void animateFloat(final TextView textView, float value, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, value);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Locale.US fixes '.' as the decimal mark whatever the device locale is; a frame
                // value of 3.14159 is shown as "3.14".
                textView.setText(String.format(Locale.US, "%.2f", (Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
