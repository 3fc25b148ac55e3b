/*
 * Click handler on a PicGridAdapter item that removes the entry at its stored position from the
 * adapter's list and hands the shortened list to the presenter's view through updateView. As with
 * the other grid listeners, onClick wraps the listener, the view and a new join point in a
 * DeleteClickClosure and passes it to ClickAspect.aroundClick; onClickBody does the removal.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FeedBackDeleteClickListener implements View.OnClickListener {
  final PicGridAdapter adapter;
  /**
   * The index is fixed at construction and is not looked up again when the click arrives.
   */
  final int position;

  FeedBackDeleteClickListener(PicGridAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  private static JoinPoint.StaticPart joinPointStaticPart;
  static {
    Factory factory = new Factory("FeedBackContract.java", FeedBackDeleteClickListener.class);
    joinPointStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.FeedBackDeleteClickListener", "android.view.View", "view", "", "void"), 153);
  }

  @Override
  public void onClick(android.view.View view) {
    try {
      DeleteClickClosure dSClick = new DeleteClickClosure(new Object[]{this,view,Factory.makeJP(joinPointStaticPart, this, this, view)});
      ClickAspect.aspectOf().aroundClick(dSClick.linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }  
  static final void onClickBody(FeedBackDeleteClickListener deleteClickListener,View view, JoinPoint joinPoint) {
       // An int argument selects List.remove(int), so removal is by index: with [a, b, c] and
       // position 1 the list becomes [a, c]. An index at or past the list's size throws
       // IndexOutOfBoundsException.
       deleteClickListener.adapter.list.remove(deleteClickListener. position);
       // The view receives the same list object that was just shortened, not a copy.
       deleteClickListener.adapter.presenter.getView().updateView(deleteClickListener.adapter.list);
   }

  // rethrows any throwable from the aspect unchanged
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
