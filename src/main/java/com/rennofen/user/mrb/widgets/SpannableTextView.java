/*
 * Keeps every piece of text shown so far in one spannable buffer. Each append adds to the end of
 * that buffer and then sets the whole buffer as the view's text again. The Builder carries one run
 * of text with an optional size, text color and background color. clear empties both the buffer
 * and the view.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

public class SpannableTextView extends AppCompatTextView {

    public final static int TYPE_PLATFORM = 0;
    public final static int TYPE_BRAND = 1;

    /**
     * This buffer is shared by the appends and by clear. Text set on the view directly with
     * setText is not in it, so the next append replaces that text with the buffer's contents.
     */
    SpannableStringBuilder ssb = new SpannableStringBuilder();


    public SpannableTextView(Context context) {
        this(context, null);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void appendText(String text) {
        // Null or empty text is ignored, and both the buffer and the view stay as they were.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ssb.append(text);
        this.setText(ssb);
    }


    public void appendText(Builder builder) {
        if (builder == null || TextUtils.isEmpty(builder.text)) {
            return;
        }
        // Spans start at the buffer's old length, so they style only the new run. For example,
        // "ab" followed by "cde" gives the range 2 to 5.
        int fromIndex = ssb.length();
        int tL = builder.text.length();
        ssb.append(builder.text);
        // A value of 0 means the style is unset, so a color of 0 is never applied.
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this run's style.
        if (builder.bgColor != 0)
            ssb.setSpan(new BackgroundColorSpan(builder.bgColor), fromIndex, tL + fromIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true argument makes the size count in dip, not pixels.
        if (builder.textSize != 0)
            ssb.setSpan(new AbsoluteSizeSpan(builder.textSize,true), fromIndex, tL + fromIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (builder.color != 0)
            ssb.setSpan(new ForegroundColorSpan(builder.color), fromIndex, tL + fromIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(ssb);
    }

    public void clear() {
        ssb.clear();
        setText("");
    }


    /**
     * Holds the values for one styled run, and build returns the same object. Fields left unset
     * stay 0 or null, and appendText treats those as absent.
     */
    public static class Builder {

        int textSize;
        int color;
        int bgColor;
        String text;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setBgColor(int color) {
            this.bgColor = color;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }
        public Builder build(){
            return this;
        }
    }
}
