/*
 * Click listener for the platform coupon row that sends each click through ClickAspect's around
 * advice. The platform coupon list opens only if that advice proceeds through
 * PlatformCouponClickClosure. It passes the adapter's coupon list and the presenter's cached
 * selected code, or "" when none is cached.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlatformCouponClickListener implements View.OnClickListener {
    final PlatformCouponAdapter adapter;

    PlatformCouponClickListener(PlatformCouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final android.view.View v) {
        // 点击经切面处理后再执行
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order must match the casts in PlatformCouponClickClosure.run: listener, view,
            // join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new PlatformCouponClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void openPlatformCouponList(PlatformCouponClickListener  clickListener, android.view.View v, JoinPoint joinPoint) {
        // The coupon list is cast to Serializable, so the list given to the adapter must implement
        // it.
        ARouter.getInstance().build("/order/platformcoupon_list")
                .withSerializable("cartUsablePlatformCoupons", (Serializable) clickListener.adapter.platformCoupons)
                .withString("selectedCartUsePlatformCode",clickListener.adapter.presenter.mPlatformCouponEntity != null  ? clickListener.adapter.presenter.mPlatformCouponEntity.getUseCode():"")
                .navigation();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CartOrderConfirmContract.java", PlatformCouponClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.order.PlatformCouponClickListener", "android.view.View", "v", "", "void"), 527);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Builds the static part before any instance can exist; since the field has no
        // initializer, nothing overwrites the value set here.
        initJoinPoints();
    }
}
