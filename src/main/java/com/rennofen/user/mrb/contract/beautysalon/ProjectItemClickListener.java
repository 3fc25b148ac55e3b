/*
 * Opens a project's detail page when its row is tapped. The tap first passes through ClickAspect
 * by way of a join point and closure built in onClick, and onClickBody runs only if the aspect
 * proceeds. Unlike the buy button, this path does not check the project's state.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectItemClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final StoreProjectEntity data;
    final StoreProjectAdapter outer;

    ProjectItemClickListener(StoreProjectAdapter adapter, StoreProjectEntity storeProjectEntity) {
        this.outer = adapter;
        this.data = storeProjectEntity;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BeautySalonMainContract.java", ProjectItemClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.ProjectItemClickListener", "android.view.View", "v", "", "void"), 740);
    }

    static final void onClickBody(ProjectItemClickListener clickListener, View v, JoinPoint proceedingJoinPoint) {
        // Sends the captured project's id together with the store code read from the presenter at
        // click time.
        ARouter.getInstance().build("/project/detail").withInt("projectId", clickListener.data.getId()).withString("storeCode", clickListener.outer.presenter.mStoreInfoBean.getStoreCode()).navigation();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The aspect receives the linked closure and decides whether the body runs.
            aspect.aroundClick(new ProjectItemClickListener$AjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable from the aspect without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
