/*
 * Stand-in for the Aliyun biometrics SDK's DetectActionResultWidget (see
 * com.alibaba.security.realidentity.RPVerify): shows the result of a detection step; tapping it
 * reports the result (ActionResultClickListener) and hides it.
 */
package com.alibaba.security.biometrics.logic.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.security.biometrics.build.ActionResultClickListener;

public class DetectActionResultWidget extends FrameLayout {
    private final TextView mClickView;
    private OnActionResultListener mResultListener;

    public DetectActionResultWidget(Context context) {
        this(context, null);
    }

    public DetectActionResultWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClickView = new TextView(context);
        addView(mClickView);
    }

    /** Shows the result text; a tap reports position and code once. */
    public void showResult(String text, int position, int code) {
        mClickView.setText(text);
        mClickView.setOnClickListener(new ActionResultClickListener(this, position, code));
        setVisibility(VISIBLE);
    }

    public void setOnActionResultListener(OnActionResultListener listener) {
        mResultListener = listener;
    }

    public static View getClickView(DetectActionResultWidget widget) {
        return widget.mClickView;
    }

    public static OnActionResultListener getResultListener(DetectActionResultWidget widget) {
        return widget.mResultListener;
    }

    public static View getContainerView(DetectActionResultWidget widget) {
        return widget;
    }

    public interface OnActionResultListener {
        void onActionResult(int position, int type, int code);
    }
}
