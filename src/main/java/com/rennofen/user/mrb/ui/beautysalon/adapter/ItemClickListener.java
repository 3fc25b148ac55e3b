/*
 * Opens the project detail page when a whole flash-sale row is tapped. onClick wraps the tap in an
 * ItemClickClosure and gives it to ClickAspect's around advice. If that advice proceeds,
 * handleItemClick routes to the detail path with the row's project id and store code. This is the
 * same route the buy button uses in the running state, but here the adapter's state is not
 * checked.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {

    final SecondkillProjectAdapter adapter;
    final SecondkillProjectModel model;

    ItemClickListener(SecondkillProjectAdapter adapter, SecondkillProjectModel model) {
        this.adapter = adapter;
        this.model = model;

    }

    static final void handleItemClick(ItemClickListener itemClickListener, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/project/detail").withInt("projectId", itemClickListener.model.getProjectId()).withString("storeCode",itemClickListener.model.getStoreCode()).navigation();

    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Runs once at class load, so ajc$tjp_0 is ready before any onClick builds a join point
        // from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SecondkillProjectAdapter.java", ItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.adapter.ItemClickListener", "android.view.View", "v", "", "void"), 149);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new ItemClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw only ends the path, letting checked throwables
            // leave onClick undeclared.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
