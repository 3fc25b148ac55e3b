/*
 * Handles a tap on RefundTypeActivity's ll_yhx row, routing through ClickAspect's around advice as
 * UnusedRefundClickListener does, with onClickAroundBody doing the work. The target depends on the
 * entries the activity has loaded: exactly one entry opens the after-sale application directly,
 * and anything else opens the selection screen with the project. The activity is finished either
 * way.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VerifiedAfterSaleClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;
    final RefundTypeActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("RefundTypeActivity.java", VerifiedAfterSaleClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.VerifiedAfterSaleClickListener",
                        "android.view.View", "v", "", "void"), 79);
    }

    VerifiedAfterSaleClickListener(RefundTypeActivity activity) {
        this.activity = activity;
    }

    static final void onClickAroundBody(VerifiedAfterSaleClickListener listener, View v, JoinPoint joinPoint) {
        // dataBean is null until the activity's request answers, so a tap before then, or a tap
        // with 0 or 2 entries, takes the else branch; only a list of exactly 1 entry takes the
        // first branch.
        RefundTypeActivity activity = listener.activity;
        // a single after-sale entry goes straight to the application, otherwise one is chosen first
        if (activity.dataBean != null && activity.dataBean.size() == 1){
            // The entry is given the project's id before it is sent, which changes the object held
            // in dataBean.
            activity.dataBean.get(0).setId(activity.mProjectInfoBean.getId());
            // On this route the "projectInfoBean" key carries the AfterSaleModel entry, not the
            // project.
            ARouter.getInstance().build("/project/refund_apply_after")
                    .withSerializable("projectInfoBean", activity.dataBean.get(0))
                    .navigation();
        }else{
            // This is SelectAfterSaleActivity's route, and that screen reads the project from this
            // key.
            ARouter.getInstance().build("/project/refund_after")
                    .withSerializable("projectInfoBean", activity.mProjectInfoBean)
                    .navigation();
        }
        activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            // the click body runs through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order is listener, view, join point, which is how
            // VerifiedAfterSaleClickListener$AjcClosure1 unpacks it.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new VerifiedAfterSaleClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
