/*
 * Sends a follow or unfollow request for the header's store when the follow icon is clicked,
 * passing the click through ClickAspect's around advice. At class load the static initializer
 * stores one static join point part for onClick. Each click builds a join point from it and wraps
 * listener, view and join point in a closure for aroundClick. The work itself is in onClickBody.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowStoreClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final StoreHeaderAdapter adapter;

    FollowStoreClickListener(StoreHeaderAdapter adapter) {
        this.adapter = adapter;
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("BeautySalonMainContract.java", FollowStoreClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.FollowStoreClickListener", "android.view.View", "v", "", "void"), 427);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new FollowStoreClickListener$OnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(FollowStoreClickListener listener, View v, JoinPoint joinPoint) {
        // Reads storeInfoBean at click time with no null check, so it must be set. The flag sent
        // is the collect state before this click: a collect value of 1 gives true, and 0 or any
        // other value gives false.
        listener.adapter.presenter.saveOrUpdateStore(listener.adapter.storeInfoBean.getStoreCode(), listener.adapter.storeInfoBean.getCollect() == 1);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
