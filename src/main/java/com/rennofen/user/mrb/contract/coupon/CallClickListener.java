/*
 * Dials a store's mobile number when its call icon is tapped, with the click passed through the
 * ClickAspect around advice first. onClick packs the listener, the view and a join point for this
 * execution into an OnClickClosure and hands it to the advice. When the closure runs, it calls
 * onClickAroundBody, which does the dialing. The static join point is built in the class
 * initializer so it exists before any click.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.view.View;

import com.rennofen.user.mrb.entity.response.CouponUsageStoreEntity;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.PhoneUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallClickListener implements View.OnClickListener {
    final StoreListAdapter adapter;
    final CouponUsageStoreEntity entity;

    CallClickListener(StoreListAdapter adapter, CouponUsageStoreEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    // The click is routed through the aspect; the actual work runs in onClickAroundBody
    @Override
    public void onClick(View v) {
        try {
            ClickAspect.aspectOf().aroundClick(new OnClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow throws the throwable itself, so checked exceptions from the advice
            // escape without changing onClick's signature; the throw keyword here is never
            // reached.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickAroundBody(CallClickListener cxt, View v, JoinPoint joinPoint) {
        // Uses the entity captured when the row was bound, so the number dialed belongs to the
        // store that row showed at bind time.
        PhoneUtils.dial(cxt.entity.getMobile());
    }

    /**
     * Describes the execution of onClick for the aspect; it stays null until the static block runs
     * preClinit.
     */
    static private JoinPoint.StaticPart clickJoinPoint = null;

    private static void preClinit() {
        Factory factory = new Factory("CouponUsageStoreContract.java", CallClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.coupon.CallClickListener", "android.view.View", "v", "", "void"), 128);


    }

    // Rethrows the advice's throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {

        // Runs once when the class loads, before any listener can be clicked.
        preClinit();
    }
}
