/*
 * Loads the user's followed stores page by page and handles unfollowing. Presenter keeps one
 * accumulated list and a page counter. queryStore appends or replaces pages and hands the whole
 * list to the view. saveOrUpdateStore removes an entry once the server accepts an unfollow.
 * initModuleAdapter wraps a list in a single FocusStoreAdapter whose click listeners call back
 * into this presenter.
 */
package com.rennofen.user.mrb.contract.mine;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.mine.FocusStoreModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FocusStoreContract {

    public interface View extends LoadingView<List<FocusStoreModel>> {
    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * The page of the latest request; it is set before the request and stepped back on
         * failure.
         */
        int pageNo = 1;

        public void queryStore(final boolean pullToRefresh) {
            // A refresh restarts at page 1; otherwise the next page is requested, for example 3
            // after pages 1 and 2.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                ++pageNo;
            }
            // The request body is built from the page number and 20.
            ApiHelper.getClient().execute(ApiHelper.getService().queryStore(ApiHelper.pagedRawBody(pageNo, 20)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<FocusStoreModel>>>>() {

                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<FocusStoreModel>>> pagedModelBaseModel) {
                    // If any level of the response is null, nothing is merged, but the view still
                    // receives the current list.
                    if (pagedModelBaseModel != null) {
                        if (pagedModelBaseModel.getData() != null) {
                            if (pagedModelBaseModel.getData().getRecords() != null) {
                                List<FocusStoreModel> projectModels = pagedModelBaseModel.getData().getRecords();
                                // A refresh replaces the accumulated list; a load-more appends to
                                // it.
                                if (pullToRefresh) {
                                    mFocusStoreModels.clear();
                                }
                                mFocusStoreModels.addAll(projectModels);
                            }
                        }
                    }
                    getView().showContent(pullToRefresh, mFocusStoreModels);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Undoes the increment after a failed load-more. If page 3 fails, pageNo goes
                    // back to 2, so the next load-more asks for 3 again; page 1 is never lowered.
                    if (pageNo > 1) {
                        --pageNo;
                    }
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        public void saveOrUpdateStore(int position, String storeCode, boolean isCancel) {
            Map<String, Object> params = new HashMap<>();
            params.put("storeCode", storeCode);
            // isCancel true sends state 0; false sends 1.
            params.put("state", !isCancel ? 1 : 0);
            ApiHelper.getClient().execute(ApiHelper.getService().saveOrUpdateStore(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(), new HttpCallback<BaseModel>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel o) {
                    // The bounds check prevents an IndexOutOfBoundsException when the list has
                    // shrunk since the row was bound. The view is then refreshed with false as the
                    // refresh flag.
                    if (mFocusStoreModels.size() > position)
                        mFocusStoreModels.remove(position);
                    getView().showContent(false, mFocusStoreModels);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // On failure the list is left unchanged and only the message is shown.
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }
            });

        }

        /**
         * Shared by both requests and handed to the view as this same list object.
         */
        private List<FocusStoreModel> mFocusStoreModels = new ArrayList<>();

        public List<DelegateAdapter.Adapter> initModuleAdapter(List<FocusStoreModel> recommendModels) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            // A null list yields an empty adapter list rather than an adapter.
            if (recommendModels == null) {
                return adapters;
            }
            BaseDelegateAdapter adapter = initCollection(recommendModels);
            adapters.add(adapter);
            return adapters;
        }

        public BaseDelegateAdapter initCollection(List<FocusStoreModel> recommendModels) {
            final LinearLayoutHelper gridHelper = new LinearLayoutHelper();
            // The row count is the list size at the moment of construction.
            return new FocusStoreAdapter(this, getView().getContextActivity(), gridHelper, R.layout.adapter_focusstore, recommendModels.size(), 3, recommendModels);
        }

    }
}
