/*
 * Hands each click on a cart row to the click aspect's around advice, whose proceed runs
 * onClickAroundBody0 through the closure to show the amount editor. The static join point part is
 * built once at class load and shared by every click. Each click builds a fresh join point and
 * closure.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 显示数量编辑
class AmountEditClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * The row whose views the click toggles; it is fixed at construction.
     */
    final CartAdapter.ChildViewHolder holder;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CartAdapter.java", AmountEditClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.shoppingcart.adapter.AmountEditClickListener", "android.view.View", "v", "", "void"), 393);
    }

    AmountEditClickListener(CartAdapter.ChildViewHolder childViewHolder) {
        this.holder = childViewHolder;
    }

    static final void onClickAroundBody0(AmountEditClickListener listener, View view, JoinPoint joinPoint) {
        // Swaps the quantity label for the amount editor. Nothing here swaps back, and setData
        // never resets these visibilities, so a recycled row keeps whichever one was showing.
        listener.holder.llAmountView.setVisibility(View.VISIBLE);
        listener.holder.llNum.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect runner = ClickAspect.aspectOf();
            // The order must match the casts in AmountEditClickListener$AjcClosure1.run: listener,
            // view, join point.
            Object[] args = new Object[]{this, view, makeJP};
            runner.aroundClick(new AmountEditClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchanged, checked ones too; the RuntimeException return type only
     * lets onClick write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
