/*
 * Handles a tap on a row's check box by passing it through the click aspect, which runs
 * onClickBody by way of CheckBoxClickListener's closure. The body toggles the selection through
 * the presenter's view, using the adapter's current selection and this listener's bean. The static
 * join point part is built once when the class loads and is reused for every click.
 */
package com.rennofen.user.mrb.contract.appointment;

import android.view.View;

import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckBoxClickListener implements View.OnClickListener {
    final SelectProjectAdapter adapter;
    final AppointmentProjectBean bean;

    CheckBoxClickListener(SelectProjectAdapter adapter, AppointmentProjectBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the woven click aspect
        try {
            // Listener, view and join point are packed in the exact order that
            // CheckBoxClickClosure.run reads back by index.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new CheckBoxClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The generic cast in rethrow is unchecked, so a checked throwable from the aspect
            // passes through as is, although onClick declares none.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(CheckBoxClickListener listener, View view, JoinPoint joinPoint) {
        // Tapping the project that is already selected clears it. With selected id 5, tapping id 5
        // passes null and tapping id 7 passes that bean.
        if (listener.adapter.selectedBean != null && listener.bean.getId() == listener.adapter.selectedBean.getId()) {
            listener.adapter.presenter.getView().setSelect(listener.adapter.items, null);
        } else {
            listener.adapter.presenter.getView().setSelect(listener.adapter.items, listener.bean);
        }
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("SelectProjectContract.java", CheckBoxClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.appointment.CheckBoxClickListener", "android.view.View", "v", "", "void"), 106);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
