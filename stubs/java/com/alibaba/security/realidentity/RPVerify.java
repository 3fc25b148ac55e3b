/*
 * Stand-in for the Aliyun real-person verification SDK's RPVerify (com.alibaba.security.realidentity,
 * not served by any registry). Real-person verification is a sign-in service that is not rebuilt: it
 * needs the camera, the SDK's face engine and Aliyun's servers. Every verification ends unverified
 * (AUDIT_NOT), reported on the main thread as the SDK reports its result.
 */
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {
    public static final String CODE_NOT_VERIFIED = "-1";

    public static void start(Context context, String token, final RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(RPResult.AUDIT_NOT, CODE_NOT_VERIFIED, "实人认证服务不可用，未认证");
            }
        });
    }
}
