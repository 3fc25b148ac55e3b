/*
 * Handles a tap on a multi-store coupon checkbox. onClick wraps the click in a join point and
 * hands it to the click aspect. When the aspect proceeds, handleClick checks the box, marks the
 * coupon as selected with the activity's store code, posts it on the coupon-select bus topic and
 * closes the activity.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;
import android.widget.CheckBox;

import com.rennofen.user.mrb.entity.order.CartOrderConfirmEntity;
import com.blankj.utilcode.aop.ClickAspect;
import com.hwangjr.rxbus.RxBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CartCouponSelectClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and shared by every instance; each click only adds this
     * listener and the tapped view to it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final CartCouponSelectAdapter adapter;
    final CheckBox cbSelect;
    final CartOrderConfirmEntity.ConfirmOrderBean.UsableCouponsBean couponEntity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderConfirmCouponListActivity.java", CartCouponSelectClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.CartCouponSelectClickListener",
                        "android.view.View", "v", "", "void"), 275);
    }

    CartCouponSelectClickListener(CartCouponSelectAdapter adapter, CheckBox cbSelect, CartOrderConfirmEntity.ConfirmOrderBean.UsableCouponsBean couponEntity) {
        this.adapter = adapter;
        this.cbSelect = cbSelect;
        this.couponEntity = couponEntity;
    }

    static final void handleClick(CartCouponSelectClickListener listener, View v, JoinPoint point) {
        // The coupon gets onSelect 1 and the store code before it is posted, so the receiver finds
        // both on the same object.
        listener.cbSelect.setChecked(true);
        listener.couponEntity.setOnSelect(1);
        listener.couponEntity.setCheckedStoreCode(listener.adapter.activity.storeCode);
        RxBus.get().post("BUS_ORDER_COUPON_SELECT", listener.couponEntity);
        listener.adapter.activity.finish();
    }

    // The click is dispatched through the click aspect, which runs handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            // handleClick runs only if the aspect proceeds this closure; anything thrown inside
            // the aspect comes back through the catch below.
            ClickAspect.aspectOf().aroundClick( new CartCouponSelectClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the aspect without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
