/*
 * Click listener for a store block's coupon row. Each click is routed through ClickAspect's around
 * advice, and the coupon list screen opens only when that advice proceeds through
 * CouponClickClosure into openCouponList. The screen receives the block's usable and unusable
 * coupons, the presenter's cached selected code and the store code.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.order.CartOrderConfirmEntity;
import com.blankj.utilcode.aop.ClickAspect;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final CartOrderConfirmEntity.ConfirmOrderBean confirmOrderBean;

    CouponClickListener(OrderListAdapter adapter, CartOrderConfirmEntity.ConfirmOrderBean confirmOrderBean) {
        this.adapter = adapter;
        this.confirmOrderBean = confirmOrderBean;
    }

    @Override
    public void onClick(final android.view.View v) {
        // 点击经切面处理后再执行
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The closure carries {this, v, joinPoint} in exactly the order CouponClickClosure.run
            // unpacks them, so reordering either side breaks the casts there.
            aspect.aroundClick(new CouponClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked ones included, is rethrown unchanged. rethrow
            // never returns; its RuntimeException type only lets this line compile as a throw.
            throw rethrow(throwable);
        }
    }

    static final void openCouponList(CouponClickListener couponClickListener, android.view.View v, JoinPoint joinPoint) {
        // Both coupon lists are cast to Serializable, so at runtime they must be list types that
        // implement it; with no cached selection the code is passed as "".
        ARouter.getInstance().build("/order/coupon_list")
                .withSerializable("cartUsableCoupons", (Serializable) couponClickListener.confirmOrderBean.getUsableCoupons())
                .withSerializable("cartUnUsableCoupons", (Serializable) couponClickListener.confirmOrderBean.getUnusableCoupons())
                .withString("cartSelectedUseCode", couponClickListener.adapter.presenter.usableCouponsBean == null ? "" : couponClickListener.adapter.presenter.usableCouponsBean.getUseCode())
                .withString("storeCode", couponClickListener.confirmOrderBean.getStoreCode())
                .withInt("type",1)
                .navigation();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CartOrderConfirmContract.java", CouponClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.rennofen.user.mrb.contract.order.CouponClickListener",
                "android.view.View", "v",
                "",
                "void"), 395);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

}
