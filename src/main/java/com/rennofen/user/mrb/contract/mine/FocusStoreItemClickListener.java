/*
 * Opens the store home route when a followed-store row is tapped. onClick builds a join point and
 * packs itself, the view and that join point into a FocusStoreItemClickClosure. It passes the
 * closure to ClickAspect, so navigation happens only when the aspect runs the closure.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.mine.FocusStoreModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FocusStoreItemClickListener implements View.OnClickListener {
    final FocusStoreAdapter adapter;
    final FocusStoreModel focusStoreModel;

    FocusStoreItemClickListener(FocusStoreAdapter adapter, FocusStoreModel focusStoreModel) {
        this.adapter = adapter;
        this.focusStoreModel = focusStoreModel;
    }

    // Original click body, run by the aspect through the closure.
    static final void onClick_aroundBody0(FocusStoreItemClickListener FocusStoreItemClickListener2, View view, JoinPoint joinPoint) {
        // The store code of the model captured at bind time is sent as the "storeCode" extra.
        ARouter.getInstance().build("/beautysalon/home").withString("storeCode", FocusStoreItemClickListener2.focusStoreModel.getStoreCode()).navigation();
    }

    static {
        // Prepares the static join-point part at class load, so it is set before any onClick.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FocusStoreContract.java", FocusStoreItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.FocusStoreItemClickListener", "android.view.View", "v", "", "void"), 175);
    }

    /**
     * Must stay without an initializer. Static initializers run in textual order, so assigning
     * null here would overwrite the value set by the static block.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPointFactory = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The element order must match the casts in FocusStoreItemClickClosure.run.
            Object[] objArr = {this, view, joinPointFactory};
            aspect.aroundClick(new FocusStoreItemClickClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets checked throwables out of onClick through the unchecked cast in rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
