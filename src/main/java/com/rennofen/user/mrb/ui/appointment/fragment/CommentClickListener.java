/*
 * Handles taps on an appointment's comment button. The same closure-and-aspect wrapping as the
 * other listeners runs onClickBody. The body routes to the comment details page when the
 * appointment is reviewed, or opens CommentProjectActivity to write a review.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.ui.order.activity.CommentProjectActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentClickListener implements View.OnClickListener {
    final AppointmentDetailsBean data;

    CommentClickListener(AppointmentDetailsBean data) {
        this.data = data;
    }

    /**
     * 评价
     */
    @Override
    public void onClick(View v) {
        try {
            // The state order is listener, view, join point, and CommentClickListenerClosure.run
            // reads them by those indexes.
            ClickAspect.aspectOf().aroundClick(new CommentClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(CommentClickListener commentClickListener, View v, JoinPoint joinPoint) {
        // Only exactly 1 counts as reviewed; any other value, such as 0, opens the comment form,
        // which matches the labels ProjectItemAdapter shows.
        if (commentClickListener.data.getIsComment() == 1) {
            // The comment details route gets the appointment id as the int extra reservationId.
            ARouter.getInstance().build("/project/comment_details")
                    .withInt("reservationId", commentClickListener.data.getId())
                    .navigation();
        } else {
            CommentProjectActivity.startActivity(commentClickListener.data.getId(), commentClickListener.data.getProjectId());
        }
    }

    /**
     * The erased cast lets any caught Throwable escape unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // Built at class load so the join-point part exists before the first click.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AppointmentHomeItemFragment.java", CommentClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.fragment.CommentClickListener", "android.view.View", "v", "", "void"), 370);
    }
}
