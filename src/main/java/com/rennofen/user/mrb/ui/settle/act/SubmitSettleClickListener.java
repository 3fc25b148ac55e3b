/*
 * Handles taps on the settle-in submit button. onClick builds an AspectJ join point for itself and
 * hands it, with its arguments, to ClickAspect's around-click advice, while onClickAroundBody
 * holds the actual action of asking the activity's presenter to settle. The static part of the
 * join point is built once, when the class loads.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 提交入驻
class SubmitSettleClickListener implements View.OnClickListener {

    /**
     * Filled by the static initializer before any instance exists, so makeJP in onClick never sees
     * null.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final NewIndividualResidenceActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("NewIndividualResidenceActivity.java", SubmitSettleClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.SubmitSettleClickListener", "android.view.View", "v", "", "void"), 44);
    }

    SubmitSettleClickListener(NewIndividualResidenceActivity newIndividualResidenceActivity) {
        this.activity = newIndividualResidenceActivity;
    }

    /**
     * Calls getPresenter() on each click, so whichever presenter is in place at that moment
     * receives settleBeautician.
     */
    static final void onClickAroundBody(SubmitSettleClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.getPresenter().settleBeautician();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect runner = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            runner.aroundClick(new SubmitSettleClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrowing through the generic helper lets checked throwables from the advice leave
            // onClick unchanged, even though onClick declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
