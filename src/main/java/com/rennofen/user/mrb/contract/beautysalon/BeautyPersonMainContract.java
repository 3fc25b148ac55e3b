/*
 * Drives a beautician profile page with three calls: one loads the profile, one loads the
 * beautician's service projects, and one follows or unfollows. Each call puts its parameters in a
 * map, sends the map as a JSON body and binds the subscription to the view's lifecycle provider.
 * Loading, content and errors reach the view together with the caller's refresh flag, while the
 * follow call reports the new state through showFollow.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.entity.store.BeautyPersonInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 美容师主页
 */

public class BeautyPersonMainContract {
    public interface View extends LoadingView {

        void showContentProject(boolean isRefresh, List<StoreProjectEntity> mDatas);
        /**
         * 关注
         * @param isFllow
         */
        void showFollow(boolean isFllow);
    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * 获取详情
         *  @param pullToRefresh
         * @param beauCode
         */
        public void getBeauticianDetail(final boolean pullToRefresh, String beauCode) {
            // The map holds the single key beauCode, which carries the beautician code.
            Map<String, Object> map = new HashMap<>();
            map.put("beauCode", beauCode);
            ApiHelper.getClient().subscribe(ApiHelper.getService().getBeauticianDetail(ApiHelper.toJsonBody(map)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<BeautyPersonInfoBean>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // pullToRefresh is passed unchanged to showLoading, showContent and
                            // showError.
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<BeautyPersonInfoBean> serverModel) {
                            getView().showContent(pullToRefresh, serverModel.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            getView().showError(pullToRefresh, t.code, t.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 获取美容师对应的服务
         */
        public void getBeauticianProject(final boolean isRefresh, String beauCode) {
            Map<String, Object> map = new HashMap<>();
            map.put("beauCode", beauCode);
            // A ResultObserver is used here, so only onError and onNext are overridden.
            ApiHelper.getClient().subscribe(ApiHelper.getService().getBeauticianProjects(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new ResultObserver<BaseModel<List<StoreProjectEntity>>>() {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable t) {

                }

                @Override
                public void onNext(BaseModel<List<StoreProjectEntity>> orderCateListServerBaseModel) {
                    // A null response or null data skips the update and leaves the view's list as
                    // it is. An empty list is still passed on.
                    if (orderCateListServerBaseModel == null || orderCateListServerBaseModel.getData() == null) {
                        return;
                    }
                    getView().showContentProject(isRefresh, orderCateListServerBaseModel.getData());

                }
            });
        }

        /**
         * 关注美容师
         * @param id
         */
        public void saveOrUpdateBeautician(final int id, final boolean isFollow, String beauticianStoreCode) {
            Map<String, Object> map = new HashMap<>();
            map.put("beauticianId", id);
            // If isFollow is true, state 0 is sent and success calls showFollow(false). If
            // isFollow is false, state 1 is sent and success calls showFollow(true).
            map.put("state", isFollow ? 0 : 1);
            map.put("storeCode", beauticianStoreCode);
            ApiHelper.getClient().subscribe(ApiHelper.getService().saveBeautician(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new HttpCallback<BaseModel>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel baseModel) {
                    // The view shows the opposite of isFollow only after the server answers. A
                    // failure leaves it unchanged and shows the error message as a toast.
                    getView().showFollow(!isFollow);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable t) {
                    getView().showToast(t.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }
}
