/*
 * Handles a tap on a proof image cell by wrapping it in a join point and passing a closure to
 * ClickAspect's around advice. PhotoActivity is started only if that advice lets the closure run
 * onClick_aroundBody0. The listener keeps the adapter, so the presenter and image list are read
 * when the tap happens, not when the cell is bound.
 */
package com.rennofen.user.mrb.contract.order;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the image viewer on the tapped proof image. position is fixed when the cell is bound.
 */
class ApplyProofPreviewClickListener implements View.OnClickListener {
    ApplyProofPreviewClickListener(ApplyProofImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // The listener is both this and target, and the tapped view is the only argument the
            // join point records.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The state order of listener, view and join point must match the casts in the
            // closure's run.
            aspect.aroundClick(new ApplyProofPreviewClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so any throwable from the advice, checked or not, leaves
            // onClick unchanged.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClick_aroundBody0(ApplyProofPreviewClickListener listener, View view, JoinPoint joinPoint) {
        // PhotoActivity receives the whole image list plus the start index. index must lie within
        // imgList.
        Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), PhotoActivity.class);
        intent.putExtra("index", listener.position);
        intent.putStringArrayListExtra("imgList", listener.adapter.list);
        listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }
    private static JoinPoint.StaticPart ajc$tjp_0;
    static {
        ajc$preClinit();
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("RefundApplyContract.java", ApplyProofPreviewClickListener.class);
        // The signature strings describe the public void onClick(View view) and must follow it if
        // it changes.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.order.ApplyProofPreviewClickListener", "android.view.View", "view", "", "void"), 195);
    }
    final ApplyProofImageAdapter adapter;
    final int position;

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
