/*
 * Loads the hot cities, all cities and keyword-based city suggestions, and sends each non-null
 * list to its own view method. Suggestion requests share one field holding the latest
 * subscription. Each new keyword cancels the previous request before starting, so an earlier,
 * slower reply cannot replace newer suggestions. Errors on the hot-city and all-city loads are
 * ignored. A suggestion error is shown as a toast.
 */
package com.rennofen.user.mrb.contract.main;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.response.CityEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectCityContract {
    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * Subscription of the latest suggestion request, set in its start callback; it is null
         * until the first getHomeCitySuggest call.
         */
        Disposable mDisposable;

        public void getHomeHotCity() {
            ApiHelper.getClient().execute(ApiHelper.getService().getHomeHotCity(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<CityEntity>>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<List<CityEntity>> model) {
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

        public void getHomeAllCity() {
            ApiHelper.getClient().execute(ApiHelper.getService().getHomeAllCity(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<CityEntity>>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<List<CityEntity>> model) {
                    if (model.getData() == null) {
                        return;
                    }
                    getView().initAllCityView(model.getData());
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
         * Can be called any number of times: a null or already disposed subscription is skipped.
         */
        public void disposeSuggest() {
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }

        public void getHomeCitySuggest(String keyword) {
            // Cancels the pending request first. For example, typing "b" then "be" drops the "b"
            // reply if it has not arrived, so only "be" results reach initSuggestView.
            disposeSuggest();
            ApiHelper.getClient().execute(ApiHelper.getService().getHomeCitySuggest(keyword), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<CityEntity>>>() {
                @Override
                public void start(Disposable d) {
                    // Storing the disposable here is what lets the next keyword, or
                    // disposeSuggest, cancel this request.
                    mDisposable = d;
                }

                @Override
                public void onNext(BaseModel<List<CityEntity>> model) {
                    // Null data keeps the current suggestions on screen; an empty list is passed
                    // on and can clear them.
                    if (model.getData() == null) {
                        return;
                    }
                    getView().initSuggestView(model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Only suggestion failures are reported to the user; the other two loads fail
                    // silently.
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
         * Receives the non-null hot-city list.
         */
        void initHotView(List<CityEntity> data);

        /**
         * Receives the non-null full city list.
         */
        void initAllCityView(List<CityEntity> data);

        /**
         * Receives suggestions for the latest keyword only.
         */
        void initSuggestView(List<CityEntity> data);
    }
}
