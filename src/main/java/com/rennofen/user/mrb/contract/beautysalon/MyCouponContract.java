/*
 * Defines the my-coupons screen's view callbacks and the presenter that loads its data. The
 * presenter sends JSON requests through ApiHelper tied to the view's lifecycle provider, and each
 * success callback pushes its result to the view: a paged coupon list that accumulates across
 * load-more calls, the coupon reminder switch, and per-type coupon counts. Failures do nothing
 * except for the list, which rolls back its page and reports the error. initProject builds the
 * vlayout adapter that renders the list and routes row taps.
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
import com.rennofen.user.mrb.entity.beantySalon.CouponCountInfoBean;
import com.rennofen.user.mrb.entity.beantySalon.CouponRemindBean;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCouponContract {
    public interface View extends LoadingView<BaseModel2<List<StoreCouponBean>>> {
        void getCouponRemind(CouponRemindBean couponRemindBean);
        void getCouponCount(List<CouponCountInfoBean> listCouponCount);
    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * Last page requested; starts at 1, is moved by getMyCouponList and is rolled back on
         * failure.
         */
        private int page = 1;
        /**
         * Single accumulator handed to showContent on every success; a refresh clears its records,
         * a load more appends to them.
         */
        BaseModel2<List<StoreCouponBean>> couponList = new BaseModel2<>();
        private Map mStoreCouponRequest;
        /**
         * Last reminder state returned by the server; setCouponRemind reads it to choose which
         * value to send.
         */
        CouponRemindBean couponRemindBean;

        /**
         * @param refresh : 刷新pull to refresh
         * @param couponType 优惠券类型，大于0时才提交
         * @param orderBy 优惠券排序规则，大于0时才提交
         *
         */
        public void getMyCouponList(boolean refresh,int couponType,int orderBy) {
            // Example: after pages 1 and 2 have loaded, page is 2, so a load more asks for page 3,
            // while a refresh always asks for page 1.
            if (refresh) {
                page = 1;
            } else {
                page++;
            }
            // A fresh map on each call, so filters from an earlier call never carry over; size 20
            // fixes the page length.
            mStoreCouponRequest = new HashMap();
            mStoreCouponRequest.put("size",20);
            mStoreCouponRequest.put("page",page);
            mStoreCouponRequest.put("queryMemberCouponState",1);
            if(couponType >0) {
                mStoreCouponRequest.put("couponType",couponType);
            }
            if(orderBy >0) {
                mStoreCouponRequest.put("orderBy",orderBy);
            }
            ApiHelper.getClient().execute(ApiHelper.getService().getMyCouponList(ApiHelper
                    .toJsonBody(mStoreCouponRequest)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<StoreCouponBean>>>>() {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Undoes the increment so the next load more retries the same page, e.g. a
                    // failed page 3 leaves page at 2; page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    getView().showError(refresh, e.code, e.message);
                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<StoreCouponBean>>> couponToReceiveBeanBaseModel2) {
                    // Records may still be null before the first success, so the list is created
                    // before anything is cleared or appended.
                    if (couponList.getRecords() == null) {
                        couponList.setRecords(new ArrayList<StoreCouponBean>());
                    }
                    if (refresh) {
                        couponList.getRecords().clear();
                    }
                    // A response without data leaves records and total unchanged, yet the view is
                    // still told to show content.
                    if (couponToReceiveBeanBaseModel2.getData() != null) {
                        if (couponToReceiveBeanBaseModel2.getData().getRecords() != null) {
                            couponList.getRecords().addAll(couponToReceiveBeanBaseModel2.getData().getRecords());
                        }
                        couponList.setTotal(couponToReceiveBeanBaseModel2.getData().getTotal());
                    }
                    getView().showContent(refresh, couponList);
                }

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }

        public void getCouponRemind(){
            ApiHelper.getClient().execute(ApiHelper.getService().getCouponRemind(ApiHelper
                    .toJsonBody(new HashMap<>())) , getView().getLifecycleProvider(),new HttpCallback<BaseModel<CouponRemindBean>>() {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onNext(BaseModel<CouponRemindBean> couponRemindBeanBaseModel2) {
                    couponRemindBean=couponRemindBeanBaseModel2.getData();
                    getView().getCouponRemind(couponRemindBeanBaseModel2.getData());
                }

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Toggles the reminder: a cached state with offOn nonzero sends 0, and every other case,
         * including no state fetched yet, sends 1. Call getCouponRemind first, or the first toggle
         * always sends 1.
         */
        public void setCouponRemind(){
            mStoreCouponRequest = new HashMap();
            if(couponRemindBean!=null&& couponRemindBean.getOffOn()!=0){
                mStoreCouponRequest.put("offOn",0);
            }else{
                mStoreCouponRequest.put("offOn",1);
            }
            ApiHelper.getClient().execute(ApiHelper.getService().setCouponRemind(ApiHelper
                    .toJsonBody(mStoreCouponRequest)) , getView().getLifecycleProvider(),new HttpCallback<BaseModel<CouponRemindBean>>() {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onNext(BaseModel<CouponRemindBean> couponRemindBeanBaseModel2) {
                    // Caches the server's reply so the next toggle flips from it.
                    couponRemindBean=couponRemindBeanBaseModel2.getData();
                    getView().getCouponRemind(couponRemindBeanBaseModel2.getData());
                }

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }
        public void getCouponCount(){
            ApiHelper.getClient().execute(ApiHelper.getService().getCouponCount(ApiHelper
                    .toJsonBody(new HashMap<>())) , getView().getLifecycleProvider(),new HttpCallback<BaseModel<List<CouponCountInfoBean>>>() {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onNext(BaseModel<List<CouponCountInfoBean>> listBaseModel2) {
                    getView().getCouponCount(listBaseModel2.getData());
                }

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * The same data list goes in as both the base list and the list the adapter reads rows
         * from, with view type 1.
         */
        public BaseDelegateAdapter initProject(final List<StoreCouponBean> data) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));

            // Rows sit 10dp apart, with 10dp above and below the block and no side margin.
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10));
            layoutHelper.setMargin(SizeUtils.dp2px(0), SizeUtils.dp2px(10), SizeUtils.dp2px(0), SizeUtils.dp2px(10));
            BaseDelegateAdapter mCouponListAdapter = new CouponListAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_my_coupon, data,1, data);
            return mCouponListAdapter;
        }
    }
}
