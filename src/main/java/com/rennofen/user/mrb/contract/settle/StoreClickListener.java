/*
 * Handles a tap on a store card. onClick packs the listener, the view and a join point into a
 * closure and hands it to ClickAspect.aroundClick, and that closure runs onClick_aroundBody0. The
 * body opens the "/mine/linked_to_store" route through ARouter with the card's storeCode as an
 * extra. It does this only while the owning contract's filter keyword is blank.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreClickListener implements View.OnClickListener {
    /**
     * The join-point description of onClick's execution, set once by preClinit during class
     * initialization.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    final LinkedStoreAdapter adapter;
    final String storeCode;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("LinkedToStoreContract.java", StoreClickListener.class);
        clickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.settle.StoreClickListener", "android.view.View", "v", "", "void"), 121);
    }

    StoreClickListener(LinkedStoreAdapter linkedStoreAdapter, String storeCode) {
        this.adapter = linkedStoreAdapter;
        this.storeCode = storeCode;
    }

    static final void onClick_aroundBody0(StoreClickListener storeClickListener, View view, JoinPoint joinPoint) {
        // In filter mode a tap does nothing, since every card then shows the shared linkedRecruits
        // list rather than one store's own recruits.
        if (storeClickListener.adapter.contract.filterKeyword == null || storeClickListener.adapter.contract.filterKeyword.trim().length() == 0) {
            ARouter.getInstance().build("/mine/linked_to_store").withString("storeCode", storeClickListener.storeCode).navigation();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Records this listener as both the executing object and the target, with the tapped
            // view as the single argument.
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick(new StoreClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Any throwable from the aspect or the body, checked or not, leaves onClick as it is,
            // without wrapping.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
