package com.rennofen.user.core.view.mvp;

import android.support.annotation.UiThread;

/**
 * 描述：加载界面通用接口，主要用于刷新数据时候的callback
 */
public interface LoadingView<M>  extends ActivityView {

    /**
     * 刷新数据
     * @param isReset：true-重置数据，false-叠加数据
     */
    @UiThread
    void loadData(boolean isReset);

    /**
     * 加载中
     * @param isReset
     */
    @UiThread
    void showLoading(boolean isReset);

    /**
     * 加载成功
     * @param isReset
     * @param model
     */
    @UiThread
    void showContent(boolean isReset, M model);

    /**
     * 加载出错
     * @param isReset
     * @param code：错误码
     * @param msg：错误信息
     */
    @UiThread
    void showError(boolean isReset, int code, String msg);
}
