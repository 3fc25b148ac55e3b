/*
 * Presenter and view contract for the home screen. Each Presenter method sends one request through
 * ApiHelper's client, bound to the view's lifecycle provider, and its callback passes the
 * unwrapped data, or the error code and message, to one View method. Project lists come from
 * either a recommendation endpoint or a per-server store endpoint, both paged at 20 records, and
 * getHomeProjectByType picks between them. The advertising path fetches one preview and compares
 * its id and server time with values kept in UserSessionUtils to tell the view whether to show it
 * now, while a flag field keeps a second fetch from starting while one is in flight.
 */
package com.rennofen.user.mrb.contract.main;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.response.HomeIndexEntity;
import com.rennofen.user.mrb.entity.response.MainAdvertisingEntity;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeContract {

    /**
     * Index data arrives through the inherited LoadingView methods; project lists, their errors,
     * the recommend word and the advertising preview arrive through the methods declared here.
     */
    public interface View extends LoadingView<HomeIndexEntity> {
        /**
         * Receives the records of one page, or null when the response had no data object.
         */
        void showStoreProject(boolean pullToRefresh, List<StoreProjectEntity> data);

        /**
         * Error channel shared by both project list requests and the recommend-word request; it
         * carries no pullToRefresh flag.
         */
        void showStoreProjectError(int code, String msg);

        void showRecommendWord(boolean pullToRefresh, String data);

        /**
         * isNow is true when initReadAdvertising decides the preview is due, and false when the
         * preview still falls inside its spacing window.
         */
        void showAdvertisPreview(MainAdvertisingEntity data, boolean isNow);
    }

    /**
     * Its only state is the advertising fields; the other methods issue a request and let their
     * callbacks reach back through getView().
     */
    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * Loading is shown before the request is sent, and onNext passes getData() through
         * unchanged, so a null data object reaches showContent as null.
         */
        public void getHomeIndex(final boolean pullToRefresh) {
            getView().showLoading(pullToRefresh);
            ApiHelper.getClient().execute(ApiHelper.getService().getHomeIndex(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<HomeIndexEntity>>() {
                @Override
                public void onNext(BaseModel<HomeIndexEntity> value) {
                    HomeIndexEntity data = value.getData();
                    getView().showContent(pullToRefresh, data);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * Any serverId of zero or below selects the recommendation list: 0 goes to
         * getHomeRecommendProject, while 5 goes to getHomeStoreProject with the same page.
         */
        public void getHomeProjectByType(boolean pullToRefresh, int serverId, int currentPage) {
            if (serverId <= 0) {
                getHomeRecommendProject(pullToRefresh, currentPage);
            } else {
                getHomeStoreProject(pullToRefresh, serverId, currentPage);
            }
        }

        /**
         * Requests page currentPage of recommended projects with a fixed size of 20 built by
         * ApiHelper.pagedBody, then hands that page's records to showStoreProject.
         */
        public void getHomeRecommendProject(final boolean pullToRefresh, int currentPage) {
            //推荐
            ApiHelper.getClient().execute(ApiHelper.getService().getRecommendProject(ApiHelper.pagedBody(currentPage, 20)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> value) {
                            // A missing data wrapper is reported as a null list rather than an
                            // error, so the view must handle null.
                            if (value.getData() != null) {
                                List<StoreProjectEntity> data = value.getData().getRecords();
                                getView().showStoreProject(pullToRefresh, data);
                            } else {
                                getView().showStoreProject(pullToRefresh, null);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showStoreProjectError(throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        /**
         * Builds the JSON body by hand from page, a size of 20 and serverId, the same page size as
         * the recommend request, so both lists page alike.
         */
        public void getHomeStoreProject(final boolean pullToRefresh, int serverId, int currentPage) {
            Map<String, Object> map = new HashMap<>();
            map.put("page", currentPage);
            map.put("size", 20);
            map.put("serverId", serverId);
            ApiHelper.getClient().execute(ApiHelper.getService().getStoreProject(ApiHelper.toJsonBody(map)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> value) {
                            if (value.getData() != null) {
                                List<StoreProjectEntity> data = value.getData().getRecords();
                                getView().showStoreProject(pullToRefresh, data);
                            } else {
                                getView().showStoreProject(pullToRefresh, null);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showStoreProjectError(throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        /**
         * Fetches a single string, and failures go to showStoreProjectError, the same channel the
         * project lists use.
         */
        public void getHomeRecommendWord(final boolean pullToRefresh) {
            ApiHelper.getClient().execute(ApiHelper.getService().getRecommendWord(), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<String>>() {
                        @Override
                        public void onNext(BaseModel<String> value) {
                            String data = value.getData();
                            getView().showRecommendWord(pullToRefresh, data);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showStoreProjectError(throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        /**
         * Set in the callback's start and cleared in onCompleted; while it is true,
         * getAdvertisingPreviewList returns without sending a request.
         */
        boolean redAdvertisRequest = false;

        public void getAdvertisingPreviewList(boolean isClick, boolean isNow) {
            if (redAdvertisRequest) return;

            ApiHelper.getClient().execute(ApiHelper.getService().getAdvertisingPreview(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<MainAdvertisingEntity>>() {

                @Override
                public void start(Disposable d) {
                    redAdvertisRequest = true;
                }

                @Override
                public void onNext(BaseModel<MainAdvertisingEntity> value) {
                    // An empty data object ends the flow with no view call and no session update.
                    if (value.getData() == null) return;
                    MainAdvertisingEntity data = value.getData();
                    initReadAdvertising(data, isClick, isNow);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                }

                @Override
                public void onCompleted() {
                    redAdvertisRequest = false;
                }
            });
        }

        /**
         * Both are reset to null at the top of each initReadAdvertising call.
         */
        MainAdvertisingEntity lastShow;
        MainAdvertisingEntity nextShow;

        /**
         * A new id is stored along with the server time and shown at once. A known id with spacing
         * 0 is always shown and refreshes the stored time. Any other known id is shown now only
         * when the spacing window has passed and the server time is still before the end time.
         */
        private void initReadAdvertising(MainAdvertisingEntity mainAdvertisingEntity, boolean isClick, boolean isNow) {
            lastShow = null;
            nextShow = null;
            int id = mainAdvertisingEntity.getId();
            long currentTimeMillis = mainAdvertisingEntity.getCurrentTimeMillis();
            if (id == UserSessionUtils.getAdvertisingId()) {
                int spacing = mainAdvertisingEntity.getSpacing();
                if (spacing == 0) {
                    //0表示每次都有广告
                    getView().showAdvertisPreview(mainAdvertisingEntity, true);
                    UserSessionUtils.saveCurrentTimeMillis(currentTimeMillis);
                } else {
                    //品起时间和间隔时间
                    long spacingTime = spacing * 24 * 60 * 60 * 1000L;
                    long currTime = UserSessionUtils.getCurrentTimeMillis();
                    // getTimeSpan subtracts its second argument from its first, so between is the
                    // server time minus the stored time, in milliseconds.
                    long between = TimeUtils.getTimeSpan(currentTimeMillis, currTime, TimeConstants.MSEC);

                    String endTime = mainAdvertisingEntity.getEndTime();
                    // Seconds from the end time to the server time; a negative value means the end
                    // time is still ahead.
                    long existTime = TimeUtils.getTimeSpan(currentTimeMillis, TimeUtils.string2Millis(endTime), TimeConstants.SEC);
                    if (between >= spacingTime && existTime < 0) {
                        getView().showAdvertisPreview(mainAdvertisingEntity, true);
                        // Stores the server time plus the window, so the next fetch measures
                        // between from that later point.
                        UserSessionUtils.saveCurrentTimeMillis(currentTimeMillis + spacingTime);
                    } else {
                        getView().showAdvertisPreview(mainAdvertisingEntity, false);
                    }
                }
            } else {
                // First sighting of this id: it is recorded with its server time, so later fetches
                // compare against these values.
                UserSessionUtils.saveAdvertisingId(id);
                UserSessionUtils.saveCurrentTimeMillis(currentTimeMillis);
                getView().showAdvertisPreview(mainAdvertisingEntity, true);
            }
        }

        /**
         * 提交广告统计数据
         *
         * @param data 广告位实体
         */
        public void commitStatisticalData(MainAdvertisingEntity data, int i) {
            // A null entity sends nothing.
            if (data == null) {
                return;
            }

            ApiHelper.getClient().execute(ApiHelper.getService().commitStatisticalData(data.getId(), i),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel value) {
                            LogUtils.d("commitStatisticalData  home == " + value.getCode() + " ==== " + value.getMsg());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }
}
