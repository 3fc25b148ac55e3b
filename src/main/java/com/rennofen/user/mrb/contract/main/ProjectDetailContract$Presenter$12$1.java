package com.rennofen.user.mrb.contract.main;

import android.view.View;

import com.rennofen.user.mrb.ui.beautysalon.fragment.ProjectCouponFragment;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectDetailContract$Presenter$12$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ProjectDetailContract$Presenter$12 this$1;

    static {
        // Must run before any click, so ajc$tjp_0 is already set when onClick passes it to
        // Factory.makeJP.
        ajc$preClinit();
    }

    ProjectDetailContract$Presenter$12$1(ProjectDetailContract$Presenter$12 this$1) {
        this.this$1 = this$1;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProjectDetailContract.java", ProjectDetailContract$Presenter$12$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.main.ProjectDetailContract$Presenter$12$1", "android.view.View", "v", "", "void"), 755);
    }

    /**
     * Holds the real click work, reached only through the closure that the around advice runs from
     * onClick.
     */
    static final void onClickBody(ProjectDetailContract$Presenter$12$1 listener, View v, JoinPoint joinPoint) {
        // Needs mProjectDetailEntity loaded and getView() to be a ProjectDetailContract.View, or
        // the cast throws.
        ProjectCouponFragment.newInstance(listener.this$1.this$0.mProjectDetailEntity.getId(), listener.this$1.this$0.mProjectDetailEntity.getDefaultStore().getStoreCode()).show(((ProjectDetailContract.View) listener.this$1.this$0.getView()).getFragManager());
    }

    @Override
    public void onClick(View v) {
        try {
            // The array order here must match the indices read in the closure's run method.
            ClickAspect.aspectOf().aroundClick(new ProjectDetailContract$Presenter$12$1$AjcClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows anything the around advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked; the RuntimeException return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
