/*
 * Defines the view callbacks and presenter for booking an appointment. The presenter loads the
 * calendar of bookable days, the store list and a single store, and submits a booking through
 * either of two endpoints. Request bodies are maps or the given params, turned into JSON by
 * ApiHelper.toJsonBody. Each request goes through ApiHelper's client, bound to the view's
 * lifecycle, and its result is handed to one view callback. Every failure is shown as a toast.
 * When the store list holds exactly one store, that store is also posted on RxBus.
 */
package com.rennofen.user.mrb.contract.appointment;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.appointment.DayBean;
import com.rennofen.user.mrb.entity.appointment.GoAppointmentParams;
import com.rennofen.user.mrb.entity.appointment.ReservationInfoBean;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约界面契约类
 */
public class AppointmentGoContract {

    /**
     * Extends the untyped LoadingView, so results arrive through the four named callbacks rather
     * than typed content.
     */
    public interface View extends LoadingView {

        /**
         * 预约是否成功
         *
         * @param reservation 预约信息
         */
        void appointmentSuccess(ReservationInfoBean reservation);

        /**
         * 获取预约日历状态列表
         *
         * @param mList 预约日历状态列表
         */
        void getCalendarStateList(List<DayBean> mList);

        /**
         * 设置门店列表
         *
         * @param detailList 门店列表
         */
        void setStoreList(BaseModel2<List<StoreInfoBean>> detailList);

        /**
         * 获取门店信息
         *
         * @param bean 门店信息
         */
        void getStore(StoreInfoBean bean);
    }

    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * 获取预约日历状态列表
         *
         * @param projectId       美容项目id
         * @param storeCode       门店编码
         * @param beauticianCode  美容师代号
         * @param reservationType 预约类型
         */
        public void getCalendarStateList(int projectId, String storeCode, String beauticianCode, int reservationType) {
            // Optional filters are left out of the body rather than sent empty: projectId 0 and
            // empty store or beautician codes are skipped, while reservationType is always sent.
            // For example, the arguments (0, "S1", "", 1) give a body of {storeCode: S1,
            // reservationType: 1}.
            Map<String, Object> map = new HashMap<>();
            if (projectId != 0){
                map.put("projectId", projectId);
            }
            // storeCode and beauticianCode must be non-null, because equals is called on them.
            if(!storeCode.equals("")){
                map.put("storeCode", storeCode);
            }
            if(!beauticianCode.equals("")){
                map.put("beauticianCode", beauticianCode);
            }
            map.put("reservationType", reservationType);
            ApiHelper.getClient().request(ApiHelper.getService().getCalendarStateList(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new ResultObserver<BaseModel<List<DayBean>>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<List<DayBean>> appointmentList) {
                    // The day list is forwarded as received, including null.
                    getView().getCalendarStateList(appointmentList.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.getMessage());
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 预约
         *
         * @param params 预约所需的参数
         */
        public void goAppointment(GoAppointmentParams params) {
            // Sends the typed GoAppointmentParams. The response data is passed to
            // appointmentSuccess without a null check.
            ApiHelper.getClient().request(ApiHelper.getService().goAppointment(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(), new ResultObserver<BaseModel<ReservationInfoBean>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<ReservationInfoBean> appointmentList) {
                    // 预约成功
                    getView().appointmentSuccess(appointmentList.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.getMessage());
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 预约
         * @param params 预约所需的参数
         */
        public void activitySaveAppointment(Map params) {
            // Posts a raw Map to a separate endpoint and, unlike goAppointment, guards against
            // null data.
            ApiHelper.getClient().request(ApiHelper.getService().activitySaveAppointment(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(), new ResultObserver<BaseModel<ReservationInfoBean>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<ReservationInfoBean> appointmentList) {
                    // 预约成功
                    if(appointmentList.getData()!=null){
                        getView().appointmentSuccess(appointmentList.getData());
                    }else{
                        // Null data is reported with a toast instead, so appointmentSuccess never
                        // receives null from this method.
                        getView().showToast("返回数据为空，无法查询预约状态");
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.getMessage());
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 获取门店列表
         *
         * @param projectId 美容项目的id
         */
        public void getStoreLists(int projectId) {
            // Requests only the first page of up to 20 stores for the project; this presenter
            // keeps no paging state.
            Map<String, Object> map = new HashMap<>();
            map.put("page", 1);
            map.put("size", 20);
            map.put("projectId", projectId);
            ApiHelper.getClient().request(ApiHelper.getService().getStoreLists(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new ResultObserver<BaseModel<BaseModel2<List<StoreInfoBean>>>>() {

                @Override
                public void onNext(BaseModel<BaseModel2<List<StoreInfoBean>>> appointmentList) {
                    // 只有一家门店时默认选中
                    if (appointmentList.getData() != null && appointmentList.getData().getRecords() != null) {
                        // Exactly one record posts that store under the tag BUS_TAG_SELECT_STORE
                        // before the list reaches the view. Zero records or several records post
                        // nothing.
                        if (appointmentList.getData().getRecords().size() == 1) {
                            RxBus.get().post("BUS_TAG_SELECT_STORE", appointmentList.getData().getRecords().get(0));
                        }
                    }

                    // setStoreList receives the whole paged wrapper, which is null when the
                    // response has no data.
                    getView().setStoreList(appointmentList.getData());
                }

                // Errors are shown as a toast, and the view keeps its current list.
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.getMessage());
                }
            });
        }

        /**
         * 获取门店信息
         */
        public void getStore(String storeId) {
            // Looks up one store by id and forwards it to the view's getStore callback, even when
            // it is null.
            ApiHelper.getClient().request(ApiHelper.getService().getStore(storeId), getView().getLifecycleProvider(), new ResultObserver<BaseModel<StoreInfoBean>>() {
                @Override
                public void onNext(BaseModel<StoreInfoBean> appointmentList) {
                    getView().getStore(appointmentList.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }
            });
        }
    }

}
