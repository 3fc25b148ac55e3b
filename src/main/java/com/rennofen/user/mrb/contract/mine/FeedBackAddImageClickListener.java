/*
 * Click handler on a PicGridAdapter item that asks the presenter's view to show its dialog.
 * onClick does not call that directly: it builds a join point from the shared static part, packs
 * the listener, the view and that join point into an AddImageClickClosure, and hands the linked
 * closure to ClickAspect.aroundClick. onClickBody holds the work itself.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FeedBackAddImageClickListener implements View.OnClickListener {
  final PicGridAdapter adapter;

  FeedBackAddImageClickListener(PicGridAdapter adapter) {
    this.adapter = adapter;
  }

  private static JoinPoint.StaticPart joinPointStaticPart;
  static {
    Factory factory = new Factory("FeedBackContract.java", FeedBackAddImageClickListener.class);
    // Built once when the class loads; every click reuses this static part and only creates a new
    // join point.
    joinPointStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.FeedBackAddImageClickListener", "android.view.View", "view", "", "void"), 133);
  }

  @Override
  public void onClick(android.view.View view) {
    try {
      // The array order is listener, view, join point.
      AddImageClickClosure dSClick = new AddImageClickClosure(new Object[]{this,view,
     Factory.makeJP(joinPointStaticPart, this, this, view)});
      ClickAspect.aspectOf().aroundClick(dSClick.linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // sneakyThrow lets a checked throwable from the advice leave onClick, which cannot declare
      // it; the RuntimeException return type exists only so the call can follow throw.
      throw sneakyThrow(throwable);
    }
  }  
  static final void onClickBody(FeedBackAddImageClickListener addImageClickListener,android.view.View view, JoinPoint joinPoint) {
      addImageClickListener.adapter.presenter.getView().showDialog();
   }

  // rethrows any throwable from the aspect unchanged
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
