/*
 * Handles taps on the reserve-store entry by opening the store selection route, but only when the
 * project has more than one store. onClick builds a join point for the click and hands a closure
 * to the click aspect, which decides whether onClickBody runs; the static block fills the join
 * point's static part before any click.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReserveStoreClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final ProjectReserveAdapter adapter;

	static {
		initJoinPoints();
	}

	ReserveStoreClickListener(ProjectReserveAdapter adapter) {
		this.adapter = adapter;
	}

	static final void onClickBody(ReserveStoreClickListener listener, View v, JoinPoint joinPoint) {
		// The entity is reached through the adapter's outer field; with one store or none the tap
		// does nothing.
		if (listener.adapter.outer.mProjectDetailEntity.getStoreNum() > 1) {
			ARouter.getInstance().build("/appointment/select_store").withInt("projectId", listener.adapter.outer.mProjectDetailEntity.getId()).navigation();
		}
	}

	// Runs the click body through the click aspect
	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
			ClickAspect aspect = ClickAspect.aspectOf();
			Object[] args = new Object[]{this, v, joinPoint};
			// The argument order must match the indices the closure reads back: listener, view,
			// join point.
			aspect.aroundClick(new ReserveStoreClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Any throwable from the aspect, checked or not, passes on unchanged.
			throw sneakyThrow(throwable);
		}
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ProjectDetailContract.java", ReserveStoreClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.main.ReserveStoreClickListener", "android.view.View", "v", "", "void"), 1163);
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
