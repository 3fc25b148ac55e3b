/*
 * Click handler on an IndividualCertificateAdapter item that removes the entry at its stored
 * position from the adapter's list and passes the shortened list to the presenter's view through
 * updateCertificateView. onClick makes a join point from the static part that preClinit prepares,
 * packs the listener, the view and that join point into
 * DeleteCertificateClickListener$AjcClosure1, and hands the linked closure to
 * ClickAspect.aroundClick. That closure's run calls onClick_aroundBody0.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteCertificateClickListener implements View.OnClickListener {
    final IndividualCertificateAdapter adapter;
    /**
     * Fixed when the listener is built; it is not looked up again when the click arrives.
     */
    final int position;

    private static JoinPoint.StaticPart staticPart;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("IndividualResidenceContract.java", DeleteCertificateClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.settle.DeleteCertificateClickListener", "android.view.View", "view", "", "void"), 949);
    }

    DeleteCertificateClickListener(IndividualCertificateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // 通过切面执行点击逻辑
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new DeleteCertificateClickListener$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked throwable from the advice leave onClick undeclared.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(DeleteCertificateClickListener listener, View view, JoinPoint joinPoint) {
        // The int argument selects removal by index: with [x, y, z] and position 2 the list
        // becomes [x, y]. An index at or past the list's size throws IndexOutOfBoundsException.
        listener.adapter.list.remove(listener.position);
        // The view receives the same list object that was just shortened.
        listener.adapter.presenter.getView().updateCertificateView(listener.adapter.list);
    }

    // 不经声明地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
