/*
 * Handles a tap on a project's buy button. Taps go through ClickAspect, and when it proceeds the
 * body checks the project's state. It then either shows a toast or opens the project detail page
 * for the current store. Two project entities are captured per row, as StoreProjectAdapter passes
 * them: one for the state check and one for the id used in navigation.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectBuyClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Supplies the id sent to the detail page.
     */
    final StoreProjectEntity project;
    final StoreProjectAdapter outer;
    /**
     * Supplies the state checked before navigating. In StoreProjectAdapter it comes from the
     * presenter's project list at the row position.
     */
    final StoreProjectEntity data;

    ProjectBuyClickListener(StoreProjectAdapter adapter, StoreProjectEntity data, StoreProjectEntity project) {
        this.outer = adapter;
        this.data = data;
        this.project = project;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BeautySalonMainContract.java", ProjectBuyClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.ProjectBuyClickListener", "android.view.View", "v", "", "void"), 717);
    }

    static final void onClickBody(ProjectBuyClickListener clickListener, View v, JoinPoint proceedingJoinPoint) {
        // State 0 and state 2 each show a fixed toast and stop. Any other state, for example 1,
        // navigates to the detail page with the project id and the store code.
        if (clickListener.data.getState() == 0) {
            clickListener.outer.presenter.getView().showToast("项目未上架");
        } else if (clickListener.data.getState() == 2) {
            clickListener.outer.presenter.getView().showToast("项目已下架");
        } else {
            ARouter.getInstance().build("/project/detail").withInt("projectId", clickListener.project.getId()).withString("storeCode", clickListener.outer.presenter.mStoreInfoBean.getStoreCode()).navigation();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The listener, view and join point go into the closure in the order its run method
            // reads them.
            aspect.aroundClick(new ProjectBuyClickListener$AjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable from the aspect without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
