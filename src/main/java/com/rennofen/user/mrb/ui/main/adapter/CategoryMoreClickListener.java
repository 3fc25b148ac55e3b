/*
 * Handles taps on the category row's "more" icon by routing to "/home/project_category", with
 * every tap passing through ClickAspect's around advice first. onClick builds a join point from
 * the static part prepared at class load. It wraps the listener, view and join point in a
 * CategoryMoreClickClosure, and onClickBody navigates only when aroundClick proceeds into that
 * closure. The held adapter supplies the Context for navigation.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.view.View;

import com.rennofen.user.mrb.utils.RouterUtils;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 更多分类的点击事件，点击经切面处理后执行
 */
class CategoryMoreClickListener implements View.OnClickListener {
    /**
     * Describes the onClick execution join point; set once by the static initializer and shared by
     * all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HomeCenterAdapter adapter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("HomeCenterAdapter.java", CategoryMoreClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.adapter.CategoryMoreClickListener", "android.view.View", "v",
                        "", "void"), 414);
    }

    CategoryMoreClickListener(HomeCenterAdapter adapter1) {
        this.adapter = adapter1;
    }

    static final void onClickBody(CategoryMoreClickListener listener, View v, JoinPoint joinPoint) {
        RouterUtils.navigateForResultless(listener.adapter.getContext(), "/home/project_category");
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Element order must match the order CategoryMoreClickClosure.run casts them back in.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new CategoryMoreClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The unchecked generic cast in rethrow lets any Throwable from the aspect, checked or
            // not, leave onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
