/*
 * Presenter for the launch screen. It picks the guide or the main screen from a stored
 * first-launch flag, and it offers the same current-skin fetch and skin-file download as the skin
 * screen. Unlike the skin screen, updateSkin always calls the server. On completion it only posts
 * the skin on "BUS_TAG_SKIN" and leaves the activity open.
 */
package com.rennofen.user.mrb.contract.other;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.mine.SkinEntityModel;
import com.blankj.utilcode.util.SPUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class SplashContract {

    public interface View extends ActivityView {

        void countdownToMain();

        void countdownToGuide();

        /**
         * 展示当前使用的皮肤
         *
         * @param model
         */
        void showPreSkin(SkinEntityModel model);

        /**
         * 展示皮肤加载结果
         *
         * @param isSuccess
         * @param skinName
         */
        void showLoadSkinResult(boolean isSuccess, String skinName);
    }

    public static class Presenter extends ViewTypePresenter<View> {

        public void toNextActivity() {
            // SP_FIRST_IN defaults to true when never stored, so a first launch goes to the guide.
            // This presenter only reads the flag and never writes it.
            if (SPUtils.getInstance().getBoolean("SP_FIRST_IN", true)) {
                getView().countdownToGuide();
            } else {
                getView().countdownToMain();
            }
        }


        public void getCurrentPreSkin() {
            // Failures are ignored; the view gets no skin when the request fails.
            ApiHelper.getClient().request(ApiHelper.getService().getCurrentSkin(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<SkinEntityModel>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<SkinEntityModel> s) {
                    // Only the wrapper is checked; a null skin inside it is still passed on.
                    if (s != null) {
                        getView().showPreSkin(s.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }

        public void downLoadSkin(final String url, final String path, final String skinName) {
            // FileCallback saves the download into the folder path under the name skinName.
            OkGo.<File>get(url).execute(new FileCallback(path, skinName) {
                @Override
                public void onStart(Request<File, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(getView().getContextActivity(), "");
                }

                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                }

                @Override
                public void onSuccess(Response<File> response) {
                    // The dialog is dismissed before the view is told, so the view acts with no
                    // dialog showing.
                    WaitDialog.dismiss();
                    getView().showLoadSkinResult(true, skinName);
                }

                @Override
                public void onError(Response<File> response) {
                    // Failure passes an empty name, so the view cannot tell which skin failed.
                    super.onError(response);
                    WaitDialog.dismiss();
                    getView().showLoadSkinResult(false, "");
                }
            });
        }

        public void updateSkin(final String netSkin) {
            // No token check here, unlike the skin screen's updateSkin: the server is called every
            // time.
            ApiHelper.getClient().request(ApiHelper.getService().updateSkin(netSkin), getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {

                @Override
                public void start(Disposable disposable) {
                    //show the progress
                    WaitDialog.show(getView().getContextActivity(), "");
                }

                @Override
                public void onNext(BaseModel<Object> stringBaseModel) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                // Only the dismiss and the RxBus post happen here. The activity is not finished,
                // and the response body is not checked.
                @Override
                public void onCompleted() {
                    //结束加载
                    WaitDialog.dismiss();

                    //通知主页面更新网络皮肤
                    RxBus.get().post("BUS_TAG_SKIN", netSkin);
                }
            });
        }
    }
}
