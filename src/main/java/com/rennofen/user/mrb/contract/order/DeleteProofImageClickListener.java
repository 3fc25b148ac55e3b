/*
 * Click handler for an image cell's delete icon in the apply screen's proof-image grid. The click
 * is routed through ClickAspect.aroundClick with a closure. When the aspect proceeds,
 * onClick_aroundBody0 removes the image at the bound position from the adapter's shared list and
 * passes that list to the view's updateView.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteProofImageClickListener implements View.OnClickListener {
    DeleteProofImageClickListener(ApplyProofImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new DeleteProofImageClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClick_aroundBody0(DeleteProofImageClickListener listener, View view, JoinPoint joinPoint) {
        // position is an int, so remove(int) deletes by index: list [a, b, c] with position 1
        // becomes [a, c]. The index was fixed at bind time, so it points at the intended image
        // only while the list is unchanged since then. An index outside the list throws
        // IndexOutOfBoundsException.
        listener.adapter.list.remove(listener.position);
        listener.adapter.presenter.getView().updateView(listener.adapter.list);
    }
    private static JoinPoint.StaticPart ajc$tjp_0;
    static {
        ajc$preClinit();
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("RefundApplyContract.java", DeleteProofImageClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.order.DeleteProofImageClickListener", "android.view.View", "view", "", "void"), 204);
    }
    final ApplyProofImageAdapter adapter;
    final int position;

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
