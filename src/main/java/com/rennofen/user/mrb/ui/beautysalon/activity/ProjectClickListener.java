/*
 * Handles a click on a project item by passing it through ClickAspect's around advice, which leads
 * to the project detail page opened with ARouter. onClick builds a join point from the static part
 * created when the class loads. It packs the listener, view and join point into a
 * ProjectClickClosure for aroundClick, and the closure in turn calls handleClick.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectClickListener implements View.OnClickListener{

    final ProjectAdapter adapter;
    final StoreProjectEntity project;

    ProjectClickListener(ProjectAdapter adapter,StoreProjectEntity project){
        this.adapter = adapter;
        this.project = project;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ProjectClickListener.joinPoint,this,this,v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order must match what ProjectClickClosure.run reads: listener first, then the
            // view, then the join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new ProjectClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Throwables from the advice, checked or not, leave onClick unchanged through this
            // unchecked rethrow.
            throw rethrow(undeclared);
        }
    }

    static final void handleClick(ProjectClickListener listener, View v, JoinPoint joinPoint) {
        // Passes the project's integer id as the "projectId" extra to the /project/detail route.
        ARouter.getInstance().build("/project/detail")
                .withInt("projectId", listener.project.getId())
                .navigation();
    }

    // Rethrows checked exceptions from the advice without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Assigned once by initJoinPoints in the static block, before any onClick can use it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoints() {
        Factory factory=new Factory("BeautyPersonListActivity.java",ProjectClickListener.class);
        joinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.ProjectClickListener", "android.view.View", "v", "", "void"), 118);return;
    }

    static {
        initJoinPoints();
    }
}
