/*
 * Camera auto-focus callback that forwards the focus result to a Handler as a delayed message.
 * setCallback must be called before each focus request, because the handler is cleared once a
 * message has been sent.
 */
package com.torbezo.utils;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * @ClassName AutoFocusHandler
 * @Description 自动对焦回调，延时把对焦结果发送给Handler
 */
final class AutoFocusHandler implements Camera.AutoFocusCallback {
    private static final long FOCUS_DELAY_MS = 1500L;
    private static final String TAG = AutoFocusHandler.class.getSimpleName();

    private Handler handler;
    private int messageWhat;

    void setCallback(Handler handler, int msgWhat) {
        this.handler = handler;
        this.messageWhat = msgWhat;
    }

    /**
     * 自动对焦
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            Message message = handler.obtainMessage(messageWhat, Boolean.valueOf(success));
            // The message's obj carries the success flag as a Boolean, and it arrives
            // FOCUS_DELAY_MS (1.5 s) later.
            handler.sendMessageDelayed(message, FOCUS_DELAY_MS);
            handler = null;//只发送一次
        }
    }
}
