/*
 * Routes a tap on the store header to "/beautysalon/search", passing every tap through
 * ClickAspect's around advice first. onClick builds a join point from the static part prepared at
 * class load and wraps listener, view and join point in a SearchClickClosure. onClickBody
 * navigates only when aroundClick proceeds into that closure. It uses the held adapter's Context.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 门店的点击事件，点击经切面处理后执行
 */
class SearchClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HomeCenterAdapter adapter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("HomeCenterAdapter.java", SearchClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.adapter.SearchClickListener", "android.view.View", "v",
                        "", "void"), 337);
    }

    SearchClickListener(HomeCenterAdapter adapter1) {
        this.adapter = adapter1;
    }

    static final void onClickBody(SearchClickListener listener, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/beautysalon/search")
                .navigation(listener.adapter.getContext());
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Element order must match the order SearchClickClosure.run casts them back in.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new SearchClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow's unchecked generic cast lets any Throwable from the aspect, checked or not,
            // leave onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
