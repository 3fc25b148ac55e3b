/*
 * Drives the screen for commenting on a service project. getProjDetail loads the data the comment
 * form needs for a project id and passes it through the view's loading, content and error states.
 * saveComment posts a caller-built map as JSON and reports success to the view. Image upload comes
 * from OssUploadPresenter: its success hook forwards the uploaded string list to the view, and its
 * error hook becomes a fixed toast.
 */
package com.rennofen.user.mrb.contract.order;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.contract.other.OssUploadPresenter;
import com.rennofen.user.mrb.entity.order.CommentNeedDataBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public class CommentProjectContract {
    public interface View extends LoadingView {
        /**
         * Gets the list from the upload success hook, forwarded unchanged by the presenter.
         */
        void uploadOssSuccess(ArrayList<String> stringArrayList);

        /**
         * Called once the save request succeeds; no payload is passed.
         */
        void saveCommentSuccess();
    }


    public static class Presenter extends OssUploadPresenter<View> {


        /**
         * Loading is shown when the request is subscribed, so the view sees loading before content
         * or error, each with the same refresh flag.
         */
        public void getProjDetail(final boolean pullToRefresh, int serviceProjectId) {
            ApiHelper.getClient().execute(ApiHelper.getService().getCommentNeedData(serviceProjectId), getView().getLifecycleProvider(), new HttpCallback<BaseModel<CommentNeedDataBean>>() {
                @Override
                public void start(Disposable disposable) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<CommentNeedDataBean> model) {
                    getView().showContent(pullToRefresh, model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 保存评论
         */
        public void saveComment(Map param) {
            // param is serialized as given, so the caller decides every field of the saved
            // comment.
            ApiHelper.getClient().execute(ApiHelper.getService().saveComment(ApiHelper.toJsonBody(param)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onNext(BaseModel<Object> model) {
                    // Any successful response counts as saved; the returned data is not read.
                    getView().saveCommentSuccess();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Save failures use the non-refresh error path.
                    getView().showError(false,throwable.code, throwable.message);

                }

                @Override
                public void onCompleted() {

                }
            });
        }

        @Override
        public void uploadOssSuccess(ArrayList<String> stringArrayList) {
            getView().uploadOssSuccess(stringArrayList);
        }

        /**
         * Upload error hook: code and message are dropped and a fixed upload-failed toast is shown
         * instead.
         */
        @Override
        public void showError(int code, String message) {
            getView().showToast("上传图片失败");
        }
    }
}
