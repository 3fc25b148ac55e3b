/*
 * Handles taps on the chat button of an appointment card. onClick packs the listener, the view and
 * a join point into a ChatClickListenerClosure and hands it to ClickAspect.aroundClick;
 * onClickBody runs only if that advice proceeds with the closure. The body opens ChatActivity with
 * the store name and chat code of the bean captured at bind time.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.ui.newmsg.act.ChatActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatClickListener implements View.OnClickListener {
    final AppointmentDetailsBean data;

    ChatClickListener(AppointmentDetailsBean data) {
        this.data = data;
    }

    /**
     * 聊天
     */
    @Override
    public void onClick(View v) {
        try {
            // The closure state holds the listener, the view and the join point in that order, and
            // ChatClickListenerClosure.run unpacks them by those indexes.
            ClickAspect.aspectOf().aroundClick(new ChatClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    static final void onClickBody(ChatClickListener chatClickListener, View v, JoinPoint joinPoint) {
        ChatActivity.startActivity(chatClickListener.data.getStoreName(), chatClickListener.data.getImChatCode());
    }

    /**
     * The cast to T is erased, so the caught Throwable, checked or not, propagates unchanged. The
     * RuntimeException return type only lets the caller write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // Builds the static join-point part when the class loads, before any click can call
        // Factory.makeJP with it.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AppointmentHomeItemFragment.java", ChatClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.fragment.ChatClickListener", "android.view.View", "v", "", "void"), 381);
    }
}
