/*
 * Handles a tap on an action-result widget. It takes itself off the widget's click view, passes
 * the stored position and code to the widget's result listener with 0 as the middle argument, and
 * schedules an ActionResultDelayedTask. Any failure is logged and reported.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.widget.DetectActionResultWidget;
import com.alibaba.security.common.log.Logger;

public class ActionResultClickListener implements View.OnClickListener {
    public final int code;

    public final int position;

    public final DetectActionResultWidget widget;

    public ActionResultClickListener(DetectActionResultWidget widget, int position, int code) {
        this.widget = widget;
        this.position = position;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        try {
            // Detaching the listener first means a quick second tap cannot report the same result
            // again.
            DetectActionResultWidget.getClickView(widget).setOnClickListener(null);
            if (DetectActionResultWidget.getResultListener(widget) != null)
                DetectActionResultWidget.getResultListener(widget).onActionResult(position, 0, code);
            // The follow-up task receives this listener and runs about 200 ms later through the
            // container view's message queue.
            DetectActionResultWidget.getContainerView(widget).postDelayed(new ActionResultDelayedTask(this), 200L);
        } catch (Throwable e) {
            Logger.e("DetectActionResultWidget", e);
            ErrorReporter.getInstance().report(e);
        }
    }
}
