/*
 * Records a male choice from the sex-selection dialog: it closes the dialog, sets the presenter's
 * sex to 1 and rebinds the top form row, so its sex field shows "男". onClick routes through
 * ClickAspect's around advice. That advice reaches onClick_aroundBody0 through
 * MaleClickListener$AjcClosure1.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaleClickListener implements View.OnClickListener {
    final IndividualResidenceContract.Presenter presenter;

    private static JoinPoint.StaticPart staticPart;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("IndividualResidenceContract.java", MaleClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.settle.MaleClickListener", "android.view.View", "view", "", "void"), 542);
    }

    MaleClickListener(IndividualResidenceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // 通过切面执行点击逻辑
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new MaleClickListener$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * sex must be set before notifyDataSetChanged, because the rebind reads it; the adapter is the
     * one initIndividualTopAdapter returns for the current mCode.
     */
    static final void onClick_aroundBody0(MaleClickListener listener, View view, JoinPoint joinPoint) {
        listener.presenter.mSexSelectDialog.dismiss();
        listener.presenter.sex = 1;
        listener.presenter.initIndividualTopAdapter(listener.presenter.mCode).notifyDataSetChanged();
    }

    // 不经声明地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so any checked exception passes out of onClick
        // unchanged.
        throw (T) thrown;
    }
}
