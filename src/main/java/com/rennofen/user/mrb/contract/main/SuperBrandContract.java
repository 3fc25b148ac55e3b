/*
 * Groups the view contract and presenter for a screen listing service categories, recommended
 * stores and popular projects. The presenter fetches each list through ApiHelper, bound to the
 * view's lifecycle provider, and reports results with showContent or showError. It also builds the
 * vlayout and plain adapters that render those lists. Every method reads getView(), so a view must
 * be attached before any of them runs. Paged requests change the caller's StoreEntityReq in place,
 * so the same request object must be reused across refresh and load-more calls for the page number
 * to advance.
 */
package com.rennofen.user.mrb.contract.main;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.request.StoreEntityReq;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SuperBrandContract {

    /**
     * Declares nothing of its own; every view method the presenter calls is inherited.
     */
    public interface View extends LoadingView {
    }

    public static class Presenter extends ViewTypePresenter<View> {

        public Presenter() {
        }

        /**
         * 分类标签
         */
        public void getProjectCategory() {
            // Category loading shows no loading state, always reports as a refresh, and passes
            // getData() straight on, so a null payload reaches showContent as null.
            ApiHelper.getClient()
                    .execute(ApiHelper.getService().getParentServerTypes(), getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<List<ParentServerTypeEntity>>>() {

                                @Override
                                public void start(Disposable disposable) {

                                }

                                @Override
                                public void onNext(BaseModel<List<ParentServerTypeEntity>> baseModel) {
                                    List<ParentServerTypeEntity> records = baseModel.getData();
                                    getView().showContent(true, records);

                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    getView().showError(true, e.code, e.message);
                                }

                                @Override
                                public void onCompleted() {

                                }
                            });

        }


        /**
         * 获取推荐美容院
         */
        public void getAllStore(final boolean pullToRefresh, final StoreEntityReq req) {
            // Recommended stores always send these fixed recommend and sort values, overwriting
            // whatever the caller set.
            req.setRecommend(1);
            req.setSortType(4);
            // A refresh restarts at page 1; a load-more increments first, so from page 3 the
            // request asks for page 4.
            if (pullToRefresh) {
                req.setPage(1);
            } else {
                req.setPage(req.getPage() + 1);
            }


            ApiHelper.getClient()
                    .execute(ApiHelper.getService().getStores(ApiHelper.toJsonBody(req)), getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<BaseModel2<List<StoreInfoBean>>>>() {
                                @Override
                                public void start(Disposable disposable) {
                                    getView().showLoading(pullToRefresh);
                                }

                                @Override
                                public void onNext(BaseModel<BaseModel2<List<StoreInfoBean>>> response) {
                                    // A missing data wrapper is reported as a content call with
                                    // null records, not as an error.
                                    if (response.getData() != null) {
                                        List<StoreInfoBean> records = response.getData().getRecords();
                                        getView().showContent(pullToRefresh, records);
                                    } else {
                                        getView().showContent(pullToRefresh, null);
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    // A failed load-more rolls the page back, so the page returns
                                    // from 4 to 3 and the next load-more asks for 4 again; a
                                    // failed refresh stays at 1.
                                    if (!pullToRefresh) {
                                        req.setPage(req.getPage() - 1);
                                    }
                                    getView().showError(pullToRefresh, e.code, e.message);
                                }

                                @Override
                                public void onCompleted() {

                                }
                            });

        }

        /**
         * Top-store section with 15dp horizontal and 10dp vertical padding and 10dp between rows;
         * size goes to the base adapter separately from the list the rows read.
         */
        public BaseDelegateAdapter<StoreInfoBean> initThreeApater(int size, List<StoreInfoBean> dataLists) {
            LinearLayoutHelper layoutHelper1 = new LinearLayoutHelper();
            layoutHelper1.setPadding(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(10.0F));
            layoutHelper1.setDividerHeight(SizeUtils.dp2px(10.0F));
            return new TopStoreAdapter(this, getView().getContextActivity(), layoutHelper1, R
                    .layout.adapter_super_brand_top_item, size, 0x00A4, dataLists);
        }

        /**
         * Called by TopStoreAdapter for each card's horizontal project list; the store code
         * reaches every project's click.
         */
        final BaseAdapter<StoreProjectEntity> initItemAdapter(List<StoreProjectEntity> list, final
        String storeCode) {
            return new TopStoreProjectAdapter(this, list, R.layout.adapter_super_brand_top_project_item,
                    storeCode);
        }

        /**
         * The count passed is dataLists.size() at the moment this runs; this method does not read
         * it again.
         */
        public BaseDelegateAdapter<StoreInfoBean> initApater(List<StoreInfoBean> dataLists) {
            LinearLayoutHelper layoutHelper1 = new LinearLayoutHelper();
            layoutHelper1.setPadding(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(10.0F));
            layoutHelper1.setDividerHeight(SizeUtils.dp2px(10.0F));
            return new StoreListAdapter(this, getView().getContextActivity(), layoutHelper1, R
                    .layout.adapter_super_brand_item, dataLists.size(), 0x00A3, dataLists);
        }

        /**
         * 获取热门项目
         */
        public void getAllPopularity(final boolean pullToRefresh, final StoreEntityReq req) {
            // Unlike getAllStore, no recommend or sort field is set here, so the request goes out
            // with whatever the caller left in it.
            if (pullToRefresh) {
                req.setPage(1);
            } else {
                req.setPage(req.getPage() + 1);
            }

            ApiHelper.getClient()
                    .execute(ApiHelper.getService().getPopularityProjects(ApiHelper.toJsonBody(req)),
                            getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {
                                @Override
                                public void start(Disposable disposable) {
                                    getView().showLoading(pullToRefresh);
                                }

                                @Override
                                public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> response) {
                                    // With null data the view still gets showContent, with a null list.
                                    if (response.getData() != null) {
                                        List<StoreProjectEntity> records = response.getData().getRecords();
                                        getView().showContent(pullToRefresh, records);

                                    } else {
                                        getView().showContent(pullToRefresh, null);
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    // Same rollback as for stores: a failed load-more returns the
                                    // page to its previous value so the next attempt asks for the
                                    // same page.
                                    if (!pullToRefresh) {
                                        req.setPage(req.getPage() - 1);
                                    }
                                    getView().showError(pullToRefresh, e.code, e.message);
                                }

                                @Override
                                public void onCompleted() {

                                }
                            });

        }

        /**
         * No padding here, only 10dp dividers; the same list is passed both as the base-class data
         * and as the list the rows read.
         */
        public BaseDelegateAdapter<StoreProjectEntity> initPopularityApater(List<StoreProjectEntity> dataLists) {
            LinearLayoutHelper layoutHelper1 = new LinearLayoutHelper();
            layoutHelper1.setDividerHeight(SizeUtils.dp2px(10.0F));
            return new PopularProjectAdapter(this, getView().getContextActivity(), layoutHelper1, R
                    .layout.adapter_popularity_item, dataLists, 0x00A5, dataLists);
        }

    }

}
