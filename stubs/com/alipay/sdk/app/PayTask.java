// Stand-in for the Alipay SDK (com.alipay.sdk), not served. Payment is not rebuilt: payV2 answers unpaid, "cancelled
// by the user" (resultStatus 6001), unless a test has set the answer with setResult().
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> result;

    public PayTask(Activity activity) {
    }

    /** Sets the answer of the next payV2 calls; null goes back to "cancelled". */
    public static void setResult(Map<String, String> answer) {
        result = answer;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (result != null) {
            return new HashMap<>(result);
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("memo", "");
        cancelled.put("result", "");
        return cancelled;
    }
}
