/*
 * Opens the reassuring-service page for the current store, passing its code and name from the
 * adapter's storeInfoBean. Each click becomes a join point plus closure that is given to
 * ClickAspect's aroundClick. The body runs only when that closure's run is called.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReassuringServiceClickListener implements View.OnClickListener {
     final StoreHeaderAdapter adapter;
    /**
     * Static part describing onClick, filled by the static block so every later makeJP call has
     * it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory eventFactory = new Factory("BeautySalonMainContract.java", ReassuringServiceClickListener.class);
        ajc$tjp_0 = eventFactory.makeSJP("method-execution", eventFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.ReassuringServiceClickListener", "android.view.View", "v", "", "void"), 471);
    }

    ReassuringServiceClickListener(StoreHeaderAdapter outer) {
        this.adapter = outer;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint event = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new ReassuringServiceClickListener$OnClickClosure(new Object[]{this, v, event}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice propagate unchanged rather than being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Both extras are read from storeInfoBean when clicked, so it must be non-null by then, or a
     * NullPointerException results.
     */
    static final void onClickBody(ReassuringServiceClickListener listener, View v, JoinPoint jp) {
        ARouter.getInstance().build("/beautysalon/reassuring_service")
                .withString("storeCode", listener.adapter.storeInfoBean.getStoreCode())
                .withString("storeName", listener.adapter.storeInfoBean.getStoreName()).navigation();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
