// Stand-in for the Alipay SDK (com.alipay, not served here): a payment. Alipay cannot be reached
// here, so every payment answers "6001" (the user left without paying). Only a test may change the
// answer, through answerForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "6001";
    private static volatile String resultStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that payments answer from now on (null: unpaid again). */
    public static void answerForTest(String status) {
        resultStatus = status == null ? UNPAID : status;
    }

    /** Blocks like the real call; answers with resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
