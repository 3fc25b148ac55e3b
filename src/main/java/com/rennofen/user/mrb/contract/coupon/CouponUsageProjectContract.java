/*
 * Contract for the screen that lists projects a coupon applies to, together with the server types
 * used to filter them. getCouponUseServerType posts the coupon code and always hands the view a
 * non-null list on success. getCouponUseProjectList pages through projects, 20 per request, with
 * optional server type and price-order filters. It passes each page's records straight to
 * showContent, because the presenter keeps no list of its own. initList wraps the records in a
 * single CouponUsageProjectAdapter for a vlayout DelegateAdapter.
 */
package com.rennofen.user.mrb.contract.coupon;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.beantySalon.UseCouponProjectBean;
import com.rennofen.user.mrb.entity.response.CouponUseServerTypeEntity;
import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponUsageProjectContract {
    /**
     * showContent receives one page's records or null, never an accumulated list.
     */
    public interface View extends LoadingView<List<UseCouponProjectBean>> {
        void showCouponUseServerType(List<CouponUseServerTypeEntity> list);
    }

    public static class Presenter extends ViewTypePresenter<CouponUsageProjectContract.View> {
        /**
         * One-based page counter. A refresh resets it to 1, a load-more adds 1, and a failed
         * load-more undoes the add. For example, if page 2 fails, the next load-more asks for page
         * 2 again.
         */
        int page = 1;

        public void getCouponUseServerType(String couponCode){
            Map<String, Object> map = new HashMap<>();
            map.put("couponCode",couponCode);
            ApiHelper.getClient().request(ApiHelper.getService().getCouponUseServerType(ApiHelper.toJsonBody(map)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<CouponUseServerTypeEntity>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<CouponUseServerTypeEntity>> bean) {
                            List<CouponUseServerTypeEntity> data = bean.getData();
                            // CollectionUtils.isNotEmpty decides whether data is passed on. Otherwise the
                            // view gets a new empty list.
                            if(CollectionUtils.isNotEmpty(data)){

                                getView().showCouponUseServerType(data);
                            }else{
                                getView().showCouponUseServerType(new ArrayList<CouponUseServerTypeEntity>());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable ex) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 使用范围项目列表
         */
        public void getCouponUseProjectList(boolean pullToRefresh,String couponCode, int serverId, int projectPriceOrder) {
            if (pullToRefresh) {
                page = 1;
            } else {
                page++;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("page",page);
            map.put("size",20);
            map.put("couponCode",couponCode);
            // A serverId or projectPriceOrder of 0 or less leaves that key out of the body, so 0
            // acts as unset for both.
            if(serverId>0)
                map.put("serverId",serverId);
            if(projectPriceOrder>0)
                map.put("projectPriceOrder",projectPriceOrder);
            ApiHelper.getClient().request(ApiHelper.getService().getCouponUseProjectList(ApiHelper.toJsonBody(map)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<UseCouponProjectBean>>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // Loading uses the same refresh flag that later goes to showContent or
                            // showError for this request.
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<UseCouponProjectBean>>> bean) {
                            // A null data payload still calls showContent, with null, so the view
                            // is notified even when the server returns no page.
                            if (bean.getData() != null) {
                                getView().showContent(pullToRefresh, bean.getData().getRecords());
                            } else {
                                getView().showContent(pullToRefresh, null);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable ex) {
                            // Undoes the increment from a failed load-more so the next one retries
                            // the same page; page 1 is never lowered.
                            if (page > 1)
                                page--;
                            getView().showError(pullToRefresh, ex.code, ex.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * A null list yields an empty adapter list instead of an adapter over null, while an empty
         * but non-null list still gets an adapter.
         */
        public List<DelegateAdapter.Adapter> initList(List<UseCouponProjectBean> resultBeans) {
            List<DelegateAdapter.Adapter> list = new ArrayList<>();
            if(resultBeans!=null){
                list.add(initProjectListView(resultBeans));
            }
            return list;
        }


        /**
         * 项目列表
         */
        private BaseDelegateAdapter initProjectListView(List<UseCouponProjectBean> resultBeans) {
            // Unlike the beauty salon list, this layout helper sets only a white background, with
            // no divider or margin.
            LinearLayoutHelper spacedLayoutHelper = new LinearLayoutHelper();
            spacedLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // The same list is both the superclass items and the lookup list read by position,
            // with one view type.
            return new CouponUsageProjectAdapter(this, getView().getContextActivity(), spacedLayoutHelper,
                    R.layout.item_coupon_project_list, resultBeans, 1, resultBeans);

        }
    }
}
