/*
 * Defines the view callbacks and presenter for an appointment's detail screen. Each presenter
 * method sends one request through ApiHelper's client, bound to the view's lifecycle provider, and
 * routes the ResultObserver callbacks to view methods. The two detail loaders drive loading,
 * content and error states, and the other methods drive dedicated callbacks for cancelling, the
 * refund amount, state refresh and confirming verification. A detail can be looked up either by
 * numeric id or by reservation number. Both refresh methods store the latest order state in the
 * shared status field, which getHandler reads and resets.
 */
package com.rennofen.user.mrb.contract.appointment;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.appointment.AppintmentDetailsResultBean;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 预约详情契约类
 */
public class AppointmentDetailsContract {

    /**
     * Extends LoadingView typed to the detail bean, so showContent receives an
     * AppintmentDetailsResultBean. The four extra callbacks answer the cancel, refund-amount,
     * refresh and confirm requests.
     */
    public interface View extends LoadingView<AppintmentDetailsResultBean> {

        /**
         * 是否取消预约成功
         */
        void cancelSuccess();

        /**
         * 服务是否核销成功
         *
         * @param state 订单状态
         * @param bean  订单数据
         */
        void verificationSuccess(int state, AppintmentDetailsResultBean bean);

        /**
         * 取消订单要退款的金额
         * @param payMoney 预约费用
         */
        void cancelAppointmentDialog(double payMoney);

        /**
         * 确定核销成功
         */
        void checkedSuccess();
    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * Latest order state seen by either refresh method, where -1 means none has been recorded.
         * getHandler resets it to -1 after reading 3.
         */
        int status = -1;

