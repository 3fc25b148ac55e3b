/*
 * Handles a tap anywhere on a project row by routing to "/appointment/go" with the bean as "data",
 * with no service-state check, unlike BookClickListener. onClick hands ClickAspect a join point
 * and a closure over this listener and the view. The static block fills onClickPointcut when the
 * class loads.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookRowClickListener implements View.OnClickListener {
    final AppointmentProjectBean data;
    final UnbookedProjectItemAdapter adapter;

    BookRowClickListener(UnbookedProjectItemAdapter adapter, AppointmentProjectBean data) {
        this.adapter = adapter;

        this.data = data;
    }

    static final void onClick_aroundBody0(BookRowClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        ARouter.getInstance().build("/appointment/go").withSerializable("data", listener.data).navigation();
    }



    /**
     * Set once by the static block; each onClick builds its join point from it.
     */
    private static JoinPoint.StaticPart onClickPointcut = null;

    private static void initPointcuts() {
        Factory factory = new Factory("AppointmentNoHomeItemFragment.java", BookRowClickListener.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.fragment.BookRowClickListener", "android.view.View", "v", "", "void"), 294);
    }

    static {
        initPointcuts();
    }


    /**
     * The click is routed through ClickAspect.aspectOf(), so that aspect decides whether the body runs. Checked
     * throwables are rethrown unchanged.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new BookRowClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught object itself. The RuntimeException return type exists only so onClick can
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
