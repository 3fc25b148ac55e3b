/*
 * Presenter for reporting a wrong store address. It posts the feedback request as a JSON body
 * while a wait dialog is shown, and it relays image upload results from the inherited upload flow
 * to the view. The dialog opens in start and closes in onError or onCompleted.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.contract.other.OssUploadPresenter;
import com.rennofen.user.mrb.entity.beantySalon.SaveFeedbackRequest;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AddressErrorFragmentContract {
    public interface View extends LoadingView {

        void uploadOssSuccess(ArrayList<String> images);

        void saveSuccess();

    }

    public static class Presenter extends OssUploadPresenter<View> {

        public void putAddressError(SaveFeedbackRequest request) {
            // The request object becomes a JSON request body, and the subscription is tied to the
            // view's lifecycle provider.
            ApiHelper.getClient().subscribe(ApiHelper.getService().saveAddressError(ApiHelper.toJsonBody(request)), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable disposable) {
                            WaitDialog.show(getView().getContextActivity(), "上传中");
                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {
                            // saveSuccess runs before onCompleted calls WaitDialog.dismiss().
                            getView().saveSuccess();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            // WaitDialog.dismiss() is called here and in onCompleted, so it runs whether the call
                            // fails or finishes.
                            WaitDialog.dismiss();
                            getView().showError(false, t.code, t.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        @Override
        public void uploadOssSuccess(ArrayList<String> succImages) {
            getView().uploadOssSuccess(succImages);
        }

        @Override
        public void showError(int result, String msg) {
            // Ignores result and msg, and every upload failure shows the same fixed toast.
            getView().showToast("上传图片失败");
        }
    }
}
