/*
 * Opens the /project/other_store route with the store code when the footer's other-branches link
 * is tapped. The store code comes from the presenter's mStoreInfoBean, reached through
 * StoreFooterAdapter when the tap happens. onClick routes the tap through AspectJ: it builds a
 * join point from the static part prepared at class load and wraps it in
 * OtherStoreClickListener$AjcClosure1 for ClickAspect.aroundClick. The navigation in onClickBody
 * only happens if the aspect runs that closure.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OtherStoreClickListener implements View.OnClickListener {



    static {
        // Must run before the first onClick so makeJP gets a non-null static part.
        initJoinPoints();
    }

    final StoreFooterAdapter adapter;

    OtherStoreClickListener(StoreFooterAdapter adapter) {
        this.adapter=adapter;

    }
    private static void initJoinPoints() {
        Factory factory = new Factory("BeautySalonMainContract.java", OtherStoreClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.rennofen.user.mrb.contract.beautysalon.OtherStoreClickListener",
                "android.view.View", "v", "", "void"), 1260);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);

            ClickAspect.aspectOf().aroundClick((new OtherStoreClickListener$AjcClosure1(
                    new Object[] { this, v, joinPoint })
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final  void onClickBody(OtherStoreClickListener listener, View v, JoinPoint joinPoint) {

        // When mStoreInfoBean is null, the tap does nothing. The if guards only the navigation
        // statement that follows it.
        if (listener.adapter.presenter.mStoreInfoBean!=null)
        //其它分店
        ARouter.getInstance().build("/project/other_store")
                .withString("storeCode", listener.adapter.presenter.mStoreInfoBean.getStoreCode())
                .navigation();
        }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
