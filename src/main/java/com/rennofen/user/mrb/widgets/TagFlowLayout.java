/*
 * Builds small tag labels from strings and adds them as children of a flow layout. The
 * one-argument addTag uses fixed red text and a fixed background drawable, and the other takes a
 * color resource id and a drawable resource id. removeAll removes every child.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.blankj.utilcode.util.SizeUtils;
import com.zhy.view.flowlayout.FlowLayout;

public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public void addTag(String tag) {
        TextView textView = new TextView(getContext());
        // setTextSize(float) counts in sp, so 10 scales with the user's font setting.
        textView.setTextSize(10);
        textView.setTextColor(getResources().getColor(R.color.text_red));
        textView.setBackground(getResources().getDrawable(R.drawable.shape_f52c29_2));
        textView.setText(tag);
        // dp2px turns dp values into pixels, so the spacing scales with screen density: 5dp at the
        // sides and 2dp above and below.
        textView.setPadding(SizeUtils.dp2px(5),SizeUtils.dp2px(2),SizeUtils.dp2px(5),SizeUtils.dp2px(2));
        // The 8dp right margin separates neighbouring tags, and the 2dp top and bottom margins
        // separate rows.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = SizeUtils.dp2px(2);
        layoutParams.topMargin = SizeUtils.dp2px(2);
        layoutParams.rightMargin = SizeUtils.dp2px(8);
        addView(textView, layoutParams);
    }

    /**
     * Both ints must be resource ids. Resources throws NotFoundException if either one does not
     * exist.
     */
    public void addTag(String tag, int textColorId, int background) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(10);
        textView.setTextColor(getResources().getColor(textColorId));
        textView.setBackground(getResources().getDrawable(background));
        textView.setText(tag);
        textView.setPadding(SizeUtils.dp2px(5),SizeUtils.dp2px(2),SizeUtils.dp2px(5),SizeUtils.dp2px(2));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = SizeUtils.dp2px(2);
        layoutParams.topMargin = SizeUtils.dp2px(2);
        layoutParams.rightMargin = SizeUtils.dp2px(8);
        addView(textView, layoutParams);
    }

    public void removeAll() {
        removeAllViews();
    }
}
