/*
 * Opens the /project/allimage route with the comment section's store code when the all-comments
 * row is tapped. onClick does not navigate itself. It turns the static join point prepared at
 * class load into a runtime join point, packs the listener, the view and that join point into
 * AllCommentsClickListener$AjcClosure1, and passes the closure to ClickAspect.aroundClick. The
 * navigation in onClickBody happens only if the aspect runs that closure.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AllCommentsClickListener implements View.OnClickListener {



    static {
        // Runs once when the class loads, so clickJoinPoint is set before makeJP reads it in any
        // onClick.
        initJoinPoints();
    }

    final CommentSectionAdapter adapter;

    AllCommentsClickListener(CommentSectionAdapter adapter) {
        this.adapter=adapter;

    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BeautySalonMainContract.java", AllCommentsClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.rennofen.user.mrb.contract.beautysalon.AllCommentsClickListener",
                "android.view.View", "v", "", "void"), 1183);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);

            ClickAspect.aspectOf().aroundClick((new AllCommentsClickListener$AjcClosure1(
                    new Object[] { this, v, joinPoint })
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    /**
     * Reached only through the closure's run. It reads the store code at tap time from the
     * adapter's storeInfoBean, not from a value this listener kept.
     */
    static final  void onClickBody(AllCommentsClickListener listener, View v, JoinPoint joinPoint) {

            ARouter.getInstance()
                    .build("/project/allimage")
                    .withString("storeCode",listener.adapter.storeInfoBean.getStoreCode())
                    .navigation();

        }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
