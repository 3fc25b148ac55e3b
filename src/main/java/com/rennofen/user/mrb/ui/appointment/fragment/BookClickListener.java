/*
 * Handles a tap on a project's booking button. onClick wraps the tap in a join point for
 * ClickAspect. The body in onClick_aroundBody0 refuses service states 2 and 3 with a toast and
 * otherwise routes to "/appointment/go" with the bean under "data". The static block fills
 * onClickPointcut when the class loads, before any tap.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookClickListener implements View.OnClickListener {
    final AppointmentProjectBean data;
    final UnbookedProjectItemAdapter adapter;

    BookClickListener(UnbookedProjectItemAdapter adapter, AppointmentProjectBean data) {
        this.adapter = adapter;

        this.data = data;
    }

    /**
     * State 2 toasts that the project has expired and state 3 that it is closed, both through the
     * adapter's fragment; for example, state 1 passes both checks and navigates.
     */
    static final void onClick_aroundBody0(BookClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        if (listener.data.getServiceState() == 2) {
            listener.adapter.fragment.showToast("该项目已过期，无法预约");
            return;
        }
        if (listener.data.getServiceState() == 3) {
            listener.adapter.fragment.showToast("该项目已关闭，无法预约");
            return;
        }
        ARouter.getInstance().build("/appointment/go").withSerializable("data", listener.data).navigation();

    }



    /**
     * Null until the static block runs initPointcuts; each onClick builds its join point from it.
     */
    private static JoinPoint.StaticPart onClickPointcut = null;

    private static void initPointcuts() {
        Factory factory = new Factory("AppointmentNoHomeItemFragment.java", BookClickListener.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.fragment.BookClickListener", "android.view.View", "v", "", "void"), 275);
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
            aspect.aroundClick(new BookClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the caught object is thrown as it is. The
     * RuntimeException return type only lets callers write throw rethrow(...); nothing is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
