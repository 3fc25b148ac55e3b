/*
 * Reads the screen size once from the default display and scales sizes from a 750 x 1334 px design
 * to it, with separate width and height ratios. init must run before getInstance, which throws
 * otherwise; later init calls keep the first measurement.
 */
package com.rennofen.user.core.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 动态计算view大小的工具类
 */
public class ScreenAdapter {
    private static ScreenAdapter instance;
    private static final float DESIGN_WIDTH = 750f;//原设计稿宽（px）
    private static final float DESIGN_HEIGHT = 1334f;//原设计稿高
    /**
     * Both sides are stored in portrait order whatever the orientation was at init, so the ratios
     * do not change on rotation.
     */
    private int screenWidth;
    private int screenHeight;

    private ScreenAdapter(final Context context) {
        if (screenWidth == 0 || screenHeight == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Without a WindowManager both sides stay 0, and every scale method then returns 0.
            if (wm != null) {
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                // A landscape reading is swapped so width is the shorter side; 1920x1080 is stored
                // as 1080 wide and 1920 high.
                if (dm.widthPixels > dm.heightPixels) {
                    this.screenWidth = dm.heightPixels;
                    this.screenHeight = dm.widthPixels;
                } else {
                    this.screenWidth = dm.widthPixels;
                    this.screenHeight = dm.heightPixels;
                }
            }
        }
    }

    /**
     * 屏幕参数初始化
     */
    public static void init(Context ctx) {
        if (instance == null) {
            // Measures through the application context, which is what the instance is built with.
            instance = new ScreenAdapter(ctx.getApplicationContext());
        }
    }

    public static ScreenAdapter getInstance() {
        if(instance == null){
            throw new RuntimeException("ViewCalculateUtil请先初始化");
        }
        return instance;
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; returns 0 when the platform
        // does not define it.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 获取宽比例
     */
    public float getWidthScale(){
        return screenWidth/DESIGN_WIDTH;
    }

    /**
     * 获取实际宽度
     *
     * @return 设计稿上的宽度按屏幕宽比例换算后的值
     */
    public int scaleWidth(int width) {
        // On a 1080 px wide screen the scale is 1080 / 750 = 1.44, so 100 becomes 144.
        return Math.round(width * getWidthScale());
    }

    /**
     * 获取高比例
     */
    public float getHeightScale(){
        return screenHeight/DESIGN_HEIGHT;
    }

    /**
     * 获取实际高度
     */
    public int scaleHeight(int height) {
        // On a 1920 px high screen the scale is 1920 / 1334 ≈ 1.439, so 100 rounds to 144.
        return Math.round(height * getHeightScale());
    }


    public int getDesignWidth(){
        return Math.round(DESIGN_WIDTH);
    }
}
