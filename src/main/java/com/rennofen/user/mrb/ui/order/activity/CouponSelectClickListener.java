/*
 * Handles a tap on a single-store coupon checkbox. onClick wraps the click in a join point for the
 * click aspect. When the aspect proceeds, handleClick checks the box, posts the coupon unchanged
 * on the coupon-select bus topic and finishes the activity.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;
import android.widget.CheckBox;

import com.rennofen.user.mrb.entity.order.OrderConfirmEntity;
import com.blankj.utilcode.aop.ClickAspect;
import com.hwangjr.rxbus.RxBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponSelectClickListener implements View.OnClickListener {
    /**
     * Set once by the static block; each onClick pairs it with this listener and the tapped view.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final CouponSelectAdapter adapter;
    final CheckBox cbSelect;
    final OrderConfirmEntity.UsableCouponsBean couponEntity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderConfirmCouponListActivity.java", CouponSelectClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.CouponSelectClickListener",
                        "android.view.View", "v", "", "void"), 231);
    }

    CouponSelectClickListener(CouponSelectAdapter adapter, CheckBox cbSelect, OrderConfirmEntity.UsableCouponsBean couponEntity) {
        this.adapter = adapter;
        this.cbSelect = cbSelect;
        this.couponEntity = couponEntity;
    }

    static final void handleClick(CouponSelectClickListener listener, View v, JoinPoint point) {
        // Unlike the multi-store listener, this one sets no field on the coupon before posting;
        // the receiver gets the bean as it was bound.
        listener.cbSelect.setChecked(true);
        RxBus.get().post("BUS_ORDER_COUPON_SELECT", listener.couponEntity);
        listener.adapter.activity.finish();
    }

    // The click is dispatched through the click aspect, which runs handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            // handleClick runs only if the aspect proceeds; anything thrown inside the aspect goes
            // to the catch below.
            ClickAspect.aspectOf().aroundClick( new CouponSelectClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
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
