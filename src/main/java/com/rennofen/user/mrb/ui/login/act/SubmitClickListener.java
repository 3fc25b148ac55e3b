/*
 * Submit handler for the invitation screen, built like the cancel listener. onClick packs itself,
 * the view and a new join point into SubmitClickClosure's state and hands the closure to
 * ClickAspect's aroundClick. handleClick therefore runs through the aspect, never straight from
 * onClick. It reads the code from the activity's inputPsd field and calls setInvitationCode, and
 * the activity owns the request and its dialog.
 */
package com.rennofen.user.mrb.ui.login.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.KeyboardUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener
        implements View.OnClickListener {

    /**
     * handleClick reaches the package-private inputPsd field and setInvitationCode through this
     * reference.
     */
    final InvitationActivity activity;

    SubmitClickListener(InvitationActivity activity) {

        this.activity = activity;
    }

    /**
     * Set by the static initializer below before any instance exists, then shared by every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InvitationActivity.java", SubmitClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.login.act.SubmitClickListener", "android.view.View", "v", "",
                        "void"), 80);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickAspect aopAspectRunner = ClickAspect.aspectOf();
            // Index order must match SubmitClickClosure.run: 0 is this listener, 1 the view, 2 the
            // join point.
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = joinPoint;
            aopAspectRunner.aroundClick(new SubmitClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the aspect's Throwable unchanged, checked or not, without wrapping.
            throw rethrow(throwable);
        }
    }

    /**
     * Calls KeyboardUtils.hideSoftInputByToggle first, then submits the trimmed text of inputPsd. No length check is
     * made here, so an empty string is submitted as is.
     */
    static final void handleClick(SubmitClickListener submitClickListener, View v1, JoinPoint joinPoint) {
        KeyboardUtils.hideSoftInputByToggle(submitClickListener.activity.getContextActivity());
        InvitationActivity invitationActivity2 = submitClickListener.activity;
        invitationActivity2.setInvitationCode(invitationActivity2.inputPsd.getText().toString().trim());
    }


    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
