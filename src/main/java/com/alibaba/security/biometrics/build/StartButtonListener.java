/*
 * Responds to the guide's start button by hiding the guide. With guide animation on, it plays a
 * 2.5-to-1.0 scale animation on the detect widget over 280 ms and hands control to a
 * GuideAnimationListener. Otherwise it shows the detect widget and calls onGuideFinished straight
 * away.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.ALBiometricsParentView;
import com.alibaba.security.biometrics.logic.view.widget.GuideWidget;
import com.alibaba.security.common.log.Logger;

public class StartButtonListener implements GuideWidget.OnStartButtonClickListener {
    public final ALBiometricsParentView view;

    public StartButtonListener(ALBiometricsParentView view) { this.view = view; }

    @Override
    public void onStartButtonClick() {
        Logger.d("ALBiometricsParentView", "initWidgets ... run onStartButtonClick");
        // The guide is hidden before the detect view appears.
        view.guideWidget.setVisibility(View.GONE);
        if (ALBiometricsParentView.isGuideAnimationEnabled(view)) {
            // The animated path returns early, so the detect widget is not made visible here and
            // onGuideFinished is not called here.
            view.detectWidget.playScaleAnimation(2.5F, 1.0F, 280L, new GuideAnimationListener(this));
            return;
        }
        // Without animation the guide finishes immediately.
        view.detectWidget.setVisibility(View.VISIBLE);
        view.onGuideFinished();
    }
}
