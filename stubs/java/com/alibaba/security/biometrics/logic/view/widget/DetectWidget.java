/*
 * Stand-in for the Aliyun biometrics SDK's detection view (see com.alibaba.security.realidentity.RPVerify):
 * the area where the face would be shown while detecting.
 */
package com.alibaba.security.biometrics.logic.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

public class DetectWidget extends FrameLayout {
    public DetectWidget(Context context) {
        this(context, null);
    }

    public DetectWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the view, scaling it from the given size to the other about its centre. */
    public void playScaleAnimation(float from, float to, long duration, Animation.AnimationListener listener) {
        ScaleAnimation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        setVisibility(VISIBLE);
        startAnimation(animation);
    }
}
