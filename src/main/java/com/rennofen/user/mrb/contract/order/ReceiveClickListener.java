/*
 * Handles the action button on a coupon row. onClick sends the click through ClickAspect's around
 * advice as a ReceiveClosure, which calls performClick. performClick branches on the bean's
 * ownerOperationType: 1 claims the coupon through the adapter's presenter for the row position, 2
 * opens the coupon shopping page, and every other value opens the coupon use page.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReceiveClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
      final CouponDelegateAdapter adapter;
      final StoreCouponBean storeCouponBean;
      final int position;

     ReceiveClickListener(CouponDelegateAdapter adapter, StoreCouponBean storeCouponBean, int position) {
         this.adapter=adapter;
         this.storeCouponBean=storeCouponBean;
         this.position=position;
    }

    static final void performClick(ReceiveClickListener listener, View view, JoinPoint joinPoint) {
        // Type 1 claims in place; on success the presenter replaces the entry at position and the
        // list is shown again.
        if (listener.storeCouponBean.getOwnerOperationType() == 1) {
            listener.adapter.presenter.ReceiveStoreCoupon(listener.storeCouponBean.getCouponCode(), listener.position);
        } else if (listener.storeCouponBean.getOwnerOperationType() == 2) {
            // The store code goes under the StoreCode key as a Serializable extra, alongside the
            // bean.
            ARouter.getInstance().build("/beautysalon/coupon_shopping")
                    .withSerializable("couponBean",listener.storeCouponBean)
                    .withSerializable("StoreCode", listener.adapter.storeCode)
                    .navigation();
        } else {
            // Reached for types 3 and 4 and any unknown type; only the bean is passed.
            ARouter.getInstance().build("/beautysalon/coupon_use")
                    .withSerializable("couponBean",listener.storeCouponBean)
                    .navigation();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Order must match the casts in ReceiveClosure.run: listener, view, join point.
            Object[] args = {this, view, joinPoint};
            // the click runs through the aspect's around advice
            aspect.aroundClick(new ReceiveClosure(args).linkClosureAndJoinPoint(69648));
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
        Factory factory = new Factory("CartStoreCouponListContract.java", ReceiveClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.order.ReceiveClickListener", "android.view.View", "v", "", "void"), 200);
    }
}
