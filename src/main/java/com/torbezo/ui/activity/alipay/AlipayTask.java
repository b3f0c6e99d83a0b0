/*
 * Runs the Alipay client's blocking payV2 call on a new thread and posts the result map to the
 * main looper, where handleResult logs it and shows a toast. Only status "9000" finishes the
 * activity; every other outcome leaves it open.
 */
package com.torbezo.ui.activity.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.util.Map;

/**
 * Pays an order string from the server with the Alipay client. The constructor only keeps the
 * order; pay() runs the client on a worker thread and shows the outcome on the main thread. On
 * success ("9000") the paying activity is closed. payMode is PayActivity's: 0 upgrade, 1 charge.
 */
public class AlipayTask {
    private static final String logTag = "AlipayTask";

    private final Activity activity;
    private final String orderString;
    private final int payMode;

    public AlipayTask(Activity activity, String orderString, int payMode) {
        this.activity = activity;
        this.orderString = orderString;
        this.payMode = payMode;
    }

    public void pay() {
        // Bound to the main looper, so the result is handled on the main thread whichever thread
        // calls pay().
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks until the Alipay client returns, which is why it runs off the main
                // thread.
                final Map<String, String> result = new PayTask(activity).payV2(orderString, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(result);
                    }
                });
            }
        }).start();
    }

    private void handleResult(Map<String, String> result) {
        // A null map gives a null status, which falls through to the failure toast.
        String status = result == null ? null : result.get("resultStatus");
        LogUtils.log(logTag, "payMode " + payMode + " resultStatus " + status);
        if (TextUtils.equals(status, "9000")) {
            ToastUtils.showToast(activity, "支付成功");
            activity.finish();
        } else if (TextUtils.equals(status, "6001")) {
            ToastUtils.showToast(activity, "支付已取消");
        } else {
            ToastUtils.showToast(activity, "支付失败");
        }
    }
}
