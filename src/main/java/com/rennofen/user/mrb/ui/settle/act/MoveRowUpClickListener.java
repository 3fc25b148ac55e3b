/*
 * Swaps the selected row with the one above it, after ClickAspect's around advice. The selection
 * follows the moved row, so repeated clicks keep moving it up. The first row is left in place.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.rennofen.user.mrb.entity.response.ProjectDetailsDescEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MoveRowUpClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PersonalIntroductionActivity activity;

    MoveRowUpClickListener(PersonalIntroductionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        try {
            // the click body runs through the aspect's around advice
            ClickAspect.aspectOf().aroundClick((new MoveRowUpClickListener$AjcClosure1(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(MoveRowUpClickListener listener, View v, JoinPoint joinPoint) {
        // Saved before the swap because the first set overwrites this slot. A valid selection is
        // required, since get throws for -1.
        ProjectDetailsDescEntity entity = listener.activity.projectDetailsDescEntities.get(listener.activity.projectAdapter.getSelPosition());
        // Example: selection 0 is the top row and nothing changes, while selection 2 swaps rows 2
        // and 1.
        if (listener.activity.projectAdapter.getSelPosition() != 0) {
            listener.activity.projectDetailsDescEntities.set(listener.activity.projectAdapter.getSelPosition(), listener.activity.projectDetailsDescEntities.get(listener.activity.projectAdapter.getSelPosition() - 1));
            listener.activity.projectDetailsDescEntities.set(listener.activity.projectAdapter.getSelPosition() - 1, entity);
            // The selection moves with the row, from 2 to 1 in the example, so both set calls must
            // run first.
            listener.activity.projectAdapter.setSelPosition(listener.activity.projectAdapter.getSelPosition() - 1);
            // A single notify redraws both swapped rows and the new selection.
            listener.activity.projectAdapter.notifyDataSetChanged();
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalIntroductionActivity.java", MoveRowUpClickListener.class);
        // Static part set once per class load.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.MoveRowUpClickListener", "android.view.View", "v", "", "void"), 205);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows unchanged; T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
