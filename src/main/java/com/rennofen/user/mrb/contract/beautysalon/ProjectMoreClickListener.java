/*
 * Handles the click that loads more projects for the current category. onClick does not run the
 * work itself: it builds an AspectJ join point, packs it with the listener and view into a
 * closure, and hands that closure to ClickAspect.aroundClick, which decides whether onClickBody
 * runs.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectMoreClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart onClickJoinPoint;
   final ProjectCategoryAdapter host;

   static {
      // Runs once when the class loads, so onClickJoinPoint is set before any onClick reads it.
      initJoinPoints();
   }

   ProjectMoreClickListener(ProjectCategoryAdapter host) {
      this.host = host;
   }

   /**
    * Reuses the mCurServiceId last stored by ProjectCategoryTabListener, passing false where the
    * tab selection passes true.
    */
   static final void onClickBody(ProjectMoreClickListener listener, View view, JoinPoint joinPoint) {
      listener.host.presenter.getStoreProject(false, listener.host.presenter.mCurServiceId);
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("BeautySalonMainContract.java", ProjectMoreClickListener.class);
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.ProjectMoreClickListener", "android.view.View", "v", "", "void"), 663);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
         ProjectMoreClickListener$OnClickClosure closure = new ProjectMoreClickListener$OnClickClosure(new Object[]{this, view, joinPoint});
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
