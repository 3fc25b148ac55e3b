/*
 * MVP contract for a screen that shows a store's details, lets the user follow or unfollow a
 * store, and pages through appointments that still lack a comment. The Presenter sends each
 * request through ApiHelper's client with the view's lifecycle provider, and an anonymous
 * HttpCallback passes the result back to the View. Store details load behind a wait dialog. A
 * follow toggle reports the new state. List pages go to showContent. The page counter is shared
 * across getNoComment calls: a refresh resets it, a load-more call advances it, and a failed
 * load-more rolls it back.
 */
package com.rennofen.user.mrb.contract.order;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentResultContract {

    /**
     * showContent, showError and showToast, called by the Presenter, are not declared here, so
     * they come from LoadingView.
     */
    public interface View extends LoadingView {
        void showCollectResult(boolean status);

        void showStoreInfo(StoreInfoBean infoBean);
    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * Last page requested by getNoComment, 1-based.
         */
        private int page = 1;

        public void getStoreDetail(String id) {
            ApiHelper.getClient().execute(ApiHelper.getService().getStoreInfo(id), getView().getLifecycleProvider(), new HttpCallback<BaseModel<StoreInfoBean>>() {
                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(), "加载中...");
                }

                @Override
                public void onNext(BaseModel<StoreInfoBean> response) {
                    getView().showStoreInfo(response.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(true, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        public void saveOrUpdateStore(String storeCode, boolean isCollect) {
            Map<String, Object> map = new HashMap<>();
            map.put("storeCode", storeCode);
            // the requested state (1 follow, 0 unfollow) is the opposite of the current one
            map.put("state", isCollect ? 0 : 1);
            ApiHelper.getClient().execute(ApiHelper.getService().saveOrUpdateStore(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new HttpCallback<BaseModel>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel response) {
                    // Reports the flipped state, so when isCollect is true the view receives false
                    // after a successful unfollow.
                    getView().showCollectResult(!isCollect);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * A refresh restarts from page 1, while a load-more asks for the page after the last one
         * requested.
         */
        public void getNoComment(final boolean pullToRefresh) {
            if (pullToRefresh) {
                page = 1;
            } else {
                page++;
            }
            // Captured so onError can tell whether a later call has changed page since this
            // request was sent.
            final int requestedPage = page;
            Map<String, Object> map = new HashMap<>();
            map.put("page", page);
            // Fixed page size of 20 records per request.
            map.put("size", 20);
            ApiHelper.getClient().execute(ApiHelper.getService().getNoCommentList(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<AppointmentDetailsBean>>>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<AppointmentDetailsBean>>> response) {
                    // A missing data object is passed on as a null list, leaving the view to
                    // handle the empty case.
                    if (response.getData() == null) {
                        getView().showContent(pullToRefresh, null);
                    } else {
                        getView().showContent(pullToRefresh, response.getData().getRecords());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // For example, page 2 becomes 3 for a load-more call, and on failure drops
                    // back to 2 so the next load-more asks for 3 again. If a refresh has meanwhile
                    // reset page to 1, no rollback happens.
                    if (!pullToRefresh && page == requestedPage) {
                        page--;
                    }
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

    }


}
