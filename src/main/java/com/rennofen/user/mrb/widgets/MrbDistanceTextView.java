/*
 * Text view that shows a distance as an upper bound in kilometres; setText("1.5") displays "<
 * 1.5km".
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * <p>
 * 类说明：距离的显示控件
 */

public class MrbDistanceTextView extends AppCompatTextView {

    public MrbDistanceTextView(Context context) {
        this(context, null);
    }

    public MrbDistanceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MrbDistanceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this String overload adds the prefix and unit; CharSequence calls show the text
     * unchanged.
     */
    public void setText(String distance) {
        super.setText("< " + distance + "km");
    }
}
