/*
 * Opens the personal-introduction screen when the intro text in the top form row is tapped,
 * handing it the presenter's project details. onClick wraps the listener, the view and a join
 * point into a closure for ClickAspect's around advice. The screen opens only if that advice
 * proceeds into onClick_aroundBody0.
 */
package com.rennofen.user.mrb.contract.settle;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.settle.act.PersonalIntroductionActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EditPersonalIntroClickListener implements View.OnClickListener {
    final IndividualTopAdapter adapter;

    private static JoinPoint.StaticPart staticPart;

    static {
        preClinit();
    }

    /**
     * Runs once, at class load, so each click reuses this one static part describing onClick
     * instead of rebuilding it.
     */
    private static void preClinit() {
        Factory factory = new Factory("IndividualResidenceContract.java", EditPersonalIntroClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.settle.EditPersonalIntroClickListener", "android.view.View", "view", "", "void"), 800);
    }

    EditPersonalIntroClickListener(IndividualTopAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // 通过切面执行点击逻辑
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new EditPersonalIntroClickListener$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * isLoke is true for a non-empty list, for example 3 entries, and false for 0 entries.
     * projectDetailsDescEntities must not be null here, because size() is read on it. The reply
     * reaches the activity's onActivityResult under request code 4.
     */
    static final void onClick_aroundBody0(EditPersonalIntroClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), PersonalIntroductionActivity.class);
        intent.putExtra("details", listener.adapter.presenter.projectDetailsDescEntities);
        intent.putExtra("isLoke", listener.adapter.presenter.projectDetailsDescEntities.size() > 0);
        listener.adapter.presenter.getView().getContextActivity().startActivityForResult(intent, 4);
    }

    // 不经声明地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and a checked exception leaves
        // onClick unwrapped.
        throw (T) thrown;
    }
}
