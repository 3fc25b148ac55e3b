/*
 * Opens a store's home page with its storeCode when a top-store entry is clicked. The click passes
 * through ClickAspect's 500 ms repeat filter first. The members are out of the usual order, but
 * only the placement of the static field before the static block matters.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TopStoreClickListener implements View.OnClickListener {

  /**
   * storeInfoBean is the one given at construction; its store code is read only when the click
   * goes through.
   */
  static final void onClick_aroundBody0(final TopStoreClickListener listener, final View view, final JoinPoint thisJoinPoint) {
      ARouter.getInstance().build("/beautysalon/home").withString("storeCode", listener.storeInfoBean.getStoreCode())
                            .navigation();
  }

  final TopStoreAdapter parent;

  final StoreInfoBean storeInfoBean;

    private static void ajc$preClinit() {
        Factory factory = new Factory("SuperBrandContract.java", TopStoreClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user" +
                ".mrb.contract.main.TopStoreClickListener", "android.view.View", "v", "", "void"), 159);
    }

    /**
     * Must stay above the static block: static initializers run in textual order, so placed after
     * it, this null would overwrite the value ajc$preClinit sets.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    static {
        ajc$preClinit();
    }

    // The click is handed to the woven aspect, which runs onClick_aroundBody0 through the closure.
    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] aopParameters = new Object[] { this, view, joinPoint};
            aspect.aroundClick(new TopStoreClickListener$AjcClosure1(aopParameters).linkClosureAndJoinPoint(69648));
        } catch (final Throwable throwable) {
            // rethrow lets any Throwable from aroundClick, checked ones included, leave onClick
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    TopStoreClickListener(final TopStoreAdapter parent, final StoreInfoBean
            storeInfoBean) { super(); this.parent = parent; this.storeInfoBean = storeInfoBean;}

    private static <E extends Throwable> RuntimeException rethrow(final Throwable ex) throws E {
        throw (E) ex;
    }
}
