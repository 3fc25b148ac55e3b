/*
 * Sends a receive request for one coupon when a cell's extra receive button is tapped. onClick
 * hands a ReceiveClickClosure to ClickAspect.aroundClick, and the closure's run calls handleClick.
 * handleClick passes the store row position from the adapter and the cell's current index from the
 * holder, which the presenter uses to swap in the returned coupon.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.view.View;

import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReceiveClickListener implements View.OnClickListener{

    final StoreCouponBean couponEntity;

    final CouponItemAdapter adapter;

    /**
     * Read with getAdapterPosition when the button is tapped, so the index counts any moves made
     * since binding.
     */
    final BaseHolder helper;

    ReceiveClickListener(CouponItemAdapter adapter, StoreCouponBean couponEntity, BaseHolder helper){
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
            // The order must match the casts in ReceiveClickClosure.run: listener, then view, then
            // join point.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new ReceiveClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ReceiveClickListener listener, View v, JoinPoint jp){

        listener.adapter.presenter.receiveStoreCoupon(listener.couponEntity,
                listener.adapter.position,listener.helper.getAdapterPosition());
    }

    // rethrows any Throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CouponContract.java", ReceiveClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.coupon.ReceiveClickListener", "android.view.View", "v", "", "void"), 326);
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Static initializers run in text order, so this block must stay below the field
        // declaration, or the null initializer would erase the join point set here.
        initJoinPoints();
    }
}
