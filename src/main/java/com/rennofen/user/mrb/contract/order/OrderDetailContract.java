/*
 * Drives the order detail screen by running each server request through the ApiHelper client, tied
 * to the view's lifecycle provider, and reporting back only through View callbacks, toasts,
 * dialogs and bus events. getOrderProjectDetails feeds the loading, content and error states, and
 * recommended projects are passed straight to showRecommendProject. An order's items can be added
 * to the cart in one batch, or a single project can be added; both post a cart refresh event on
 * success. orderCheck checks a cart selection before opening the confirm screen, and cancelOrderV2
 * and deleteOrder share one wait dialog. The presenter keeps no fields of its own, so its calls
 * may come in any order, and each callback reads getView() again when its response arrives.
 */
package com.rennofen.user.mrb.contract.order;

import android.os.Bundle;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.contract.other.ProjectRecommendPresenter;
import com.rennofen.user.mrb.entity.order.BatchCartBean;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartSureListBean;
import com.rennofen.user.mrb.ui.order.activity.OrderConfirmNewActivity;
import com.rennofen.user.mrb.widgets.LoadingDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailContract {
    /**
     * The screen's contract: LoadingView supplies the loading, content and error states for an
     * OrderInfoBean, and the three methods added here report results that are specific to this
     * screen.
     */
    public interface View extends LoadingView<OrderInfoBean> {

        void showRecommendProject(boolean pullToRefresh, List<StoreProjectEntity> storeProjectEntities);

        void cancelOrderSuccess();

        void deleteOrderSuccess();
    }

    /**
     * Shares its request pattern with the other presenters: build a body, pass the view's
     * lifecycle provider, and handle the result in an inline HttpCallback. loadRecommendProject is
     * its override of the base class.
     */
    public static class Presenter extends ProjectRecommendPresenter<View> {


        /**
         * Sends the selection as a JSON body to checkOrder. Any response that reaches onNext opens
         * OrderConfirmNewActivity, and the Boolean payload is never read.
         */
        public void orderCheck(CartSureListBean mBeans) {
            ApiHelper.getClient().execute(
                    ApiHelper.getService().checkOrder(ApiHelper.toJsonBody(mBeans)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<Boolean>>() {
                        @Override
                        public void onNext(BaseModel<Boolean> model) {
                            Bundle bundle = new Bundle();
                            // The same bean object goes to the confirm screen under the key
                            // "cardList"; putSerializable means the CartSureListBean type has to
                            // be Serializable.
                            bundle.putSerializable("cardList", mBeans);
                            ActivityUtils.startActivity(bundle, getView().getContextActivity(), OrderConfirmNewActivity.class);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        // Nothing is shown while the check runs; the user sees feedback only when
                        // the screen opens or the error toast appears.
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    }
            );
        }

        /**
         * A null order, null items or an empty item list ends with a toast and sends no request.
         */
        public void saveCartBatch(OrderInfoBean mOrderInfoBean) {
            if (mOrderInfoBean == null || mOrderInfoBean.getItems() == null || mOrderInfoBean.getItems().size() == 0) {
                getView().showToast("暂无商品可添加到购物车");
                return;
            }
            List<BatchCartBean> mBeans = new ArrayList<>();
            // Builds one entry per order item, each with quantity 1, and merges no duplicates. For
            // example, an order whose three items share one serviceId sends three entries with num
            // 1 each.
            for (ProjectInfoBean serviceListBean : mOrderInfoBean.getItems()) {
                BatchCartBean mBatchCartBean = new BatchCartBean();
                mBatchCartBean.setNum(1);
                mBatchCartBean.setProjectId(serviceListBean.getServiceId());
                mBatchCartBean.setStoreCode(serviceListBean.getStoreCode());
                mBeans.add(mBatchCartBean);
            }
            ApiHelper.getClient().execute(
                    ApiHelper.getService().saveCartBatch(ApiHelper.toJsonBody(mBeans)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> model) {
                            getView().showToast("加入购物车成功");
                            // Other screens that listen on "TAG_CART_REFRESH" learn the cart has
                            // changed; the value posted is always true.
                            RxBus.get().post("TAG_CART_REFRESH", true);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Failures go to LoadingDialog rather than a toast, and the two
                            // numeric arguments are passed as they stand.
                            LoadingDialog.showLoadDialog(getView().getContextActivity(), e.message, 3, 2);
                        }

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    }
            );
        }

        /**
         * Adds one project with quantity 1 by sending a map with the keys num, projectId and
         * storeCode, the same fields the batch call sends for each entry.
         */
        public void saveCart(int mServiceId, String mStoreCode) {
            final Map<String, Object> map = new HashMap<>();
            map.put("num", 1);
            map.put("projectId", mServiceId);
            map.put("storeCode", mStoreCode);
            ApiHelper.getClient().execute(
                    ApiHelper.getService().saveCart(ApiHelper.toJsonBody(map)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> model) {
                            getView().showToast("加入购物车成功");
                            RxBus.get().post("TAG_CART_REFRESH", true);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            LoadingDialog.showLoadDialog(getView().getContextActivity(), e.message, 3, 2);
                        }

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    }
            );

        }

        /**
         * Runs the full LoadingView cycle. start shows loading, onNext passes the data to
         * showContent, even when it is null, and onError passes the code and message to showError.
         * pullToRefresh is carried into each step so the view can choose which indicator to use.
         */
        public void getOrderProjectDetails(final boolean pullToRefresh, String orderNo) {
            ApiHelper.getClient().execute(
                    ApiHelper.getService().getOrderProjectDetails(orderNo),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<OrderInfoBean>>() {

                        @Override
                        public void onNext(BaseModel<OrderInfoBean> model) {
                            getView().showContent(pullToRefresh, model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }
            );
        }

        /**
         * Passes the list and refresh flag from the base presenter to the view unchanged.
         */
        @Override
        public void loadRecommendProject(boolean refresh, List<StoreProjectEntity> list) {
            getView().showRecommendProject(refresh, list);
        }


        /**
         * The order number and reason go in the JSON body. The wait dialog opens in start and is
         * closed by dismiss() in onCompleted, while onError only shows a toast.
         */
        public void cancelOrderV2(String orderNo, String reason) {
            Map<String, Object> parmasMap = new HashMap<>();
            parmasMap.put("orderNo", orderNo);
            parmasMap.put("reason", reason);
            ApiHelper.getClient().execute(
                    ApiHelper.getService().cancelOrderV2(ApiHelper.toJsonBody(parmasMap)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> model) {
                            getView().cancelOrderSuccess();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.getMessage());
                        }

                        @Override
                        public void onCompleted() {
                            dismiss();
                        }

                        @Override
                        public void start(Disposable disposable) {
                            WaitDialog.show(getView().getContextActivity(), "取消中...");
                        }

                    }
            );
        }

        /**
         * Unlike cancelOrderV2, the order number goes straight into the service call rather than
         * into a JSON body.
         */
        public void deleteOrder(String OrderNo) {
            ApiHelper.getClient().execute(
                    ApiHelper.getService().deleteOrder(OrderNo),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> model) {
                            getView().deleteOrderSuccess();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.getMessage());
                        }

                        @Override
                        public void onCompleted() {
                            dismiss();
                        }

                        @Override
                        public void start(Disposable disposable) {
                            WaitDialog.show(getView().getContextActivity(), "加载中...");
                        }

                    }
            );
        }

        /**
         * WaitDialog.dismiss is a static call that closes the shown wait dialog, so cancel and
         * delete share this helper.
         */
        private void dismiss() {
            WaitDialog.dismiss();
        }

    }
}
