/*
 * Presenter for the viewed-projects screen, with two paged loaders that share one page counter.
 * browseHistoryPage accumulates BrowseHistoryModel rows in list and passes the whole list to the
 * view after each page. footmarkQueryPage accumulates FootPrintModel records, with page info, in
 * beanList and does not call the view on success. initModuleAdapter wraps a list in a single
 * FootprintAdapter with a linear layout. Because pageNo is shared, calling one loader changes the
 * page the other asks for next.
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
import com.rennofen.user.mrb.entity.mine.BrowseHistoryModel;
import com.rennofen.user.mrb.entity.mine.FootPrintModel;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/***
 * 已看过的项目
 */
public class FootprintContract {
    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * Shared by both loaders; it is set before each request and stepped back after a failed
         * load-more.
         */
        int pageNo = 1;
        /**
         * Accumulates footmark records across pages, along with the current page and page count
         * from the last non-empty response.
         */
        BaseModel2<List<FootPrintModel>> beanList = new BaseModel2<>();
        List<BrowseHistoryModel> list = new ArrayList<>();

        public void footmarkQueryPage(final boolean pullToRefresh) {
            // Restarts at page 1 on a refresh or when no records have been gathered yet, so a
            // load-more before any records counts as page 1.
            if (pullToRefresh || beanList == null || beanList.getRecords() == null || beanList.getRecords().size() == 0)
                pageNo = 1;
            else
                pageNo++;
            ApiHelper.getClient().execute(ApiHelper.getService().footmarkQueryPage(ApiHelper.pagedBody(pageNo, 20)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<FootPrintModel>>>>() {

                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<FootPrintModel>>> pagedModelBaseModel) {
                    // Restores beanList and its records if either was set to null, so the merge
                    // below has a list to add to.
                    if (beanList == null)
                        beanList = new BaseModel2<>();
                    if (beanList.getRecords() == null)
                        beanList.setRecords(new ArrayList<FootPrintModel>());
                    // The list is cleared before the empty check. A refresh that returns no
                    // records therefore leaves beanList empty while keeping the old current and
                    // pages values.
                    if (pullToRefresh) {
                        beanList.getRecords().clear();
                    }
                    if (pagedModelBaseModel.getData() == null || pagedModelBaseModel.getData().getRecords() == null || pagedModelBaseModel.getData().getRecords().size() == 0) {
                        return;
                    }
                    // Only a non-empty page updates current and pages.
                    beanList.setCurrent(pagedModelBaseModel.getData().getCurrent());
                    beanList.setPages(pagedModelBaseModel.getData().getPages());
                    beanList.getRecords().addAll(pagedModelBaseModel.getData().getRecords());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Undoes a failed load-more increment: if page 4 fails, pageNo goes back to 3.
                    // Page 1 is never lowered.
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

        public void browseHistoryPage(final boolean pullToRefresh) {
            // An empty list also restarts at page 1. For example, a load-more after a refresh that
            // returned nothing asks for page 1 again.
            if (pullToRefresh || list == null || list.size() == 0)
                pageNo = 1;
            else
                pageNo++;
            ApiHelper.getClient().execute(ApiHelper.getService().browseHistoryPage(ApiHelper.pagedBody(pageNo, 20)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<BrowseHistoryModel>>>() {

                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<List<BrowseHistoryModel>> pagedModelBaseModel) {
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // A refresh replaces the list; otherwise the page is appended.
                    if (pullToRefresh) {
                        list.clear();
                    }
                    // An empty page still updates the view, so a refresh with no results shows an
                    // empty list.
                    if (pagedModelBaseModel.getData() == null || pagedModelBaseModel.getData().size() == 0) {
                        getView().showContent(pullToRefresh, list);
                        return;
                    }
                    list.addAll(pagedModelBaseModel.getData());
                    getView().showContent(pullToRefresh, list);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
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

        public List<DelegateAdapter.Adapter> initModuleAdapter(List<BrowseHistoryModel> recommendModels) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            // A null list yields no adapters.
            if (recommendModels == null) {
                return adapters;
            }
            BaseDelegateAdapter adapter = initCollection(recommendModels);
            adapters.add(adapter);
            return adapters;
        }

        public BaseDelegateAdapter initCollection(List<BrowseHistoryModel> recommendModels) {
            final LinearLayoutHelper gridHelper = new LinearLayoutHelper();
            // Adds 10 dp of padding below the list, converted to pixels by SizeUtils.
            gridHelper.setPaddingBottom(SizeUtils.dp2px(10.0F));
            return new FootprintAdapter(this, getView().getContextActivity(), gridHelper, R.layout.adapter_footprint, recommendModels.size(), 3, recommendModels);
        }

    }

    /**
     * Declared after Presenter, but it is still the View that Presenter's type parameter refers
     * to, not android.view.View.
     */
    public interface View extends LoadingView<List<BrowseHistoryModel>> {
    }
}
