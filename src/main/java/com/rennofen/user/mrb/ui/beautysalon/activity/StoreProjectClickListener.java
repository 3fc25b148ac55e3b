/*
 * Handles a tap on a store project tile by sending the click through ClickAspect.aroundClick
 * instead of acting on it directly. onClick packs the listener, view and join point into a
 * StoreProjectClickClosure. The aspect decides whether to proceed; if it does, the closure calls
 * onClickBody, which opens the project detail page. The static join point part is built once when
 * the class loads and reused for every click.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreProjectClickListener implements View.OnClickListener {

	final StoreProjectItemAdapter adapter;

	private static JoinPoint.StaticPart onClickStaticPart = null;

	static {
		// Builds the static join point before any click can happen, so onClick never sees it as
		// null.
		initJoinPoints();
	}

	final StoreProjectEntity entity;

	private static void initJoinPoints() {
		Factory factory2 = new Factory("PersonServiceStoreActivity.java",
				StoreProjectClickListener.class);
		// Describes the public void onClick(View) method of this class, which makeJP combines with
		// each call's instance and argument.
		onClickStaticPart = factory2.makeSJP("method-execution", factory2.makeMethodSig("1",
		"onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.StoreProjectClickListener",
		"android.view.View", "v",
		"", "void"), 129);
	}

	StoreProjectClickListener(StoreProjectItemAdapter adapter, StoreProjectEntity entity) {
		super();
		this.adapter = adapter;

		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint2 = Factory.makeJP(onClickStaticPart, this, this, v);
			ClickAspect aspectRunner2 = ClickAspect.aspectOf();
			// Order must match the indices StoreProjectClickClosure reads.
			Object[] obj = new Object[] {
					this, v, joinPoint2
			};
			// Navigation happens only if the aspect proceeds with the closure, which then calls
			// onClickBody with the packed listener and view.
			aspectRunner2.aroundClick(new StoreProjectClickClosure(obj).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Opens "/project/detail" and passes the clicked entity's id as the "projectId" int.
	 */
	static final void onClickBody(StoreProjectClickListener object, View v, JoinPoint joinPoint) {
		ARouter.getInstance().build("/project/detail")
				.withInt("projectId", object.entity.getId())
				.navigation();
	}

	/**
	 * Throws the caught Throwable unchanged, checked or not, without wrapping it. The return type
	 * only lets the caller write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)  throws T {
        throw (T) throwable;
    }
}
