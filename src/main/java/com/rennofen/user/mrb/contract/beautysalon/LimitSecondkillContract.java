/*
 * Drives a flash-sale screen through three separate requests: the activity list, the project
 * categories of one activity, and the projects of one activity and category. Each request sends
 * its response data straight to a matching view method and keeps no state in the presenter.
 * Failures go to showError. Only the activity-list call passes the caller's refresh flag, and the
 * other two always pass true.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.beantySalon.SecondListModel;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.rennofen.user.mrb.entity.response.ServerTypeEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class LimitSecondkillContract {

    /**
     * showContent receives the activity list. The two extra methods receive the category list and
     * the project list.
     */
    public interface View extends LoadingView<SecondListModel> {
        void showServerList(List<ServerTypeEntity> entityList);
        void showProjectList(List<SecondkillProjectModel> secondkillProjectModelList);
    }

    public static class Presenter extends ViewTypePresenter<View> {
        //获取秒杀列表
        public void getSecKillList(final boolean pull){
            ApiHelper.getClient().request(ApiHelper.getService().getSecKillList()
                    , getView().getLifecycleProvider(), new HttpCallback<BaseModel<SecondListModel>>() {
                        @Override
                        public void onNext(BaseModel<SecondListModel> responseBody) {
                            // The data is handed over as received, with nothing merged or kept
                            // here.
                            getView().showContent(pull,responseBody.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(pull,e.code,e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }

        //获取秒杀项目分类
        public void getSecKillServerList(String activityId){
            // Categories are fetched for the given activity id, and each call replaces what the
            // view shows via showServerList.
            ApiHelper.getClient().request(ApiHelper.getService().getSecKillServerList(activityId)
                    , getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<ServerTypeEntity>>>() {
                        @Override
                        public void onNext(BaseModel<List<ServerTypeEntity>> responseBody) {
                           getView().showServerList(responseBody.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // This method takes no refresh flag, so its errors are always reported
                            // as a refresh.
                            getView().showError(true,e.code,e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }
        //获取秒杀项目列表
        public void getSecKillProjectList(String activityId, int projectType){
            // Both the activity id and the project type are sent to the service unchanged. The
            // presenter does not check them.
            ApiHelper.getClient().request(ApiHelper.getService().getSecKillProjectList(activityId,projectType)
                    , getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<SecondkillProjectModel>>>() {
                        @Override
                        public void onNext(BaseModel<List<SecondkillProjectModel>> responseBody) {
                            getView().showProjectList(responseBody.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Like the category request, this error is always reported with the
                            // refresh flag set to true.
                            getView().showError(true,e.code,e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }
    }
}
