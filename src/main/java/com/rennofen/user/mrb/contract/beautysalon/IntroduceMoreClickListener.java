/*
 * Opens the store introduction page when the more link is clicked, with the click going through
 * ClickAspect's around advice. The static part for onClick is built once at class load. Each click
 * makes a join point, wraps it with the listener and view in
 * IntroduceMoreClickListener$AjcClosure1, and hands that to aroundClick. When the closure runs, it
 * calls onClick_aroundBody0.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IntroduceMoreClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final StoreHeaderAdapter adapter;

    IntroduceMoreClickListener(StoreHeaderAdapter adapter) {
        this.adapter = adapter;
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("BeautySalonMainContract.java", IntroduceMoreClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.IntroduceMoreClickListener", "android.view.View", "v", "", "void"), 433);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new IntroduceMoreClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClick_aroundBody0(IntroduceMoreClickListener listener, View v, JoinPoint joinPoint) {
        // Routes by ARouter path and attaches the adapter's whole StoreInfoBean as a Serializable
        // extra, so the target page must read it under the key mStoreInfoBean.
        ARouter.getInstance().build("/beautysalon/store_introduce").withSerializable("mStoreInfoBean", listener.adapter.storeInfoBean).navigation();
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
