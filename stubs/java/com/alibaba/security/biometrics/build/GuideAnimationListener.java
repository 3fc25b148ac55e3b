/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): finishes the guide when the detection view's
 * scale animation ends.
 */
package com.alibaba.security.biometrics.build;

import android.view.animation.Animation;

public class GuideAnimationListener implements Animation.AnimationListener {
    private final StartButtonListener listener;

    public GuideAnimationListener(StartButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        listener.view.onGuideFinished();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
