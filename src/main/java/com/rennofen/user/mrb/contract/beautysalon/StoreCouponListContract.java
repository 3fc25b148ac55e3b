/*
 * Loads a store's coupons page by page, lets the user claim one, and builds the list adapter that
 * shows them. getStoreCoupon comes first: it records StoreCode, which the row listeners read, and
 * fills couponBeanList, whose slots ReceiveStoreCoupon later overwrites. Each reply reaches the
 * View through showContent or showError, always with the whole accumulated list rather than only
 * the new page. The View also supplies the lifecycle provider each request is bound to and the
 * activity used for resources.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreCouponListContract {

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * A refresh resets this to 1, a load-more increments it before sending, and a failed
         * request steps it back. For example, pages 1 and 2 load, then a failed 3 leaves it at 2
         * so the next load-more asks for 3 again.
         */
        int pageNo = 1;//加载的页数
        String StoreCode;
        private List<StoreCouponBean> couponBeanList = new ArrayList<>();
        /**
         * Request body reused across calls: size is set once to 20, while page and storeCode are
         * overwritten on every call.
         */
        private Map mStoreCouponRequest;

        public void getStoreCoupon(final boolean pullToRefresh, String StoreCode) {
            this.StoreCode = StoreCode;
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            if (mStoreCouponRequest == null) {
                mStoreCouponRequest = new HashMap();
                mStoreCouponRequest.put("size", 20);
            }
            mStoreCouponRequest.put("page", pageNo);
            mStoreCouponRequest.put("storeCode", StoreCode);
            ApiHelper.getClient().execute(ApiHelper.getService().getStoreCouponList(
                    ApiHelper.toJsonBody(mStoreCouponRequest)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<List<StoreCouponBean>>>() {

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<StoreCouponBean>> model) {
                            // A refresh replaces the list and a load-more appends to it; with 20
                            // per page, a refresh followed by two load-mores holds up to 60
                            // coupons.
                            List<StoreCouponBean> data = model.getData();
                            if (pullToRefresh) {
                                couponBeanList.clear();
                            }
                            couponBeanList.addAll(data);
                            getView().showContent(pullToRefresh, couponBeanList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            // Undo the increment so the next load-more retries the same page; the
                            // count never drops below 1.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, t.code, t.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }


        /**
         * position must index couponBeanList as it stands when the reply arrives, because set
         * replaces that slot and throws if the index is out of range.
         */
        public void ReceiveStoreCoupon(String couponCode, int position) {

            Map map = new HashMap();
            map.put("couponCode", couponCode);
            ApiHelper.getClient().execute(
                    ApiHelper.getService().receiveStoreCoupon(ApiHelper.toJsonBody(map)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<StoreCouponBean>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<StoreCouponBean> model) {
                            couponBeanList.set(position, model.getData());
                            getView().showToast("领取成功");
                            // false marks this as no refresh, and the whole list, including the
                            // replaced entry, is passed again.
                            getView().showContent(false, couponBeanList);

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            // Claim failures also report false, the same flag a failed load-more
                            // uses.
                            getView().showError(false, t.code, t.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });

        }

        /**
         * The parameter shadows the field of the same name, so the adapter holds the caller's
         * list, as both its data and the array rows are read from. It is this presenter's own list
         * only if the caller hands that one in.
         */
        public BaseDelegateAdapter initCoupon(List<StoreCouponBean> couponBeanList) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            helper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // White background, 10 dp between rows, 10 dp above and below the block, and no side
            // margins.
            helper.setDividerHeight(SizeUtils.dp2px(10));
            helper.setMargin(SizeUtils.dp2px(0), SizeUtils.dp2px(10), SizeUtils.dp2px(0), SizeUtils.dp2px(10));
            return new StoreCouponListAdapter(this, getView().getContextActivity(), helper,
                    R.layout.adapter_store_coupon_item1, couponBeanList, 1, couponBeanList);
        }
    }

    public interface View extends LoadingView<List<StoreCouponBean>> {
    }

}
