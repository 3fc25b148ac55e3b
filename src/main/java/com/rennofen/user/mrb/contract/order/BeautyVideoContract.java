/*
 * Declares the MVP pairing for a video list screen: the View takes lists of VideoEntity through
 * LoadingView, and the Presenter, built on ViewTypePresenter, declares getVideoPageList with a
 * refresh flag and a service project id.
 */
package com.rennofen.user.mrb.contract.order;

import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.entity.response.VideoEntity;

import java.util.List;

/**
 * 美容视频列表-契约类
 */
public class BeautyVideoContract {

    public interface View extends LoadingView<List<VideoEntity>> {
    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * 获取视频分页列表
         */
        public void getVideoPageList(final boolean pullToRefresh, int serviceProjectId) {
        }

    }
}
