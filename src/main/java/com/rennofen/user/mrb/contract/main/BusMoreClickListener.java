/*
 * Click handler for the more-buses entry of the reserve section. Each click goes through
 * ClickAspect.aroundClick, wrapped in a BusMoreClickListener$AjcClosure1. onClickBody is reached
 * only through that closure and asks the presenter to send a launch request with an empty path.
 * The join-point static part is created once when the class initializes.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BusMoreClickListener implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ProjectReserveAdapter adapter;
    
    static {
        ajc$preClinit();
    }
    
    BusMoreClickListener(final ProjectReserveAdapter adapter) {
        this.adapter = adapter;
    }
    
    /**
     * Called from the static block, so ajc$tjp_0 is non-null by the time any instance handles a
     * click.
     */
    private static void ajc$preClinit() {
        final Factory factory = new Factory("ProjectDetailContract.java", BusMoreClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.main.BusMoreClickListener", "android.view.View", "v", "", "void"), 1184);
    }
    
    /**
     * Unlike the bus line handler, it reads no entity data, so it does not depend on the
     * presenter's bus line entity being set.
     */
    static final void onClickBody(final BusMoreClickListener listener, final View view, final JoinPoint joinPoint) {
        listener.adapter.outer.sendWXLaunchReq("");
    }
    
    @Override
    public void onClick(final View view) {
        try {
            // Every click builds a fresh join point and wraps the body in a closure; onClickBody
            // runs only when that closure is run from aspect.aroundClick.
            final JoinPoint joinPoint = Factory.makeJP(BusMoreClickListener.ajc$tjp_0, this, this, view);
            final ClickAspect aspect = ClickAspect.aspectOf();
            final Object[] array = { this, view, joinPoint };
            aspect.aroundClick(new BusMoreClickListener$AjcClosure1(array).linkClosureAndJoinPoint(69648));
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
