/*
 * Handles a tap on an order coupon checkbox by passing the click through ClickAspect.aroundClick.
 * When the aspect proceeds, the closure calls handleClick, which ticks the box, posts the coupon
 * on BUS_ORDER_FORM_COUPON_SELECT and finishes the activity. Unlike the cart listener, it leaves
 * the coupon's onSelect flag unchanged.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;
import android.widget.CheckBox;

import com.rennofen.user.mrb.entity.order.OrderConfirmEntity;
import com.blankj.utilcode.aop.ClickAspect;
import com.hwangjr.rxbus.RxBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UsableCouponClickListener implements View.OnClickListener {
    /**
     * Created once in the static initializer, before any click. Each onClick combines it with this
     * listener and the view into a fresh join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final UsableCouponAdapter adapter;
    final CheckBox checkBox;
    final OrderConfirmEntity.UsablePlatformCouponsBean couponEntity;

    static {
        ajc$preClinit();
    }


    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderPlatformCouponListActivity.java", UsableCouponClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.UsableCouponClickListener", "android.view.View", "v", "", "void"), 203);
    }


    UsableCouponClickListener(UsableCouponAdapter usableCouponAdapter, CheckBox checkBox, OrderConfirmEntity.UsablePlatformCouponsBean usablePlatformCouponsBean) {
        this.adapter = usableCouponAdapter;
        this.checkBox = checkBox;
        this.couponEntity = usablePlatformCouponsBean;
    }


    /**
     * The checkbox is ticked first and the event is posted before finish. The posted payload is an
     * OrderConfirmEntity bean, while the cart listener posts a CartOrderConfirmEntity bean on the
     * same tag.
     */
    static final void handleClick(UsableCouponClickListener usableCouponClickListener, View view, JoinPoint joinPoint) {
        usableCouponClickListener.checkBox.setChecked(true);
        RxBus.get().post("BUS_ORDER_FORM_COUPON_SELECT", usableCouponClickListener.couponEntity);
        usableCouponClickListener.adapter.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            // The array order {this, view, joinPoint} must match the indices
            // UsableCouponClickListenerClosure.run reads.
            ClickAspect.aspectOf().aroundClick(new UsableCouponClickListenerClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Same pass-through rethrow as the other listeners: the unchecked cast carries any Throwable
     * out unchanged, and the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
