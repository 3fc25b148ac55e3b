package com.rennofen.user.mrb.contract.order;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Delete button listener for one proof image. It changes the list that the adapter shares with the
 * presenter.
 */
class RefundApplyContract$Presenter$4$3 implements View.OnClickListener {
    RefundApplyContract$Presenter$4$3(RefundApplyContract$Presenter$4 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new RefundApplyContract$Presenter$4$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClick_aroundBody0(RefundApplyContract$Presenter$4$3 ajc$this, View view, JoinPoint ajc$tjp) {
        // The adapter itself is not notified of the removal. updateView is the only refresh
        // triggered, and it gets the same list object.
        ajc$this.adapter.list.remove(ajc$this.position);
        ajc$this.adapter.presenter.getView().updateView(ajc$this.adapter.list);
    }
    private static JoinPoint.StaticPart ajc$tjp_0;
    static {
        ajc$preClinit();
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("RefundApplyContract.java", RefundApplyContract$Presenter$4$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.order.RefundApplyContract$Presenter$4$3", "android.view.View", "view", "", "void"), 204);
    }
    final RefundApplyContract$Presenter$4 adapter;
    final int position;

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
