/*
 * Confirms the project type chosen in ProjectTypeFragment, passing the tap through ClickAspect's
 * aroundClick. onClick packs listener, view and join point into ProjectTypeConfirmClickClosure,
 * whose run calls onClickBody. That body reads the fragment's list and both adapters directly to
 * check the selection. On success it reports the parent and child to the fragment's callback and
 * dismisses the dialog; otherwise it shows a toast.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectTypeConfirmClickListener implements View.OnClickListener {
  final ProjectTypeFragment fragment;

  private static JoinPoint.StaticPart joinPointStatic = null;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("ProjectTypeFragment.java", ProjectTypeConfirmClickListener.class);
    joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.fragment.ProjectTypeConfirmClickListener", "android.view.View", "v", "", "void"), 80);

  }

  ProjectTypeConfirmClickListener(ProjectTypeFragment fragment) {
    this.fragment = fragment;
  }

  // The click body runs through the aspect's around advice.
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
      ClickAspect runner = ClickAspect.aspectOf();
      // The slot order must match the casts in ProjectTypeConfirmClickClosure.run.
      Object[] args = new Object[]{this, view, joinPoint};
      runner.aroundClick(new ProjectTypeConfirmClickClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  static final void onClickBody(final ProjectTypeConfirmClickListener listener, View view, JoinPoint thisJoinPoint) {


    // dayAdapter stands in for hourAdapter too, since both are set together in showSubscribeTime.
    // The parent index must lie inside serviceList, and the child index must lie inside that
    // parent's children and not be negative. Example: after tapping parent 2 the child index is
    // -1, so confirming shows the toast until a child is tapped.
    if (listener.fragment.dayAdapter != null && listener.fragment.serviceList != null && listener.fragment.dayAdapter.getSelPosition() < listener.fragment.serviceList.size() && listener.fragment.hourAdapter.getSelPosition() < listener.fragment.serviceList.get(listener.fragment.dayAdapter.getSelPosition()).getChildren().size() && listener.fragment.hourAdapter.getSelPosition() >= 0) {
      // The callback is only set through newInstance, so it may be null; the dialog still closes.
      if (listener.fragment.onClickListener != null) {
        listener.fragment.onClickListener.showType(listener.fragment.serviceList.get(listener.fragment.dayAdapter.getSelPosition()), listener.fragment.serviceList.get(listener.fragment.dayAdapter.getSelPosition()).getChildren().get(listener.fragment.hourAdapter.getSelPosition()));
      }
      listener.fragment.dismiss();
    } else {
      ToastUtils.showShort("请选择项目类型");
    }
  }

  /**
   * The unchecked cast lets any Throwable, checked ones included, leave onClick unchanged.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
    throw (T)ex;
  }


}
