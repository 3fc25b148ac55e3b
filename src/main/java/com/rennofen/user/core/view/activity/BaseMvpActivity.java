/*
 * Declares the hooks each concrete activity in this hierarchy must provide on top of Mosby's
 * MvpActivity. These are the layout id, view and event setup, data loading, class-based navigation
 * with an optional Bundle and a request code of at least 1, a tag, and the EventBus choice. Having
 * no bodies, it leaves every implementation to subclasses.
 */
package com.rennofen.user.core.view.activity;

import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;

/**
 * 描述：继承封装的MvpActivity : MvpActivity<ActivityView,ViewTypePresenter>
 */
abstract class BaseMvpActivity<V extends ActivityView, P extends ViewTypePresenter<V>> extends MvpActivity<V, P> {


    /**
     * 初始化Activity的布局
     *
     * @param savedInstanceState
     */
    protected abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * 初始化界面所需的控件事件
     */
    protected abstract void initEvent();

    /**
     * 初始化布局的 layoutId
     *
     * @return
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 启动一个Activity
     *
     * @param clazz 跳转到目标Activity
     */
    public abstract void startActivity(@NonNull Class<?> clazz, @Nullable Bundle bundle);

    /**
     * 携带Bundle 启动另外一个Activity，请求码
     *
     * @param clazz       跳转到目标Activity
     * @param requestCode 请求码
     */
    public abstract void startActivityForResult(@NonNull Class<?> clazz, @Nullable Bundle bundle, @IntRange(from = 1) int requestCode);

    /**
     * 获取数据
     */
    public abstract void obtainData();

    /**
     * This is declared public, unlike isRegisterEventBus, which is package-private and so can only
     * be overridden by classes in this package.
     */
    public abstract String getTag();

    /**
     * 是否需要注册EventBus
     *
     * @return true-表示需要注册EventBus，false-不需要注册
     */
    abstract boolean isRegisterEventBus();
}
