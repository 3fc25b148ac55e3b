/*
 * Click listener for the ll_fwz tab, which switches the appointment home fragment to page 4
 * through the click aspect. The static initializer sets up one join-point description for onClick
 * when the class loads. Each click creates a join point and packs it, with the listener and the
 * view, into a closure for the aspect's around advice. The advice reaches onClickBody through the
 * closure's run.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InServiceTabClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AppointmentHomeFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppointmentHomeFragment.java", InServiceTabClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.fragment.InServiceTabClickListener", "android.view.View", "v", "", "void"), 230);
    }

    InServiceTabClickListener(AppointmentHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows page 4; the view and join point arguments are not used.
     */
    static final void onClickBody(InServiceTabClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.showFragment(4);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            // the click body runs through the click aspect
            aspect.aroundClick(new InServiceTabClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A Throwable raised inside the advice leaves onClick as it is.
            throw rethrow(throwable);
        }
    }

    /**
     * The generic cast throws checked exceptions without wrapping, although onClick declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
