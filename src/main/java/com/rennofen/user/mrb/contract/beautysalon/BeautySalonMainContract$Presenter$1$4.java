package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the coupon list for the captured store. The scroll listener reaches the same page with the
 * same two extras.
 */
class BeautySalonMainContract$Presenter$1$4 implements View.OnClickListener {
   final /* synthetic */ BeautySalonMainContract$Presenter$1 this$1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

     private static void ajc$preClinit() {
        Factory eventFactory = new Factory("BeautySalonMainContract.java", BeautySalonMainContract$Presenter$1$4.class);
        ajc$tjp_0 = eventFactory.makeSJP("method-execution", eventFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.BeautySalonMainContract$Presenter$1$4", "android.view.View", "v", "", "void"), 365);
    }

     BeautySalonMainContract$Presenter$1$4(BeautySalonMainContract$Presenter$1 outer) {
        this.this$1 = outer;
    }

     @Override
     public void onClick(View v) {
        try {
            JoinPoint event = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The body runs only through the closure, so the listener, view and join point must
            // stay in this array order.
            ClickAspect.aspectOf().aroundClick(new BeautySalonMainContract$Presenter$1$4$OnClickClosure(new Object[]{this, v, event}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

     /**
      * Store name and code both come from the captured bean.
      */
     static final void onClickBody(BeautySalonMainContract$Presenter$1$4 listener, View v, JoinPoint jp) {
         ARouter.getInstance()
                 .build("/beautysalon/coupon_list")
                 .withString("storeName", listener.this$1.storeInfoBean.getStoreName())
                 .withString("storeCode", listener.this$1.storeInfoBean.getStoreCode())
                 .navigation();
     }

     private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
         throw (T) throwable;
     }
}
