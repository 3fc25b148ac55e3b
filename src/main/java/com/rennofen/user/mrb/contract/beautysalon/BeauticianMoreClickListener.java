/*
 * Handles the more link of the beautician section. Taps pass through ClickAspect like the other
 * listeners here, and when the aspect proceeds the body opens the beautician list for the current
 * store. Store data is read through the section adapter's presenter at click time, so it reflects
 * whatever store has been loaded by then.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeauticianMoreClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final BeauticianSectionAdapter outer;

    BeauticianMoreClickListener(BeauticianSectionAdapter adapter) {
        this.outer = adapter;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BeautySalonMainContract.java", BeauticianMoreClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.BeauticianMoreClickListener", "android.view.View", "v", "", "void"), 870);
    }

    static final void onClickBody(BeauticianMoreClickListener clickListener, View v, JoinPoint proceedingJoinPoint) {
        // With no store loaded yet the tap does nothing, since the list route needs the store
        // code.
        if (clickListener.outer.presenter.mStoreInfoBean != null) {
            ARouter.getInstance().build("/beautysalon/person_list").withString("storeCode", clickListener.outer.presenter.mStoreInfoBean.getStoreCode()).navigation();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The closure receives the listener, the view and the join point in that order. The
            // aspect decides whether the body runs.
            aspect.aroundClick(new BeauticianMoreClickListener$AjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable from the aspect without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
