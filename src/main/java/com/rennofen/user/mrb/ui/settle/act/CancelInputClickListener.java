/*
 * Clears and hides the activity's text input on click, routing the click through ClickAspect's
 * around advice. onClick builds a join point and packs listener, view and join point into
 * CancelInputClickListener$AjcClosure1, whose run calls onClickBody when the advice proceeds.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.KeyboardUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelInputClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PersonalIntroductionActivity activity;

    CancelInputClickListener(PersonalIntroductionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // onClickStaticPart is already set here, because the static block runs at class
        // initialisation, before any instance can be clicked.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        try {
            // the click body runs through the aspect's around advice
            ClickAspect.aspectOf().aroundClick((new CancelInputClickListener$AjcClosure1(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow throws the Throwable unchanged, checked ones included; the throw keyword
            // only satisfies the compiler, since rethrow never returns.
            throw rethrow(thrown);
        }
    }

    /**
     * Cancel on the input box: drops the typed text and any pending edit. A row chosen through
     * tv_update keeps its old value, and the next confirm appends.
     */
    static final void onClickBody(CancelInputClickListener listener, View v, JoinPoint joinPoint) {
        // The text is emptied rather than only hidden, so AddIntroTextClickListener, which keeps
        // whatever et_text holds, reopens an empty box.
        listener.activity.et_text.setText("");
        listener.activity.isUpdate = -1;
        listener.activity.ll_input.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(listener.activity);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalIntroductionActivity.java", CancelInputClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.CancelInputClickListener", "android.view.View", "v", "", "void"), 174);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
