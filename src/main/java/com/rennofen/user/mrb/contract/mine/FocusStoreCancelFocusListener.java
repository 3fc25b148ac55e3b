/*
 * Handles the cancel-follow button. onClick packs itself, the view and a join point into a closure
 * and hands it to ClickAspect. The click body, which asks the presenter to unfollow the store at
 * the captured position, runs only if the aspect runs that closure.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.rennofen.user.mrb.entity.mine.FocusStoreModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FocusStoreCancelFocusListener implements View.OnClickListener {
    final FocusStoreAdapter adapter;
    final int position;
    final FocusStoreModel focusStoreModel;

    FocusStoreCancelFocusListener(FocusStoreAdapter adapter, int i, FocusStoreModel focusStoreModel) {
        this.adapter = adapter;
        this.position = i;
        this.focusStoreModel = focusStoreModel;
    }

    // Original click body, run by the aspect through the closure.
    static final void onClick_aroundBody0(FocusStoreCancelFocusListener FocusStoreCancelFocusListener2, View view, JoinPoint joinPoint) {
        // Passes true for isCancel, which the presenter sends to the server as state 0.
        FocusStoreCancelFocusListener2.adapter.presenter.saveOrUpdateStore(FocusStoreCancelFocusListener2.position, FocusStoreCancelFocusListener2.focusStoreModel.getStoreCode(), true);
    }

    static {
        // Builds the static join-point part when the class loads, before any onClick can run.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FocusStoreContract.java", FocusStoreCancelFocusListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.FocusStoreCancelFocusListener", "android.view.View", "v", "", "void"), 169);
    }

    /**
     * Must stay without an initializer. Static initializers run in textual order, so an "= null"
     * here would erase the value set by the static block above.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPointFactory = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order this, view, join point must match the casts in
            // FocusStoreCancelFocusClosure.run.
            Object[] objArr = {this, view, joinPointFactory};
            aspect.aroundClick(new FocusStoreCancelFocusClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect leave onClick unchanged, through the unchecked
            // cast in rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
