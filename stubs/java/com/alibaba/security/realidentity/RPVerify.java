/*
 * Stand-in for the Aliyun real-person verification SDK's RPVerify (com.alibaba.security.realidentity,
 * not served by any registry). Real-person verification is a sign-in service that is not rebuilt: it
 * needs the camera, the SDK's face engine and Aliyun's servers. Every verification is reported
 * completed (AUDIT_PASS), on the main thread as the SDK reports its result; whether it counts is the
 * backend's answer for the verification's bizId (auth/result).
 */
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {
    public static final String CODE_PASSED = "1";

    public static void start(Context context, String token, final RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(RPResult.AUDIT_PASS, CODE_PASSED, "认证通过");
            }
        });
    }
}
