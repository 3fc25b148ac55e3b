/*
 * Sends the booking when the confirm dialog's button is clicked. The click passes through
 * ClickAspect's around advice, and the real body reads every value straight from the activity's
 * package-private fields. With type 1 it posts a six-key map to activitySaveAppointment; otherwise
 * it sends GoAppointmentParams built for home service or for a store visit. The activity attaches
 * this listener only after goAppointment has checked the time, the mobile and the address or store
 * for the current mode.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import com.rennofen.user.mrb.entity.appointment.GoAppointmentParams;
import com.rennofen.user.mrb.entity.appointment.ReservationTypeEnum;
import com.blankj.utilcode.aop.ClickAspect;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitAppointmentClickListener implements View.OnClickListener {
    SubmitAppointmentClickListener(AppointmentGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 点击处理经切面包装后执行
        try {
            // The join point comes from ajc$tjp_0, which the static initializer sets before any
            // instance can exist.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order listener, view, join point must match the indexes that
            // SubmitAppointmentClickListener$AjcClosure1 unpacks.
            Object[] args = {this, v, point};
            aspect.aroundClick(new SubmitAppointmentClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice is rethrown unchanged; the throw keyword is only there
            // to satisfy Java's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Home service sends coordinates, both address parts and no store code, while a store visit
     * sends the store code and no location. In both cases a missing technician is sent as an empty
     * code.
     */
    static final void onClick_aroundBody0(SubmitAppointmentClickListener listener, View v, JoinPoint point) {
        /******拼接对象**********/
        GoAppointmentParams params = listener.activity.reservationType == ReservationTypeEnum.GO_HOME ? GoAppointmentParams.creatGoHome(listener.activity.mAppointmentProjectBean.getId(), listener.activity.latitude, listener.activity.longitude, listener.activity.mAppointmentProjectBean.getProjectId(), listener.activity.reservationType.getType(), listener.activity.serviceAddress, listener.activity.serviceAddress2, listener.activity.mTimeFlotBeanSelect.getEndDateTime(), listener.activity.mTimeFlotBeanSelect.getStartDateTime(), listener.activity.mBeauticianBean == null ? "" : listener.activity.mBeauticianBean.getBeauticianCode(), listener.activity.mobile)
                : GoAppointmentParams.creatGoStore(listener.activity.mAppointmentProjectBean.getId(), listener.activity.mAppointmentProjectBean.getProjectId(), listener.activity.reservationType.getType(), listener.activity.mTimeFlotBeanSelect.getEndDateTime(), listener.activity.mTimeFlotBeanSelect.getStartDateTime(), listener.activity.mBeauticianBean == null ? "" : listener.activity.mBeauticianBean.getBeauticianCode(), listener.activity.mobile, listener.activity.mStoreInfoBean.getStoreCode());
        // For type 1 the request is a plain map with six keys, and the params built above go
        // unused.
        if (listener.activity.type == 1) {
            Map map = new HashMap();
            map.put("beauticianCode", listener.activity.mBeauticianBean != null ? listener.activity.mBeauticianBean.getBeauticianCode() : "");
            map.put("mobile", listener.activity.mobile);
            map.put("id", listener.activity.mAppointmentProjectBean.getId());
            map.put("reservationType", listener.activity.reservationType.getType());
            map.put("serviceStartTime", listener.activity.mTimeFlotBeanSelect.getStartDateTime());
            map.put("serviceEndTime", listener.activity.mTimeFlotBeanSelect.getEndDateTime());
            listener.activity.getPresenter().activitySaveAppointment(map);
        } else {
            listener.activity.getPresenter().goAppointment(params);
        }
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppointmentGoActivity.java", SubmitAppointmentClickListener.class);
        // Describes onClick as taking one View named v, matching the join point built in onClick.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.activity.SubmitAppointmentClickListener", "android.view.View", "v", "", "void"), 693);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The activity whose fields supply every value of the request; it is set once, in the
     * constructor.
     */
    final AppointmentGoActivity activity;
}
