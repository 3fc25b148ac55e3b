/*
 * Click listener for the search screen's back button that finishes its activity, but only through
 * ClickAspect. onClick builds a join point, packs it with itself and the view into a
 * BackClickClosure, and lets aroundClick decide whether onClickAroundBody0 runs.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
	
	private static JoinPoint.StaticPart onClickJoinPoint;
	final BeautySalonSearchActivity activity;
	
	static {
        initJoinPoints();
    }
	
	private static void initJoinPoints() {
	    Factory jpFactory = new Factory("BeautySalonSearchActivity.java", BackClickListener.class);
	    onClickJoinPoint = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.BackClickListener", "android.view.View", "v", "", "void"), 80);
	}
	 BackClickListener(BeautySalonSearchActivity guardActivity) {
   this.activity = guardActivity;
  }
	    /**
	     * Holds the real click body and is reached only through BackClickClosure.run, so work
	     * added directly to onClick would run outside the aspect.
	     */
	    static final void onClickAroundBody0(BackClickListener object, View v, JoinPoint jpJoinPoint) {
	        object.activity.finish();
	    }
  @Override
  public void onClick(final View v) {
			     try {
			         JoinPoint jpJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
			         ClickAspect aspect = ClickAspect.aspectOf();
			         // The order must match the casts in BackClickClosure.run: listener, then
			         // view, then join point.
			         Object[] args = {this, v, jpJoinPoint};
			         aspect.aroundClick(new BackClickClosure(args).linkClosureAndJoinPoint(69648));
			     } catch (Throwable throwable) {
			         throw rethrow(throwable);
			     }
  }

  //不声明受检异常而原样抛出
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
