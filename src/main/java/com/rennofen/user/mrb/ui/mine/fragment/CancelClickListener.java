/*
 * Sends a click on the sheet's cancel row into ClickAspect.aroundClick as a closure, and the
 * closure's run calls onClick_aroundBody0 to dismiss the fragment's dialog. The static join point
 * part is built once at class load, before any click can happen.
 */
package com.rennofen.user.mrb.ui.mine.fragment;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the cancel row. The click passes through the aspect from ClickAspect.aspectOf() before the
 * sheet is dismissed.
 */
class CancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Fragment whose dialog field this click dismisses.
     */
    final PhotoFragment outer;

    private static void ajc$preClinit() {
        Factory factory = new Factory("PhotoFragment.java", CancelClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.mine.fragment.CancelClickListener", "android.view.View", "view", "", "void"), 135);
    }

    static {
        ajc$preClinit();
    }

    CancelClickListener(PhotoFragment photoFragment) {
        this.outer = photoFragment;
    }

    // 点击经由切面处理后再执行 onClick_aroundBody0
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new CancelClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // The unchecked cast in rethrow lets any throwable, checked ones included, leave
            // onClick as it is, without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Needs outer.dialog to be already set by PhotoFragment.show; the view and join point are
     * passed along but not read here.
     */
    static final void onClick_aroundBody0(CancelClickListener cancelClickListener, View view, JoinPoint joinPoint) {
        cancelClickListener.outer.dialog.dismiss();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
