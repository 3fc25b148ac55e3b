/*
 * Opens the store's Secondkill list when the card's more link is tapped, passing the current store
 * code. Like the other click listeners here, onClick hands a closure holding the listener, view
 * and join point to ClickAspect.aroundClick, which decides whether onClickBody runs.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SecondkillMoreClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart onClickJoinPoint;
   final SecondkillCardAdapter adapter;

   static {
      // Sets onClickJoinPoint once when the class loads; onClick relies on it being non-null.
      initJoinPoints();
   }

   SecondkillMoreClickListener(SecondkillCardAdapter adapter) {
      this.adapter = adapter;
   }

   static final void onClickBody(SecondkillMoreClickListener listener, View view, JoinPoint joinPoint) {
      // The store code comes from the presenter when the click happens, not from when the card was
      // bound.
      ARouter.getInstance().build("/beautysalon/store_secondkill").withString("storeCode", listener.adapter.presenter.mStoreInfoBean.getStoreCode()).navigation();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("BeautySalonMainContract.java", SecondkillMoreClickListener.class);
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.SecondkillMoreClickListener", "android.view.View", "v", "", "void"), 1736);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
         // The slot order this, view, joinPoint must match what the closure's run reads.
         SecondkillMoreClickListener$OnClickClosure closure = new SecondkillMoreClickListener$OnClickClosure(new Object[]{this, view, joinPoint});
         ClickAspect.aspectOf().aroundClick(closure.linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
