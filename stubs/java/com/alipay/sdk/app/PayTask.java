/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served by any registry). Billing is
 * not rebuilt and the stand-in always answers unpaid: every payment comes back as cancelled by the
 * user (resultStatus 6001), never as paid (9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String RESULT_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK's call, so callers run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
