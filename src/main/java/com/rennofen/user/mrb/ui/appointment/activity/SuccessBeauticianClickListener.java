/*
 * Opens the personal page of the beautician captured at construction when the person row is
 * clicked. onClick wraps each click in a join point and a closure and hands both to ClickAspect's
 * around advice. When the advice proceeds, the closure calls the static onClick_aroundBody0, which
 * routes to "/beautysalon/personhome" with that beautician's code.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.BeauticianBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SuccessBeauticianClickListener implements View.OnClickListener {
    /**
     * Set once when the class loads, before any click, and shared by every instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AppointmentSuccessActivity outerActivity;
    final BeauticianBean beautician;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppointmentSuccessActivity.java", SuccessBeauticianClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.activity.SuccessBeauticianClickListener", "android.view.View", "v", "", "void"), 294);
    }

    SuccessBeauticianClickListener(AppointmentSuccessActivity appointmentSuccessActivity, BeauticianBean beauticianBean) {
        this.outerActivity = appointmentSuccessActivity;
        this.beautician = beauticianBean;
    }

    static final void onClick_aroundBody0(SuccessBeauticianClickListener listener, View view, JoinPoint point) {
        // The code is read from the captured bean at click time, not from the clicked view.
        ARouter.getInstance().build("/beautysalon/personhome").withString("beauCode", listener.beautician.getBeauticianCode()).navigation();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // SuccessBeauticianClickListener$AjcClosure1 reads these by index: listener, view,
            // then join point.
            Object[] state = {this, view, point};
            // The aspect receives the closure and decides whether the body runs. Throwables pass
            // through unchanged via rethrow.
            aspect.aroundClick(new SuccessBeauticianClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
