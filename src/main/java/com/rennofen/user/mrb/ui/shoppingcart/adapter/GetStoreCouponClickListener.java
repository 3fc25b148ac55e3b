/*
 * Opens the store coupon flow from a cart store header. On a tap, the list and entity captured at
 * bind go to the holder's coupon listener, and the entity supplies only its store code. The call
 * reaches onClickAroundBody0 through a closure that ClickAspect's around advice runs.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.view.View;

import com.rennofen.user.mrb.entity.shoppingcart.CartListEntity;
import com.blankj.utilcode.aop.ClickAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 优惠券
class GetStoreCouponClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final CartAdapter.GroupViewHolder holder;
    final CartListEntity entity;
    /**
     * The coupon list captured at bind; it is the same list whose non-emptiness made the link
     * visible.
     */
    final List receiveStoreCoupons;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CartAdapter.java", GetStoreCouponClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.shoppingcart.adapter.GetStoreCouponClickListener", "android.view.View", "v", "", "void"), 278);
    }

    GetStoreCouponClickListener(CartAdapter.GroupViewHolder groupViewHolder, List list, CartListEntity cartListEntity) {
        this.holder = groupViewHolder;
        this.receiveStoreCoupons = list;
        this.entity = cartListEntity;
    }

    /**
     * Precondition: the holder's coupon listener must be set before any tap, since the body calls
     * it with no null check; a null entity throws a NullPointerException the same way.
     */
    static final void onClickAroundBody0(GetStoreCouponClickListener listener, View view, JoinPoint joinPoint) {
        // Passes that list and the store code of the entity bound along with it.
        listener.holder.mOnGetCouponListener.onGetCouponListener(listener.receiveStoreCoupons, listener.entity.getStoreCode());
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect runner = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, makeJP};
            runner.aroundClick(new GetStoreCouponClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice or the body leaves onClick as thrown, and the generic
            // cast means no throws clause is needed.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
