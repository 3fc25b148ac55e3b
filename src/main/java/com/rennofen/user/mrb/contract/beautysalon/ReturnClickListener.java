/*
 * Closes the presenter's view activity when clicked, routing the click through the click aspect's
 * around advice. onClick builds a join point from the static part prepared at class load, packs
 * listener, view and join point into a closure and hands it to the advice, which runs onClickBody
 * through the closure.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Closes the host activity when clicked.
 */
class ReturnClickListener implements View.OnClickListener {
     final StoreHeaderAdapter adapter;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory eventFactory = new Factory("BeautySalonMainContract.java", ReturnClickListener.class);
        // The signature strings describe onClick(View v) returning void, so keep them in step with
        // that method.
        ajc$tjp_0 = eventFactory.makeSJP("method-execution", eventFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.ReturnClickListener", "android.view.View", "v", "", "void"), 421);
    }

    ReturnClickListener(StoreHeaderAdapter outer) {
        this.adapter = outer;
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point names this listener as both this and target and carries the clicked
            // view as its only argument.
            JoinPoint event = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The order this, v, event must match the indices the closure's run casts.
            ClickAspect.aspectOf().aroundClick(new ReturnClickListener$OnClickClosure(new Object[]{this, v, event}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(ReturnClickListener listener, View v, JoinPoint jp) {
        // The activity is looked up at click time, through the presenter's current view.
        listener.adapter.presenter.getView().getContextActivity().finish();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
