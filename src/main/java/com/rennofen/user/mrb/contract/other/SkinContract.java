/*
 * Presenter for the skin selection screen. It fetches the current skin and one page of skins,
 * downloads a chosen skin file into a local folder, and applies a choice. Applying posts the skin
 * value on the RxBus tag "BUS_TAG_SKIN" and finishes the activity. Without a login token this
 * happens at once; otherwise it happens only in the update request's onCompleted. A WaitDialog
 * covers the list load, the download and the update.
 */
package com.rennofen.user.mrb.contract.other;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.mine.SkinEntityModel;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class SkinContract {

    public interface View extends ActivityView {

        /**
         * 展示当前使用的皮肤
         *
         * @param model
         */
        void showPreSkin(SkinEntityModel model);

        /**
         * Receives only the records of the single page that getAllSkins requests.
         */
        void showAllSkins(List<SkinEntityModel> skins);


        /**
         * 展示皮肤加载结果
         *
         * @param isSuccess
         * @param skinName
         */
        void showLoadSkinResult(boolean isSuccess, String skinName);
    }

    public static class Presenter extends ViewTypePresenter<View> {

        public void getCurrentPreSkin() {
            // Failures are ignored, so the view gets no call when the request fails.
            ApiHelper.getClient().request(ApiHelper.getService().getCurrentSkin(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<SkinEntityModel>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<SkinEntityModel> s) {
                    // Only the wrapper is checked; a null skin inside it is still passed to the
                    // view.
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

        public void getAllSkins() {
            // Only the page built by pagedBody(1, 20) is requested, so skins beyond it are never
            // listed.
            ApiHelper.getClient().request(ApiHelper.getService().getSkinList(ApiHelper.pagedBody(1, 20)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<SkinEntityModel>>>>() {
                @Override
                public void start(Disposable disposable) {
                    // Dismissed only in onCompleted, because onError here does nothing itself.
                    WaitDialog.show(getView().getContextActivity(), "");
                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<SkinEntityModel>>> listBaseModel) {
                    // Null data leaves the view untouched.
                    if (listBaseModel.getData() != null) {
                        List<SkinEntityModel> dataList = listBaseModel.getData().getRecords();
                        getView().showAllSkins(dataList);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        public void downLoadSkin(final String url, final String path, final String skinName) {
            // OkGo's FileCallback writes the file into the folder path under the name skinName.
            OkGo.<File>get(url).execute(new FileCallback(path, skinName) {
                @Override
                public void onStart(Request<File, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(getView().getContextActivity(), "");
                }

                @Override
                public void downloadProgress(Progress progress) {
                    // Only delegates to the base class; progress is not shown.
                    super.downloadProgress(progress);
                }

                @Override
                public void onSuccess(Response<File> response) {
                    // Success reports skinName back so the view knows which file to load. Failure
                    // reports an empty name.
                    WaitDialog.dismiss();
                    getView().showLoadSkinResult(true, skinName);
                }

                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                    WaitDialog.dismiss();
                    getView().showLoadSkinResult(false, "");
                }
            });
        }

        public void updateSkin(final String netSkin) {
            // Without a token the server is not called. The dialog is shown and dismissed straight
            // away, the skin is posted and the screen closes.
            if (!UserSessionUtils.hasToken()) {
                //更新默认皮肤
                //show the progress
                WaitDialog.show(getView().getContextActivity(), "");
                WaitDialog.dismiss();
                RxBus.get().post("BUS_TAG_SKIN", netSkin);
                getView().getContextActivity().finish();
                return;
            }

            // With a token, the post and finish wait for the update request.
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

                // onNext and onError do nothing, so nothing in the response is checked before the
                // skin is posted and the screen closes.
                @Override
                public void onCompleted() {
                    //结束加载
                    WaitDialog.dismiss();

                    //通知主页面更新网络皮肤
                    RxBus.get().post("BUS_TAG_SKIN", netSkin);

                    //结束自身
                    getView().getContextActivity().finish();
                }
            });
        }

    }
}
