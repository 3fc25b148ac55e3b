/*
 * Handles a coupon row's main action button and chooses what to do from the coupon's owner
 * operation type. Type 1 claims it through the presenter with the row position, type 2 opens the
 * purchase page with the coupon and store code, and any other type opens the use page with the
 * coupon alone. onClick wraps this in an AspectJ join point for ClickAspect.aroundClick. The
 * choice in onClick_aroundBody0 runs only when that advice proceeds.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreCouponReceiveClickListener implements View.OnClickListener {
    /**
     * Join point description for onClick, set once by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final StoreCouponListAdapter adapter;
    final int position;
    final StoreCouponBean storeCouponBean;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StoreCouponListContract.java", StoreCouponReceiveClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.StoreCouponReceiveClickListener",
                        "android.view.View", "v", "", "void"), 206);
    }

    StoreCouponReceiveClickListener(StoreCouponListAdapter adapter, StoreCouponBean storeCouponBean, int position) {
        this.adapter = adapter;
        this.storeCouponBean = storeCouponBean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new StoreCouponReceiveClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns, so any Throwable from the advice leaves onClick unchanged.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(StoreCouponReceiveClickListener listener, View v, JoinPoint joinPoint) {
        // The type is read from the bean captured at bind, the same bean the adapter used to label
        // this button.
        if (listener.storeCouponBean.getOwnerOperationType() == 1) {//自行领取
            listener.adapter.presenter.ReceiveStoreCoupon(listener.storeCouponBean.getCouponCode(), listener.position);
        } else if (listener.storeCouponBean.getOwnerOperationType() == 2) {//去购买
            // The coupon bean travels as a Serializable extra. StoreCode is a String passed the
            // same way and stays null until the presenter has loaded once.
            ARouter.getInstance().build("/beautysalon/coupon_shopping").withSerializable("couponBean", listener.storeCouponBean).withSerializable("StoreCode", listener.adapter.presenter.StoreCode).navigation();
        } else {//去使用
            // Types 3 and 4, which the adapter labels as ready to use, land here, as does any
            // value outside 1 to 4.
            ARouter.getInstance().build("/beautysalon/coupon_use").withSerializable("couponBean", listener.storeCouponBean).navigation();
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
