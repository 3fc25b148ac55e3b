/*
 * Submit listener for the store filter dialog; it holds the activity and reloads its store list.
 * onClick builds a join point from static metadata that preClinit prepares when the class loads.
 * It then packs this listener, the view and the join point into a closure and passes it to
 * ClickAspect.aroundClick. The advice decides whether and when the closure calls onClickBody,
 * which calls autoRefresh on the activity's refresh layout. Any throwable from the advice is
 * rethrown unchanged.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreSelectSubmitClickListener implements View.OnClickListener {
    /**
     * Set once during class initialisation. onClick passes it to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final BusinessDistrictActivity outer;

    static {
        preClinit();
    }

    // Join point metadata for the woven onClick
    private static void preClinit() {
        Factory factory = new Factory("BusinessDistrictActivity.java", StoreSelectSubmitClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.StoreSelectSubmitClickListener", "android.view.View", "v", "", "void"), 444);
    }

    StoreSelectSubmitClickListener(BusinessDistrictActivity activity) {
        this.outer = activity;
    }

    /**
     * Its only effect is the same autoRefresh that a dropdown choice makes, so a submit reloads
     * the first page with whatever mReqModel then holds.
     */
    static final void onClickBody(StoreSelectSubmitClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.outer.refreshLayout.autoRefresh();
    }

    // Runs the click body through the aspect's around advice
    @Override
    public void onClick(View v) {
        try {
            // The array order (listener, view, join point) must match the indexes the closure's
            // run method reads from state.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new StoreSelectSubmitClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
