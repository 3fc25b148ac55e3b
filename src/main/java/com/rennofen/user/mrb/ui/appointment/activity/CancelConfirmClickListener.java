/*
 * Confirm action of the cancel dialog. It holds the activity and the fee passed to
 * cancelAppointmentDialog, and on a click asks the presenter to cancel with the activity's current
 * detail id, reservation number and that fee. Clicks pass through ClickAspect and
 * CancelConfirmClickListener$AjcClosure1 before reaching handleClick.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelConfirmClickListener implements View.OnClickListener {
    /**
     * Static join point for onClick, set once in the class initializer and reused on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AppointmentDetailsActivity outer;
    /**
     * Fee captured when the dialog is built; it is sent unchanged even if the screen reloads
     * meanwhile.
     */
    final double money;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppointmentDetailsActivity.java", CancelConfirmClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.activity.CancelConfirmClickListener",
                        "android.view.View", "v", "", "void"), 563);
    }

    CancelConfirmClickListener(AppointmentDetailsActivity activity, double money) {
        this.outer = activity;
        this.money = money;
    }

    static final void handleClick(CancelConfirmClickListener listener, View v, JoinPoint point) {
        // Reads outer.detail at click time, so it uses whatever setDetails stored last.
        listener.outer.getPresenter().cancelAppointment(listener.outer.detail.getId(), listener.outer.detail.getReservationNo(), listener.money);
    }

    // Runs through the click aspect's around advice, which then calls handleClick.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Order must match what CancelConfirmClickListener$AjcClosure1.run unpacks:
            // listener, view, join point.
            Object[] args = {this, v, point};
            aspect.aroundClick(new CancelConfirmClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the caught Throwable as it is, checked ones included.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
