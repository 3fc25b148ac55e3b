/*
 * Builds a row of two tappable text entrances above the chat input, both created hidden. showImage
 * reveals the ones a caller names by code (1 or 2). onClick passes the tapped entrance to a single
 * MsgClickListener with the same code.
 */
package com.rennofen.user.mrb.widgets.msg;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 消息输入栏上方的入口：门店（1）、技师（2），默认隐藏，showImage 显示需要的入口
 */
public class InputTopLayoutView extends LinearLayout implements View.OnClickListener {

    /**
     * These codes are both accepted by showImage and sent to onItemClick.
     */
    public static final int CLICK_STORE = 1;
    public static final int CLICK_PERSON = 2;

    private final TextView mStoreView;
    private final TextView mPersonView;
    private MsgClickListener mMsgClickListener;

    public InputTopLayoutView(Context context) {
        this(context, null);
    }

    public InputTopLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mStoreView = createEntrance(context, "门店");
        mPersonView = createEntrance(context, "技师");
        addView(mStoreView);
        addView(mPersonView);
    }

    private TextView createEntrance(Context context, String text) {
        float density = getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(12);
        view.setTextColor(Color.parseColor("#333333"));
        view.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // 12 dp horizontal and 5 dp vertical padding, in pixels.
        int h = (int) (12 * density);
        int v = (int) (5 * density);
        view.setPadding(h, v, h, v);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The left margin spaces each entrance from the one before it, and the first one from the
        // row edge.
        params.leftMargin = (int) (10 * density);
        view.setLayoutParams(params);
        // Hidden until showImage names it; nothing in this class hides an entrance again once
        // shown.
        view.setVisibility(GONE);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * Shows the given entrances (1 store, 2 person); other values are ignored.
     */
    public void showImage(int... clickIds) {
        // Duplicate codes are harmless, and an empty call shows nothing.
        for (int id : clickIds) {
            if (id == CLICK_STORE) {
                mStoreView.setVisibility(VISIBLE);
            } else if (id == CLICK_PERSON) {
                mPersonView.setVisibility(VISIBLE);
            }
        }
    }

    public void setMsgClickListener(MsgClickListener listener) {
        mMsgClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps before a listener is set are dropped.
        if (mMsgClickListener == null) {
            return;
        }
        // Only the two entrances use this listener, so any view other than the store one is
        // reported as 2.
        mMsgClickListener.onItemClick(v, v == mStoreView ? CLICK_STORE : CLICK_PERSON);
    }
}
