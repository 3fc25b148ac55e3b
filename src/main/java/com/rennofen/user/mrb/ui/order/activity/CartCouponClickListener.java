/*
 * Handles a tap on a cart coupon checkbox by passing the click through ClickAspect.aroundClick.
 * When the aspect proceeds, the closure calls handleClick. handleClick ticks the box, sets the
 * coupon's onSelect flag to 1, posts the coupon on the RxBus tag BUS_ORDER_FORM_COUPON_SELECT and
 * finishes the activity. The static join-point part is built once at class load and reused for
 * every click.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;
import android.widget.CheckBox;

import com.rennofen.user.mrb.entity.order.CartOrderConfirmEntity;
import com.blankj.utilcode.aop.ClickAspect;
import com.hwangjr.rxbus.RxBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CartCouponClickListener implements View.OnClickListener {
    /**
     * Filled by the static initializer before any click. Each onClick combines it with this
     * listener and the view into a fresh join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final CartCouponAdapter adapter;
    final CheckBox checkBox;
    final CartOrderConfirmEntity.UsablePlatformCouponsBean couponEntity;

    static {
        ajc$preClinit();
    }


    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderPlatformCouponListActivity.java", CartCouponClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.CartCouponClickListener", "android.view.View", "v", "", "void"), 246);
    }


    CartCouponClickListener(CartCouponAdapter cartCouponAdapter, CheckBox checkBox, CartOrderConfirmEntity.UsablePlatformCouponsBean usablePlatformCouponsBean) {
        this.adapter = cartCouponAdapter;
        this.checkBox = checkBox;
        this.couponEntity = usablePlatformCouponsBean;
    }


    /**
     * onSelect is set before posting, so the posted entity already carries the flag that
     * CartCouponAdapter checks when deciding whether to tick a row.
     */
    static final void handleClick(CartCouponClickListener cartCouponClickListener, View view, JoinPoint joinPoint) {
        cartCouponClickListener.checkBox.setChecked(true);
        cartCouponClickListener.couponEntity.setOnSelect(1);
        RxBus.get().post("BUS_ORDER_FORM_COUPON_SELECT", cartCouponClickListener.couponEntity);
        // Reaches the activity through the adapter's field, so the listener keeps no activity
        // reference of its own.
        cartCouponClickListener.adapter.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            // The array order {this, view, joinPoint} must match the indices
            // CartCouponClickListenerClosure.run reads.
            ClickAspect.aspectOf().aroundClick(new CartCouponClickListenerClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Casts to the unchecked type parameter so a checked Throwable leaves onClick without a throws
     * clause. It never returns; the RuntimeException return type only lets callers write throw
     * rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
