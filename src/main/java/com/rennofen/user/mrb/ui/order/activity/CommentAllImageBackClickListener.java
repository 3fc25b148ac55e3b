/*
 * Handles the back-button click for CommentAllImageActivity, routing the click through
 * ClickAspect's around advice. onClick builds a join point from the static part prepared when the
 * class loads, packs it with the listener and view into an AjcClosure1, and hands that to
 * aroundClick. The actual work, finishing the activity, lives in onClick_aroundBody0, which the
 * closure calls.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentAllImageBackClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  final  CommentAllImageActivity activity;

  CommentAllImageBackClickListener(CommentAllImageActivity activity) {
    this.activity = activity;
  }
  
  static final  void onClick_aroundBody0(CommentAllImageBackClickListener listener, View v, JoinPoint joinPoint) {
    listener.activity.finish();
  }
  
  static {
	    ajc$preClinit();
	    
	}
  
	private static void ajc$preClinit() {
	    Factory factory = new Factory("CommentAllImageActivity.java", CommentAllImageBackClickListener.class);
	    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.CommentAllImageBackClickListener", "android.view.View", "v", "", "void"), 82);
	}
  
  @Override
  public void onClick(View view) {
	      try {
	          JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
	          ClickAspect runner = ClickAspect.aspectOf();
	          // This order must match the state[0..2] indices read in
	          // CommentAllImageBackClickListener$AjcClosure1.run.
	          Object[] args = new Object[]{this, view, joinPoint};
	          runner.aroundClick(new CommentAllImageBackClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
	      } catch (Throwable thrown) {
	          throw rethrow(thrown);
	      }
  }
  
  /**
   * Throws the caught Throwable unchanged, including checked ones, because the unchecked cast lets
   * onClick rethrow it without declaring or wrapping it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
