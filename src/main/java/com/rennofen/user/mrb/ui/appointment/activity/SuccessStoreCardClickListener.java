/*
 * Opens the store home page for the detail captured at construction when the store card at
 * ll_store is clicked. onClick wraps each click in a join point and a closure and passes both to
 * ClickAspect's around advice. When the advice proceeds, the closure calls the static
 * onClick_aroundBody0, which routes to "/beautysalon/home" with the detail's store code.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SuccessStoreCardClickListener implements View.OnClickListener {
    /**
     * Set once when the class loads, before any click, and shared by every instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AppointmentSuccessActivity outerActivity;
    final AppointmentDetailsBean detail;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppointmentSuccessActivity.java", SuccessStoreCardClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.activity.SuccessStoreCardClickListener", "android.view.View", "v", "", "void"), 279);
    }

    SuccessStoreCardClickListener(AppointmentSuccessActivity appointmentSuccessActivity, AppointmentDetailsBean appointmentDetailsBean) {
        this.outerActivity = appointmentSuccessActivity;
        this.detail = appointmentDetailsBean;
    }

    static final void onClick_aroundBody0(SuccessStoreCardClickListener listener, View view, JoinPoint point) {
        // The store code comes from the detail captured when setDetails built this listener, not
        // from the clicked view.
        ARouter.getInstance().build("/beautysalon/home").withString("storeCode", listener.detail.getAffStoreCode()).navigation();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // SuccessStoreCardClickListener$AjcClosure1 reads these by index: listener, view, then
            // join point.
            Object[] state = {this, view, point};
            // The aspect receives the closure and decides whether the body runs. Throwables pass
            // through unchanged via rethrow.
            aspect.aroundClick(new SuccessStoreCardClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
