package com.rennofen.user.mrb.widgets.badgeview;

import android.view.View;

/**
 * 角标：显示在目标控件上的未读数，可拖拽消除
 */
public interface Badge {

    /**
     * 0 hides the badge; numbers above 99 show as "99+".
     */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    /**
     * Gravity inside the target's area, e.g. Gravity.CENTER_VERTICAL | Gravity.END.
     */
    Badge setBadgeGravity(int gravity);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setOnDragStateChangedListener(OnDragStateChangedListener l);

    Badge bindTarget(View view);

    interface OnDragStateChangedListener {
        int STATE_START = 1;
        int STATE_DRAGGING = 2;
        int STATE_DRAGGING_OUT_OF_RANGE = 3;
        int STATE_CANCELED = 4;
        int STATE_SUCCEED = 5;

        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
