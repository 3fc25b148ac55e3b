/*
 * Opens the project detail page when the whole Secondkill card is tapped. onClick packs the
 * listener, view and join point into a closure for ClickAspect.aroundClick, whose advice decides
 * whether onClickBody runs.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SecondkillItemClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart onClickJoinPoint;
   final SecondkillCardAdapter adapter;
   /**
    * The project kept from bind time; its id is what the detail page receives.
    */
   final SecondkillProjectModel project;

   static {
      // Builds the join point static part once, when the class loads and before any click.
      initJoinPoints();
   }

   SecondkillItemClickListener(SecondkillCardAdapter adapter, SecondkillProjectModel project) {
      this.adapter = adapter;
      this.project = project;
   }

   static final void onClickBody(SecondkillItemClickListener listener, View view, JoinPoint joinPoint) {
      // The store code is read from the presenter at click time, while the project id comes from
      // the bind; the route and extras match the buy button's state 5 path.
      ARouter.getInstance().build("/project/detail").withInt("projectId", listener.project.getProjectId()).withString("storeCode", listener.adapter.presenter.mStoreInfoBean.getStoreCode()).navigation();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("BeautySalonMainContract.java", SecondkillItemClickListener.class);
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.SecondkillItemClickListener", "android.view.View", "v", "", "void"), 1833);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
         SecondkillItemClickListener$OnClickClosure closure = new SecondkillItemClickListener$OnClickClosure(new Object[]{this, view, joinPoint});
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
