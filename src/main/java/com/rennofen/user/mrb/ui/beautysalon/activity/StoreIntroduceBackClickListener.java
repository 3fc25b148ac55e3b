/*
 * Handles the back icon on StoreIntroduceActivity by closing it, with each click routed through
 * ClickAspect. The join point descriptor for onClick is built once at class initialization. Each
 * onClick then creates a join point for this call and passes a closure holding the listener, view
 * and join point to aroundClick. If the aspect proceeds, the closure calls onClickBody, which
 * finishes the activity. Any Throwable from the aspect leaves onClick unchanged and unwrapped.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreIntroduceBackClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickJoinPoint;
    final StoreIntroduceActivity activity;

    static {
        Factory factory = new Factory("StoreIntroduceActivity.java", StoreIntroduceBackClickListener.class);
        // Describes onClick as a public void method-execution taking one View named v, the shape
        // the aspect sees on each click.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.StoreIntroduceBackClickListener", "android.view.View", "v", "", "void"), 82);
    }

    StoreIntroduceBackClickListener(StoreIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Carries this listener and the clicked view as join point target and argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // onClickBody runs only if the aspect from ClickAspect.aspectOf() proceeds with this closure;
            // otherwise the click does nothing.
            aspect.aroundClick(new StoreIntroduceBackClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow always throws itself; its RuntimeException return type lets this line be
            // written as a throw statement.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(StoreIntroduceBackClickListener listener, View v, JoinPoint joinPoint) {
        // The listener's only action is closing the activity it was created with.
        listener.activity.finish();
    }

    // Rethrows a checked throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates as is, checked
        // or not.
        throw (T) thrown;
    }
}
