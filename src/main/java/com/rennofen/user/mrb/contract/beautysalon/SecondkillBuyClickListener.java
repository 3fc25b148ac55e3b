/*
 * Handles the buy button on the Secondkill card. The adapter creates one on each bind, holding the
 * activity state and project read at that moment. onClick routes through ClickAspect's around
 * advice, and onClickBody then either starts the calendar reminder flow or opens the project
 * detail page.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SecondkillBuyClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart onClickJoinPoint;
   final SecondkillCardAdapter adapter;
   /**
    * Kept so SecondkillReminderListener can restyle this card's button after the calendar changes.
    */
   final BaseDelegateAdapter.BaseViewHolder holder;
   final SecondkillProjectModel project;
   /**
    * A snapshot of the activity state at bind time; a later change only takes effect after the
    * card is bound again.
    */
   final int state;

   static {
      initJoinPoints();
   }

   SecondkillBuyClickListener(SecondkillCardAdapter adapter, int state, SecondkillProjectModel project, BaseDelegateAdapter.BaseViewHolder holder) {
      this.adapter = adapter;
      this.state = state;
      this.project = project;
      this.holder = holder;
   }

   static final void onClickBody(SecondkillBuyClickListener listener, View view, JoinPoint joinPoint) {
      // State 4 needs calendar permission first, and SecondkillReminderListener does the add or
      // delete once it is granted. State 5 opens the detail page with the project id and the
      // presenter's store code. Any other state does nothing.
      if(listener.state == 4) {
         PermissionUtil.requestCalendarPermission(listener.adapter.presenter.getView().getContextActivity(), new SecondkillReminderListener(listener));
      } else if(listener.state == 5) {
         ARouter.getInstance().build("/project/detail").withInt("projectId", listener.project.getProjectId()).withString("storeCode", listener.adapter.presenter.mStoreInfoBean.getStoreCode()).navigation();
      }

   }

   private static void initJoinPoints() {
      Factory factory = new Factory("BeautySalonMainContract.java", SecondkillBuyClickListener.class);
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.SecondkillBuyClickListener", "android.view.View", "v", "", "void"), 1798);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
         SecondkillBuyClickListener$OnClickClosure closure = new SecondkillBuyClickListener$OnClickClosure(new Object[]{this, view, joinPoint});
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
