/*
 * Click handler for the bus line entry of the reserve section. onClick hands the click to
 * ClickAspect.aroundClick, wrapped in a BusLineClickListener$AjcClosure1. onClickBody runs through
 * that closure and sends a launch request built from the presenter's bus line entity. The static
 * join-point part is filled once during class initialization and reused on every click.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BusLineClickListener implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ProjectReserveAdapter adapter;
    
    static {
        ajc$preClinit();
    }
    
    BusLineClickListener(final ProjectReserveAdapter adapter) {
        this.adapter = adapter;
    }
    
    /**
     * Runs from the static initializer, so ajc$tjp_0 is set before any onClick builds a join point
     * from it.
     */
    private static void ajc$preClinit() {
        final Factory factory = new Factory("ProjectDetailContract.java", BusLineClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.main.BusLineClickListener", "android.view.View", "v", "", "void"), 1192);
    }
    
    /**
     * Reads outer.mBusLineEntity when the click happens, not when the row was bound. The adapter
     * only attaches this listener when that entity was non-null at bind time.
     */
    static final void onClickBody(final BusLineClickListener listener, final View view, final JoinPoint joinPoint) {
        listener.adapter.outer.sendWXLaunchReq("pages/home/site-detail?name=" + listener.adapter.outer.mBusLineEntity.getLineName() + "&id=" + listener.adapter.outer.mBusLineEntity.getSchduleLineId());
    }
    
    @Override
    public void onClick(final View view) {
        try {
            // Every click builds a fresh join point and wraps the body in a closure; onClickBody
            // runs only when that closure is run from aspect.aroundClick.
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            final ClickAspect aspect = ClickAspect.aspectOf();
            final Object[] array = { this, view, joinPoint };
            aspect.aroundClick(new BusLineClickListener$AjcClosure1(array).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the aspect without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}
