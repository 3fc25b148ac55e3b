/*
 * Defines the contract for the pay-success screen. The view shows platform coupons and recommended
 * projects. The presenter loads coupons over HTTP, forwards recommended projects from its
 * ProjectRecommendPresenter base, and builds the header adapter for the paid order. The header
 * adapter keeps a reference to this presenter, so its click listeners can later reach the view's
 * activity. getPlatformCoupons and initPaySuccessHead both call getView(), so a view must already
 * be attached.
 */
package com.rennofen.user.mrb.contract.order;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.contract.other.ProjectRecommendPresenter;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaySuccessContract {

    public interface View extends ActivityView {

        void showCouponInfo(List<StoreCouponBean> coupons);

        void showRecommendProject(boolean isRefresh, List<StoreProjectEntity> projectList);
    }

    public static class Presenter extends ProjectRecommendPresenter<View> {

        /**
         * Asks for the platform's coupons as one page: page 1 with size Integer.MAX_VALUE. No page
         * counter is kept and no further pages are ever requested.
         */
        public void getPlatformCoupons(String platformNo, String orderNo) {
            Map<String, Object> params = new HashMap<>();
            params.put("page", 1);
            params.put("size", Integer.MAX_VALUE);
            params.put("platformNo", platformNo);
            // orderNo is sent only when StringUtils.isEmpty returns false for it; otherwise the request carries
            // the platform number alone.
            if (!StringUtils.isEmpty((CharSequence) orderNo)) {
                params.put("orderNo", orderNo);
            }
            // The request is bound to the view's lifecycle provider. start, onCompleted and
            // onError are empty, so a failed request leaves the coupon area unchanged and shows no
            // message.
            ApiHelper.getClient().execute(ApiHelper.getService().getPlatformCoupons(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<StoreCouponBean>>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<List<StoreCouponBean>> model) {
                    // The data list goes to the view as it is, with no null or empty check, so
                    // showCouponInfo receives whatever the response held.
                    List<StoreCouponBean> coupons = model.getData();
                    getView().showCouponInfo(coupons);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }
            });
        }


        /**
         * Hook from ProjectRecommendPresenter. It passes the refresh flag and list straight to the
         * view and adds no paging or state here.
         */
        @Override
        public void loadRecommendProject(boolean isRefresh, List<StoreProjectEntity> projectList) {
            getView().showRecommendProject(isRefresh, projectList);
        }

        public DelegateAdapter.Adapter initPaySuccessHead(final OrderInfoBean orderInfoBean) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            // Sets a white background for the single header block. The colour is read from the
            // context activity's resources, so an attached view is required.
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));

            // Count 1 and view type 2 set up one header item. Passing the presenter lets the
            // adapter's click listeners reach getView() later.
            return new PaySuccessHeadAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_pay_success_head, 1, 2, orderInfoBean);
        }
    }
}
