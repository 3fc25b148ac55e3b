/*
 * Loads appeal records page by page, 20 per request, into one list held by the presenter, and
 * shows that list through the view's content or error states. appealPage chooses the page and
 * merges the response into the list, clearing it first on refresh. It then passes on the full list
 * built so far. initModuleAdapter and initCollection wrap a list into a single padded
 * AppealRecordAdapter for a vlayout DelegateAdapter.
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
import com.rennofen.user.mrb.entity.mine.AppealRecordModel;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AppealRecordContract {

    public interface View extends LoadingView<List<AppealRecordModel>> { }

    public static class Presenter extends ViewTypePresenter<View> {

        int pageNo = 1;
        List<AppealRecordModel> list = new ArrayList<>();

        public void appealPage(boolean pullToRefresh) {
            // Saved so that a failed refresh can restore the page number that was current before
            // the reset to 1.
            final int previousPageNo = pageNo;
            // With 40 records and no refresh, pageNo goes from 2 to 3. A refresh, or a null or
            // empty list, starts over at 1.
            if (pullToRefresh || list == null || list.size() == 0) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }
            ApiHelper.getClient().execute(
                    ApiHelper.getService().getAppealPage(ApiHelper.pagedBody(pageNo, 20)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<BaseModel2<List<AppealRecordModel>>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<AppealRecordModel>>> result) {
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // Refresh clears the list before adding, so an empty first page leaves
                            // the view with an empty list.
                            if (pullToRefresh) {
                                list.clear();
                            }
                            if (result.getData() != null &&
                                    result.getData().getRecords() != null &&
                                    result.getData().getRecords().size() != 0) {
                                list.addAll(result.getData().getRecords());
                            }
                            // The presenter's own list is passed, so the view holds the same
                            // instance that later pages append to.
                            getView().showContent(pullToRefresh, list);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // A failed refresh restores the earlier page, say 3, so load-more
                            // carries on from there. A failed load-more steps back one page so
                            // that page is retried.
                            if (pullToRefresh) {
                                pageNo = previousPageNo;
                            } else if (pageNo > 1) {
                                pageNo -= 1;
                            }
                            getView().showError(pullToRefresh, e.code, e.message);

                        }
                    });
        }

        public List<DelegateAdapter.Adapter> initModuleAdapter(List<AppealRecordModel> list) {
            List<DelegateAdapter.Adapter> mDelegateAdapters = new ArrayList<>();
            // A null list yields an empty adapter list instead of an exception.
            if(list == null) return mDelegateAdapters;

            BaseDelegateAdapter baseDelegateAdapter = initCollection(list);
            mDelegateAdapters.add(baseDelegateAdapter);
            return mDelegateAdapters;
        }

        public BaseDelegateAdapter initCollection(List<AppealRecordModel> list) {
            LinearLayoutHelper spacedLayoutHelper = new LinearLayoutHelper();
            // Adds 10dp of bottom padding, converted to pixels for the screen density.
            spacedLayoutHelper.setPaddingBottom(SizeUtils.dp2px(10.0F));
            // The item count is taken once from list.size() here, while rows are read from the
            // same list object at bind time.
            return new AppealRecordAdapter(this, getView().getContextActivity(), spacedLayoutHelper, R.layout.adapter_appeal_list, list.size(), 3, list);
        }
    }
}
