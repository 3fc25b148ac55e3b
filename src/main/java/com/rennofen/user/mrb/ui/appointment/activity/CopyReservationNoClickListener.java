/*
 * Copy action for the reservation number row set in initView. A click shows a success toast and
 * copies the reservation number from the activity's loaded detail to the clipboard. Clicks go
 * through ClickAspect and CopyReservationNoClickListener$AjcClosure1 to handleClick, and they do
 * nothing while no result is loaded.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import com.rennofen.user.mrb.utils.ClipboardUtils;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CopyReservationNoClickListener implements View.OnClickListener {
    /**
     * Join point for onClick, built once in the class initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AppointmentDetailsActivity outer;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppointmentDetailsActivity.java", CopyReservationNoClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.activity.CopyReservationNoClickListener",
                        "android.view.View", "v", "", "void"), 216);
    }

    CopyReservationNoClickListener(AppointmentDetailsActivity activity) {
        // Keeps the activity so that handleClick can reach its stored result.
        this.outer = activity;
    }

    static final void handleClick(CopyReservationNoClickListener listener, View v, JoinPoint point) {
        // The detail is read from the stored result at click time, so the copied number follows
        // the latest render; the toast comes first.
        if (listener.outer.mAppintmentDetailsResultBean != null) {
            listener.outer.showToast("复制成功");
            ClipboardUtils.copyToClipboard(listener.outer, listener.outer.mAppintmentDetailsResultBean.getDetail().getReservationNo());
        }

    }

    // Runs through the click aspect's around advice, which then calls handleClick.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Order must match what CopyReservationNoClickListener$AjcClosure1.run unpacks:
            // listener, view, join point.
            Object[] args = {this, v, point};
            aspect.aroundClick(new CopyReservationNoClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the caught Throwable without wrapping it, checked ones included.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
