/*
 * Confirm-button listener for the select-project screen. onClick does not act directly: it builds
 * a join point and hands ClickAspect.aroundClick a closure, and onClickBody runs only if the
 * aspect proceeds. The body either asks the user to pick a project or returns the selected bean
 * with RESULT_OK and closes the activity.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SureSelectClickListener implements View.OnClickListener {
    /**
     * Shared description of onClick, built once in the static initializer and reused for every
     * click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final SelectProjectActivity activity;

    static {
        // Must run before the first click, since onClick passes onClickStaticPart to makeJP.
        initStaticParts();
    }

    SureSelectClickListener(SelectProjectActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(SureSelectClickListener listener, View view, JoinPoint joinPoint) {
        // With no selection it only shows a toast and the screen stays open.
        if (listener.activity.dataBean==null){
            listener.activity.showToast("请选择项目");
        }else {
            Intent intent = new Intent();
            // The selection goes back under the key "dataBean" in the result intent; finish
            // follows setResult so the result is delivered.
            intent.putExtra("dataBean", listener.activity.dataBean);
            listener.activity.setResult(Activity.RESULT_OK, intent);
            listener.activity.finish();
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SelectProjectActivity.java", SureSelectClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.activity.SureSelectClickListener", "android.view.View", "v", "", "void"), 101);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);

        try {
            ClickAspect aopAspectRunner = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // The args order (listener, view, join point) must match the indexes
            // SureSelectClickClosure.run reads.
            aopAspectRunner.aroundClick((new SureSelectClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from aroundClick, checked or not, is rethrown unchanged through
            // sneakyThrow instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass out of a method that does not declare
        // it; the method itself never returns normally.
        throw (T) thrown;
    }
}
