/*
 * Starts map navigation from the user's current location to the store when the navigation icon is
 * clicked, sending the click through ClickAspect's around advice. The static initializer fills the
 * onClick static part once at class load. Each click builds a join point from it, wraps listener,
 * view and join point in StoreNavigationClickListener$AjcClosure1, and passes that to aroundClick.
 * When the closure runs, it calls onClick_aroundBody0.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.rennofen.user.mrb.utils.LocationHelper;
import com.rennofen.user.mrb.utils.MapNavigationUtil;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreNavigationClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final StoreHeaderAdapter adapter;

    StoreNavigationClickListener(StoreHeaderAdapter adapter) {
        this.adapter = adapter;
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("BeautySalonMainContract.java", StoreNavigationClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.StoreNavigationClickListener", "android.view.View", "v", "", "void"), 447);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new StoreNavigationClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClick_aroundBody0(StoreNavigationClickListener listener, View v, JoinPoint joinPoint) {
        // The origin comes from LocationHelper's current location, fetched twice, once for
        // latitude and once for longitude. The destination is the store's coordinates, with its
        // address as the last argument, and the activity comes from the presenter's view.
        MapNavigationUtil.navigateToLocation(listener.adapter.presenter.getView().getContextActivity(), LocationHelper.getInstance().getCurrentLocation().getLatitude(), LocationHelper.getInstance().getCurrentLocation().getLongitude(), null, listener.adapter.storeInfoBean.getLatitude(), listener.adapter.storeInfoBean.getLongitude(), listener.adapter.storeInfoBean.getAddress());
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
