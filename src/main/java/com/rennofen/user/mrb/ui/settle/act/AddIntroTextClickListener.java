/*
 * Handles the add-text button. The click is routed through ClickAspect's around advice to
 * onClickBody, which opens the text input row for a new entry.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddIntroTextClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PersonalIntroductionActivity activity;

    AddIntroTextClickListener(PersonalIntroductionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        try {
            // the click body runs through the aspect's around advice
            ClickAspect.aspectOf().aroundClick((new AddIntroTextClickListener$AjcClosure1(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(AddIntroTextClickListener listener, View v, JoinPoint joinPoint) {
        // -1 means "new entry", so ConfirmInputClickListener appends a text row instead of
        // overwriting a row that EditRowClickListener chose earlier.
        listener.activity.isUpdate = -1;
        listener.activity.ll_input.setVisibility(View.VISIBLE);
        // Focus moves to et_text once the input row is visible.
        listener.activity.et_text.requestFocus();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalIntroductionActivity.java", AddIntroTextClickListener.class);
        // Built once when the class initializes; this static part describes onClick(View) for
        // every join point the listener creates.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.AddIntroTextClickListener", "android.view.View", "v", "", "void"), 157);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the caught Throwable unchanged; the RuntimeException return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
