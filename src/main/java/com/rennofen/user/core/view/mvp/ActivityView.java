package com.rennofen.user.core.view.mvp;

import android.app.Activity;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 描述：多个Activity共用的界面抽象
 */
public interface ActivityView extends MvpView {

    /**
     * 获取界面上下文
     * @return
     */
    Activity getContextActivity();

    /**
     * 提供LifecycleProvider对象
     * @return
     */
    LifecycleProvider getLifecycleProvider();

    /**
     * 显示提示信息
     * @param msg
     */
    void showToast(String msg);

}
