/*
 * Stand-in for the Aliyun biometrics SDK's GuideWidget (see com.alibaba.security.realidentity.RPVerify):
 * the guide before detection, with a start button that a countdown (GuideTimerTask) presses.
 */
package com.alibaba.security.biometrics.logic.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.alibaba.security.biometrics.build.GuideTimerTask;

public class GuideWidget extends FrameLayout {
    private final Button mStartButton;
    private final GuideTimerTask mTimer = new GuideTimerTask(this);
    private int mCountdown;
    private OnStartButtonClickListener mListener;

    public GuideWidget(Context context) {
        this(context, null);
    }

    public GuideWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStartButton = new Button(context);
        mStartButton.setText("点击验证");
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCallbacks(mTimer);
                if (mListener != null) {
                    mListener.onStartButtonClick();
                }
            }
        });
        addView(mStartButton);
    }

    public void setOnStartButtonClickListener(OnStartButtonClickListener listener) {
        mListener = listener;
    }

    /** Presses the start button by itself after the given seconds. */
    public void startCountdown(int seconds) {
        mCountdown = seconds;
        postDelayed(mTimer, 1000);
    }

    public static void decrementTimer(GuideWidget widget) {
        widget.mCountdown--;
    }

    public static int getCountdown(GuideWidget widget) {
        return widget.mCountdown;
    }

    public static Button getStartButton(GuideWidget widget) {
        return widget.mStartButton;
    }

    public static View getView(GuideWidget widget) {
        return widget;
    }

    public interface OnStartButtonClickListener {
        void onStartButtonClick();
    }
}
