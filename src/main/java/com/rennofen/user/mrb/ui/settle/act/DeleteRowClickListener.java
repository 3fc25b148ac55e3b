/*
 * Removes the selected row after ClickAspect's around advice, then refreshes the list and hides
 * the row action bar. The index comes from projectAdapter.getSelPosition, which the activity's
 * item click handler sets.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteRowClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PersonalIntroductionActivity activity;

    DeleteRowClickListener(PersonalIntroductionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        try {
            // the click body runs through the aspect's around advice
            ClickAspect.aspectOf().aroundClick((new DeleteRowClickListener$AjcClosure1(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(DeleteRowClickListener listener, View v, JoinPoint joinPoint) {
           // Needs a valid selected index, because get throws IndexOutOfBoundsException for -1 or
           // an index past the end. remove(Object) drops the first entry equal to the fetched one.
           listener.activity.projectDetailsDescEntities.remove(
                    listener.activity.projectDetailsDescEntities.get(listener.activity.projectAdapter.getSelPosition())
            );
            listener.activity.projectAdapter.notifyDataSetChanged();
            // Hidden because the row it acted on is gone.
            listener.activity.ll_content.setVisibility(View.GONE);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalIntroductionActivity.java", DeleteRowClickListener.class);
        // Initializes the shared static part once per class load.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.DeleteRowClickListener", "android.view.View", "v", "", "void"), 244);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows unchanged; T is inferred as RuntimeException at the call site.
        throw (T) thrown;
    }
}
