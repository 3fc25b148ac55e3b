/*
 * Click handler for the trailing insert cell of the apply screen's proof-image grid. onClick wraps
 * the click in a join point and hands a closure to ClickAspect.aroundClick; when the aspect
 * proceeds, the closure calls onClick_aroundBody0, which asks the presenter's view to show its
 * dialog. The static join-point description is built in the static initializer, so it is ready
 * before the first click.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddProofImageClickListener implements View.OnClickListener {
    AddProofImageClickListener(ApplyProofImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The body is not called here directly; it runs when the aspect proceeds through the
            // closure.
            aspect.aroundClick(new AddProofImageClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the body, checked or not, leaves onClick unchanged
            // instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClick_aroundBody0(AddProofImageClickListener listener, View view, JoinPoint joinPoint) {
        listener.adapter.presenter.getView().showDialog();
    }
    private static JoinPoint.StaticPart ajc$tjp_0;
    static {
        ajc$preClinit();
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("RefundApplyContract.java", AddProofImageClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.order.AddProofImageClickListener", "android.view.View", "view", "", "void"), 185);
    }
    final ApplyProofImageAdapter adapter;

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
