/*
 * Handles the complete-now button. After the usual closure-and-aspect wrapping, onClickBody shows
 * a confirmation SelectDialog. Only the confirm button asks the fragment's presenter, via
 * getNoAppointmentLists, to act on this appointment's reservation number. The fragment is reached
 * through the adapter for the context, strings and presenter.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.blankj.utilcode.aop.ClickAspect;
import com.kongzue.dialog.v2.SelectDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompleteClickListener implements View.OnClickListener {
    /**
     * The owning item adapter; its fragment field supplies the context, strings and presenter.
     */
    final ProjectItemAdapter adapter;
    /**
     * The appointment captured when the card was bound, which supplies the reservation number.
     */
    final AppointmentDetailsBean data;

    CompleteClickListener(ProjectItemAdapter adapter, AppointmentDetailsBean data) {
        this.adapter = adapter;
        this.data = data;
    }

    /**
     * 立即完成
     */
    @Override
    public void onClick(View v) {
        try {
            // The state order is listener, view, join point, and CompleteClickListenerClosure.run
            // reads them by those indexes.
            ClickAspect.aspectOf().aroundClick(new CompleteClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(final CompleteClickListener completeClickListener, View v, JoinPoint joinPoint) {
        SelectDialog.show(completeClickListener.adapter.fragment.getContext(), completeClickListener.adapter.fragment.getString(R.string.tips),
                "小主，确定要完成该笔预约单吗？\n请务必在门店服务完成后才确定完成喔~", completeClickListener.adapter.fragment.getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request is made only on confirm; what follows is handled by the
                        // presenter.
                        completeClickListener.adapter.fragment.getPresenter().getNoAppointmentLists(completeClickListener.data.getReservationNo());
                    }
                }, completeClickListener.adapter.fragment.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCanCancel(true);
    }

    /**
     * The erased cast rethrows the caught Throwable as it is, checked or not.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // Built at class load, before any click needs the join-point part.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AppointmentHomeItemFragment.java", CompleteClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.fragment.CompleteClickListener", "android.view.View", "v", "", "void"), 388);
    }
}
