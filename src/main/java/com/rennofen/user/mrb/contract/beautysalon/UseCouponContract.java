/*
 * Contract for a paged list of projects a coupon can be used on. The View receives the accumulated
 * page model, and the Presenter fetches pages and builds the list adapter. getProjectCategory
 * moves the page counter and posts a JSON body with the coupon code, optional filters, size 20 and
 * the page number. It then merges the response records into projectBeanList, which persists across
 * calls. A refresh resets to page 1 and clears the list, while a load-more appends to it.
 * initProject wires a UseCouponAdapter to the list the caller passes in.
 */
package com.rennofen.user.mrb.contract.beautysalon;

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
import com.rennofen.user.mrb.entity.beantySalon.UseProjectTypeBean;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UseCouponContract {
    public interface View extends LoadingView<BaseModel2<List<UseCouponProjectBean>>> {
    }
    public static class Presenter extends ViewTypePresenter<UseCouponContract.View> {

        String couponCode;
        private Map mStoreCouponRequest;
        /**
         * One-based page number. A refresh sets it to 1, each load-more adds 1, and a failed
         * load-more takes it back. For example, 3 becomes 4, the request fails, and it returns to
         * 3, so the next load-more asks for page 4 again.
         */
        private int page = 1;
        /**
         * Accumulates records across pages. The same object goes to showContent every time, so the
         * view sees one growing list rather than per-page slices.
         */
        BaseModel2<List<UseCouponProjectBean>> projectBeanList = new BaseModel2<>();

        public void getProjectCategory(boolean pullToRefresh, String couponCode, int projectPriceOrder, UseProjectTypeBean serverId) {
            this.couponCode = couponCode;
            if (pullToRefresh) {
                page = 1;
            } else {
                page++;
            }
            mStoreCouponRequest = new HashMap();
            // Each filter is added only when positive. A projectPriceOrder of 0 or less, a null
            // type, or a type with id 0 or less leaves that key out of the body.
            if(projectPriceOrder > 0)
                mStoreCouponRequest.put("projectPriceOrder", projectPriceOrder);
            if(serverId!=null && serverId.getId() > 0)
                mStoreCouponRequest.put("serverId", serverId.getId());
            mStoreCouponRequest.put("couponCode", couponCode);
            mStoreCouponRequest.put("size", 20);
            mStoreCouponRequest.put("page", page);
            ApiHelper.getClient()
                    .request(ApiHelper.getService().getCouponUseProjectList(ApiHelper.toJsonBody(mStoreCouponRequest)),
                            getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<UseCouponProjectBean>>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<UseCouponProjectBean>>> response) {

                            // The records list is created on the first response if absent, so the
                            // clear and addAll below never run on null.
                            if (projectBeanList.getRecords() == null) {
                                projectBeanList.setRecords(new ArrayList<UseCouponProjectBean>());
                            }
                            // A refresh clears the earlier pages only once a response arrives, so
                            // a failed refresh leaves the old rows in place.
                            if (pullToRefresh) {
                                projectBeanList.getRecords().clear();
                            }

                            // A null data payload leaves records and total unchanged but still
                            // notifies the view. Null records alone keep the list but still update
                            // the total.
                            if (response.getData() != null){
                                if(response.getData().getRecords()!=null){
                                    projectBeanList.getRecords().addAll(response.getData().getRecords());
                                }
                                projectBeanList.setTotal(response.getData().getTotal());
                            }
                            getView().showContent(pullToRefresh, projectBeanList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable ex) {
                            // Undoes the increment from a failed load-more, so page stays at the
                            // last page that loaded; page 1 is never lowered.
                            if (page > 1)
                                page--;
                            getView().showError(pullToRefresh, ex.code, ex.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public BaseDelegateAdapter initProject(List<UseCouponProjectBean> resultBeans) {
            LinearLayoutHelper spacedLayoutHelper = new LinearLayoutHelper();
            spacedLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // Rows get a 10dp divider on a white background, and the whole block gets a 10dp
            // bottom margin.
            spacedLayoutHelper.setDividerHeight(SizeUtils.dp2px(10f));
            spacedLayoutHelper.setMargin(SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(10f));
            // The same list is passed as the superclass items and as the adapter's own lookup
            // list, with a single view type.
            return new UseCouponAdapter(this, getView().getContextActivity(), spacedLayoutHelper, R.layout.adapter_use_coupon, resultBeans, 1, resultBeans);

        }
    }
}
