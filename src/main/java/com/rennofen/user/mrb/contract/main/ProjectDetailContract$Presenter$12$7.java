package com.rennofen.user.mrb.contract.main;

import android.view.View;
import android.widget.CheckBox;

import com.rennofen.user.core.aop.SingleClick;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectDetailContract$Presenter$12$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ProjectDetailContract$Presenter$12 this$1;

    final CheckBox val$cbSubscribe;

    static {
        // Must run before any click, so ajc$tjp_0 is already set when onClick passes it to
        // Factory.makeJP.
        ajc$preClinit();
    }

    ProjectDetailContract$Presenter$12$7(ProjectDetailContract$Presenter$12 this$1, CheckBox checkBox) {
        this.this$1 = this$1;
        this.val$cbSubscribe = checkBox;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProjectDetailContract.java", ProjectDetailContract$Presenter$12$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.main.ProjectDetailContract$Presenter$12$7", "android.view.View", "v", "", "void"), 977);
    }

    static final void onClickBody(ProjectDetailContract$Presenter$12$7 listener, View v, JoinPoint joinPoint) {
        // Without a default store there is no store code to send, so the click does nothing.
        if (listener.this$1.this$0.mProjectDetailEntity.getDefaultStore() != null) {
            // A CheckBox toggles before its click listener runs, so isChecked is already the new
            // state: 1 when checked, 0 when not.
            listener.this$1.this$0.saveOrUpdateSubscribe(listener.this$1.this$0.mProjectDetailEntity.getId(), listener.this$1.this$0.mProjectDetailEntity.getDefaultStore().getStoreCode(), listener.val$cbSubscribe.isChecked() ? 1 : 0);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // The array order here must match the indices read in the closure's run method.
            ClickAspect.aspectOf().aroundClick(new ProjectDetailContract$Presenter$12$7$AjcClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows anything the around advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
