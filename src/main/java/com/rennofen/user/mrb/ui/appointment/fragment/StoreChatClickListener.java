/*
 * Handles a tap on a project's bt_select_service button by opening ChatActivity with the project's
 * store name and IM chat code. As in the other listeners of this package, onClick wraps the tap in
 * a join point for ClickAspect. The static block prepares onClickPointcut before the first tap.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.rennofen.user.mrb.ui.newmsg.act.ChatActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreChatClickListener implements View.OnClickListener {
    final AppointmentProjectBean data;
    final UnbookedProjectItemAdapter adapter;

    StoreChatClickListener(UnbookedProjectItemAdapter adapter, AppointmentProjectBean data) {
        this.adapter = adapter;

        this.data = data;
    }

    /**
     * The actual click body, reached only when the around advice of ClickAspect proceeds through the
     * closure.
     */
    static final void onClick_aroundBody0(StoreChatClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Both values come from the bean captured when the row was bound, not from the tapped
        // view.
        ChatActivity.startActivity(listener.data.getStoreName(), listener.data.getImChatCode());

    }



    /**
     * Filled by initPointcuts when the class loads and read on every onClick.
     */
    private static JoinPoint.StaticPart onClickPointcut = null;

    private static void initPointcuts() {
        Factory factory = new Factory("AppointmentNoHomeItemFragment.java", StoreChatClickListener.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.fragment.StoreChatClickListener", "android.view.View", "v", "", "void"), 288);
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
            aspect.aroundClick(new StoreChatClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The erased cast throws the original object unchanged. The return type only lets onClick
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
