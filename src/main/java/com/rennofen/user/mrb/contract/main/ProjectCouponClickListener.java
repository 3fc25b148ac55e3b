/*
 * Click handler that opens the coupon sheet for the current project through ClickAspect's around
 * advice. onClick packs itself, the view and a join point into a closure, and onClickBody runs
 * only when the advice proceeds that closure. onClickBody then shows a ProjectCouponFragment built
 * from the project id and its default store's code. The static join-point descriptor is built
 * once, when the class loads.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import com.rennofen.user.mrb.ui.beautysalon.fragment.ProjectCouponFragment;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectCouponClickListener implements View.OnClickListener {
    /**
     * The static initializer sets this before any onClick can pass it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ProjectHeaderAdapter adapter;

    static {
        ajc$preClinit();
    }

    ProjectCouponClickListener(ProjectHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProjectDetailContract.java", ProjectCouponClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.main.ProjectCouponClickListener", "android.view.View", "v", "", "void"), 755);
    }

    static final void onClickBody(ProjectCouponClickListener listener, View v, JoinPoint joinPoint) {
        // Needs mProjectDetailEntity loaded and the view attached.
        ProjectCouponFragment.newInstance(listener.adapter.presenter.mProjectDetailEntity.getId(), listener.adapter.presenter.mProjectDetailEntity.getDefaultStore().getStoreCode()).show(listener.adapter.presenter.getView().getFragManager());
    }

    @Override
    public void onClick(View v) {
        try {
            // The array order (this, v, join point) must match the indices read back in the
            // closure's run.
            ClickAspect.aspectOf().aroundClick(new ProjectCouponClickListener$AjcClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows anything the around advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
