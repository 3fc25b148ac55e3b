/*
 * Clears the city search box when the delete icon is tapped, but sends the click through an
 * AspectJ around-advice first. The static initializer prepares the join point's static part.
 * onClick builds a join point from it, packs itself, the view and that point into a
 * ClearSearchClickAroundClosure, and hands the closure to ClickAspect.aroundClick. handleOnClick
 * only empties the text and resets the activity's keyword if the aspect proceeds.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearSearchClickListener implements View.OnClickListener{
  static final void handleOnClick(ClearSearchClickListener target, View v, JoinPoint jp) {
    // Emptying the box also fires the activity's text watcher, which hides the delete icon and the
    // suggestion list.
    target.activity.etSearch.getText().clear();
    target.activity.searchKeyWords = null;
  }

  final SelectCityActivity activity;

  ClearSearchClickListener(SelectCityActivity activity){
    this.activity = activity;
  }

  // 织入切面所需的连接点信息
  private static final void ajc$preClinit() {
    Factory factory = new Factory("SelectCityActivity.java", ClearSearchClickListener.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.ClearSearchClickListener", "android.view.View", "v", "", "void"), 202);
  }

  static {
    ajc$preClinit();
  }

  private static JoinPoint.StaticPart onClickJoinPoint;

  // 点击事件经切面处理后再执行 handleOnClick
  @Override
  public void onClick(View v) {
    try {
      JoinPoint jp = Factory.makeJP(onClickJoinPoint, this, this, v);
      ClickAspect aopRunner = ClickAspect.aspectOf();
      Object[] args = { this, v, jp };
      aopRunner.aroundClick(new ClearSearchClickAroundClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable th) {
      // Rethrows whatever the aspect throws, checked exceptions included, without declaring it.
      throw sneakyThrow(th);
    }
  }

  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
    throw ((E) t);
  }
}
