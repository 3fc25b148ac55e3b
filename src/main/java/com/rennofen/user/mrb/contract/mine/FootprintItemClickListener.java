/*
 * Opens the project detail route when a browse-history row is tapped. onClick creates a join point
 * and packs itself, the view and that join point into a FootprintItemClickClosure. It gives the
 * closure to ClickAspect, so navigation happens only if the aspect runs the closure.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.mine.BrowseHistoryModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FootprintItemClickListener implements View.OnClickListener {
    final FootprintAdapter adapter;
    final BrowseHistoryModel footPrintModel;

    FootprintItemClickListener(FootprintAdapter adapter, BrowseHistoryModel browseHistoryModel) {
        this.adapter = adapter;
        this.footPrintModel = browseHistoryModel;
    }

    // Original click body, run by the aspect through the closure.
    static final void onClick_aroundBody0(FootprintItemClickListener FootprintItemClickListener2, View view, JoinPoint joinPoint) {
        // The project id of the model captured at bind time is sent as the int extra "projectId".
        ARouter.getInstance().build("/project/detail").withInt("projectId", FootprintItemClickListener2.footPrintModel.getProjectId()).navigation();
    }

    static {
        // Builds the static join-point part at class load, before any click can reach onClick.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FootprintContract.java", FootprintItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.FootprintItemClickListener", "android.view.View", "v", "", "void"), 188);
    }

    /**
     * Must stay without an initializer. Static initializers run in textual order, so "= null" here
     * would wipe out the value set by the static block.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPointFactory = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The element order must match the casts in FootprintItemClickClosure.run.
            Object[] objArr = {this, view, joinPointFactory};
            aspect.aroundClick(new FootprintItemClickClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect pass out of onClick unchanged through the
            // unchecked cast in rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
