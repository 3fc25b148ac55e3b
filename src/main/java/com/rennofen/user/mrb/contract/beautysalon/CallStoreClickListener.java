/*
 * Dials the store's service phone number when a header icon is clicked, sending the click through
 * ClickAspect's around advice instead of running it directly. The static initializer fills one
 * static join point part for onClick at class load. Each click builds a join point from it, packs
 * listener, view and join point into CallStoreClickListener$AjcClosure1, and hands that closure to
 * aroundClick. When the closure runs, it calls onClick_aroundBody0, which reads the adapter's
 * storeInfoBean at that moment.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.PhoneUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallStoreClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final StoreHeaderAdapter adapter;

    CallStoreClickListener(StoreHeaderAdapter adapter) {
        this.adapter = adapter;
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("BeautySalonMainContract.java", CallStoreClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.CallStoreClickListener", "android.view.View", "v", "", "void"), 439);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point carries this listener as both this and target and the clicked view as
            // its single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new CallStoreClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClick_aroundBody0(CallStoreClickListener listener, View v, JoinPoint joinPoint) {
        // No dial happens when the adapter has no store info or the service number is null or
        // empty, because TextUtils.isEmpty covers both cases.
        if (listener.adapter.storeInfoBean != null && !TextUtils.isEmpty(listener.adapter.storeInfoBean.getServiceTel())) {
            PhoneUtils.dial(listener.adapter.storeInfoBean.getServiceTel());
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
