/*
 * Opens a store's coupon list page when the store header of a row is tapped, passing the store
 * name and code from that row's entity. onClick builds a join point for itself and hands a
 * StoreClickClosure to ClickAspect.aroundClick, and the closure's run calls handleClick with the
 * same listener and view.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.CouponListEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreClickListener implements View.OnClickListener{

    final CouponListEntity entity;

    final CouponListAdapter adapter;

    StoreClickListener(CouponListAdapter adapter, CouponListEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    // the click is passed to the aspect's around advice, which runs handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order must match the casts in StoreClickClosure.run: listener, then view, then
            // join point.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new StoreClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(StoreClickListener listener, View v, JoinPoint jp){

        // Both values come from the entity captured when the row was bound.
        ARouter.getInstance().build("/beautysalon/coupon_list")
                .withString("storeName", listener.entity.getStoreName())
                .withString("storeCode",listener.entity.getStoreCode()).navigation();
    }

    // rethrows any Throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CouponContract.java", StoreClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.coupon.StoreClickListener", "android.view.View", "v", "", "void"), 232);
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Static initializers run in text order, so this block must stay below the field
        // declaration, or the null initializer would erase the join point set here.
        initJoinPoints();
    }
}
