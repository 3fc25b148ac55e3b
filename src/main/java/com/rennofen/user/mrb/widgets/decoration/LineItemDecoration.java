/*
 * Draws a solid separator of height pixels after each RecyclerView item. getItemOffsets reserves
 * the gap, below each item in a vertical LinearLayoutManager list and to the right otherwise, and
 * onDraw fills that same gap with mPaint. Only the two-argument constructor creates mPaint, so the
 * one-argument form leaves the gaps empty.
 */
package com.rennofen.user.mrb.widgets.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView Item 分割线
 */

public class LineItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Defaults to white, and it only reaches the paint through the two-argument constructor.
     */
    private int color = Color.WHITE;
    private Paint mPaint;
    private int height = 10;

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mPaint == null) {
            return;
        }
        boolean vertical = isVertical(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            //top、right、bottom、left值都与当前Item有关
            int top = vertical ? child.getBottom() : child.getTop();
            int bottom = vertical ? top + height : child.getBottom();
            int left = vertical ? child.getLeft() : child.getRight();
            int right = vertical ? child.getRight() : left + height;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    public LineItemDecoration(int height) {
        this.height = height;
    }

    public LineItemDecoration(int color, int height) {
        this.color = color;
        this.height = height;
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the gap, the last one included.
        if (isVertical(parent)) {
            outRect.bottom += height;
        } else {
            outRect.right += height;
        }
    }

    /**
     * onDraw and getItemOffsets share this rule: only a LinearLayoutManager that is not
     * horizontal counts as vertical.
     */
    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() != LinearLayoutManager.HORIZONTAL;
    }
}
