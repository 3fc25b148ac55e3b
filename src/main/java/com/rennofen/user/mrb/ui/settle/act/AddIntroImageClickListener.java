/*
 * Handles the add-image button. Each click is packed with its join point into a closure and handed
 * to ClickAspect's around advice, and the body runs only if that advice proceeds. The body opens
 * the activity's bottom sheet and hides the text input row.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddIntroImageClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and set once by the static initializer, so it is in place before
     * any onClick can run.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PersonalIntroductionActivity activity;

    AddIntroImageClickListener(PersonalIntroductionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        try {
            // the click body runs through the aspect's around advice
            ClickAspect.aspectOf().aroundClick((new AddIntroImageClickListener$AjcClosure1(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(AddIntroImageClickListener listener, View v, JoinPoint joinPoint) {
        // show() builds a fresh dialog and stores it in activity.dialog, which the sheet's shot,
        // album and cancel listeners later dismiss.
        listener.activity.show();
        listener.activity.ll_input.setVisibility(View.GONE);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalIntroductionActivity.java", AddIntroImageClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.AddIntroImageClickListener", "android.view.View", "v", "", "void"), 150);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave onClick unwrapped, because T is
        // inferred as RuntimeException at the call site.
        throw (T) thrown;
    }
}
