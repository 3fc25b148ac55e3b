/*
 * Handles a tap on a coupon cell's main button, choosing the action from the coupon's owner
 * operation type. onClick builds a join point for itself and hands an ActionClickClosure to
 * ClickAspect.aroundClick, and the closure's run calls handleClick with the same listener and
 * view. handleClick either asks the presenter to receive the coupon, or opens a buy or use page
 * with the coupon attached. The button label set by CouponItemAdapter.convert uses the same type
 * values, so the two must change together.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ActionClickListener implements View.OnClickListener{

    final StoreCouponBean couponEntity;

    final CouponItemAdapter adapter;

    /**
     * Kept so the cell's index is read with getAdapterPosition when the button is tapped, not
     * fixed when the listener was bound.
     */
    final BaseHolder helper;

    ActionClickListener(CouponItemAdapter adapter, StoreCouponBean couponEntity, BaseHolder helper){
        this.adapter = adapter;
        this.couponEntity = couponEntity;
        this.helper = helper;
    }

    // the click is passed to the aspect's around advice, which runs handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order must match the casts in ActionClickClosure.run: listener, then view, then
            // join point.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new ActionClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ActionClickListener listener, View v, JoinPoint jp){

        // Type 1 receives the coupon, passing the store row position and the cell index. Type 2
        // opens the buy page with the store code from the adapter. Types 3 and 4 both open the use
        // page. Any other value does nothing.
        if (listener.couponEntity.getOwnerOperationType() == 1){
            listener.adapter.presenter.receiveStoreCoupon(listener.couponEntity,
                    listener.adapter.position, listener.helper.getAdapterPosition());
        } else if (listener.couponEntity.getOwnerOperationType() == 2){
            ARouter.getInstance().build("/beautysalon/coupon_shopping").
                    withSerializable("couponBean",listener.couponEntity).
                    withString("StoreCode",listener.adapter.storeCode).navigation();
        } else if (listener.couponEntity.getOwnerOperationType() == 3) {
            ARouter.getInstance().build("/beautysalon/coupon_use").
                    withSerializable("couponBean",listener.couponEntity).navigation();

        } else if (listener.couponEntity.getOwnerOperationType() == 4) {
            ARouter.getInstance().build("/beautysalon/coupon_use").
                    withSerializable("couponBean",listener.couponEntity).navigation();

        }
    }

    // rethrows any Throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CouponContract.java", ActionClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.coupon.ActionClickListener", "android.view.View", "v", "", "void"), 332);
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Static initializers run in text order, so this block must stay below the field
        // declaration, or the null initializer would erase the join point set here.
        initJoinPoints();
    }
}
