/*
 * Defines the project selection screen. The view shows a loaded list and a chosen project, and the
 * presenter fetches a store's projects and builds the layout adapters. browseHistoryPage hands the
 * fetched list to showContent. initModuleAdapter then wraps that list and the current choice in
 * one SelectProjectAdapter, whose click listeners call back into the view's setSelect.
 */
package com.rennofen.user.mrb.contract.appointment;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectProjectContract {
    public interface View extends LoadingView<List<AppointmentProjectBean>> {
        /**
         * Receives null to clear the selection, or the tapped bean to select it, along with the
         * adapter's full item list.
         */
        void setSelect(List<AppointmentProjectBean> items, AppointmentProjectBean bean);
    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * Reports every outcome as a non-refresh load (false). Success passes the response data to
         * showContent, and failure passes the error code and message to showError.
         */
        public void browseHistoryPage(String code) {
            ApiHelper.getClient().
                    subscribe(ApiHelper.getService().getStoreProjects(code),
                            getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<AppointmentProjectBean>>>() {
                                @Override
                                public void start(Disposable disposable) {
                                }

                                @Override
                                public void onNext(BaseModel<List<AppointmentProjectBean>> serverBaseML) {
                                    getView().showContent(false, serverBaseML.getData());
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                                    getView().showError(false, responeThrowable.code, responeThrowable.message);
                                }

                                @Override
                                public void onCompleted() {

                                }
                            });
        }

        /**
         * 初始化主题览Adapter集合
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<AppointmentProjectBean> items, AppointmentProjectBean bean) {
            List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
            // A null list gives an empty adapter list. An empty list still gets one adapter, with
            // zero items.
            if (items == null) return mAdapters;
            mAdapters.add(initCollection(items, bean));
            return mAdapters;
        }

        public BaseDelegateAdapter initCollection(List<AppointmentProjectBean> items, AppointmentProjectBean selected) {
            LinearLayoutHelper spacedLayoutHelper = new LinearLayoutHelper();
            // The bottom padding is 10 dp, converted to pixels for the current screen density.
            spacedLayoutHelper.setPaddingBottom(SizeUtils.dp2px(10));
            // The item count is fixed from items.size() at this call.
            return new SelectProjectAdapter(this, getView().getContextActivity(),
                    spacedLayoutHelper, R.layout.adapter_select_project, items.size(), 3, items, selected);
        }
    }
}
