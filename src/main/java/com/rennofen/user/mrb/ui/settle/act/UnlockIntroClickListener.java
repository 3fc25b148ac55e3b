/*
 * Switches the intro editor from read-only to editable, after ClickAspect's around advice. It
 * clears activity.isLoke, which the item click handler checks before selecting rows. It then hides
 * the unlock button and shows the add, clear, row-editing and done controls that initView hid
 * while isLoke was true.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UnlockIntroClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PersonalIntroductionActivity activity;

    UnlockIntroClickListener(PersonalIntroductionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        try {
            // the click body runs through the aspect's around advice
            ClickAspect.aspectOf().aroundClick((new UnlockIntroClickListener$AjcClosure1(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(UnlockIntroClickListener listener, View v, JoinPoint joinPoint) {
        // Cleared first, because while isLoke stays true, row taps keep returning early in
        // onItemClick.
        listener.activity.isLoke = false;
        // Reverses the isLoke branch of initView, control by control.
        listener.activity.btn_editor.setVisibility(View.GONE);
        listener.activity.btn_clear.setVisibility(View.VISIBLE);
        listener.activity.btn_addImg.setVisibility(View.VISIBLE);
        listener.activity.btn_addText.setVisibility(View.VISIBLE);
        listener.activity.ll_editor.setVisibility(View.VISIBLE);
        listener.activity.titlebar.getRightTextView().setVisibility(View.VISIBLE);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalIntroductionActivity.java", UnlockIntroClickListener.class);
        // Static part built once when the class initializes.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.UnlockIntroClickListener", "android.view.View", "v", "", "void"), 138);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows unchanged; T is inferred as RuntimeException at the caller.
        throw (T) thrown;
    }
}
