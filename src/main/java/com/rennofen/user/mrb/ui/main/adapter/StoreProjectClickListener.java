/*
 * Opens the project detail route for a tapped project card, going through ClickAspect's around
 * advice. onClick wraps this listener, the view and a new join point in a
 * StoreProjectClickClosure, and proceeding runs onClick_aroundBody0.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreProjectClickListener implements View.OnClickListener {
    /**
     * Prepared once by the static block and shared by every instance.
     */
    private static JoinPoint.StaticPart methodPoint = null;
    final StoreProjectEntity project;
    /**
     * The adapter is kept instead of a copied storeCode, so a click uses the code of the store
     * that the row currently shows.
     */
    final StoreProjectAdapter productAdapter;

    static {
        // Runs before any instance exists, so methodPoint is set before the first click.
        ajc$preClinit();
    }

    StoreProjectClickListener(StoreProjectAdapter productAdapter, StoreProjectEntity entity) {
        this.productAdapter = productAdapter;
        this.project = entity;
    }

    static final void onClick_aroundBody0(StoreProjectClickListener storeProjectClickListener, View v, JoinPoint joinPoint) {
        // projectId comes from the entity's getId, while the storeCode extra is read from the
        // nested adapter at click time.
        ARouter.getInstance().build("/project/detail")
                .withInt("projectId", storeProjectClickListener.project.getId())
                .withString("storeCode", storeProjectClickListener.productAdapter.storeCode)
                .navigation();
    }

    // Hands the click to the aspect's around advice, which proceeds into onClick_aroundBody0
    @Override
    public void onClick(View v) {
        try {
            ClickAspect.aspectOf().aroundClick(new StoreProjectClickClosure(new Object[]{
                    this, v, Factory.makeJP(methodPoint, this, this, v)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice leaves onClick as the same object, without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StoreListAdapter.java",
                StoreProjectClickListener.class);
        methodPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.rennofen.user.mrb.ui.main.adapter.StoreProjectClickListener",
                        "android.view.View",
                        "v", "",
                        "void"), 96);
    }

    // Rethrows a checked throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
