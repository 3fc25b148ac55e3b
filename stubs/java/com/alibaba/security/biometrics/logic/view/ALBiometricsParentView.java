/*
 * Stand-in for the Aliyun biometrics SDK's ALBiometricsParentView (see
 * com.alibaba.security.realidentity.RPVerify): the biometrics page, a guide and then the detection
 * view. The stand-in has no face detector, so nothing is detected once the guide is finished.
 */
package com.alibaba.security.biometrics.logic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alibaba.security.biometrics.build.StartButtonListener;
import com.alibaba.security.biometrics.logic.view.widget.DetectWidget;
import com.alibaba.security.biometrics.logic.view.widget.GuideWidget;

public class ALBiometricsParentView extends FrameLayout {
    public final GuideWidget guideWidget;
    public final DetectWidget detectWidget;
    private final boolean guideAnimationEnabled;

    public ALBiometricsParentView(Context context) {
        this(context, null);
    }

    public ALBiometricsParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        guideAnimationEnabled = true;
        detectWidget = new DetectWidget(context);
        detectWidget.setVisibility(GONE);
        addView(detectWidget);
        guideWidget = new GuideWidget(context);
        guideWidget.setOnStartButtonClickListener(new StartButtonListener(this));
        addView(guideWidget);
    }

    public static boolean isGuideAnimationEnabled(ALBiometricsParentView view) {
        return view.guideAnimationEnabled;
    }

    /** Detection would start here; the stand-in has no face detector. */
    public void onGuideFinished() {
    }
}
