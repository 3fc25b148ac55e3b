/*
 * Sets layout params, padding and text size of views in screen pixels, scaled from design-pixel
 * values through ScreenAdapter, which must be initialised first. Horizontal values use the width
 * ratio. Vertical values use the height ratio, unless isWidthOrHeight is true; then they also use
 * the width ratio, which keeps the design's proportions. MATCH_PARENT, WRAP_CONTENT and
 * FILL_PARENT are passed through unscaled. The layout-specific methods cast the view's current
 * params, so the view must already hold params of that layout's type.
 */
package com.rennofen.user.core.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewLayoutUtil {
    /**
     * 设置view大小
     *
     * @param view          view
     * @param width         宽
     * @param height        高
     * @param isWidthOrHeight   高度是否按宽比例缩放
     */
    public static void setSize(View view, int width, int height, boolean isWidthOrHeight) {
        // When the view has no layout params, nothing is changed.
        ViewGroup.LayoutParams l = view.getLayoutParams();
        if (l != null) {
            // Only real sizes are scaled; e.g. on a 1080-wide screen 100 becomes 144 while
            // MATCH_PARENT stays -1.
            if(width != ViewGroup.LayoutParams.MATCH_PARENT && width != ViewGroup.LayoutParams.WRAP_CONTENT && width != ViewGroup.LayoutParams.FILL_PARENT){
                l.width = ScreenAdapter.getInstance().scaleWidth(width);
            }else{
                l.width = width;
            }
            if(height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.FILL_PARENT){
                // On a 1080 x 1920 screen a height of 100 gives 144 either way, but on 1080 x 2160
                // it gives 144 with isWidthOrHeight true and 2160 / 1334 × 100 ≈ 162 with false.
                l.height = isWidthOrHeight ? ScreenAdapter.getInstance().scaleWidth(height) : ScreenAdapter.getInstance().scaleHeight(height);
            }else{
                l.height = height;
            }
            // setLayoutParams makes the view request a new layout with the changed values.
            view.setLayoutParams(l);
        }
    }

    /**
     * 设置view相对布局大小
     *
     * @param view          view
     * @param width         宽
     * @param height        高
     * @param topMargin     顶部边距
     * @param bottomMargin  底部边距
     * @param isWidthOrHeight   高度和上下边距是否按宽比例缩放
     */
    public static void setRelativeLayout(View view, int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin, boolean isWidthOrHeight) {
        // Throws ClassCastException if the view's params are not RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (l != null) {
            if(width != RelativeLayout.LayoutParams.MATCH_PARENT && width != RelativeLayout.LayoutParams.WRAP_CONTENT && width != RelativeLayout.LayoutParams.FILL_PARENT){
                l.width = ScreenAdapter.getInstance().scaleWidth(width);
            }else{
                l.width = width;
            }
            if(height != RelativeLayout.LayoutParams.MATCH_PARENT && height != RelativeLayout.LayoutParams.WRAP_CONTENT && height != RelativeLayout.LayoutParams.FILL_PARENT){
                l.height = isWidthOrHeight ? ScreenAdapter.getInstance().scaleWidth(height) : ScreenAdapter.getInstance().scaleHeight(height);
            }else{
                l.height = height;
            }
            // Left and right margins always use the width ratio; top and bottom follow
            // isWidthOrHeight, like the height.
            l.leftMargin = ScreenAdapter.getInstance().scaleWidth(leftMargin);
            l.topMargin = isWidthOrHeight? ScreenAdapter.getInstance().scaleWidth(topMargin) : ScreenAdapter.getInstance().scaleHeight(topMargin);
            l.rightMargin = ScreenAdapter.getInstance().scaleWidth(rightMargin);
            l.bottomMargin = isWidthOrHeight? ScreenAdapter.getInstance().scaleWidth(bottomMargin) : ScreenAdapter.getInstance().scaleHeight(bottomMargin);
            view.setLayoutParams(l);
        }
    }

    public static void setRelativeLayoutSize(View view, int width, int height, boolean isWidthOrHeight){
        // Passing zero margins sets all four margins to 0, which clears any margins set earlier.
        setRelativeLayout(view, width, height, 0, 0, 0, 0, isWidthOrHeight);
    }

    /**
     * 设置view布局大小
     *
     * @param view          view
     * @param width         宽
     * @param height        高
     * @param topMargin     顶部边距
     * @param bottomMargin  底部边距
     * @param isWidthOrHeight   高度和上下边距是否按宽比例缩放
     */
    public static void setLinearLayout(View view, int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin, boolean isWidthOrHeight) {
        // The cast needs LinearLayout.LayoutParams; other params throw ClassCastException.
        LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (l != null) {
            if(width != LinearLayout.LayoutParams.MATCH_PARENT && width != LinearLayout.LayoutParams.WRAP_CONTENT && width != LinearLayout.LayoutParams.FILL_PARENT){
                l.width = ScreenAdapter.getInstance().scaleWidth(width);
            }else{
                l.width = width;
            }
            if(height != LinearLayout.LayoutParams.MATCH_PARENT && height != LinearLayout.LayoutParams.WRAP_CONTENT && height != LinearLayout.LayoutParams.FILL_PARENT){
                l.height = isWidthOrHeight ? ScreenAdapter.getInstance().scaleWidth(height) : ScreenAdapter.getInstance().scaleHeight(height);
            }else{
                l.height = height;
            }
            l.leftMargin = ScreenAdapter.getInstance().scaleWidth(leftMargin);
            l.topMargin = isWidthOrHeight? ScreenAdapter.getInstance().scaleWidth(topMargin) : ScreenAdapter.getInstance().scaleHeight(topMargin);
            l.rightMargin = ScreenAdapter.getInstance().scaleWidth(rightMargin);
            l.bottomMargin = isWidthOrHeight? ScreenAdapter.getInstance().scaleWidth(bottomMargin) : ScreenAdapter.getInstance().scaleHeight(bottomMargin);
            view.setLayoutParams(l);
        }
    }

    public static void setLinearLayoutSize(View view, int width, int height, boolean isWidthOrHeight){
        // As with the RelativeLayout variant, existing margins are overwritten with 0.
        setLinearLayout(view, width, height, 0, 0, 0, 0, isWidthOrHeight);
    }

    /**
     * 设置view布局大小
     *
     * @param view          view
     * @param width         宽
     * @param height        高
     * @param topMargin     顶部边距
     * @param bottomMargin  底部边距
     * @param isWidthOrHeight   高度和上下边距是否按宽比例缩放
     */
    public static void setFrameLayout(View view, int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin, boolean isWidthOrHeight) {
        // The cast needs FrameLayout.LayoutParams; sizes and margins scale as in the other layout
        // methods.
        FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (l != null) {
            if(width != FrameLayout.LayoutParams.MATCH_PARENT && width != FrameLayout.LayoutParams.WRAP_CONTENT && width != FrameLayout.LayoutParams.FILL_PARENT){
                l.width = ScreenAdapter.getInstance().scaleWidth(width);
            }else{
                l.width = width;
            }
            if(height != FrameLayout.LayoutParams.MATCH_PARENT && height != FrameLayout.LayoutParams.WRAP_CONTENT && height != FrameLayout.LayoutParams.FILL_PARENT){
                l.height = isWidthOrHeight ? ScreenAdapter.getInstance().scaleWidth(height) : ScreenAdapter.getInstance().scaleHeight(height);
            }else{
                l.height = height;
            }
            l.leftMargin = ScreenAdapter.getInstance().scaleWidth(leftMargin);
            l.topMargin = isWidthOrHeight? ScreenAdapter.getInstance().scaleWidth(topMargin) : ScreenAdapter.getInstance().scaleHeight(topMargin);
            l.rightMargin = ScreenAdapter.getInstance().scaleWidth(rightMargin);
            l.bottomMargin = isWidthOrHeight? ScreenAdapter.getInstance().scaleWidth(bottomMargin) : ScreenAdapter.getInstance().scaleHeight(bottomMargin);
            view.setLayoutParams(l);
        }
    }

    /**
     * 按屏幕高比例设置字体大小(px)
     */
    public static void setTextSize(TextView textView, int fontSize) {
        //使用字体比例缩放
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstance().scaleHeight(fontSize));
    }

    /**
     * Horizontal padding uses the width ratio and vertical padding the height ratio, with no
     * option to keep proportions; e.g. 20 on a 1080 x 1920 screen gives 29 both ways (28.8 and
     * 28.79, rounded).
     */
    public static void setPadding(View view, int left, int top, int right, int bottom){
        view.setPadding(ScreenAdapter.getInstance().scaleWidth(left), ScreenAdapter.getInstance().scaleHeight(top),
                ScreenAdapter.getInstance().scaleWidth(right), ScreenAdapter.getInstance().scaleHeight(bottom));
    }
}
