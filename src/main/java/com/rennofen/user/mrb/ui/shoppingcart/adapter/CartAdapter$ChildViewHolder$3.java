package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 显示数量编辑
class CartAdapter$ChildViewHolder$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final CartAdapter.ChildViewHolder holder;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CartAdapter.java", CartAdapter$ChildViewHolder$3.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.shoppingcart.adapter.CartAdapter$ChildViewHolder$3", "android.view.View", "v", "", "void"), 393);
    }

    CartAdapter$ChildViewHolder$3(CartAdapter.ChildViewHolder childViewHolder) {
        this.holder = childViewHolder;
    }

    static final void onClickAroundBody0(CartAdapter$ChildViewHolder$3 listener, View view, JoinPoint joinPoint) {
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
            Object[] args = new Object[]{this, view, makeJP};
            runner.aroundClick(new CartAdapter$ChildViewHolder$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
