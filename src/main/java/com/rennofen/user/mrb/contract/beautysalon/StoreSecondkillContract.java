/*
 * Supplies a store screen with three kinds of data: a store's SecKill project list, the service
 * categories, and pages of projects that are either recommended or filtered by category. Each
 * Presenter method sends one request through ApiHelper, bound to the View's lifecycle provider,
 * and on success hands the payload straight to one View callback without keeping state. Failures
 * go to showError for the SecKill list, to showStoreProjectError for project pages, and nowhere
 * for categories.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.rennofen.user.mrb.entity.response.ServerTypeEntity;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreSecondkillContract {
    /**
     * Besides LoadingView's showContent and showError, which carry the SecKill list, the screen
     * gets separate callbacks for categories and for project pages.
     */
    public interface View extends LoadingView<List<SecondkillProjectModel>>{
        void showServerType(List<ServerTypeEntity> serverTypes);

        /**
         * isRefresh is the caller's pull-to-refresh flag passed through; no list is kept here, so
         * any replacing or appending happens in the View.
         */
        void showStoreProject(boolean isRefresh, List<StoreProjectEntity> projectModels);
        void showStoreProjectError(int errorCode, String message);
    }

    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * storeCode and page go straight into the service call, and results always report false as
         * the refresh flag, whatever page is loaded.
         */
        public void getStoreSecKillProjectList(String storeCode, int page) {
            ApiHelper.getClient().execute(ApiHelper.getService().getStoreSecKillProjectList(storeCode, page),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<List<SecondkillProjectModel>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<SecondkillProjectModel>> model) {
                            // Only the requested page is delivered; nothing accumulates across
                            // pages here.
                            getView().showContent(false, model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            getView().showError(false, t.code, t.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Picks the endpoint by category. A serverId of 0 or below asks for recommended projects
         * and any positive id filters by that category: for example, 0 goes to
         * getHomeRecommendProject and 5 to getHomeStoreProject with serverId 5.
         */
        public void getHomeProjectByType(boolean isPullToReferce, int serverId, int page) {
            if (serverId <= 0) {
                getHomeRecommendProject(isPullToReferce, page);
            } else {
                getHomeStoreProject(isPullToReferce, serverId, page);
            }
        }

        public void getHomeRecommendProject(boolean isPullToReferce, int page) {
            // Page size 20 is passed to pagedBody along with the requested page.
            ApiHelper.getClient().execute(ApiHelper.getService().getHomeRecommendProject(ApiHelper.pagedBody(page, 20)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {

                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> model) {
                            // A null data payload is dropped: neither showStoreProject nor the
                            // error callback runs for that reply.
                            if (model.getData() != null) {
                                List<StoreProjectEntity> projectModels = model.getData().getRecords();
                                getView().showStoreProject(isPullToReferce,projectModels);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            // Project page errors use their own callback, which has no refresh
                            // flag, so the View cannot tell a failed refresh from a failed
                            // load-more.
                            getView().showStoreProjectError(t.code, t.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public void getHomeStoreProject(boolean isPullToReferce, int serverId, int page) {
            // Same paging as the recommended list, page plus size 20, with serverId added as the
            // category filter.
            Map jsonMap = new HashMap();
            jsonMap.put("page", page);
            jsonMap.put("size", 20);
            jsonMap.put("serverId", serverId);
            ApiHelper.getClient().execute(ApiHelper.getService().getHomeStoreProject(ApiHelper.toJsonBody(jsonMap)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> model) {
                            // As with recommended projects, a reply without data triggers no View
                            // callback at all.
                            if (model.getData() != null) {
                                List<StoreProjectEntity> projectModels = model.getData().getRecords();
                                getView().showStoreProject(isPullToReferce,projectModels);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            getView().showStoreProjectError(t.code, t.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Loads the full category list in one request with no paging.
         */
        public void getAllProjectCategory() {
            ApiHelper.getClient().execute(ApiHelper.getService().getAllProjectCategory(),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<List<ServerTypeEntity>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<ServerTypeEntity>> model) {
                            // The payload is handed over as is, with no null check before
                            // showServerType.
                            List<ServerTypeEntity> typeEntities = model.getData();
                            getView().showServerType(typeEntities);
                        }

                        // Category errors are swallowed and the View receives no callback.
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    }
            );
        }
    }
}
