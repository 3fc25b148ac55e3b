/*
 * Backs the cart's store coupon list. initCoupon keeps the caller's coupon list and builds a
 * vlayout delegate adapter over that same list. ReceiveStoreCoupon posts a coupon code to the
 * claim endpoint. On success, the returned coupon replaces the entry at the clicked position and
 * the whole list goes back to the view with a toast; on failure, the view shows a non-refresh
 * error. initCoupon has to run before ReceiveStoreCoupon so that the position indexes the list the
 * adapter shows.
 */
package com.rennofen.user.mrb.contract.order;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.shoppingcart.CartListEntity;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartStoreCouponListContract {
    public interface View extends LoadingView<List<CartListEntity.ReceiveStoreCouponEntity>> {
    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * Starts empty; initCoupon replaces it with the caller's list, the same object the adapter
         * reads rows from, so set() in onNext changes what the adapter binds.
         */
        private List<CartListEntity.ReceiveStoreCouponEntity> couponBeanList=new ArrayList<>();

        /**
         * position is the adapter row; while the list is still the initial empty one, any position
         * makes set() throw IndexOutOfBoundsException.
         */
        public void ReceiveStoreCoupon(String couponCode, int position) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("couponCode", couponCode);
            ApiHelper.getClient().execute(ApiHelper.getService().receiveCartStoreCoupon(ApiHelper.toJsonBody(params)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<CartListEntity.ReceiveStoreCouponEntity>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<CartListEntity.ReceiveStoreCouponEntity> model) {
                            // Replaces the row in place, e.g. a claim at position 2 swaps index 2
                            // for the server's entity; a null getData() is stored as is and the
                            // adapter's null check then skips that row.
                            couponBeanList.set(position, model.getData());
                            getView().showToast("领取成功");
                            // The full list is passed with pullToRefresh false, not only the
                            // changed row.
                            getView().showContent(false,couponBeanList);

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showError(false,throwable.code,throwable.message);

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * The same list object is kept here and passed twice to the adapter, as the base data and
         * as the array rows read from, so all three share one list.
         */
        public BaseDelegateAdapter initCoupon(List<CartListEntity.ReceiveStoreCouponEntity> couponBeanList, String storeCode) {
            this.couponBeanList=couponBeanList;
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // 10dp gap between coupon rows.
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10.0F));
            // Arguments are left, top, right, bottom: 10dp above and below the section, none at
            // the sides.
            layoutHelper.setMargin(SizeUtils.dp2px(0.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(0.0F), SizeUtils.dp2px(10.0F));

            // viewType is 1; storeCode goes to the row listeners, which pass it on when
            // navigating.
            return new CouponDelegateAdapter(this, getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_store_coupon_item1, couponBeanList, 1, couponBeanList, storeCode);
        }
    }
}
