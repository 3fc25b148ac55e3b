/*
 * Opens the "/mine/individual_residence" page from the edit button on the rejected result screen.
 * onClick turns each click into a join point from the shared static part tjp0, wraps listener,
 * view and join point in an EditDetailClosure, and gives it to ClickAspect.aroundClick. The
 * closure runs onClickAroundBody only if the advice proceeds. The static initializer sets tjp0 at
 * class load.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EditDetailClickListener implements View.OnClickListener {

    final PersonalSettleStateActivity activity;
    private static JoinPoint.StaticPart tjp0 = null;

    /**
     * Called once from the static initializer to fill tjp0 before the first click.
     */
    private static void preClinit() {
        Factory factory = new Factory("PersonalSettleStateActivity.java", EditDetailClickListener.class);
        tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.EditDetailClickListener", "android.view.View", "v", "", "void"), 0x74);
    }

    EditDetailClickListener(PersonalSettleStateActivity activity) {
        this.activity = activity;
    }

    /**
     * The actual edit navigation, reached only through EditDetailClosure.run.
     */
    static final void onClickAroundBody(EditDetailClickListener listener, View view, JoinPoint joinPoint) {
        ARouter.getInstance().build("/mine/individual_residence").navigation();
    }

    @Override
    public void onClick(View v) {
        try {
            // the click body runs through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(tjp0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // EditDetailClosure.run expects listener, view and join point at indexes 0, 1 and 2.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new EditDetailClosure(args).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable throwable) {
            // Whatever the advice or body throws, checked or not, leaves onClick unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Casting to the inferred T hides checked exceptions from the compiler; nothing is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T)exception;
    }

    static {
        EditDetailClickListener.preClinit();
    }
}
