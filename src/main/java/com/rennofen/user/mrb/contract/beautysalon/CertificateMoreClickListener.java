/*
 * Handles a click on the certificates "more" control by passing it through ClickAspect's
 * aroundClick advice rather than acting directly. onClick builds a join point from the static part
 * prepared when the class loads. It packs this listener, the view and that join point into the
 * closure and hands it to the aspect, which can proceed into onClickBody through the closure.
 * onClickBody opens the certificate list route with the presenter's certificate infos.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CertificateMoreClickListener implements View.OnClickListener {
    final StoreHeaderAdapter adapter;
     /**
      * Static join point description built once in the class initializer; onClick reads it on
      * every click, so it is always set before any instance handles one.
      */
     private static JoinPoint.StaticPart ajc$tjp_0;

     static {
         ajc$preClinit();
     }


     private static void ajc$preClinit() {
         Factory eventFactory = new Factory("BeautySalonMainContract.java", CertificateMoreClickListener.class);
         ajc$tjp_0 = eventFactory.makeSJP("method-execution", eventFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.CertificateMoreClickListener", "android.view.View", "v", "", "void"), 302);
     }

      CertificateMoreClickListener(StoreHeaderAdapter outer) {
         this.adapter = outer;
     }

     @Override
     public void onClick(View v) {
         try {
             JoinPoint event = Factory.makeJP(ajc$tjp_0, this, this, v);
             ClickAspect.aspectOf().aroundClick(new CertificateMoreClickListener$OnClickClosure(new Object[]{this, v, event}).linkClosureAndJoinPoint(69648));
         } catch (Throwable throwable) {
             // Rethrows any checked Throwable from the advice unchanged, since onClick's signature
             // allows no checked exceptions.
             throw sneakyThrow(throwable);
         }
     }

     /**
      * The view and join point go unused; the cast on getInfos requires an ArrayList at run time,
      * or a ClassCastException is thrown.
      */
     static final void onClickBody(CertificateMoreClickListener listener, View v, JoinPoint jp) {
         ARouter.getInstance()
                 .build("/beautysalon/certificate_list")
                 .withStringArrayList("certificates", (ArrayList<String>) listener.adapter.presenter.mStoreCertificateAdapter.getInfos())
                 .navigation();
     }

     /**
      * The cast to the type parameter is unchecked, so the given throwable is thrown as it is; the
      * declared RuntimeException return only lets callers write throw.
      */
     private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
         throw (T) throwable;
     }
}
