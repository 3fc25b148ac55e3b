/*
 * Forwards a tap on a cart item's collect control to the holder's collect listener. onClick wraps
 * the call in a join point and a closure and hands both to ClickAspect's around advice, so the
 * body in onClickAroundBody0 runs only when that advice runs the closure. The holder's fields are
 * read at tap time, while the position is fixed when the listener is built.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 收藏
class CartCollectClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Read at tap time, so a collect listener or list set on the holder after this object is built
     * is still used.
     */
    final CartAdapter.ChildViewHolder holder;
    /**
     * The position from the bind that created this listener.
     */
    final int position;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CartAdapter.java", CartCollectClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.shoppingcart.adapter.CartCollectClickListener", "android.view.View", "v", "", "void"), 383);
    }

    CartCollectClickListener(CartAdapter.ChildViewHolder childViewHolder, int position) {
        this.holder = childViewHolder;
        this.position = position;
    }

    static final void onClickAroundBody0(CartCollectClickListener listener, View view, JoinPoint joinPoint) {
        // The collect listener gets the shared list and that position; closeAllItems runs whether
        // or not a listener is set.
        if (listener.holder.onColectClickListener != null) {
            listener.holder.onColectClickListener.onColectClick(listener.holder.infos, listener.position);
        }
        listener.holder.itemManger.closeAllItems();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect runner = ClickAspect.aspectOf();
            // The order here must match the casts in the closure's run: listener, view, join
            // point.
            Object[] args = new Object[]{this, view, makeJP};
            runner.aroundClick(new CartCollectClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
