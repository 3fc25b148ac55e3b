/*
 * Lays out a grid of navigation tabs built from a list of nav entries, one CustomizeTabItem each,
 * and reports the index of a tapped tab to a listener. onMeasure gives each child a share of the
 * width and sets the height from the tallest child times a row count; onLayout then places
 * children left to right with equal side padding, in one row for up to five children, wrapping
 * after the fourth for six to eight and after the fifth for nine or more. setView rebuilds all
 * children, so it can be called again with new data.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rennofen.user.mrb.entity.response.HomeIndexEntity;

import java.util.List;

public class CustomizeTab  extends ViewGroup {

    private static final String TAG = "CustomizeTab";

    /**
     * Read at click time, so it may be set before or after setView.
     */
    private onItemClickListener mListener;

    public CustomizeTab(Context context) {
        this(context, null);
    }

    public CustomizeTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Exact width and height are kept as given, and children are measured against them unchanged.
     * Otherwise children get equal widths: width/count
     * for 1–5 children, width/4 for 6–8, width/5 for 9 or more, and also for none. E.g. 1000 px
     * with 3 children gives 333 each.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int childWidthSpec = widthMeasureSpec;
        int childHeightSpec = heightMeasureSpec;

        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            //不用调整children
            measureChildren(childWidthSpec, childHeightSpec);
        } else {
            int maxHeight = 0;
            int childCount = getChildCount();

            if (childCount > 0 && childCount < 6) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize / childCount, widthMode);
            } else if (childCount < 9) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize / 4, widthMode);
            } else {
                childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize / 5, widthMode);
            }

            for (int i = 0; i < childCount; i++) {
                View v = getChildAt(i);
                measureChild(v, childWidthSpec, childHeightSpec);
                maxHeight = Math.max(maxHeight, v.getMeasuredHeight());
            }

            if (childCount > 0) {
                // Row count is childCount / 6 + 1: 3 children give 1 row, 6 to 11 give 2, 12 give
                // 3. Example: 7 children 80 px tall give 160 px.
                heightSize = maxHeight * ((childCount / 6) + 1);
            } else {
                heightSize = maxHeight;
            }
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        int startX = 0;
        int startY = 0;
        int endX = 0;
        int endY = 0;

        // Padding comes from the current child's width times the count, so the spacing is even
        // only when all children share one width. Example: width 1000 with three 300 px children
        // gives w 100, padding 16, and left edges 16, 348 and 680.
        if (childCount < 6) {
            for (int i = 0; i < childCount; i++) {
                View v = getChildAt(i);
                int w = getMeasuredWidth() - v.getMeasuredWidth() * childCount;
                int padding = w / childCount / 2;
                startX = startX + padding;
                endX = startX + v.getMeasuredWidth();
                v.layout(startX, startY, endX, startY + v.getMeasuredHeight());

                startX = endX + padding;
            }
        } else if (childCount < 9) {
            for (int i = 0; i < childCount; i++) {
                View v = getChildAt(i);
                int w = getMeasuredWidth() - v.getMeasuredWidth() * 4;
                int padding = w / 4 / 2;
                startX = startX + padding;
                endX = startX + v.getMeasuredWidth();
                endY = startY + v.getMeasuredHeight();

                startX = endX + padding;

                // The left edge works out to the previous startX plus padding, the same start the
                // single-row case uses.
                v.layout(startX - padding - v.getMeasuredWidth(), startY, endX, endY);
                // 第四个之后换行
                if (i == 3) {
                    // This is the only wrap; the next row starts at the bottom of the fourth
                    // child.
                    startX = 0;
                    startY = endY;
                }
            }
        } else {
            for (int i = 0; i < childCount; i++) {
                View v = getChildAt(i);
                int w = getMeasuredWidth() - v.getMeasuredWidth() * 5;
                int padding = w / 5 / 2;
                startX = startX + padding;
                endX = startX + v.getMeasuredWidth();
                endY = startY + v.getMeasuredHeight();

                startX = endX + padding;

                v.layout(startX - padding - v.getMeasuredWidth(), startY, endX, endY);
                // 第五个之后换行
                if (i == 4) {
                    // This is the only wrap, so every child after the fifth continues along the
                    // second row.
                    startX = 0;
                    startY = endY;
                }
            }
        }
    }

    public void setView(List<HomeIndexEntity.NavBean> bean) {

        // Old tabs are removed first, and a null or empty list leaves the bar empty.
        removeAllViews();

        if (null == bean || bean.size() <= 0) return;

        int len = bean.size();

        for (int i = 0; i < len; i++) {
            // Copied into a final local so each listener reports its own index.
            final int position = i;

            CustomizeTabItem item = new CustomizeTabItem(getContext());
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onItemClick(position);
                    }
                }
            });

            item.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            HomeIndexEntity.NavBean navBean = bean.get(i);

            // setData trims the title, so each title must be non-null.
            item.setData(navBean.getTitle(), navBean.getImageUrl());
            addView(item);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
