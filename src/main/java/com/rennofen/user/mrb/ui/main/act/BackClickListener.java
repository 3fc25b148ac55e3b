/*
 * Closes the activity when the back view is clicked, sending the click through ClickAspect first.
 * onClick builds a join point from the static part that the static initializer makes once. It
 * packs listener, view and point into a BackClickClosure and passes the linked closure to
 * aroundClick. onClickAround, which the closure's run calls, does the finish.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickPoint = null;
	final BeautyVideoPageActivity activity;
	BackClickListener(BeautyVideoPageActivity activity) {
		this.activity = activity;
	}
	static final void onClickAround(BackClickListener backClickListener, View v, JoinPoint point) {
		backClickListener.activity.finish();
	}
	@Override
	public void onClick(View view) {
		try {
			JoinPoint point = Factory.makeJP(clickPoint, this, this, view);
			ClickAspect aspect = ClickAspect.aspectOf();
			Object[] args = {this, view, point};
			aspect.aroundClick(new BackClickClosure(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			$rethrow(thrown);
		}
	}
	private static void initPointcuts() {
		Factory factory;
		clickPoint = (factory = new Factory("BeautyVideoPageActivity.java", BackClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.BackClickListener", "android.view.View", "v", "", "void"), 102);
	}
	/**
	 * Throws any Throwable unchecked, so a checked exception from the aspect leaves onClick
	 * without being wrapped.
	 */
	private static <T extends Throwable> RuntimeException $rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	static {
		initPointcuts();
	}
}
