/*
 * Routes taps on the store phone entry through the click aspect before the dial action runs.
 * onClick builds a join point for the click and passes a closure to ClickAspect.aroundClick, which
 * decides whether onClickBody is called. The static block prepares the join point's static part
 * when the class loads, before the first click.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.PhoneUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler that passes the default store's service phone to PhoneUtils.dial.
 */
class StorePhoneClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final ProjectReserveAdapter adapter;
	/**
	 * Fixed at construction; the phone number is read from it at tap time.
	 */
	final StoreInfoBean defaultStore;

	static {
		initJoinPoints();
	}

	StorePhoneClickListener(ProjectReserveAdapter adapter, StoreInfoBean defaultStore) {
		this.adapter = adapter;
		this.defaultStore = defaultStore;
	}

	static final void onClickBody(StorePhoneClickListener listener, View v, JoinPoint joinPoint) {
		PhoneUtils.dial(listener.defaultStore.getServiceTel());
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
			aspect.aroundClick(new StorePhoneClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Any throwable from the aspect, checked or not, passes on unchanged.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Describes onClick as a method-execution join point of this class, with a View parameter and
	 * a void return.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("ProjectDetailContract.java", StorePhoneClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.main.StorePhoneClickListener", "android.view.View", "v", "", "void"), 1150);
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
