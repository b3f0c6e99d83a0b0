/*
 * Runs a countdown on a verification-code button: every tick disables it and shows the seconds
 * left, and onFinish re-enables it with the retry text and its other background. Construct it with
 * the total time, the tick interval and the button, then call start().
 */
package com.torbezo.utils;

import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.widget.Button;

import com.torbezo.R;

public class AuthCodeCountDown extends CountDownTimer{
    private Button button;
    GradientDrawable background;
    public AuthCodeCountDown(long millisInFuture, long countDownInterval, Button button){
        super(millisInFuture,countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //倒计时期间按钮不可点击
        button.setEnabled(false);
        // Truncates to whole seconds: 4990 ms left gives (4990 - 10) / 1000 = 4.
        long time = (millisUntilFinished-10)/1000;
        button.setText(time+"后重新获取");
        button.setBackgroundResource(R.drawable.button_shape_g3);

    }

    /**
     * 倒计时结束时，在onFinish() 方法中将按钮状态还原.
     */
    @Override
    public void onFinish() {
        //设置文本
        button.setText("重新获取");
        //设置按钮重新可以点击
        button.setEnabled(true);
        button.setBackgroundResource(R.drawable.button_shape_y2);
    }

}
