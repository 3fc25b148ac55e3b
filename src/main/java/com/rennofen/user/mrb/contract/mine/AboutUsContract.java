/*
 * Checks for a newer app version and hands the result to the screen. The presenter builds on
 * UpdateAppPresenter, posts the endpoint body to the version service, and passes the returned
 * VersionEntity to the view through showContent. A failed request only shows its message as a
 * toast.
 */
package com.rennofen.user.mrb.contract.mine;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.contract.other.UpdateAppPresenter;
import com.rennofen.user.mrb.entity.response.VersionEntity;

import io.reactivex.disposables.Disposable;

public class AboutUsContract {

    public interface View extends LoadingView<VersionEntity> {

    }

    public static class Presenter extends UpdateAppPresenter<View> {
        /**
         * 检查新版本
         */
        public void getVersion() {
            // The request is bound to the view's lifecycle provider, so the view must be attached
            // when this is called; getView() is used directly, with no null check.
            ApiHelper.getClient().request(ApiHelper.getService().getVersionInfo(ApiHelper.endpointBody()),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<VersionEntity>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<VersionEntity> t) {
                            // The first argument is true here, while the appeal screen passes
                            // false for its result.
                            getView().showContent(true, t.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // A version-check failure only shows a toast, not an error state.
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }
}
