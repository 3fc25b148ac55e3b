/*
 * Handles the order-list button on the pay-success header through ClickAspect. onClick builds a
 * join point from the static part set up at class load, wraps the real body in a closure, and
 * hands the closure to aroundClick. The body opens the project order list with mSelectCode 0. It
 * then finishes the activity hosting the header, reaching it through adapter, presenter and view.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PaySuccessOrderListClickListener implements View.OnClickListener {
	/**
	 * Filled by preClinit from the static initializer, so it is set before any onClick can build a
	 * join point from it.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final PaySuccessHeadAdapter adapter;

	PaySuccessOrderListClickListener(PaySuccessHeadAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// As with the reserve button, the body reaches onClick_aroundBody0 only through the around
		// advice of ClickAspect.
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
			ClickAspect aspect = ClickAspect.aspectOf();
			Object[] args = {this, v, joinPoint};
			aspect.aroundClick(new PaySuccessOrderListClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}


	static final void onClick_aroundBody0(PaySuccessOrderListClickListener listener, View v, JoinPoint joinPoint) {
		ARouter.getInstance().build("/project/project_order_list").withInt("mSelectCode", 0).navigation();
		// Finishing comes after navigation is started, so the pay-success screen closes behind the
		// order list.
		listener.adapter.presenter.getView().getContextActivity().finish();
	}

	// Rethrows checked exceptions from the around advice without declaring them
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is erased, so this cast never fails and the original throwable propagates unchanged.
		// The RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}

	static {
		PaySuccessOrderListClickListener.preClinit();
	}

	private static void preClinit() {
		Factory factory = new Factory("PaySuccessContract.java", PaySuccessOrderListClickListener.class);
		ajc$tjp_0= factory
				.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.order.PaySuccessOrderListClickListener",
						"android.view.View", "v", "", "void"), 113);
	}
}
