package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.mine.AppealRecordModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for one appeal row; opens the detail page with that record.
 */
class AppealRecordContract$Presenter$2$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ AppealRecordContract$Presenter$2 adapter;
    final /* synthetic */ AppealRecordModel model;

    static {
        // The static join-point part has to exist before any onClick builds a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppealRecordContract.java", AppealRecordContract$Presenter$2$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.AppealRecordContract$Presenter$2$1", "android.view.View", "v", "", "void"), 138);
    }

    AppealRecordContract$Presenter$2$1(AppealRecordContract$Presenter$2 adapter, AppealRecordModel appealRecordModel) {
        this.adapter = adapter;
        this.model = appealRecordModel;
    }

    static final void onClick_aroundBody0(AppealRecordContract$Presenter$2$1 listener, View view, JoinPoint joinPoint) {
        // The record goes as a Serializable extra under the key "bean".
        ARouter.getInstance().build("/mine/appeal_detail").withSerializable("bean", listener.model).navigation();
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body is not called directly; it is wrapped in a closure and handed to the
            // aspect, and it runs only through the closure's run().
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // This order must match the casts in the closure's run(): listener, view, join point.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new AppealRecordContract$Presenter$2$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Rethrows anything the aspect throws, checked or not, unchanged and without declaring
            // it.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
