/*
 * Loads store records 20 at a time and builds up the pages in one BaseModel2 held by the
 * presenter. getStorePage picks the page number and requests it. It then merges the records into
 * beanList, replacing them on refresh and appending otherwise, and hands the whole object to the
 * view. initModuleAdapter wraps a list into a list holding a single delegate adapter for vlayout.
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
import com.rennofen.user.mrb.entity.mine.RecruitModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AffiliatedStoreContract {

    public interface View extends LoadingView<BaseModel2<List<RecruitModel>>> { }

    public static class Presenter extends ViewTypePresenter<AffiliatedStoreContract.View> {

        /**
         * Holds the page last requested, starting at 1. It moves forward before each load-more
         * request and steps back when a request fails.
         */
        int pageNo = 1;
        /**
         * Collects records across pages. Its current and pages values are overwritten by each
         * non-empty response.
         */
        BaseModel2<List<RecruitModel>> beanList = new BaseModel2<>();
        public void getStorePage(boolean pullToRefresh) {
            // With 20 records held and no refresh, pageNo goes from 1 to 2. A refresh, or a null
            // or empty record list, resets it to 1.
            if (pullToRefresh || beanList == null || beanList.getRecords() == null
                    || beanList.getRecords().size() == 0) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }
            ApiHelper.getClient().execute(
                    ApiHelper.getService().getStorePage(ApiHelper.pagedRawBody(pageNo, 20)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<BaseModel2<List<RecruitModel>>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<RecruitModel>>> result) {
                            // These null checks recreate the holder and its record list, so the
                            // merge below always has a list to add to.
                            if (beanList == null) {
                                beanList = new BaseModel2<>();
                            }
                            if (beanList.getRecords() == null) {
                                beanList.setRecords(new ArrayList<RecruitModel>());
                            }
                            // On refresh the old records are cleared even when the new page turns
                            // out empty, so the view then receives no records.
                            if (pullToRefresh) {
                                beanList.getRecords().clear();
                            }
                            // An empty or missing page appends nothing and leaves current and
                            // pages as they were.
                            if (result.getData() != null &&
                                    result.getData().getRecords() != null &&
                                    result.getData().getRecords().size() != 0) {
                                beanList.setCurrent(result.getData().getCurrent());
                                beanList.setPages(result.getData().getPages());
                                beanList.getRecords().addAll(result.getData().getRecords());
                            }
                            // The same beanList instance is passed each time, so the view sees one
                            // object that grows.
                            getView().showContent(pullToRefresh, beanList);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Undoes the page step so the next load-more asks for the same page.
                            // For example, a failed request for page 3 sets pageNo back to 2, and
                            // page 1 stays at 1.
                            if (pageNo > 1) {
                                pageNo -= 1;
                            }
                            getView().showError(pullToRefresh, e.code, e.message);

                        }
                    });
        }

        public List<DelegateAdapter.Adapter> initModuleAdapter(List<RecruitModel> list) {
            List<DelegateAdapter.Adapter> mDelegateAdapters = new ArrayList<>();
            // A null list yields an empty adapter list instead of an exception.
            if(list == null) return mDelegateAdapters;

            BaseDelegateAdapter baseDelegateAdapter = initCollection(list);
            mDelegateAdapters.add(baseDelegateAdapter);
            return mDelegateAdapters;
        }

        public BaseDelegateAdapter initCollection(List<RecruitModel> list) {
            // The adapter receives only list.size() as its count, with layout adapter_affiliated
            // and view type 3. The bind override only calls the base, so no row data is set here.
            BaseDelegateAdapter baseDelegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_affiliated, list.size(), 3) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            return baseDelegateAdapter;
        }
    }
}
