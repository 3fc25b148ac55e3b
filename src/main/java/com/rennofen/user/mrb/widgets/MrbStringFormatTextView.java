/*
 * Reads a format string from the layout's mtv_textFormat attribute at construction, and setTexts
 * fills it in with String.format. Without a format, setTexts shows the first argument's toString.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rennofen.user.mrb.R;

/**
 * <p>
 * 类说明： 通过setTexts(Object ... args)按布局中设置的格式显示文字
 */

public class MrbStringFormatTextView extends AppCompatTextView {

    private String textFormat;

    public MrbStringFormatTextView(Context context) {
        this(context, null);
    }

    public MrbStringFormatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MrbStringFormatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MrbStringFormatTextView);
        // The value is null when the layout sets no format.
        textFormat = ta.getString(R.styleable.MrbStringFormatTextView_mtv_textFormat);
        ta.recycle();
    }

    /**
     * For example, the format "%d items" with setTexts(3) shows "3 items"; too few arguments make
     * String.format throw.
     */
    public void setTexts(Object... args) {
        if (!TextUtils.isEmpty(textFormat)) {
            setText(String.format(textFormat, args));
        } else if (args != null && args.length > 0 && args[0] != null) {
            setText(args[0].toString());
        }
    }
}
