// A small stand-in for the Alipay client SDK (com.alipay.sdk.app) written for this project: not the real library.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * A billing stand-in: no Alipay app or server is involved and nothing is ever charged. Every
 * payment answers resultStatus "6001" (the user cancelled, unpaid), unless a test has called
 * setPaidForTest(true) first, which makes it answer "9000" (paid).
 */
public class PayTask {
    private static boolean paidForTest;
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string. Blocks like the real client, so call it off the main thread.
     * Returns the keys resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            paid = paidForTest;
        }
        // Answers at once and ignores showLoading and the Activity, where the real client opens
        // the Alipay payment flow, blocks until it ends and returns a signed result string.
        Map<String, String> result = new HashMap<String, String>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
        }
        result.put("result", "");
        return result;
    }

    /** FOR TESTS ONLY: true makes later payments answer paid ("9000"); the default is unpaid. */
    public static synchronized void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** The order string of the last payment, or null. */
    public static synchronized String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
