// Stand-in for FlycoTabLayout (com.flyco.tablayout.widget.MsgView): the red badge on a tab (a dot,
// or a number).
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F43530"));
        background.setCornerRadius(dp(9));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        setPadding(dp(4), 0, dp(4), 0);
    }

    /** A number badge; 100 and more show as 99+, 0 or less as a dot. */
    public void show(int num) {
        if (num <= 0) {
            setText("");
            setMinWidth(dp(8));
            setMinHeight(dp(8));
        } else {
            setText(num > 99 ? "99+" : String.valueOf(num));
            setMinWidth(dp(16));
            setMinHeight(dp(16));
        }
        setVisibility(VISIBLE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
