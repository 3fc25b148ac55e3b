/*
 * Serves as the common Mosby presenter base for ActivityView screens and holds eight view-type
 * constants, 1 through 8, for adapters with several item layouts. It adds no behaviour beyond
 * MvpBasePresenter.
 */
package com.rennofen.user.core.view.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

/**
 * 描述：多布局类型常量，供页面的Adapter获取多布局类型
 */
public class ViewTypePresenter<V extends ActivityView> extends MvpBasePresenter<V> {

    // tip:定义初始值，范围从1-8

    public static final int VIEW_TYPE_ITEM_1 = 1;
    public static final int VIEW_TYPE_ITEM_2 = 2;
    public static final int VIEW_TYPE_ITEM_3 = 3;
    public static final int VIEW_TYPE_ITEM_4 = 4;
    public static final int VIEW_TYPE_ITEM_5 = 5;
    public static final int VIEW_TYPE_ITEM_6 = 6;
    public static final int VIEW_TYPE_ITEM_7 = 7;
    public static final int VIEW_TYPE_ITEM_8 = 8;

}
