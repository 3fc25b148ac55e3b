/*
 * Pairs a store search view with a presenter that loads stores and project categories and turns
 * the stores into list adapters. getAllStore posts the request marked as recommended and reports
 * loading, content or error to the view, passing the pull-to-refresh flag through each.
 * getProjectCategory forwards the category list to showParentServerType. initList builds at most
 * one StoreResultAdapter for the loaded stores. Each presenter method reads getView(), so a view
 * must be attached before any of them is called.
 */
package com.rennofen.user.mrb.contract.main;

import android.app.Activity;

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
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.request.StoreEntityReq;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchContract {

    /**
     * These are view-type values. initStoreView passes MODE_FIRST as the adapter's view type.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 1;
    public static final int MODE_THIRD = 2;
    public static final int MODE_FOURTH = 3;

    /**
     * Stores arrive through the LoadingView content calls, and categories arrive separately
     * through showParentServerType.
     */
    public interface View extends LoadingView<List<com.rennofen.user.mrb.entity.appointment.StoreInfoBean>> {
        void showParentServerType(List<ParentServerTypeEntity> parentServerTypes);
    }

    public static class Presenter extends ViewTypePresenter<View> {

        public void getAllStore(final boolean pullToRefresh, final StoreEntityReq req) {

            // This changes the caller's request object, so the recommend flag stays set on it
            // after the call.
            req.setRecommend(1);

            // Subscribing with the view's lifecycle provider ties the request to that view's
            // lifecycle.
            ApiHelper.getClient().subscribe(ApiHelper.getService().getStoreList(ApiHelper.toJsonBody(req)), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<BaseModel2<List<com.rennofen.user.mrb.entity.appointment.StoreInfoBean>>>>() {

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreInfoBean>>> model) {
                            // A response without data still ends loading. showContent receives
                            // null, so the view has to handle both null and a records list.
                            if (model.getData() == null) {
                                getView().showContent(pullToRefresh, null);
                            } else {
                                List<StoreInfoBean> records = model.getData().getRecords();
                                getView().showContent(pullToRefresh, records);
                            }
                        }

                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // The error's code and message go to the view unchanged, with no
                            // retry.
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Only onNext acts. The model's data, null included, goes straight to
         * showParentServerType, while start, onError and onCompleted leave the view untouched.
         */
        public void getProjectCategory() {
            ApiHelper.getClient().subscribe(ApiHelper.getService().getProjectCategories(), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<List<ParentServerTypeEntity>>>() {

                        @Override
                        public void onNext(BaseModel<List<ParentServerTypeEntity>> model) {
                            List<ParentServerTypeEntity> data = model.getData();
                            getView().showParentServerType(data);
                        }

                        @Override
                        public void start(Disposable d) {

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
         * Returns a new list on each call. The list is empty for a null or empty store list;
         * otherwise it holds one StoreResultAdapter covering every store.
         */
        public List<DelegateAdapter.Adapter> initList(List<StoreInfoBean> projectEntities) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (CollectionUtils.isEmpty(projectEntities)) {
                return adapters;
            }
            adapters.add(initStoreView(projectEntities));
            return adapters;
        }

        /**
         * Builds one linear section with a 10dp top margin, 10dp dividers and the color_f4
         * background. Its item count is the store count.
         */
        private BaseDelegateAdapter initStoreView(final List<StoreInfoBean> projectEntities) {
            LinearLayoutHelper spacedLayoutHelper = new LinearLayoutHelper();
            spacedLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f4));
            spacedLayoutHelper.setMargin(0, SizeUtils.dp2px(10.0F), 0, 0);
            spacedLayoutHelper.setDividerHeight(SizeUtils.dp2px(10.0F));

            // This list is the tag set that StoreResultAdapter hands to every row's
            // StoreTagAdapter.
            final List<StoreInfoBean.StoreTagEntity> tagEntities = new ArrayList<>();

            StoreInfoBean.StoreTagEntity tagEntity1 = new StoreInfoBean.StoreTagEntity();
            StoreInfoBean.StoreTagEntity tagEntity2 = new StoreInfoBean.StoreTagEntity();
            tagEntity1.setName("可上门");
            tagEntity2.setName("今日可约");

            final Activity activity = getView().getContextActivity();

            // The activity goes in twice: as the base adapter's context, and as the field that
            // StoreTagAdapter inflates with and that project icons load against.
            return new StoreResultAdapter(this, getView().getContextActivity(),
                    spacedLayoutHelper,
                    R.layout.adapter_store_list_common, projectEntities.size(), MODE_FIRST,
                    projectEntities, tagEntities, activity);
        }
    }


}
