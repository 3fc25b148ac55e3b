/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): the detection's statistics events, written to
 * the log (the SDK sends them to Aliyun).
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;
import android.util.Log;

public class EventReporter {
    private static final String TAG = "EventReporter";
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String eventId, Bundle data) {
        Log.d(TAG, eventId + " " + data);
    }

    public void reportError(Throwable t) {
        Log.e(TAG, t.getMessage(), t);
    }
}
