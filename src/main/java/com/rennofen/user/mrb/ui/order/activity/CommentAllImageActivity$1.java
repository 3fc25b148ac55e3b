package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentAllImageActivity$1 implements View.OnClickListener {
  /**
   * Built once in the static initializer before any click and reused for every click.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  final  CommentAllImageActivity activity;

  CommentAllImageActivity$1(CommentAllImageActivity paramCommentAllImageActivity) {
    this.activity = paramCommentAllImageActivity;
  }
  
  /**
   * The real click body, which closes the page. It runs only through the closure passed to runner.
   */
  static final  void onClick_aroundBody0(CommentAllImageActivity$1 ajc$this, View v, JoinPoint ajc$thisJoinPoint) {
    ajc$this.activity.finish();
  }
  
  static {
	    ajc$preClinit();
	    
	}
  
	private static void ajc$preClinit() {
	    Factory factory = new Factory("CommentAllImageActivity.java", CommentAllImageActivity$1.class);
	    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.CommentAllImageActivity$1", "android.view.View", "v", "", "void"), 82);
	}
  
  @Override
  public void onClick(View view) {
	      try {
	          JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
	          ClickAspect runner = ClickAspect.aspectOf();
	          // This order must match the state[0..2] indices read in
	          // CommentAllImageActivity$1$AjcClosure1.run.
	          Object[] args = new Object[]{this, view, joinPoint};
	          runner.aroundClick(new CommentAllImageActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
	      } catch (Throwable joinPoint) {
	          throw rethrow$(joinPoint);
	      }
  }
  
  /**
   * Rethrows any Throwable unchanged, including checked ones, without wrapping it.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable) throws T {
    throw (T)paramThrowable;
  }
}
