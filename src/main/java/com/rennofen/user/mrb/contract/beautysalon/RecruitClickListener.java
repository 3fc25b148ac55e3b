/*
 * Opens the /mine/linked_to_store route with the store code and a type of 1 when the footer's
 * recruit link is tapped. The store code is read at tap time from the presenter's mStoreInfoBean,
 * reached through StoreFooterAdapter. onClick does not navigate directly. It builds a join point
 * from the static part created at class load, wraps it with the view in
 * RecruitClickListener$AjcClosure1, and passes that to ClickAspect.aroundClick. onClickBody runs
 * only if the aspect proceeds.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 找人或者招聘
 */
class RecruitClickListener implements View.OnClickListener {



    static {
        // Runs once at class load so clickJoinPoint is ready before any tap reaches onClick.
        initJoinPoints();
    }

    final StoreFooterAdapter adapter;

    RecruitClickListener(StoreFooterAdapter adapter) {
        this.adapter=adapter;

    }
    private static void initJoinPoints() {
        Factory factory = new Factory("BeautySalonMainContract.java", RecruitClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.rennofen.user.mrb.contract.beautysalon.RecruitClickListener",
                "android.view.View", "v", "", "void"), 1251);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);

            ClickAspect.aspectOf().aroundClick((new RecruitClickListener$AjcClosure1(
                    new Object[] { this, v, joinPoint })
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final  void onClickBody(RecruitClickListener listener, View v, JoinPoint joinPoint) {
        // A null mStoreInfoBean leaves the tap without effect. Otherwise the route gets the
        // current store code and the fixed type value.
        if (listener.adapter.presenter.mStoreInfoBean!=null)
        ARouter.getInstance().build("/mine/linked_to_store")
                .withString("storeCode", listener.adapter.presenter.mStoreInfoBean.getStoreCode())
                .withInt("type",1)
                .navigation();
        }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
