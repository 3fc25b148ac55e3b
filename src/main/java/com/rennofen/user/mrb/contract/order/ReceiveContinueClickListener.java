/*
 * Handles the continue-claim button, which the adapter shows only for coupons of
 * ownerOperationType 3. The click passes through ClickAspect's around advice as a
 * ReceiveContinueClosure. performClick then claims the coupon again through the adapter's
 * presenter for the row position, without checking the type.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReceiveContinueClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
      final CouponDelegateAdapter adapter;
      final StoreCouponBean storeCouponBean;
      /**
       * Row index at bind time; the presenter uses it to replace that entry in the shared list.
       */
      final int position;

     ReceiveContinueClickListener(CouponDelegateAdapter adapter, StoreCouponBean storeCouponBean, int position) {
         this.adapter=adapter;
         this.storeCouponBean=storeCouponBean;
         this.position=position;
    }


    static final void performClick(ReceiveContinueClickListener listener, View view, JoinPoint joinPoint) {
        // On success the list index at position is replaced with the server's coupon and the list
        // is shown again.
        listener.adapter.presenter.ReceiveStoreCoupon(listener.storeCouponBean.getCouponCode(), listener.position);
    }


    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Order must match the casts in ReceiveContinueClosure.run: listener, view, join
            // point.
            Object[] args = {this, view, joinPoint};
            // the click runs through the aspect's around advice
            aspect.aroundClick(new ReceiveContinueClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the advice unchanged, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Sets the static part at class load, before any click.
        initJoinPoints();
    }
        private static void initJoinPoints() {
        Factory factory = new Factory("CartStoreCouponListContract.java", ReceiveContinueClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.order.ReceiveContinueClickListener", "android.view.View", "v", "", "void"), 194);
    }
}
