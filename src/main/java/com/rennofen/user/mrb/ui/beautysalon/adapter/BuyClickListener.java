/*
 * Handles the buy button of one flash-sale row. onClick builds a join point and passes a
 * BuyClickClosure to ClickAspect's around advice, so handleBuyClick runs only if that advice
 * proceeds. handleBuyClick branches on the adapter's state. In the upcoming state it asks for
 * calendar permission and leaves the reminder toggle to BuyPermissionListener. In the running
 * state it opens the project detail route with the row's project id and store code.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BuyClickListener implements View.OnClickListener {

    final SecondkillProjectAdapter adapter;
    final SecondkillProjectModel model;
    /**
     * Kept so the permission callback can restyle this row's button after the click.
     */
    final BaseHolder holder;

    BuyClickListener(SecondkillProjectAdapter adapter, SecondkillProjectModel model, BaseHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    /**
     * Any state other than 4 or 5 makes the click do nothing.
     */
    static final void handleBuyClick(BuyClickListener buyClickListener, View v, JoinPoint joinPoint) {
        if (buyClickListener.adapter.state == 4) {//提醒我，需要日历权限
            PermissionUtil.requestCalendarPermission((Activity) buyClickListener.adapter.context, new BuyPermissionListener(buyClickListener));
        } else if (buyClickListener.adapter.state == 5) {
            //立即抢
            ARouter.getInstance().build("/project/detail").withInt("projectId", buyClickListener.model.getProjectId()).withString("storeCode",buyClickListener.model.getStoreCode()).navigation();
        }
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Runs once at class load, so ajc$tjp_0 is set before the first onClick builds a join
        // point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SecondkillProjectAdapter.java", BuyClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.adapter.BuyClickListener", "android.view.View", "v", "", "void"), 113);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new BuyClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
