/*
 * Click handler on an IndividualCertificateAdapter item that asks the presenter's view to show its
 * dialog. onClick makes a join point from the static part that preClinit prepares, packs the
 * listener, the view and that join point into AddCertificateClickListener$AjcClosure1, and passes
 * the linked closure to ClickAspect.aroundClick. That closure's run calls onClick_aroundBody0,
 * which does the work.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddCertificateClickListener implements View.OnClickListener {
    final IndividualCertificateAdapter adapter;

    private static JoinPoint.StaticPart staticPart;

    static {
        // Because makeJP needs staticPart, preClinit has to run before any click, and the static
        // block ensures this when the class loads.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("IndividualResidenceContract.java", AddCertificateClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.settle.AddCertificateClickListener", "android.view.View", "view", "", "void"), 930);
    }

    AddCertificateClickListener(IndividualCertificateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // 通过切面执行点击逻辑
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new AddCertificateClickListener$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A checked throwable from the advice leaves onClick through rethrow, undeclared and
            // unchanged.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(AddCertificateClickListener listener, View view, JoinPoint joinPoint) {
        listener.adapter.presenter.getView().showDialog();
    }

    // 不经声明地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
