/*
 * Counts down the guide page's start button once per second, updating its label and clicking it
 * automatically when the count reaches zero.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.widget.GuideWidget;
import com.alibaba.security.common.log.Logging;

/**
 * 引导页的倒计时任务
 */
public class GuideTimerTask implements Runnable {
    /**
     * widget实例
     */
    public final GuideWidget widget;

    public GuideTimerTask(GuideWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        try {
            // Example: a countdown of 3 becomes 2, the label shows (2) and the task reposts
            // itself; at 0 the label shows (0) and the button is clicked with no repost.
            GuideWidget.decrementTimer(widget);
            if (GuideWidget.getCountdown(widget) >= 0) {
                GuideWidget.getStartButton(widget).setText("点击验证 (" + GuideWidget.getCountdown(widget) + ")");
            }
            if (GuideWidget.getCountdown(widget) <= 0) {
                Logging.debug("GuideWidget",
                        "initGuideButtonTimer ... currentStartButtonTimer: " + GuideWidget.getCountdown(widget));
                GuideWidget.getStartButton(widget).performClick();
            } else {
                GuideWidget.getView(widget).postDelayed(this, 1000);
            }
        } catch (Throwable e) {
            // Any exception is only logged, and the countdown ends because no repost happens.
            Logging.debug("GuideWidget", e);
        }
    }
}
