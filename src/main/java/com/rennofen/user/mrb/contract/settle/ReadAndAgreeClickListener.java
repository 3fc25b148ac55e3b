/*
 * Routes each tap on the agreement checkbox through ClickAspect.aroundClick. onClick packs this
 * listener, the view and a fresh join point into a closure, and the toggle in onClick_aroundBody0
 * runs only when that closure is run. The flipped code lives on the adapter's presenter, not on
 * the listener.
 */
package com.rennofen.user.mrb.contract.settle;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Agreement checkbox click. It flips mReadAndAgreeCode and swaps the icon.
 */
class ReadAndAgreeClickListener implements View.OnClickListener {
    final AppCompatTextView readAndAgree;
    final IndividualBottomAdapter adapter;

    /**
     * Filled once by preClinit when the class loads and shared by every instance. Each click
     * builds its join point from it.
     */
    private static JoinPoint.StaticPart staticPart;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("IndividualResidenceContract.java", ReadAndAgreeClickListener.class);
        // The signature strings describe onClick(View v) and must stay in step with it.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.settle.ReadAndAgreeClickListener", "android.view.View", "v", "", "void"), 969);
    }

    ReadAndAgreeClickListener(IndividualBottomAdapter adapter, AppCompatTextView readAndAgree) {
        this.adapter = adapter;
        this.readAndAgree = readAndAgree;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // 通过切面执行点击逻辑
            ClickAspect aspect = ClickAspect.aspectOf();
            // Toggle logic lives in onClick_aroundBody0, called by the closure.
            aspect.aroundClick(new ReadAndAgreeClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The code is written before getReadAndAgreeDrawable is called, so the icon is fetched after
     * the flip.
     */
    static final void onClick_aroundBody0(ReadAndAgreeClickListener listener, View v, JoinPoint joinPoint) {
        // 1 becomes 0, and any other value becomes 1.
        listener.adapter.presenter.mReadAndAgreeCode = listener.adapter.presenter.mReadAndAgreeCode == 1 ? 0 : 1;
        listener.readAndAgree.setCompoundDrawables(listener.adapter.presenter.getReadAndAgreeDrawable(), null, null, null);
    }

    // 不经声明地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast checks nothing. The original throwable, checked or
        // not, leaves with its own type and stack trace, and the method never returns normally.
        throw (T) thrown;
    }
}
