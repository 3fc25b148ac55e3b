/*
 * Opens the project detail page when a flash-sale row is tapped, routing the click through
 * ClickAspect. onClick wraps this listener, the view and a fresh join point in a
 * SecondkillItemClickClosure, and the aspect's advice proceeds into onClick_aroundBody0.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SecondkillItemClickListener implements View.OnClickListener {
    /**
     * Prepared once by the static block, before any click, and shared by all instances.
     */
    private static JoinPoint.StaticPart methodPoint = null;
    final SecondkillAdapter adapter;
    /**
     * The item bound when this listener was created; the route reads its projectId and storeCode
     * at click time.
     */
    final SecondkillProjectModel model;

    static {
        ajc$preClinit();
    }

    SecondkillItemClickListener(SecondkillAdapter adapter, SecondkillProjectModel item) {
        this.adapter = adapter;
        this.model = item;
    }

    /**
     * Navigates to /project/detail with the same two extras the buy button uses in state 5. The
     * view and join point are not read.
     */
    static final void onClick_aroundBody0(SecondkillItemClickListener secondkillItemClickListener, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/project/detail")
                .withInt("projectId", secondkillItemClickListener.model.getProjectId())
                .withString("storeCode", secondkillItemClickListener.model.getStoreCode())
                .navigation();
    }

    // Hands the click to the aspect's around advice, which proceeds into onClick_aroundBody0
    @Override
    public void onClick(View v) {
        try {
            ClickAspect.aspectOf().aroundClick(new SecondkillItemClickClosure(new Object[]{
                    this, v, Factory.makeJP(methodPoint, this, this, v)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice leaves onClick as the same object, without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SecondkillAdapter.java",
                SecondkillItemClickListener.class);
        methodPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.rennofen.user.mrb.ui.main.adapter.SecondkillItemClickListener",
                        "android.view.View",
                        "v", "",
                        "void"), 142);
    }

    // Rethrows a checked throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
