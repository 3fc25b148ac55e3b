/*
 * Opens the link behind one module A image when it is tapped, with the tap passing through
 * ClickAspect's around advice. Each instance holds the adapter, for its Context, and the
 * ModuleABean whose action, Android value and title go to LinkJumper.openLink. onClick builds a
 * join point from the shared static part and wraps listener, view and join point in a
 * ModuleAClickClosure. The link opens only when aroundClick proceeds into that closure.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.view.View;

import com.rennofen.user.mrb.entity.response.HomeIndexEntity;
import com.rennofen.user.mrb.utils.LinkJumper;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 单冲图片的点击事件，点击经切面处理后执行
 */
class ModuleAClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HomeCenterAdapter adapter;
    /**
     * Fixed at construction, so each listener keeps the bean it was bound with.
     */
    final HomeIndexEntity.ModuleABean moduleABean;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("HomeCenterAdapter.java", ModuleAClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.adapter.ModuleAClickListener", "android.view.View", "v",
                        "", "void"), 320);
    }

    ModuleAClickListener(HomeCenterAdapter adapter1, HomeIndexEntity.ModuleABean moduleABean1) {
        this.adapter = adapter1;
        this.moduleABean = moduleABean1;
    }

    static final void onClickBody(ModuleAClickListener listener, View v, JoinPoint joinPoint) {
        LinkJumper.openLink(listener.adapter.getContext(),
                listener.moduleABean.getAction(),
                listener.moduleABean.getAndroidValue(),
                listener.moduleABean.getTitle());
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Element order must match the order ModuleAClickClosure.run casts them back in.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new ModuleAClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow's unchecked cast lets any Throwable from the aspect leave onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
