/*
 * Handles a tap on the "more" control of a store's dynamics section by opening the dynamic video
 * route for the presenter's current store. As with the other click listeners here, onClick routes
 * the body through DynamicMoreClickListener$AjcClosure1 and ClickAspect.aroundClick instead of
 * calling it directly.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DynamicMoreClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final DynamicSectionAdapter adapter;
	DynamicMoreClickListener(DynamicSectionAdapter adapter) {
		this.adapter = adapter;
	}
	/**
	 * The store code is read at click time from presenter.mStoreInfoBean, so that bean must be set
	 * before the user taps.
	 */
	static final void onClick_aroundBody0(DynamicMoreClickListener listener, View view, JoinPoint joinPoint) {
		ARouter.getInstance().build("/beautysalon/dynamic_video")
		               .withString("storeCode", listener.adapter.presenter.mStoreInfoBean.getStoreCode())
		               .navigation();
	}
	@Override
	public void onClick(View view) {
		try {
			ClickAspect.aspectOf().aroundClick((new DynamicMoreClickListener$AjcClosure1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}))
			          .linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	// Rethrows a checked throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	static
	{
		// Sets ajc$tjp_0 at class load, before any onClick can use it.
		ajc$preClinit();
	}
	private static void ajc$preClinit() {
		Factory factory = new Factory("BeautySalonMainContract.java", DynamicMoreClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.DynamicMoreClickListener", "android.view.View", "v", "", "void"), 1057);
	}
}
