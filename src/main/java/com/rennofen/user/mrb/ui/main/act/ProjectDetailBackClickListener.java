/*
 * Handles a click on the title bar's left text by finishing the ProjectDetailActivity it was built
 * with. onClick does not finish directly: it builds a join point for itself and passes the
 * listener, view and join point in a closure to ClickAspect.aroundClick. onClick_aroundBody0 holds
 * the click body that calls finish.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import com.rennofen.user.core.aop.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectDetailBackClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer, before any click, and reused by every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ProjectDetailActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProjectDetailActivity.java", ProjectDetailBackClickListener.class);
        // Describes the execution of onClick(View) on this class; makeJP pairs it with the
        // listener and view on each click.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.ProjectDetailBackClickListener", "android.view.View", "v", "", "void"), 121);
    }

    ProjectDetailBackClickListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    @Override
    @SingleClick(-1)
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            com.blankj.utilcode.aop.ClickAspect aspect = com.blankj.utilcode.aop.ClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new ProjectDetailBackClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect propagates unchanged, checked or not.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(ProjectDetailBackClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets the caller write throw rethrow(...).
        throw (T) thrown;
    }
}
