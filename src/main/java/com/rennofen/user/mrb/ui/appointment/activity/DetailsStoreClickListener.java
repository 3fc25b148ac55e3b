/*
 * Click listener for the store row. It opens the store page at /beautysalon/home with the
 * affiliated store code from the activity's current detail. setDetails attaches it only for
 * in-store service when the result has an order. Clicks go through ClickAspect and
 * DetailsStoreClickListener$AjcClosure1 to handleClick.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DetailsStoreClickListener implements View.OnClickListener {
    /**
     * Join point for onClick, built once in the class initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AppointmentDetailsActivity outer;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppointmentDetailsActivity.java", DetailsStoreClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.activity.DetailsStoreClickListener",
                        "android.view.View", "v", "", "void"), 404);
    }

    DetailsStoreClickListener(AppointmentDetailsActivity activity) {
        // Only the activity is kept; the store code is looked up on each click.
        this.outer = activity;
    }

    static final void handleClick(DetailsStoreClickListener listener, View v, JoinPoint point) {
        // Reads outer.detail at click time rather than a captured value, so it follows the latest
        // render.
        ARouter.getInstance().build("/beautysalon/home").withString("storeCode", listener.outer.detail.getAffStoreCode()).navigation();
    }

    // Runs through the click aspect's around advice, which then calls handleClick.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Order must match what DetailsStoreClickListener$AjcClosure1.run unpacks:
            // listener, view, join point.
            Object[] args = {this, v, point};
            aspect.aroundClick(new DetailsStoreClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the caught Throwable unchanged, checked ones included.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
