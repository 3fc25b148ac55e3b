/*
 * Handles a tap on a row's comment button by passing it through ClickAspect's around advice to
 * onClickBody. onClickBody opens CommentProjectActivity for the row's bean and then finishes the
 * result screen. The static join-point description is built once when the class loads. Each click
 * builds its own join point and a closure that holds the listener, the view and the join point.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentResultItemClickListener implements View.OnClickListener {
	/**
	 * Used to reach the hosting activity so it can be finished after navigation.
	 */
	final CommentResultAdapter outerAdapter;
    final AppointmentDetailsBean data;
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CommentResultActivity.java", CommentResultItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.CommentResultItemClickListener", "android.view.View", "v", "", "void"), 125);
    }
    CommentResultItemClickListener(CommentResultAdapter outerAdapter, AppointmentDetailsBean data) {
		this.outerAdapter = outerAdapter;
        this.data = data;
	}

    public void onClick(View v) {
        // Made outside the try, so only the advice call can reach rethrow.
        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);

        try {
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, point};
            aspect.aroundClick((new CommentResultItemClickClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(CommentResultItemClickListener listener, View view, JoinPoint point) {
        // Passes the bean's id and its project id to CommentProjectActivity.startActivity.
        CommentProjectActivity.startActivity(listener.data.getId(), listener.data.getProjectId());
        // Finishing the result screen removes it from the back stack, so returning from the
        // comment page does not come back to it.
        listener.outerAdapter.activity.finish();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
