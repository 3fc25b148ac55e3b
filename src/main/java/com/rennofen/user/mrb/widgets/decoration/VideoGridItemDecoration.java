/*
 * Gives two-column grid items their gutters. An even adapter position is offset half of space on
 * its right and an odd one half on its left, so neighbouring columns are about space apart, and
 * each item also gets space beneath it.
 */
package com.rennofen.user.mrb.widgets.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

//RecyclerView item修饰器
public class VideoGridItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public VideoGridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns -1 for a view with no adapter position. In Java -1 % 2
        // is -1, so such a view takes the left offset.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.right += space / 2;
        } else if (position == 1) {
            outRect.left += space / 2;
        } else {
            //偶数位置在左列，奇数位置在右列
            if (position % 2 == 0) {
                outRect.right += space / 2;
            } else {
                outRect.left += space / 2;
            }
        }

        //outRect.left表示与左侧的距离，outRect.right表示与右侧的距离,outRect.top表示与顶部的距离,outRect.bottom表示与底部的距离
        //这样就分别对应了控件间四边的间隔
        outRect.bottom += space;
    }

}
