/*
 * Opens the coupon detail screen when a history card is tapped, and sends the tap through
 * ClickAspect's around advice first. onClick packs itself, the view and a join point built from
 * the static part into a closure. The navigation itself lives in onClick_aroundBody0, which runs
 * only when the advice proceeds through that closure. The listener keeps the adapter and entity it
 * was bound with and reads both only at navigation time.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.mine.ExperienceCouponsEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponDetailClickListener implements View.OnClickListener {
                       private static JoinPoint.StaticPart ajc$tjp_0;
                       final ExperienceCouponHistoryAdapter adapter;
                       final ExperienceCouponsEntity entity;

                       /**
                        * Sends the coupon id and the adapter's list type as route extras, so the
                        * detail screen gets the same type value the adapter used to pick the tip
                        * badge.
                        */
                       static final void onClick_aroundBody0(CouponDetailClickListener listener, View v, JoinPoint joinPoint) {
                           ARouter.getInstance().build("/mine/coupon_detail")
                                   .withInt("id", listener.entity.getId())
                                   .withInt("type", listener.adapter.type)
                                   .navigation();
                       }

                       @Override
                       public void onClick(View v) {
                           try {
                               JoinPoint tjpVar = Factory.makeJP(ajc$tjp_0, this, this, v);
                               ClickAspect aspectRunner = ClickAspect.aspectOf();
                               aspectRunner.aroundClick(new CouponDetailClickListener$AjcClosure1(new Object[]{this, v, tjpVar}).linkClosureAndJoinPoint(69648));
                           } catch (Throwable th) {
                               // Whatever the advice throws, checked or not, leaves onClick as
                               // that same object rather than inside a wrapping exception.
                               throw sneakyThrow(th);
                           }
                       }

                       // rethrows the original throwable unchanged, checked or not
                       private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                           throw (T) thrown;
                       }

                       static {
                           // The static join point is built once, when the class loads. It
                           // describes public void onClick(View v) and is shared by every click on
                           // every instance.
                           Factory factory = new Factory("ExperienceCouponHistoryContract.java", CouponDetailClickListener.class);
                           ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                                   "com.rennofen.user.mrb.contract.mine.CouponDetailClickListener", "android.view.View", "v", "", "void"), 90);
                       }

                       CouponDetailClickListener(ExperienceCouponHistoryAdapter adapter, ExperienceCouponsEntity experienceCouponsEntity) {
                           this.adapter = adapter;
                           this.entity = experienceCouponsEntity;
                       }
                   }
