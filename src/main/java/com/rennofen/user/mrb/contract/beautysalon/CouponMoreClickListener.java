/*
 * Opens the store's coupon list on click, passing the store name and code taken from the adapter's
 * storeInfoBean. The click is first wrapped in a join point and closure and handed to
 * ClickAspect's aroundClick, so onClickBody runs only through that closure's run method.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponMoreClickListener implements View.OnClickListener {
   final StoreHeaderAdapter adapter;
    /**
     * Set once by the static initializer before any click can occur, and shared by all instances.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

     private static void ajc$preClinit() {
        Factory eventFactory = new Factory("BeautySalonMainContract.java", CouponMoreClickListener.class);
        ajc$tjp_0 = eventFactory.makeSJP("method-execution", eventFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.CouponMoreClickListener", "android.view.View", "v", "", "void"), 365);
    }

     CouponMoreClickListener(StoreHeaderAdapter outer) {
        this.adapter = outer;
    }

     @Override
     public void onClick(View v) {
        try {
            JoinPoint event = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new CouponMoreClickListener$OnClickClosure(new Object[]{this, v, event}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets checked throwables from the advice escape onClick without being wrapped in
            // another exception.
            throw sneakyThrow(throwable);
        }
    }

     /**
      * Reads storeInfoBean at click time, so the extras reflect whatever store the adapter holds
      * then; the view and join point go unused.
      */
     static final void onClickBody(CouponMoreClickListener listener, View v, JoinPoint jp) {
         ARouter.getInstance()
                 .build("/beautysalon/coupon_list")
                 .withString("storeName", listener.adapter.storeInfoBean.getStoreName())
                 .withString("storeCode", listener.adapter.storeInfoBean.getStoreCode())
                 .navigation();
     }

     private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
         throw (T) throwable;
     }
}
