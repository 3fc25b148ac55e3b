/*
 * A contract for the beautician settle-in request. Its View adds nothing to LoadingView.
 * Presenter.settleBeautician sends the request with no parameters, tied to the view's lifecycle
 * provider, and passes the response data to showContent.
 */
package com.rennofen.user.mrb.contract.settle;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

public class NewIndividualResidenceContract {

    public interface View extends LoadingView {
    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * getView() must return a non-null view when this is called, because its lifecycle
         * provider and context activity are read from it.
         */
        public void settleBeautician() {
            // start passes the activity and a loading text to WaitDialog.show, and onCompleted calls WaitDialog.dismiss.
            // Errors only surface the message as a toast.
            ApiHelper.getClient().request(ApiHelper.getService().settleBeautician(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {

                @Override
                public void start(Disposable disposable) {
                    WaitDialog.show(Presenter.this.getView().getContextActivity(), "加载中...");
                }

                @Override
                public void onNext(BaseModel<Object> baseModel) {
                    ((View) Presenter.this.getView()).showContent(false, baseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    Presenter.this.getView().showToast(responeThrowable.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }
    }
}
