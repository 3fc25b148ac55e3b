/*
 * Stand-in for the Alipay SDK's statistics upload (obfuscated in the SDK as
 * com.alipay.sdk.app.statistic.a; see com.alipay.sdk.app.PayTask). Statistics go to Alipay's
 * servers, which the stand-in does not reach: there is nothing to send.
 */
package com.alipay.sdk.app.statistic;

import android.content.Context;

public class StatisticManager {
    public static void upload(Context context) {
    }
}
