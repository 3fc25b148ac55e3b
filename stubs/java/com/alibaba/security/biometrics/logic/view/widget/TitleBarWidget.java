/*
 * Stand-in for the Aliyun biometrics SDK's TitleBarWidget (see com.alibaba.security.realidentity.RPVerify):
 * the biometrics page's title bar; closing goes to its listener.
 */
package com.alibaba.security.biometrics.logic.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TitleBarWidget extends FrameLayout {
    private OnCloseListener mListener;

    public TitleBarWidget(Context context) {
        this(context, null);
    }

    public TitleBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        mListener = listener;
    }

    public static OnCloseListener getListener(TitleBarWidget widget) {
        return widget.mListener;
    }

    public interface OnCloseListener {
        void onClose();
    }
}
