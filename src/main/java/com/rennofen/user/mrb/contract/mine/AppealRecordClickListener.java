/*
 * When a row is clicked, opens the appeal detail route with the tapped record, routing the click
 * through ClickAspect first. A static join-point part is prepared once at class load. On each
 * click, onClick builds a join point from it and packs this listener, the view and the join point
 * into a closure. It then hands the closure to the aspect's aroundClick, which can reach
 * onClick_aroundBody0 by running that closure.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.mine.AppealRecordModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AppealRecordClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AppealRecordAdapter adapter;
    final AppealRecordModel model;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppealRecordContract.java", AppealRecordClickListener.class);
        // Describes onClick as a method taking one View and returning void. The join point built
        // on each click uses this description.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.AppealRecordClickListener", "android.view.View", "v", "", "void"), 138);
    }

    AppealRecordClickListener(AppealRecordAdapter adapter, AppealRecordModel appealRecordModel) {
        this.adapter = adapter;
        this.model = appealRecordModel;
    }

    static final void onClick_aroundBody0(AppealRecordClickListener listener, View view, JoinPoint joinPoint) {
        // The record travels as a Serializable under the key "bean", so the detail screen has to
        // read that key.
        ARouter.getInstance().build("/mine/appeal_detail").withSerializable("bean", listener.model).navigation();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new AppealRecordClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect, checked or not, escapes unwrapped through the generic
            // cast in rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
