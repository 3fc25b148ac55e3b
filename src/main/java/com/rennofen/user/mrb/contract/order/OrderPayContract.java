/*
 * Runs payment for orders and reservations, and afterwards checks whether the payment went
 * through. The caller first stores the platform number, pay type, order number, reservation number
 * and trade number through the setters; every request reads these fields at the moment it is
 * built. getOrderPayTypes fills the pay-type list, and submitOrderPay and submitReservationPay
 * pick an endpoint by mPayType and report through onOrderPaySuccess, or, on the reservation
 * default path, post bus events, navigate to a result route and finish the activity. getPayResult
 * chooses between the reservation check, a trade-status check and a direct fetch of order info.
 * Every request except getOrderPayTypes shows a WaitDialog in start and closes it in onCompleted.
 */
package com.rennofen.user.mrb.contract.order;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.entity.order.PayRecordAliEntity;
import com.rennofen.user.mrb.entity.order.PayRecordEntity;
import com.rennofen.user.mrb.entity.response.PayTypeEntity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPayContract {
    /**
     * ActivityView supplies the getContextActivity, showToast and getLifecycleProvider calls that
     * the presenter uses.
     */
    public interface View extends ActivityView {

        void showOrderPayTypes(List<PayTypeEntity> orderTypes);

        /**
         * What data holds depends on the path: a PayRecordEntity for pay type 1, a
         * PayRecordAliEntity (possibly null) for type 2, null when success arrives as error code
         * 2000, and the raw response data for the default branch.
         */
        void onOrderPaySuccess(int payType, Object data);

        /**
         * Receives a single order picked by getOrderPayByNo.
         */
        void showOrderInfo(OrderInfoBean orderInfoBean);
    }

    /**
     * Holds the payment state in fields, not parameters, so the setters have to run before any
     * submit or query method that reads them.
     */
    public static class Presenter extends PayContractPresenter<View> {

        /**
         * Sent as platformNo in submitOrderPay, even when it is null, and used as the lookup key
         * in getOrderPayByNo.
         */
        private String mPlatformNo;
        /**
         * Stays 0 until setPayType is called. With 0, payType is left out of the params and the
         * default branch of each switch runs.
         */
        private int mPayType;
        /**
         * May hold several numbers separated by commas; getOrderPayByNo matches orders against the
         * first one only.
         */
        private String mOrderNo;
        /**
         * When null or empty, getPayResult skips the trade check. It is also the number sent by
         * getReservationOutTradeNo.
         */
        private String outTradeNo;

        /**
         * A non-empty value sends getPayResult down the reservation path, and submitReservationPay
         * sends it as reservationNo.
         */
        private String reservationNo;

        public String getReservationNo() {
            return reservationNo;
        }

        public void setReservationNo(String reservationNo) {
            this.reservationNo = reservationNo;
        }

        public void setOutTradeNo(String tradeNo) {
            this.outTradeNo = tradeNo;
        }

        /**
         * The order of the checks matters: reservationNo is tested first, so it wins even when
         * outTradeNo is also set. For example, reservationNo null with outTradeNo "" goes to
         * getOrderPayByNo, while reservationNo null with outTradeNo "T1" goes to getOutTradeNo,
         * which calls getOrderPayByNo only when the status is 1. The CharSequence cast selects the
         * StringUtils overload that treats both null and "" as empty.
         */
        @Override
        public void getPayResult() {
            if (!StringUtils.isEmpty((CharSequence) reservationNo)) {
                getReservationOutTradeNo();
            } else if (StringUtils.isEmpty((CharSequence) outTradeNo)) {
                getOrderPayByNo();
            } else {
                getOutTradeNo();
            }
        }

        /**
         * On failure the view still receives a call, with an empty list, so it always gets an
         * answer; on success the server's list is passed as is, even if it is null.
         */
        public void getOrderPayTypes() {
            ApiHelper.getClient()
                    .execute(ApiHelper.getService().getOrderPayTypes(),
                            getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<List<PayTypeEntity>>>() {
                                @Override
                                public void onNext(BaseModel<List<PayTypeEntity>> model) {
                                    List<PayTypeEntity> data = model.getData();
                                    getView().showOrderPayTypes(data);
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    List<PayTypeEntity> list = new ArrayList<>();
                                    getView().showOrderPayTypes(list);
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void start(Disposable d) {

                                }
                            });
        }

        /**
         * clientChannel is always 3. payType is added only when it is above 0, platformNo is
         * always added, even as null, and orderNo only when it is neither null nor "". For
         * example, payType 0 with orderNo "" sends {clientChannel: 3, platformNo: p} and takes the
         * default branch.
         */
        public void submitOrderPay() {
            Map<String, Object> params = new HashMap<>();
            params.put("clientChannel", 3);
            if (mPayType > 0) {
                params.put("payType", mPayType);
            }
            params.put("platformNo", mPlatformNo);
            if (mOrderNo != null && !mOrderNo.equals("")) {
                params.put("orderNo", mOrderNo);
            }
            // Each pay type calls its own endpoint and reports success in its own way; every case
            // ends with return, which keeps Java from falling through into the next case and
            // firing a second request.
            switch (mPayType) {
                case 1:
                    ApiHelper.getClient().execute(
                            ApiHelper.getService().submitOrderPayRecord(ApiHelper.toJsonBody(params)),
                            getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<PayRecordEntity>>() {

                                @Override
                                public void onNext(BaseModel<PayRecordEntity> model) {
                                    // When the response has no data, the view gets no callback at
                                    // all; onCompleted still closes the dialog.
                                    if (model.getData() != null) {
                                        getView().onOrderPaySuccess(mPayType, model.getData());
                                    }
                                }

                                @Override
                                public void start(Disposable disposable) {
                                    WaitDialog.show(getView().getContextActivity(), "正在支付...");
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    getView().showToast(e.message);
                                }

                                @Override
                                public void onCompleted() {
                                    dismiss();
                                }
                            });
                    return;
                case 2:
                    ApiHelper.getClient().execute(
                            ApiHelper.getService().submitOrderAliPay(ApiHelper.toJsonBody(params)),
                            getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<PayRecordAliEntity>>() {

                                @Override
                                public void onNext(BaseModel<PayRecordAliEntity> model) {
                                    // The Ali record is passed on without a null check, unlike
                                    // case 1.
                                    getView().onOrderPaySuccess(mPayType, model.getData());
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    getView().showToast(e.message);
                                }

                                @Override
                                public void start(Disposable disposable) {
                                    WaitDialog.show(getView().getContextActivity(), "正在支付...");
                                }

                                @Override
                                public void onCompleted() {
                                    dismiss();
                                }
                            });
                    return;
                case 4:
                    ApiHelper.getClient().execute(
                            ApiHelper.getService().submitOrderPay(ApiHelper.toJsonBody(params)),
                            getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<Object>>() {

                                // For type 4 a normal response triggers nothing; success reaches
                                // the view only through the code 2000 branch in onError.
                                @Override
                                public void onNext(BaseModel<Object> model) {
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    // The code treats error code 2000 as a finished payment and
                                    // calls onOrderPaySuccess with null data instead of showing a
                                    // toast.
                                    if (e.code == 2000) {
                                        getView().onOrderPaySuccess(mPayType, null);
                                    } else {
                                        getView().showToast(e.message);
                                    }
                                }

                                @Override
                                public void start(Disposable disposable) {
                                    WaitDialog.show(getView().getContextActivity(), "正在支付...");
                                }

                                @Override
                                public void onCompleted() {
                                    dismiss();
                                }
                            });
                    return;
                default:
                    // Uses the same endpoint as type 4, but also reports success from onNext when
                    // data is present, so either path can reach the view.
                    ApiHelper.getClient().execute(
                            ApiHelper.getService().submitOrderPay(ApiHelper.toJsonBody(params)),
                            getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<Object>>() {

                                @Override
                                public void onNext(BaseModel<Object> model) {
                                    if (model.getData() != null) {
                                        getView().onOrderPaySuccess(mPayType, model.getData());
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    if (e.code == 2000) {
                                        getView().onOrderPaySuccess(mPayType, null);
                                    } else {
                                        getView().showToast(e.message);
                                    }
                                }

                                @Override
                                public void start(Disposable disposable) {
                                    WaitDialog.show(getView().getContextActivity(), "正在支付...");
                                }

                                @Override
                                public void onCompleted() {
                                    dismiss();
                                }
                            });
                    return;
            }
        }

        /**
         * Builds the same params as submitOrderPay, except that reservationNo, added even when
         * null, replaces platformNo and orderNo.
         */
        public void submitReservationPay() {
            Map<String, Object> params = new HashMap<>();
            params.put("clientChannel", 3);
            if (mPayType > 0) {
                params.put("payType", mPayType);
            }
            params.put("reservationNo", reservationNo);
            switch (mPayType) {
                case 1:
                    ApiHelper.getClient().execute(
                            ApiHelper.getService().submitReservationPayRecord(ApiHelper.toJsonBody(params)),
                            getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<PayRecordEntity>>() {

                                @Override
                                public void onNext(BaseModel<PayRecordEntity> model) {
                                    // Same rule as the order path: without data no callback is
                                    // made, and the dialog still closes in onCompleted.
                                    if (model.getData() != null) {
                                        getView().onOrderPaySuccess(mPayType, model.getData());
                                    }
                                }

                                @Override
                                public void start(Disposable disposable) {
                                    WaitDialog.show(getView().getContextActivity(), "正在支付...");
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    getView().showToast(e.message);
                                }

                                @Override
                                public void onCompleted() {
                                    dismiss();
                                }
                            });
                    return;
                case 2:
                    ApiHelper.getClient().execute(
                            ApiHelper.getService().submitReservationAliPay(ApiHelper.toJsonBody(params)),
                            getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<PayRecordAliEntity>>() {

                                @Override
                                public void onNext(BaseModel<PayRecordAliEntity> model) {
                                    getView().onOrderPaySuccess(mPayType, model.getData());
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    getView().showToast(e.message);
                                }

                                @Override
                                public void start(Disposable disposable) {
                                    WaitDialog.show(getView().getContextActivity(), "正在支付...");
                                }

                                @Override
                                public void onCompleted() {
                                    dismiss();
                                }
                            });
                    // Alipay reports back through toAliPay; falling into the generic request would take its
                    // answer as paid.
                    return;
                // Here success, whether from onNext or from error code 2000, does not go through
                // onOrderPaySuccess. Instead it posts both bus events with "1", opens the result
                // route and finishes the activity.
                default:
                    ApiHelper.getClient().execute(
                            ApiHelper.getService().submitReservationPay(ApiHelper.toJsonBody(params)),
                            getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<Object>>() {

                                @Override
                                public void onNext(BaseModel<Object> model) {
                                    RxBus.get().post("BUS_TAG_APPOINTMENT_REFLUSH", "1");
                                    RxBus.get().post("BUS_ORDER_COUPON_RECEIVE_SUCCESS", "1");
                                    ARouter.getInstance().build("/appointment/cancelappointment_success").navigation();
                                    // Finishing after navigation closes this payment activity, so
                                    // the user cannot come back to it from the result screen.
                                    getView().getContextActivity().finish();
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    if (e.code == 2000) {
                                        RxBus.get().post("BUS_TAG_APPOINTMENT_REFLUSH", "1");
                                        RxBus.get().post("BUS_ORDER_COUPON_RECEIVE_SUCCESS", "1");
                                        ARouter.getInstance().build("/appointment/cancelappointment_success").navigation();
                                        getView().getContextActivity().finish();
                                    } else {
                                        getView().showToast(e.message);
                                    }
                                }

                                @Override
                                public void start(Disposable disposable) {
                                    WaitDialog.show(getView().getContextActivity(), "正在支付...");
                                }

                                @Override
                                public void onCompleted() {
                                    dismiss();
                                }
                            });
                    return;
            }
        }


        private void dismiss() {
            WaitDialog.dismiss();
        }

        /**
         * Asks the server for the status of outTradeNo. Status 1 leads to getOrderPayByNo to show
         * the order, and any other value shows a failure toast. For example, a reply of 0 gives
         * the toast and no order lookup.
         */
        public void getOutTradeNo() {
            ApiHelper.getClient()
                    .execute(ApiHelper.getService().queryOutTradeNo(outTradeNo),
                            getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<Integer>>() {
                                @Override
                                public void onNext(BaseModel<Integer> model) {
                                    // The Integer is unboxed for the comparison with 1.
                                    if (model.getData() == 1) {
                                        getOrderPayByNo();
                                    } else {
                                        getView().showToast("支付失败");
                                    }
                                }

                                @Override
                                public void start(Disposable disposable) {
                                    WaitDialog.show(getView().getContextActivity(), "");
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    getView().showToast(e.message);
                                }

                                @Override
                                public void onCompleted() {
                                    dismiss();
                                }
                            });
        }

        /**
         * Checks the reservation status using outTradeNo. Status 1 runs the same events,
         * navigation and finish sequence as the default path of submitReservationPay.
         */
        public void getReservationOutTradeNo() {
            ApiHelper.getClient()
                    .execute(ApiHelper.getService().queryReservationOutTradeNo(outTradeNo),
                            getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<Integer>>() {
                                @Override
                                public void onNext(BaseModel<Integer> model) {
                                    if (model.getData() == 1) {
                                        RxBus.get().post("BUS_TAG_APPOINTMENT_REFLUSH", "1");
                                        RxBus.get().post("BUS_ORDER_COUPON_RECEIVE_SUCCESS", "1");
                                        ARouter.getInstance().build("/appointment/cancelappointment_success").navigation();
                                        getView().getContextActivity().finish();
                                    } else {
                                        getView().showToast("支付失败");
                                    }
                                }

                                @Override
                                public void start(Disposable disposable) {
                                    WaitDialog.show(getView().getContextActivity(), "");
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    getView().showToast(e.message);
                                }

                                @Override
                                public void onCompleted() {
                                    dismiss();
                                }
                            });
        }

        /**
         * Loads every order under mPlatformNo and shows those whose number equals the first entry
         * of mOrderNo, or simply the first order when mOrderNo is null or "". For example,
         * mOrderNo "A1,B2" with the orders [B2, A1] shows only A1.
         */
        public void getOrderPayByNo() {
            ApiHelper.getClient()
                    .execute(ApiHelper.getService().getOrderPayByNo(mPlatformNo),
                            getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<List<OrderInfoBean>>>() {
                                @Override
                                public void onNext(BaseModel<List<OrderInfoBean>> model) {
                                    List<OrderInfoBean> data = model.getData();
                                    // isNotEmpty is false for both a null and an empty list, so
                                    // either one ends here without calling the view.
                                    if (!CollectionUtils.isNotEmpty(data)) {
                                        return;
                                    }
                                    if (mOrderNo != null && !mOrderNo.equals("")) {
                                        String[] split = mOrderNo.split(",");
                                        for (OrderInfoBean orderInfoBean : data) {
                                            // Every order that matches is shown, so a reply
                                            // holding the same number twice calls showOrderInfo
                                            // twice.
                                            if (orderInfoBean.getOrderNo().equals(split[0])) {
                                                getView().showOrderInfo(orderInfoBean);
                                            }
                                        }
                                    } else {
                                        getView().showOrderInfo(data.get(0));
                                    }
                                }

                                @Override
                                public void start(Disposable disposable) {
                                    WaitDialog.show(getView().getContextActivity(), "");
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    getView().showToast(e.message);
                                }

                                @Override
                                public void onCompleted() {
                                    dismiss();
                                }
                            });
        }

        /**
         * Sends empty strings for orderNo and tradeNo. The password goes as the MD5 hex of the
         * input with a fixed suffix added, lowercased because encryptMD5ToString returns upper
         * case. A successful response does nothing here; only errors reach the view, as a toast.
         */
        public void payMyt(String psw) {
            Map<String, Object> params = new HashMap<>();
            params.put("orderNo", "");
            params.put("tradeNo", "");
            params.put("payPassword", EncryptUtils.encryptMD5ToString(psw + "PAY_PASSWORD_SALT").toLowerCase());
            ApiHelper.getClient()
                    .execute(ApiHelper.getService().payMyt(ApiHelper.toJsonBody(params)),
                            getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel>() {

                                @Override
                                public void onNext(BaseModel model) {
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    getView().showToast(e.message);
                                }

                                @Override
                                public void start(Disposable disposable) {
                                    WaitDialog.show(getView().getContextActivity(), "");
                                }

                                @Override
                                public void onCompleted() {
                                    dismiss();
                                }
                            });
        }

        /**
         * Read by submitOrderPay and getOrderPayByNo, so it must be set before either is called.
         */
        public void setPlatformNo(String mPlatformNo) {
            this.mPlatformNo = mPlatformNo;
        }

        /**
         * Decides both the endpoint and the success handling in both submit methods; values other
         * than 1, 2 and 4 fall into the default branch.
         */
        public void setPayType(int payType) {
            this.mPayType = payType;
        }

        /**
         * Read by submitOrderPay and getOrderPayByNo; a list joined with commas is allowed, and
         * only its first entry is used for matching.
         */
        public void setmOrderNo(String mOrderNo) {
            this.mOrderNo = mOrderNo;
        }

    }
}
