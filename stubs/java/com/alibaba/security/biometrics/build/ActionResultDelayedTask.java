/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): hides the result widget after its result was reported.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

public class ActionResultDelayedTask implements Runnable {
    private final ActionResultClickListener listener;

    public ActionResultDelayedTask(ActionResultClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.widget.setVisibility(View.GONE);
    }
}