        /**
         * 获取预约的详情 01
         *
         * @param isPullRefresh 是否是下拉刷新
         * @param id            订单id
         */
        public void getAppointmentDetailsById(final boolean isPullRefresh, int id) {
            // Uses the same endpoint as repeatAppointmentDetailsById but drives the loading,
            // content and error states. isPullRefresh is passed through so the view can tell a
            // pull refresh from a first load.
            ApiHelper.getClient().request(ApiHelper.getService().getAppointmentDetailsById(id), getView().getLifecycleProvider(), new ResultObserver<BaseModel<AppintmentDetailsResultBean>>() {
                @Override
                public void start(Disposable disposable) {
                    getView().showLoading(isPullRefresh);
                }

                @Override
                public void onNext(BaseModel<AppintmentDetailsResultBean> appointmentList) {
                    // getData() is forwarded as is, so the view receives null when the response
                    // carries no data.
                    getView().showContent(isPullRefresh, appointmentList.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(isPullRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 获取预约的详情 02
         *
         * @param isPullRefresh   是否是下拉刷新
         * @param reservationNo 订单号
         */
        public void getAppointmentDetails(final boolean isPullRefresh, String reservationNo) {
            // Identical to getAppointmentDetailsById, except that the order is looked up by
            // reservation number.
            ApiHelper.getClient().request(ApiHelper.getService().getAppointmentDetails(reservationNo), getView().getLifecycleProvider(), new ResultObserver<BaseModel<AppintmentDetailsResultBean>>() {
                @Override
                public void start(Disposable disposable) {
                    getView().showLoading(isPullRefresh);
                }

                @Override
                public void onNext(BaseModel<AppintmentDetailsResultBean> appointmentList) {
                    getView().showContent(isPullRefresh, appointmentList.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(isPullRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 取消预约
         *
         * @param id 订单id
         */
        public void cancelAppointment(int id, String reservationNo, double money) {
            // The id is sent as a string. reservationNo and money are used only when the server
            // answers that payment is needed.
            ApiHelper.getClient().request(ApiHelper.getService().cancelAppointment(id + ""), getView().getLifecycleProvider(), new ResultObserver<BaseModel<Integer>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<Integer> appointmentList) {
                    // Only result codes 1 and 2 act. Any other code, such as 0 or 3, gives no
                    // callback and no navigation. The payment route receives the reservationNo and
                    // money passed in by the caller, not values from the response.
                    if (appointmentList.getData() == 1) {
                        // 取消成功
                        getView().cancelSuccess();
                    } else if (appointmentList.getData() == 2) {
                        // 去支付
                        ARouter.getInstance().build("/order/order_pay")
                                .withString("reservationNo", reservationNo)
                                .withDouble("payPrice", money)
                                .navigation();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // A failure only shows a toast; no error state is set on the view.
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 获取取消预约要退款的金额
         *
         * @param reservationNo 订单号
         */
        public void cancelAppointmentMoney(String reservationNo) {
            // Fetches the amount a cancellation would refund and hands it to the view through
            // cancelAppointmentDialog.
            ApiHelper.getClient().request(ApiHelper.getService().getCancelAppointmentMoney(reservationNo), getView().getLifecycleProvider(),
                    new ResultObserver<BaseModel<Double>>() {
                @Override
                public void start(Disposable disposable) {
                    // The wait dialog is shown on the view's activity when the request starts and
                    // is dismissed in onCompleted.
                    WaitDialog.show(getView().getContextActivity(), "加载中...");
                }

                @Override
                public void onNext(BaseModel<Double> appointmentList) {
                    // The Double in the response is unboxed into the double parameter of
                    // cancelAppointmentDialog.
                    getView().cancelAppointmentDialog(appointmentList.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * 刷新订单状态
         *
         * @param id 订单id
         */
        public void repeatAppointmentDetailsById(int id) {
            // Re-reads the detail by id without calling showLoading, showContent or showError, so
            // the order refreshes without changing the screen's loading state.
            ApiHelper.getClient().request(ApiHelper.getService().getAppointmentDetailsById(id), getView().getLifecycleProvider(),
                    new ResultObserver<BaseModel<AppintmentDetailsResultBean>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<AppintmentDetailsResultBean> appointmentList) {
                    AppintmentDetailsResultBean bean = appointmentList.getData();
                    // A response with no data or no detail is dropped: status stays unchanged and
                    // the view is not called.
                    if (bean != null && bean.getDetail() != null) {
                        // status keeps the latest state so that getHandler can check it for state
                        // 3.
                        status = bean.getDetail().getState();
                        getView().verificationSuccess(status, bean);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 刷新订单状态
         *
         * @param reservationNo 订单号
         */
        public void repeatAppointmentDetails(String reservationNo) {
            // Reservation-number twin of repeatAppointmentDetailsById. Both write the same status
            // field, so whichever response arrives last sets it.
            ApiHelper.getClient().request(ApiHelper.getService().getAppointmentDetails(reservationNo), getView().getLifecycleProvider(), new ResultObserver<BaseModel<AppintmentDetailsResultBean>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<AppintmentDetailsResultBean> appointmentList) {
                    AppintmentDetailsResultBean bean = appointmentList.getData();
                    if (bean != null && bean.getDetail() != null) {
                        status = bean.getDetail().getState();
                        getView().verificationSuccess(status, bean);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                    // Unlike the id variant, this one also writes failures to the log.
                    LogUtil.e("获取预约的详情 04 --" + e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 确定核销成功
         *
         * @param reservationNo 订单编号
         */
        public void sureUserVerification(String reservationNo) {
            // The response body is ignored, and any successful response triggers checkedSuccess.
            ApiHelper.getClient().request(ApiHelper.getService().sureUserVerification(reservationNo), getView().getLifecycleProvider(), new ResultObserver<BaseModel>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel o) {
                    getView().checkedSuccess();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Shaped as an RxJava repeatWhen or retryWhen handler. Each signal from the source is
         * mapped to either a delayed tick or a terminating error, depending on status.
         */
        private Function<Observable<Object>, ObservableSource<?>> getHandler() {
            return new Function<Observable<Object>, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(@NonNull Observable<Object> observable) throws Exception {
                    return observable.flatMap(new Function<Object, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(@NonNull Object o) throws Exception {
                            // State 3 ends the sequence with an error and resets status to -1, so
                            // a later run does not stop at once on the stale value.
                            if (status == 3) {
                                status = -1;
                                return Observable.error(new Throwable("服务完成"));
                            } else {
                                // Any other state, including -1, emits 1 after 2000 ms, which
                                // spaces signals two seconds apart.
                                return Observable.just(1).delay(2000, TimeUnit.MILLISECONDS);
                            }
                        }
                    });
                }
            };
        }

    }
}
