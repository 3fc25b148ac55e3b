package com.rennofen.user.mrb.contract.main;

import android.view.View;

import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectDetailContract$Presenter$12$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ProjectDetailContract$Presenter$12 this$1;

    final BaseDelegateAdapter.BaseViewHolder val$holder;

    static {
        // Must run before any click, so ajc$tjp_0 is already set when onClick passes it to
        // Factory.makeJP.
        ajc$preClinit();
    }

    /**
     * holder is the row whose btn_buy the permission callback restyles and relabels.
     */
    ProjectDetailContract$Presenter$12$2(ProjectDetailContract$Presenter$12 this$1, BaseDelegateAdapter.BaseViewHolder baseViewHolder) {
        this.this$1 = this$1;
        this.val$holder = baseViewHolder;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProjectDetailContract.java", ProjectDetailContract$Presenter$12$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.main.ProjectDetailContract$Presenter$12$2", "android.view.View", "v", "", "void"), 832);
    }

    /**
     * Asks for calendar permission first; the reminder toggle runs only in the listener's success
     * callback.
     */
    static final void onClickBody(ProjectDetailContract$Presenter$12$2 listener, View v, JoinPoint joinPoint) {
        PermissionUtil.requestCalendarPermission(((ProjectDetailContract.View) listener.this$1.this$0.getView()).getContextActivity(), new ProjectDetailContract$Presenter$12$2$1(listener));
    }

    @Override
    public void onClick(View v) {
        try {
            // The array order here must match the indices read in the closure's run method.
            ClickAspect.aspectOf().aroundClick(new ProjectDetailContract$Presenter$12$2$AjcClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows anything the around advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
