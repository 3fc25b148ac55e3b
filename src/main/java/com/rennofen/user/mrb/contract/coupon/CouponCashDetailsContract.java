/*
 * Contract for a coupon detail screen. getCouponCashDetails loads a coupon by code, shows loading
 * at start, and caches the result in cashDetailsEntity before passing it to showContent; errors go
 * to showError. receiveStoreCoupon claims a coupon by posting its code as JSON and shows a wait
 * dialog while the request runs. It then hands the returned coupon, the same code and the server
 * message to showReceiveInfo, while failures only show a toast.
 */
package com.rennofen.user.mrb.contract.coupon;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class CouponCashDetailsContract {
    public interface View extends LoadingView<StoreCouponBean> {
        void showReceiveInfo(StoreCouponBean data,String couponCode,String msg);
    }

    public static class Presenter extends ViewTypePresenter<CouponCashDetailsContract.View> {
        /**
         * Holds the most recent detail payload and is null if the server returned no data; read
         * back through getCashDetailsEntity.
         */
        StoreCouponBean cashDetailsEntity;

        public StoreCouponBean getCashDetailsEntity() {
            return cashDetailsEntity;
        }
        /**
         * 券详情
         */
        public void getCouponCashDetails(String code){
            ApiHelper.getClient().request(ApiHelper.getService().getCouponCashDetails(code),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<StoreCouponBean>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // The flag is always true here because this screen has a single load
                            // with no paging; showContent and showError receive the same value.
                            getView().showLoading(true);

                        }

                        @Override
                        public void onNext(BaseModel<StoreCouponBean> bean) {
                            // Stored before the view is notified, so getCashDetailsEntity already
                            // returns the new value inside showContent.
                            cashDetailsEntity = bean.getData();
                            getView().showContent(true,cashDetailsEntity);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable ex) {
                            getView().showError(true,ex.code,ex.message);

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 领取优惠券
         */
        public void receiveStoreCoupon(String couponCode) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("couponCode",couponCode);
            ApiHelper.getClient().request(ApiHelper.getService().receiveStoreCoupon(ApiHelper.toJsonBody(map)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<StoreCouponBean>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // WaitDialog.show here is paired with WaitDialog.dismiss in onCompleted.
                            WaitDialog.show(getView().getContextActivity(),"领取中...");
                        }

                        @Override
                        public void onNext(BaseModel<StoreCouponBean> bean) {
                            StoreCouponBean data = bean.getData();
                            // couponCode comes from the method argument, not the response, so the
                            // view knows which coupon was claimed even when data is null.
                            getView().showReceiveInfo(data,couponCode,bean.getMsg());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable ex) {
                            // Failures go to a toast rather than the showError path used by the
                            // details load, so the details already on screen stay in place.
                            getView().showToast(ex.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }
    }
}
