/*
 * On the store-missing or craftsman-missing page, opens the search page and closes the store
 * activity, with the tap routed through ClickAspect's around-click advice. The activity's errType,
 * set by showError, picks the currPositon extra: 0 for 4000 and 1 for any other value. The
 * join-point part is built once in the static initializer. onClick wraps the listener, the view
 * and a join point into a closure for aroundClick.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the "other" button on the error page. Its body runs only through the closure passed
 * to ClickAspect.aspectOf().aroundClick(...).
 */
class BrowseOthersClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BeautySalonMainActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BeautySalonMainActivity.java", BrowseOthersClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.BrowseOthersClickListener", "android.view.View", "v", "", "void"), 98);
    }

    BrowseOthersClickListener(BeautySalonMainActivity beautySalonMainActivity) {
        this.activity = beautySalonMainActivity;
    }

    static final void onClick_aroundBody0(BrowseOthersClickListener listener, View view, JoinPoint joinPoint) {
        // Example: showError with 4001 leaves errType at 4001, so search opens with currPositon 1.
        // If showError never ran, errType is 0 and the result is also 1.
        if (listener.activity.errType == 4000) {
            // Navigation uses the application context rather than the activity itself.
            ARouter.getInstance().build("/beautysalon/search").withInt("currPositon", 0).navigation(listener.activity.getApplication());
        } else {
            ARouter.getInstance().build("/beautysalon/search").withInt("currPositon", 1).navigation(listener.activity.getApplication());
        }
        // finish runs right after the navigation request, so the store page is not left under the
        // search page.
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, makeJP};
            // The body above runs only if aroundClick proceeds with this closure.
            aspect.aroundClick(new BrowseOthersClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions from the advice without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
