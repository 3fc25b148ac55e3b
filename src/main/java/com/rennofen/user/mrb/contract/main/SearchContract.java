/*
 * Loads the hot search keywords and the user's search history, and passes each list to the view
 * when the response carries data. It also asks the server to delete the search history. None of
 * the calls shows a loading state. Load errors are silently dropped, so the matching view section
 * is simply not filled. Only the delete call reports its error, as a toast.
 */
package com.rennofen.user.mrb.contract.main;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.response.SearchHistoryModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchContract {
    public static class Presenter extends ViewTypePresenter<View> {

        public void getSearchHotKeyWords() {
            ApiHelper.getClient().execute(ApiHelper.getService().getSearchHotKeyWords(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<String>>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<List<String>> model) {
                    // Null data leaves the hot-word view untouched; an empty list is still passed
                    // on.
                    if (model.getData() == null) {
                        return;
                    }
                    getView().initHotView(model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }

        public void getSearchHistoryKeyWords() {
            ApiHelper.getClient().execute(ApiHelper.getService().getSearchHistoryKeyWords(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<SearchHistoryModel>>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<List<SearchHistoryModel>> model) {
                    // Null data leaves the history view untouched; an empty list is still passed
                    // on.
                    if (model.getData() == null) {
                        return;
                    }
                    getView().initHistoryView(model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Sends the delete request with no arguments. Success does nothing here and history is not
         * reloaded, so the view has to clear or reload its own history section.
         */
        public void delHistoryById() {
            ApiHelper.getClient().execute(ApiHelper.getService().delHistory(), getView().getLifecycleProvider(), new HttpCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel model) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showToast(throwable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }

    public interface View extends ActivityView {

       /**
        * Receives the non-null hot keyword list from getSearchHotKeyWords.
        */
       void initHotView(List<String> data);

       /**
        * Receives the non-null history list from getSearchHistoryKeyWords.
        */
       void initHistoryView(List<SearchHistoryModel> data);

    }
}
