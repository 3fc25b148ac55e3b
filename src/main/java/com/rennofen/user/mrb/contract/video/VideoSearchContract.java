/*
 * Pairs a view interface with a presenter for a video search screen. The presenter sends each
 * request through ApiHelper's client and service, passing the view's lifecycle provider along. Any
 * non-null list result goes to the matching initHotView, initHistoryView or initSuggestView
 * callback. Hot terms load unconditionally, while history loads only when UserSessionUtils reports
 * a token. Suggestion requests replace one another through the single Disposable the presenter
 * keeps. The two delete calls report only failures, as toasts, and a view must be attached before
 * any request method runs, since each one calls getView() to build its request.
 */
package com.rennofen.user.mrb.contract.video;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.utils.UserSessionUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoSearchContract {

    /**
     * Each callback receives a response's list only when its data is non-null, so an empty list
     * can arrive but null never does.
     */
    public interface View extends LoadingView {

        void initHotView(List<String> data);

        void initHistoryView(List<String> data);

        void initSuggestView(List<String> data);
    }

    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * Holds the Disposable of the latest suggestion request only; the hot, history and delete
         * requests never set it, so disposeSuggest cannot cancel them.
         */
        Disposable mDisposable;

        /**
         * Failures are ignored here: the hot view is simply not updated and no toast is shown,
         * unlike the suggestion and delete calls.
         */
        public void getVideoSearchHotList() {
            ApiHelper.getClient().request(ApiHelper.getService().getVideoSearchHotList(),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<List<String>>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<List<String>> result) {
                            if (result.getData() != null) {
                                getView().initHotView(result.getData());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public void getVideoSearchHistoryList() {
            // Without a session token no request is sent and initHistoryView is not called, so the
            // view keeps whatever history it already shows.
            if (!UserSessionUtils.hasToken()) {
                return;
            }

            ApiHelper.getClient().request(ApiHelper.getService().getVideoSearchHistoryList(),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<List<String>>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<List<String>> result) {
                            if (result.getData() != null) {
                                getView().initHistoryView(result.getData());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Cancels the stored suggestion request only when one exists and is still live; with none
         * yet, or one already disposed, it does nothing.
         */
        public void disposeSuggest() {
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }

        public void getVideoSearchSuggest(String keyWord) {
            // Cancelling first means that if the user types "a" then "ab", the "a" response cannot
            // arrive after the "ab" one and overwrite its suggestions.
            disposeSuggest();

            // The keyword travels in a one-entry map, keyed keyWord, which ApiHelper.toJsonBody
            // turns into the request body.
            Map<String, Object> params = new HashMap<>();
            params.put("keyWord", keyWord);

            ApiHelper.getClient().request(ApiHelper.getService().getVideoSearchSuggest(
                    ApiHelper.toJsonBody(params)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<List<String>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // Storing the Disposable here is what lets the next
                            // getVideoSearchSuggest call, or disposeSuggest, cancel this request.
                            mDisposable = disposable;
                        }

                        @Override
                        public void onNext(BaseModel<List<String>> result) {
                            if (result.getData() != null) {
                                getView().initSuggestView(result.getData());
                            }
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
         * Success triggers no view callback, so the history on screen changes only if the caller
         * removes the entry or calls getVideoSearchHistoryList again.
         */
        public void delVideoHistoryByKeyWord(String keyWord) {
            ApiHelper.getClient().request(ApiHelper.getService().delVideoHistoryByKeyWord(keyWord),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel result) {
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
         * Takes no keyword and, unlike getVideoSearchHistoryList, makes no token check before
         * sending; only failures reach the view, as a toast.
         */
        public void delVideoHistoryRecord() {
            ApiHelper.getClient().request(ApiHelper.getService().delVideoHistoryRecord(),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel result) {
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
    }
}
