/*
 * Defines the view and presenter for paged appointment-project lists and for confirming service
 * verification. The two list loaders share the presenter's page and size fields. A pull refresh
 * resets page to 1, any other call advances it before the request, and a failure or a response
 * with no data steps it back so the same page can be requested again. Results go to showContent
 * and showError, with the pull-refresh flag passed through. The overload that takes a reservation
 * number loads no list; it confirms verification and posts a refresh tag on RxBus.
 */
package com.rennofen.user.mrb.contract.appointment;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectResultBean;
import com.hwangjr.rxbus.RxBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 处理美容项目数据的契约类
 */
public class AppointmentHomeContract {

    public interface View extends LoadingView {

        /**
         * Called from the onCompleted of getAppointmentOtherLists; the no-appointment loader never
         * calls it.
         */
        void showCompleted();
    }

    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * Shared by both list loaders, so switching between them without a pull refresh continues
         * the other list's page count.
         */
        private int page = 1;
        private int size = 20;

        /**
         * 获取预约项目列表
         * @param isPullRefresh 是否是下拉刷新
         * @param state         状态，-1 表示不按状态筛选
         */
        public void getAppointmentOtherLists(final boolean isPullRefresh, int state) {
            // Example: after pages 1 and 2 have loaded, a load-more sets page to 3. If that
            // request fails, page returns to 2, and the next load-more asks for page 3 again.
            if (isPullRefresh) {
                page = 1;
            } else {
                ++page;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("page", page);
            map.put("size", size);
            // A state of -1 leaves the state key out of the request body entirely.
            if (state != -1) {
                map.put("state", state);
            }
            ApiHelper.getClient().request(ApiHelper.getService().getAppointmentOtherLists(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new ResultObserver<BaseModel<BaseModel2<List<AppointmentDetailsBean>>>>() {
                @Override
                public void onNext(BaseModel<BaseModel2<List<AppointmentDetailsBean>>> appointmentList) {
                    // Null data is reported as an error with code 0 and the server's message, and
                    // the page counter steps back as it does on error.
                    if (appointmentList.getData() != null) {
                        getView().showContent(isPullRefresh, appointmentList.getData().getRecords());
                    } else {
                        if (page > 1) page--;
                        getView().showError(isPullRefresh, 0, appointmentList.getMsg());
                    }

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.getMessage());
                    // The page > 1 guard keeps a failed pull refresh at page 1 instead of dropping
                    // to 0.
                    if (page > 1) page--;
                    getView().showError(isPullRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                    getView().showCompleted();
                }
            });
        }

        /**
         * 获取未预约项目
         *
         * @param isPullRefresh 是否是下拉刷新
         * @param state         状态
         */
        public void getNoAppointmentLists(boolean isPullRefresh, int state) {
            if (isPullRefresh) {
                page = 1;
            } else {
                ++page;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("page", page);
            map.put("size", size);
            // Unlike the other loader, this one always sends state, with no special case for -1.
            map.put("state", state);
            ApiHelper.getClient().request(ApiHelper.getService().getNoAppointmentLists(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new ResultObserver<BaseModel<AppointmentProjectResultBean>>() {
                @Override
                public void onNext(BaseModel<AppointmentProjectResultBean> appointmentList) {
                    if (appointmentList.getData() != null) {
                        getView().showContent(isPullRefresh, appointmentList.getData().getRecords());
                    } else {
                        // When data is null, this steps back like the other loader and reports
                        // error code 0 with the server's message.
                        if (page > 1) page--;
                        getView().showError(isPullRefresh, 0, appointmentList.getMsg());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.getMessage());
                    if (page > 1) page--;
                    getView().showError(isPullRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 服务核销
         *
         * @param reservationNo 订单编号
         */
        public void getNoAppointmentLists(String reservationNo) {

            // This overload sends no list request. It confirms verification for the given
            // reservation number through sureUserVerification.
            ApiHelper.getClient().request(ApiHelper.getService().sureUserVerification(reservationNo), getView().getLifecycleProvider(), new ResultObserver<BaseModel>() {

                @Override
                public void onNext(BaseModel appointmentList) {
                    // On success, the string "1" is posted under BUS_TAG_APPOINTMENT_REFLUSH
                    // before the toast is shown.
                    RxBus.get().post("BUS_TAG_APPOINTMENT_REFLUSH", "1");
                    getView().showToast("服务核销成功");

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
    }
}
