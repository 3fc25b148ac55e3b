/*
 * Click listener for the service person row. It opens the beautician page at
 * /beautysalon/personhome with the beauCode of the beautician captured when setDetails attached
 * it. setDetails creates it only when the result has a beautician, so that field is non-null.
 * Clicks go through ClickAspect and DetailsBeauticianClickListener$AjcClosure1 to handleClick.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.BeauticianBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DetailsBeauticianClickListener implements View.OnClickListener {
    /**
     * Join point for onClick, built once in the class initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AppointmentDetailsActivity outer;
    /**
     * Beautician from the render that created this listener; a later render attaches a new
     * listener instead of updating this one.
     */
    final BeauticianBean beautician;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppointmentDetailsActivity.java", DetailsBeauticianClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.activity.DetailsBeauticianClickListener",
                        "android.view.View", "v", "", "void"), 419);
    }

    DetailsBeauticianClickListener(AppointmentDetailsActivity activity, BeauticianBean beautician) {
        this.outer = activity;
        this.beautician = beautician;
    }

    static final void handleClick(DetailsBeauticianClickListener listener, View v, JoinPoint point) {
        // Uses the captured bean, not the activity's current result.
        ARouter.getInstance().build("/beautysalon/personhome").withString("beauCode", listener.beautician.getBeauticianCode()).navigation();
    }

    // Runs through the click aspect's around advice, which then calls handleClick.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Order must match what DetailsBeauticianClickListener$AjcClosure1.run unpacks:
            // listener, view, join point.
            Object[] args = {this, v, point};
            aspect.aroundClick(new DetailsBeauticianClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the caught Throwable unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
